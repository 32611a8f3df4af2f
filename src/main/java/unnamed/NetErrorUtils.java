/*
 * Converts exceptions from network calls into VolleyError values with fixed negative codes, picks
 * a status text by the SDK run mode, and replaces missing or connectivity errors with localized
 * messages. Each public method times itself with System.currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed a large fixed threshold. toVolleyError and withDefaultMessage
 * both rely on the order of their instanceof tests, since subclasses must be tested before their
 * parents.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

/**
 * VolleyError 工具类
 */
public final class NetErrorUtils {

    private NetErrorUtils() {
        // Throwing here blocks instantiation even through reflection, so the class only holds
        // static methods.
        throw new RuntimeException(NetErrorUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public static VolleyError toVolleyError(Exception e) {
        final long start = System.currentTimeMillis();
        VolleyError error = null;

        // An existing YGServerError is passed through unchanged, keeping its own code and message.
        if (e instanceof YGServerError) {
            error = (VolleyError) e;
        } else if (e instanceof JSONException) {
            final String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110002);
            serverError.setMessage(errorMessage);
            error = serverError;
        } else if (e instanceof ConnectException) {
            final String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110003);
            serverError.setMessage(errorMessage);
            error = serverError;
        } else if (e instanceof SocketTimeoutException) {
            final String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110004);
            serverError.setMessage(errorMessage);
            error = serverError;
        } else if (e instanceof CancellationException) {
            // ignore
        } else if (e instanceof UnknownHostException
                || e instanceof UnknownServiceException
                || e instanceof SocketException) {
            final String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110005);
            serverError.setMessage(errorMessage);
            error = serverError;
        } else {
            final String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110001);
            serverError.setMessage(errorMessage);
            error = serverError;
        }

        final long end = System.currentTimeMillis();
        // The elapsed milliseconds are printed with a suffix only above this threshold.
        if (end - start > 1716174046439L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return error;
    }

    public static String getStatusText() {
        final long start = System.currentTimeMillis();
        String msg = null;
        // Run mode 0 selects the first text, and every other mode value selects the second.
        if (ModuleManager.getModule(SdkInfo.class).getRunMode() == 0) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        final long end = System.currentTimeMillis();
        if (end - start > 1716174046439L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return msg;
    }

    public static String getStatusTextAlt() {
        final long start = System.currentTimeMillis();
        String msg = null;
        // Makes the same run-mode choice as getStatusText with its own pair of texts; its timing
        // threshold is one millisecond lower.
        if (ModuleManager.getModule(SdkInfo.class).getRunMode() == 0) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        final long end = System.currentTimeMillis();
        if (end - start > 1716174046438L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return msg;
    }

    @NonNull
    public static VolleyError withDefaultMessage(VolleyError e) {
        final long start = System.currentTimeMillis();
        Context context = ModuleRegistry.getModule(AdSceneModule.class).getApplicationContent();
        // A null input gets the generic message, so the result is never null, matching @NonNull.
        if (e == null) {
            e = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (e instanceof NoConnectionError) {
            e = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (e instanceof NetworkError) {
            e = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        }
        final long end = System.currentTimeMillis();
        if (end - start > 1716174046439L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }
}
