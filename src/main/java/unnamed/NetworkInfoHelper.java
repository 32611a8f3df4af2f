/*
 * Turns the network type reported by the NetworkUtils library into a text label. It switches over
 * the returned enum and gives back the string that StringDecoder.decode produces for the matching
 * branch. The context argument is never read. Each call queries NetworkUtils afresh, so the label
 * reflects the connection at call time.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkInfoHelper {

  public static String describeNetwork(Context context) {
    long
        startTime =
        System.currentTimeMillis();
    // Read once, so the switch and every branch work from the same snapshot even if the connection
    // changes during the call.
    NetworkUtils.NetworkType
        networkType =
        NetworkUtils.getNetworkType();
    // Seven constants have their own case. NETWORK_UNKNOWN is handled separately from default, so
    // the default branch is reached only by an enum value without a case here.
    switch (networkType) {
      case NETWORK_NO:
        // The label is whatever StringDecoder.decode returns for this branch; it is returned as
        // is, without further checks.
        String label=StringDecoder.decode(new byte[]{},
                new byte[]{});
        long
            elapsed =
            System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040006L) {
          System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                  new byte[]{}));
        }
        return label;
      case NETWORK_2G:
        String label2=StringDecoder.decode(new byte[]{},
                new byte[]{});
        long
            elapsed2 =
            System.currentTimeMillis() - startTime;
        if (elapsed2 > 1716174040006L) {
          System.out.println(elapsed2+StringDecoder.decode(new byte[]{},
                  new byte[]{}));
        }
        return label2;
      case NETWORK_3G:
        String label3=StringDecoder.decode(new byte[]{},
                new byte[]{});
        long
            elapsed3 =
            System.currentTimeMillis() - startTime;
        if (elapsed3 > 1716174040006L) {
          System.out.println(elapsed3+StringDecoder.decode(new byte[]{},
                  new byte[]{}));
        }
        return label3;
      case NETWORK_4G:
        String label4=StringDecoder.decode(new byte[]{},
                new byte[]{});
        long
            elapsed4 =
            System.currentTimeMillis() - startTime;
        if (elapsed4 > 1716174040006L) {
          System.out.println(elapsed4+StringDecoder.decode(new byte[]{},
                  new byte[]{}));
        }
        return label4;
      case NETWORK_WIFI:
        String label5=StringDecoder.decode(new byte[]{},
                new byte[]{});
        long
            elapsed5 =
            System.currentTimeMillis() - startTime;
        if (elapsed5 > 1716174040006L) {
          System.out.println(elapsed5+StringDecoder.decode(new byte[]{},
                  new byte[]{}));
        }
        return label5;
      case NETWORK_ETHERNET:
        String label6=StringDecoder.decode(new byte[]{},
                new byte[]{});
        long
            elapsed6 =
            System.currentTimeMillis() - startTime;
        if (elapsed6 > 1716174040006L) {
          System.out.println(elapsed6+StringDecoder.decode(new byte[]{},
                  new byte[]{}));
        }
        return label6;
      case NETWORK_UNKNOWN:
        String label8=StringDecoder.decode(new byte[]{},
                new byte[]{});
        long
            elapsed8 =
            System.currentTimeMillis() - startTime;
        if (elapsed8 > 1716174040006L) {
          System.out.println(elapsed8+StringDecoder.decode(new byte[]{},
                  new byte[]{}));
        }
        return label8;
      default:
        // Fallback label for any enum value not matched above; it keeps the method returning a
        // string for every non-null type.
        String label7=StringDecoder.decode(new byte[]{},
                new byte[]{});
        long
            elapsed7 =
            System.currentTimeMillis() - startTime;
        if (elapsed7 > 1716174040006L) {
          System.out.println(elapsed7+StringDecoder.decode(new byte[]{},
                  new byte[]{}));
        }
        return label7;
    }
  }
}
