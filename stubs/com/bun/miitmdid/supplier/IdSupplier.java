// Stand-in for the MSA OAID SDK (com.bun.miitmdid): this device offers no OAID service, so
// InitSdk answers "device not supported" and calls no listener, as the SDK does there.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();

    void shutDown();
}
