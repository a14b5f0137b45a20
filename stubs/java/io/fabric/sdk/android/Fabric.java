// Plain stand-in for Fabric (io.fabric.sdk.android): the library is not served by the registry
// here, and crash-report services are not rebuilt. Starting kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
