// Plain stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics): the library is not
// served by the registry here, and crash-report services are not rebuilt. A kit that reports
// nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
