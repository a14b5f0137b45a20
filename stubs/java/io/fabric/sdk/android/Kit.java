// Plain stand-in for Fabric (io.fabric.sdk.android): the library is not served by the registry
// here, and crash-report services are not rebuilt. A kit that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
