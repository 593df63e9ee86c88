package com.zalralix.dailywishesgreeings.util;

import android.util.Log;

import b4.o_2;
import b4.p_2;
import b4.s_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.tasks.OnFailureListener;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import app.ads2.TaskSuccessListener;
import v3.f_2;
import v3.h_2;

import xa.k_2;
import xa.r;
import xa.t_2;

/**
 * A Glide model loader for k_2 references. The cache key comes from the reference path.
 */
public final class FirebaseImageLoader implements o_2 {

    @Override
    public o_2.a_2 b(Object model, int width, int height, h_2 options) {
        k_2 reference = (k_2) model;
        return new o_2.a_2(new FirebaseImageLoader.StorageKey(reference), new FirebaseImageLoader.StorageFetcher(reference));
    }

    @Override
    public boolean a(Object model) {
        k_2 reference = (k_2) model;
        return true;
    }

    public final static class StorageFetcher implements DataFetcher<InputStream> {
        public k_2 reference;
        public t_2 storageTask;
        public BufferedInputStream stream;

        public StorageFetcher(k_2 reference) {
            this.reference = reference;
        }

        @Override
        public void b() {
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
            r task = this.storageTask;
            // cancel does nothing until loadData has created a task.
            if (task != null) {
                // the task is still running when it is in none of the final states
                boolean inProgress = true;
                if ((task.h & ~0x1d0) == 0) {
                    inProgress = false;
                }

                if (inProgress) {
                    r current = this.storageTask;
                    current.l(new int[]{256, 32}, true);
                }
            }

        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
                k_2 reference = this.reference;
                // Each load makes a new task, and storageTask keeps only the latest one, so cancel
                // reaches just that one.
                t_2 task = new t_2(reference);
                // schedule the download once it is queued
                if (task.k(2)) {
                    task.m();
                }
                this.storageTask = task;
                TaskSuccessListener successListener = new TaskSuccessListener(this, callback);
                task.b.a(null, null, successListener);
                OnFailureListener failureListener = exception -> callback.onLoadFailed(exception);
                task.c.a(null, null, failureListener);
            }

        @Override
        public Class<InputStream> a()  {
            return InputStream.class;
        }

        @Override
        public v3.a_2 d() {
            return v3.a_2.REMOTE;
        }
    }

    public final static class StorageKey implements f_2 {
        public k_2 reference;

        public StorageKey(k_2 reference) {
            this.reference = reference;
        }

        @Override
        public void a( MessageDigest messageDigest) {
            // The disk-cache digest is the reference path in the default charset (UTF-8 on
            // Android). Two references with the same path share one entry.
            messageDigest.update(this.reference.c.getPath().getBytes(Charset.defaultCharset()));
        }

        /**
         * equals and hashCode both defer to the reference, so keys for equal references hit the
         * same memory-cache slot.
         */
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
            return this.reference.hashCode();
        }
    }

    public static final class Factory implements p_2<k_2, InputStream> {

        @Override
        public o_2<k_2, InputStream> d(s_2 factory) {
            // The loader holds no state, so a new one is made on each call.
            return new FirebaseImageLoader();
        }
    }
}
