package app.glide;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.j_2;

/**
 * Deprecated hook that registers components given a context, glide and registry.
 */
@Deprecated
public interface GlideComponentsRegistrar {
  void registerComponents(
      Context context, c_2 glide, j_2 registry);
}
