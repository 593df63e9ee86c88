package v8;

import android.os.IInterface;

/**
 * The Play Store's app-update service interface
 * ("com.google.android.play.core.appupdate.protocol.IAppUpdateService"); no call on it is made in
 * this tree.
 */
public interface IAppUpdateService extends IInterface {
}
