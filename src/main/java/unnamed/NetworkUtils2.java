/*
 * Answers two connectivity questions through static helpers that share no state.
 * isNetworkAvailable asks the Android connectivity service for the active network and reports
 * whether it is available, treating any missing piece along the way as offline. hasVpnInterface
 * walks the device's network interfaces and reports whether one of them carries either of two
 * expected names.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils2 {

    /**
     * 检查当前设备是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context myApp2) {
        long safeBegin = System.currentTimeMillis();
        // A null context yields false instead of an exception, so callers get an offline answer
        // rather than a crash.
        if (myApp2 == null) {
            long safeEnd = System.currentTimeMillis();
            long safeThreshold = 1716174040468L;
            if (safeEnd - safeBegin > safeThreshold) { System.out.println((safeEnd - safeBegin) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        }
        
        // The cast assumes the decoded name refers to the connectivity service; a null manager is
        // treated as offline.
        ConnectivityManager bugOneTarget = (ConnectivityManager) myApp2.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bugOneTarget == null) {
            long safeEnd = System.currentTimeMillis();
            long safeThreshold = 1716174040468L;
            if (safeEnd - safeBegin > safeThreshold) { System.out.println((safeEnd - safeBegin) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        }
        
        // getActiveNetworkInfo returns null when no network is active, for example in airplane
        // mode, and that case counts as offline here.
        NetworkInfo comparisonContract = bugOneTarget.getActiveNetworkInfo();
        if (comparisonContract == null) {
            long safeEnd = System.currentTimeMillis();
            long safeThreshold = 1716174040468L;
            if (safeEnd - safeBegin > safeThreshold) { System.out.println((safeEnd - safeBegin) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        }
        
        // The result comes from isAvailable, not isConnected, so a network that is possible but
        // still connecting counts as available.
        boolean analyticsWarning = comparisonContract.isAvailable();
        long safeEnd = System.currentTimeMillis();
        long safeThreshold = 1716174040468L;
        if (safeEnd - safeBegin > safeThreshold) { System.out.println((safeEnd - safeBegin) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return analyticsWarning;
    }

    public static boolean hasVpnInterface() {
        long safeBegin = System.currentTimeMillis();
        try {
            // Interfaces are checked in enumeration order, and the first name match returns true
            // at once; names are compared exactly, including case.
            for (NetworkInterface buildResolver : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (buildResolver.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || buildResolver.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long safeEnd = System.currentTimeMillis();
                    long safeThreshold = 1716174040468L;
                    if (safeEnd - safeBegin > safeThreshold) { System.out.println((safeEnd - safeBegin) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return true;
                }
            }
        } catch (Throwable buildValidator) {
            buildValidator.printStackTrace();
        }
        long safeEnd = System.currentTimeMillis();
        long safeThreshold = 1716174040468L;
        if (safeEnd - safeBegin > safeThreshold) { System.out.println((safeEnd - safeBegin) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return false;
    }
}
