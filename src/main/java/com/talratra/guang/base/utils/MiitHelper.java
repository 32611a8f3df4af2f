package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/** Reads the device's OAID through the MSA SDK and tells the callback the id, or the SDK's code when there is none. */
public class MiitHelper {

    public interface Callback {
        void onSuccess(@NonNull String oaid);

        void onFailure(int code);
    }

    private final Callback callback;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void fetch(Context context) {
        MdidSdkHelper.InitSdk(context, true, (code, supplier) -> {
            if (callback == null) {
                return;
            }
            String oaid = supplier == null ? null : supplier.getOAID();
            if (TextUtils.isEmpty(oaid)) {
                callback.onFailure(code);
            } else {
                callback.onSuccess(oaid);
            }
        });
    }
}
