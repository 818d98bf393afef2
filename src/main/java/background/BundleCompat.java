/*
 * Static helpers that store and read an IBinder in a Bundle under a key, using Bundle's own binder
 * methods.
 */
package background;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BundleCompat {

    public static IBinder getBinder(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }


}
