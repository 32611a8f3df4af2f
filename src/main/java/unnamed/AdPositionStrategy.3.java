package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionStrategy extends AdSourceConfig {

    public static final int MODE_DEFAULT = 3;
    private String address2;
    private long startUptime;
    private String category;
    private String description;
    private JSONObject metadata;
    private String alias;
    private String address3;
    private long baseUptime;
    private long cacheExpiry;
    private String label;
    private List<String> aliases;
    private double ecpmThreshold = -1.0;
    private double ecpmMaximum = -1.0;
    private double threshold = -1.0;
    private int ceiling = Integer.MAX_VALUE;
    private Boolean enabled2 = null;

    public void setThreshold(double minEcpm) {
        long startTime = System.currentTimeMillis();
        this.threshold = minEcpm;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039832L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039831L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPath(String mediationPath) {
        long startTime = System.currentTimeMillis();
        this.alias = mediationPath;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039830L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setItems(List<String> adSourceConfigs) {
        long startTime = System.currentTimeMillis();
        this.aliases = adSourceConfigs;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039832L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAddress() {
        long startTime = System.currentTimeMillis();
        String result = address3;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039832L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setMaxItems(int maxItems) {
        long startTime = System.currentTimeMillis();
        this.ceiling = maxItems;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039832L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAddress2(String id) {
        long startTime = System.currentTimeMillis();
        this.address2 = id;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039830L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScale(double ecpmMaximum) {
        long startTime = System.currentTimeMillis();
        this.ecpmMaximum = ecpmMaximum;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039832L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPath2() {
        long startTime = System.currentTimeMillis();
        String result = alias;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039830L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getExpiry() {
        long startTime = System.currentTimeMillis();
        long result = baseUptime;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039830L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getRemaining() {
        long startTime = System.currentTimeMillis();
        if (cacheExpiry <= 0) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716174039829L) {
                System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long result = Math.max(0, startUptime - cacheExpiry);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039830L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        Boolean result = enabled2;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039832L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
