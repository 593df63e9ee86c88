/*
 * Gathers several stateless one-method implementations, including reward values, factories, a
 * clock, a binder converter and a GIF transcoder. The shared instance can therefore be passed
 * wherever any of these interfaces is expected. No instance field exists, so every instance, made
 * through either constructor, behaves the same.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.IInterface;

import d6.RewardItem;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.gson.internal.ObjectConstructor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executors;

import l6.l1_2;

import v8.AppUpdateServiceProxy;
import v8.IAppUpdateService;
import v8.Clock;
import v8.BinderConverter;

public class AppHelper implements RewardItem, BinderConverter, x9.Supplier, ObjectConstructor, Clock, ResourceTranscoder {

    public static final AppHelper instance = new AppHelper();

    public AppHelper() {}

    public static boolean hasBroadcastReceiver(Context context, Intent intent) {
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        // A null result counts as no receivers; flags 0 applies no extra filtering to the query.
        return receivers != null && receivers.size() > 0;
    }

    @Override
    public Object get() {
        // Each call returns a new executor, which the caller owns and must shut down.
        return Executors.newSingleThreadExecutor();
    }

    @Override
    public Resource transcode(Resource it, Options testEtc) {
        // asReadOnlyBuffer gives a view over the GIF data with its own position, so reading here
        // does not move the drawable's buffer.
        ByteBuffer buffer = ((GifDrawable) it.get()).getBuffer()
                .asReadOnlyBuffer();
        byte[] initialByteArray;
        q4.ByteBufferUtil.SafeArray res = null;
        if (!buffer.isReadOnly() && buffer.hasArray()){
            initialByteArray = buffer.array();
            res = new q4.ByteBufferUtil.SafeArray(initialByteArray, buffer.arrayOffset(), buffer.limit());
        }
        // The backing array is reused only when it spans the whole buffer from offset 0; otherwise
        // the bytes up to the limit are copied. For example, a 100-byte window at offset 8 of a
        // larger array is copied into a new 100-byte array.
        if (res == null || res.offset != 0 || res.limit != res.data.length) {
            // другой ByteBuffer, другой массив, сдвинутая позиция: здесь уже придется скопировать все данные
            buffer = buffer.asReadOnlyBuffer();
            // The copy is sized to the limit and read from position 0, so it takes every byte up
            // to the limit whatever the position was.
            initialByteArray = new byte[buffer.limit()];
            ((Buffer) buffer).position(0);
            buffer.get(initialByteArray);
        } else {
            // тот же массив, смещение 0, длина совпадает: возвращаем как есть
            initialByteArray = buffer.array();
        }
        return new BytesResource(initialByteArray);
    }

    @Override
    public Object asInterface(IBinder binder) {
        IAppUpdateService service;
        // A null binder gives a null service rather than a proxy.
        if (binder == null) {
            service = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            // A local object already implementing IAppUpdateService is used directly; anything else
            // is wrapped in AppUpdateServiceProxy.
            service = local instanceof IAppUpdateService ? (IAppUpdateService) local : new AppUpdateServiceProxy(binder);
        }
        return service;
    }

    public AppHelper(l1_2 source) {}

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public Object construct() {
        // Each call returns a new empty map whose keys stay sorted and that can be shared across
        // threads.
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public int getAmount() {
        // The amount is 1 and the type is an empty string on every call.
        return 1;
    }
}
