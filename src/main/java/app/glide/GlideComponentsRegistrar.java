/*
 * Deprecated callback that receives the Context, Glide instance and Registry for registering
 * components.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideComponentsRegistrar {
  void registerComponents(
      Context context, Glide glide, Registry registry);
}
