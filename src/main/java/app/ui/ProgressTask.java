/*
 * Packs several small behaviours into one class and picks one by kind. Kind 0, made by bind, is
 * the view binding for a progress bar layout. Kind 2 decides from a session registry and a Bundle
 * whether a session update is accepted. Any other kind passed to create builds an asset pack
 * controller, and kind 4 prints a from/to pair as JSON. first and second hold whatever each kind
 * needs, so each path casts them to its own types.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralix.dailywishesgreeings.R;
import com.onesignal.r2_2;

import org.json.JSONObject;

import ads.Checks;

import assetpacks.ContextModule;
import assetpacks.PackController;
import assetpacks.Session;
import assetpacks.SessionAction;
import assetpacks.SessionRegistry;

import core.ComponentUtils;
import core.Factory;

import text.Keys;

import util.Utils;

public final class ProgressTask implements ViewBinding, SessionAction, Factory

{

    public final int kind;
    public Object first;
    public Object second;

    public ProgressTask(Object first, int kind, Object second)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @NonNull
    public static ProgressTask bind(@NonNull View rootView) {
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progresbarid);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.progresbarid);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Stores the root as first and the progress bar as second, which is why getRoot returns
        // the layout root.
        return new ProgressTask((ConstraintLayout) rootView, 0, progressBar);
    }

    /** The bound root (kind 0). */
    @NonNull
    @Override
    public View getRoot() {
        return (View) first;
    }

    @Override
    public Object create()
    {
        switch (kind)
        {
            case 2:
                SessionRegistry registry = (SessionRegistry) first;
                Bundle extras = (Bundle) second;

                // Unknown or untracked sessions are always accepted.
                int i = extras.getInt("session_id");
                if (i == 0) {
                    return Boolean.TRUE;
                } else if (!registry.sessions.containsKey(i)) {
                    return Boolean.TRUE;
                } else {
                    Session session = registry.sessions.get(i);
                    // A stored status of 6 rejects the update before the incoming status is read.
                    if (session.state.status == 6) {
                        return Boolean.FALSE;
                    } else {
                        // The incoming status sits under a key built from "status" and a suffix
                        // taken from the same Bundle. The result is the negation of
                        // Utils.checkStatus for the stored status against the incoming one.
                        int status = extras.getInt(Keys.build("status", SessionRegistry.keySuffix(extras)));
                        return !Utils.checkStatus(session.state.status, status);
                    }
                }
            default:
                // The controller is created before the two asset pack extraction services in the
                // app's own package are enabled. It is checked for null only after enabling, so a
                // null controller still leaves both components enabled.
                PackController packController = (PackController) ((Factory) first).create();
                Context context = ((ContextModule) (Factory) second).getContext();
                ComponentUtils.enable(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"));
                ComponentUtils.enable(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.ExtractionForegroundService"));
                Checks.notNull(packController);
                return packController;
        }
    }

    @Override
    public String toString()
    {
        switch (kind)
        {
            case 4:
                JSONObject json = new JSONObject();
                try {
                    json.put("from", ((r2_2) first).a());
                    json.put("to", ((r2_2) second).a());
                } catch (Throwable th) {
                    // Errors are printed and the partly filled object is returned; if reading
                    // second fails, only "from" appears in the output.
                    th.printStackTrace();
                }
                return json.toString();

            default:
                return super.toString();
        }
    }
}
