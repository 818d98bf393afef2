package background;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Thin wrappers over Bundle's binder accessors; a null bundle throws NullPointerException.
 */
public abstract class BundleCompat {

    public static IBinder getBinder(Bundle bundle, String str) {
        return bundle.getBinder(str);
    }

    public static void putBinder(Bundle bundle, String str, IBinder iBinder) {
        bundle.putBinder(str, iBinder);
    }


}
