/*
 * Reports the device's IPv4 address as a string, or null when there is no connected active
 * network. getNetworkIpAddress picks the method by network type: on mobile it hands off to
 * getMobileIpAddress, which walks the network interfaces. On Wi-Fi it reads WifiManager's packed
 * int address and passes it to formatIpAddress. Network types other than mobile and Wi-Fi give
 * null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class IpAddressUtils {


    /**
     * Repeats the connected-mobile check itself, so it also returns null when called directly
     * while on Wi-Fi.
     */
    public static String getMobileIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected()) {
            int networkType = activeNetwork.getType();

            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // Scans every interface rather than only the cellular one, and returns the
                    // first non-loopback IPv4 address in enumeration order; IPv6 addresses are
                    // skipped.
                    Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                    while (interfaces.hasMoreElements()) {
                        NetworkInterface networkInterface = interfaces.nextElement();
                        Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                        while (addresses.hasMoreElements()) {
                            InetAddress address = addresses.nextElement();
                            if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                return address.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    // A SocketException while listing interfaces is printed and the method falls
                    // through to return null.
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    public static String getNetworkIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected()) {
            int networkType = activeNetwork.getType();
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                return getMobileIpAddress();
            } else if (networkType == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // WifiInfo packs the address into an int with the first octet in the lowest byte;
                // a disconnected or unknown address reads as 0.
                int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
                // 将IP地址转换为字符串格式
                return formatIpAddress(ipAddress);
            }
        }
        return null;
    }

    /**
     * Reads the bytes from low to high, so 0x0100A8C0 gives the octets 192, 168, 0 and 1 in that
     * order, joined by the separator strings. Masking with 0xFF after each shift keeps every octet
     * in 0 to 255, even for a negative int after >> 24.
     */
    public static String formatIpAddress(int ipAddress) {
        return ((ipAddress & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ipAddress >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ipAddress >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ipAddress >> 24) & 0xFF));
    }

}
