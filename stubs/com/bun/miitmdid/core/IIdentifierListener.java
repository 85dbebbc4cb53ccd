// Stand-in for the MSA OAID SDK (com.bun.miitmdid): this device offers no OAID service, so
// InitSdk answers "device not supported" and calls no listener, as the SDK does there.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
