/*
 * Gives GlideComponentsRegistrar an empty registerComponents, so subclasses need not implement it.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class AbstractGlideModule implements GlideComponentsRegistrar {
  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {}
}
