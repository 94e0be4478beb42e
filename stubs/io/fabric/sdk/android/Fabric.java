// Stand-in for the crash reporter's entry point, Fabric (not served here): does nothing.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    /**
     * Returns nothing and starts no kit; the library's with returns the Fabric instance after
     * initialising the kits it is given.
     */
    public static void with(Context context, Crashlytics kit) {
    }
}
