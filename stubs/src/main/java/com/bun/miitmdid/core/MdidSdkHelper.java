// Stand-in for the MSA OAID SDK's com.bun.miitmdid.core.MdidSdkHelper, from the project's caller. There is no
// device id here: InitSdk answers NOT_SUPPORTED and calls the listener from a thread of its own (as the
// SDK does) without an id supplier.
package com.bun.miitmdid.core;

import android.content.Context;

public final class MdidSdkHelper {
    /** The answer of InitSdk on this host: the device offers no id. */
    public static final int NOT_SUPPORTED = 1;

    private MdidSdkHelper() { }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (listener != null) {
            new Thread(() -> listener.onSupport(NOT_SUPPORTED, null)).start();
        }
        return NOT_SUPPORTED;
    }

    public interface IIdentifierListener {
        void onSupport(int code, IdSupplier supplier);
    }

    public interface IdSupplier {
        String getOAID();
    }
}
