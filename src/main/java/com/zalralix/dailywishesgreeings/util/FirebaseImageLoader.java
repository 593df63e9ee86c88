/*
 * Lets Glide load images kept in Firebase Storage by streaming a StorageReference. For each
 * request, buildLoadData pairs a StorageKey, which caches by the reference's path, with a
 * StorageFetcher. In loadData the fetcher starts a stream download, sending failures straight to
 * Glide's callback and success through TaskSuccessListener. Glide calls cancel to stop a running
 * download and cleanup to close the held stream. Factory builds the loader when Glide's registry
 * asks for one.
 */
package com.zalralix.dailywishesgreeings.util;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.StreamDownloadTask;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import app.ads2.TaskSuccessListener;

/**
 * A Glide model loader for StorageReference objects. The cache key comes from the reference path.
 */
public final class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(StorageReference model, int width, int height, Options options) {
        StorageReference reference = model;
        return new ModelLoader.LoadData<>(new FirebaseImageLoader.StorageKey(reference), new FirebaseImageLoader.StorageFetcher(reference));
    }

    @Override
    public boolean handles(StorageReference model) {
        StorageReference reference = model;
        // Every reference is accepted, so this loader is offered each StorageReference model.
        return true;
    }

    public final static class StorageFetcher implements DataFetcher<InputStream> {
        public StorageReference reference;
        public StreamDownloadTask storageTask;
        public BufferedInputStream stream;

        public StorageFetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void cleanup() {
            if (this.stream != null) {
                try {
                    InputStream input = this.stream;
                    if (input != null) {
                        input.close();
                    }
                    this.stream = null;
                } catch (IOException e) {
                    Log.w("FirebaseImageLoader", "Could not close stream", e);
                }
            }

        }

        @Override
        public void cancel() {
            // The task is null until loadData has run, and then there is nothing to cancel.
            StorageTask task = this.storageTask;
            if (task != null) {
                // the task is still running when it is in none of the final states
                boolean inProgress = true;
                if (!task.isInProgress()) {
                    inProgress = false;
                }

                if (inProgress) {
                    StorageTask current = this.storageTask;
                    // Tasks that have finished, failed or been cancelled are left untouched.
                    current.cancel();
                }
            }

        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
                StorageReference reference = this.reference;
                // Each load makes a new task, and storageTask keeps only the latest one, so cancel
                // reaches just that one.
                // schedule the download once it is queued
                StreamDownloadTask task = reference.getStream();
                this.storageTask = task;
                // The success listener receives this fetcher along with Glide's callback.
                TaskSuccessListener successListener = new TaskSuccessListener(this, callback);
                task.addOnSuccessListener(successListener);
                // Failures reach Glide as the task's own exception.
                OnFailureListener failureListener = exception -> callback.onLoadFailed(exception);
                task.addOnFailureListener(failureListener);
            }

        @Override
        public Class<InputStream> getDataClass()  {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the bytes came over the network, which its disk cache strategy
            // takes into account when deciding what to store.
            return DataSource.REMOTE;
        }
    }

    /**
     * Cache key for one reference; Glide's memory caches use equals and hashCode, and its disk
     * cache uses updateDiskCacheKey.
     */
    public final static class StorageKey implements Key {
        public StorageReference reference;

        public StorageKey(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void updateDiskCacheKey( MessageDigest messageDigest) {
            // Only the path goes into the disk key, encoded with the platform default charset, so
            // two references with the same path share one disk entry.
            messageDigest.update(this.reference.getPath().getBytes(Charset.defaultCharset()));
        }

        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            } else if (that != null && FirebaseImageLoader.StorageKey.class == that.getClass()) {
                FirebaseImageLoader.StorageKey key = (FirebaseImageLoader.StorageKey)that;
                return this.reference.equals(key.reference);

            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same reference that equals compares, which keeps the two consistent.
            return this.reference.hashCode();
        }
    }

    public static final class Factory implements ModelLoaderFactory<StorageReference, InputStream> {

        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
            // Each build returns a new stateless loader; per-request state lives in the fetchers
            // it creates.
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
