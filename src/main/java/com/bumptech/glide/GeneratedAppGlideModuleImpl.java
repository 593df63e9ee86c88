/*
 * Delegates options, components and the manifest-parsing answer to one MyAppGlideModule instance.
 * It adds only the HTTP loader replacement and the request-manager factory. In registerComponents,
 * the loader replacement runs before the module's own registrations.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.zalralix.dailywishesgreeings.util.MyAppGlideModule;

import java.io.InputStream;

import app.ads2.AppRequestManager;
import utils.ApiClient;

/**
 * The app's Glide entry point, as Glide's annotation processor writes it for the @GlideModule
 * MyAppGlideModule: Glide looks this class up by name when it starts, applies the module's
 * options and components, and takes its request managers from the factory below, so every
 * Glide.with(...) hands out an AppRequestManager.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule;

    /**
     * The context is not kept; one module instance is built here and reused for every delegated
     * call.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The okhttp3 integration's library module, on the app's HTTP client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(ApiClient.getInstance().client));
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                    @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
                // A new AppRequestManager is built each time Glide asks for a request manager,
                // from the same four arguments Glide passes in.
                return new AppRequestManager(glide, lifecycle, requestManagerTreeNode, context);
            }
        };
    }
}
