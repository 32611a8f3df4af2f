/*
 * Holds one ad click as a Gson-mapped record: the advertised app's package name and the click time
 * are bound to fixed JSON keys, and a display name is carried alongside. isExpired compares the
 * stored click time with the current clock, so expiry depends on the record's age rather than on
 * any stored flag. Every accessor also times its own body and prints the elapsed milliseconds with
 * a label only when that time passes a fixed limit.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {
    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    @SerializedName("clickTime")
    private long clickTime;

    private String adName;

    public void setAdAppPackageName(String adAppPackageName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039704L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.clickTime;

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039704L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return j;
    }

    public void setClickTime(long clickTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.clickTime = clickTime;

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039704L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        // A record is expired once at least 259,200,000 ms (72 hours) have passed since clickTime.
        // A click exactly 72 hours old gives a difference equal to the bound and counts as
        // expired, because the test is >=. An unset clickTime of 0 makes the difference the whole
        // epoch time, so it is expired. A future clickTime gives a negative difference and is not.
        boolean z = System.currentTimeMillis() - this.clickTime >= 259200000;

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039704L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return z;
    }

    public String getAdName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.adName;

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039704L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    public String getAdAppPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.adAppPackageName;

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039704L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    public void setAdName(String adName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adName = adName;

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039704L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Joins a label, the package name, a closing quote, a second label, the click time and a
        // closing brace; adName is not included.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adAppPackageName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.clickTime + '}';

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039704L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }
}
