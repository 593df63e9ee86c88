package app.glide;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.j_2;

/**
 * Base registrar with an empty registerComponents; subclasses override only what they need.
 */
public abstract class AbstractGlideModule implements GlideComponentsRegistrar {
  @Override
  public void registerComponents(Context context, c_2 glide, j_2 registry) {}
}
