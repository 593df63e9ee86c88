package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.IInterface;

import d6.b_2;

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
import java.util.concurrent.atomic.AtomicReference;

import l6.l1_2;

import v8.b0_2;
import v8.c0_2;
import v8.d0_2;
import v8.j_2;
import v8.x_2;

/**
 * One shared instance serves several single-method interfaces; each override below answers a
 * different one of them.
 */
public class AppHelper implements b_2, x_2, x9.a_2, ObjectConstructor, j_2, ResourceTranscoder {

    public static final AppHelper instance = new AppHelper();

    public AppHelper() {}

    /**
     * True only when at least one receiver matches the intent; a null list from the package
     * manager also counts as none.
     */
    public static boolean hasBroadcastReceiver(Context context, Intent intent) {
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        return receivers != null && receivers.size() > 0;
    }

    @Override
    public Object E_2() {
        // Each call builds a new single-thread executor, so tasks submitted to one run in
        // submission order.
        return Executors.newSingleThreadExecutor();
    }

    @Override
    public Resource transcode(Resource it, Options testEtc) {
        ByteBuffer buffer = ((GifDrawable) it.get()).getBuffer()
                .asReadOnlyBuffer();
        byte[] initialByteArray;
        final AtomicReference bufRef = q4.a_2.a;
        q4.a_2.b_2 res = null;
        if (!buffer.isReadOnly() && buffer.hasArray()){
            initialByteArray = buffer.array();
            res = new q4.a_2.b_2(initialByteArray, buffer.arrayOffset(), buffer.limit());
        }
        if (res == null || res.a != 0 || res.b != res.c.length) {
            // другой ByteBuffer, другой массив, сдвинутая позиция: здесь уже придется скопировать все данные
            buffer = buffer.asReadOnlyBuffer();
            // The copy is always `limit()` bytes read from position 0; a buffer with limit 10
            // gives a 10-byte array whatever its current position.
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
    public Object c(IBinder binder) {
        int i = c0_2.c;
        d0_2 queryLocalInterface;
        // A null binder yields null instead of a wrapper.
        if (binder == null) {
            queryLocalInterface = null;
        } else {
            IInterface queryLocalInterface2 = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            // A local object already implementing d0_2 is used directly; anything else is wrapped
            // in b0_2.
            queryLocalInterface = queryLocalInterface2 instanceof d0_2 ? (d0_2) queryLocalInterface2 : new b0_2(binder);
        }
        return queryLocalInterface;
    }

    public AppHelper(l1_2 source) {}

    @Override
    public long a() {
        // Wall-clock time, which can jump back or forward if the device clock is changed.
        return System.currentTimeMillis();
    }

    @Override
    public Object construct() {
        // A new empty sorted map on every call; its keys must be mutually comparable.
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public int getAmount() {
        return 1;
    }
}
