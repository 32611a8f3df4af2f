package unnamed;

import java.util.List;

public class AdPositionStrategy extends AdSourceConfig {

    public static final int LEVEL_TWO = 0x2;
    private String adPositionTypeText;
    private boolean visible;
    private String nickname;
    private long cacheExpiry;
    private String host;
    private Double amount;
    private String address2;
    private boolean autoStrategyFlag;
    private List<String> aliases;
    private Double predictEcpmValue;
    private double predictEcpm;
    private int count2;
    private String fileName;
    private double ratio;
    private String imageUrl2;
    private String adPosTypeName;
    private String barcode;
    private String caption2;
    private String category;
    private String code;
    private double ecpmMaximum = -1.0;
    private String slug;
    private int loadCount = 0x0;
    private String comment;
    public static final String LABEL_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String title2;
    private String adPositionTypeName2;
    private int age;
    private String country;
    private Boolean enabled2 = null;
    private int priority2;
    private String adPositionTypeId2;
    private boolean active2 = AdConfigCache2.isEnabled();
    private Boolean active;
    private long baseUptime;
    private String authorId;
    public static final int MODE_ZERO = 0x0;
    private String address3;
    private String algStrategy;
    private String caption;
    private boolean enabled;
    private String address;
    private long createdAt;
    private String content;
    private Boolean archived;
    private String adPositionId;
    private int adPosCode;
    private String description;
    public static final int MODE_TWO = 0x2;
    private int moduleId;
    private String author;
    private double threshold = -1.0;
    private boolean verified;
    private boolean enabled3;
    private String language;
    private double weight;
    private long startUptime;

    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String author2 = author;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author2;

    }

    public void setCategory(String category2) {
        long startTime = System.currentTimeMillis();
        caption2 = category2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setPublished(boolean published) {
        long startTime = System.currentTimeMillis();
        this.autoStrategyFlag = published;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setSlug(String slug) {
        long startTime = System.currentTimeMillis();
        address3 = slug;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setHeadline(String headline) {
        long startTime = System.currentTimeMillis();
        fileName = headline;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long createdAt2 = createdAt;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createdAt2;

    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        priority2 = priority;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setSortOrder(int sortOrder2) {
        long startTime = System.currentTimeMillis();
        adPosCode = sortOrder2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled5 = enabled3;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled5;

    }

    public void setVersion(int age2) {
        long startTime = System.currentTimeMillis();
        age = age2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isHidden() {
        long startTime = System.currentTimeMillis();
        boolean hidden2 = enabled;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hidden2;

    }

    public String getNotes() {
        long startTime = System.currentTimeMillis();
        String notes = barcode;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039829L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return notes;

    }

    public void setWeight(Double weight) {
        long startTime = System.currentTimeMillis();
        this.amount = weight;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public double getThreshold() {
        long startTime = System.currentTimeMillis();
        double threshold2 = threshold;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threshold2;

    }

    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active2 = active;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        country = description;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setUpdatedAt(long updatedAt) {
        long startTime = System.currentTimeMillis();
        this.baseUptime = updatedAt;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExpiresAt(long expiresAt) {
        long startTime = System.currentTimeMillis();
        this.startUptime = expiresAt;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setImageUrl2(String imageUrl2) {
        long startTime = System.currentTimeMillis();
        this.imageUrl2 = imageUrl2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        title2 = title;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getContent() {
        long startTime = System.currentTimeMillis();
        String content2 = content;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content2;

    }

    public String getPath() {
        long startTime = System.currentTimeMillis();
        String path = language;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;

    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        code = label;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {

            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }


    public String getOwner() {
        long startTime = System.currentTimeMillis();
        String owner = comment;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {

            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return owner;


    }

    public void setArchived(Boolean archived) {
        long startTime = System.currentTimeMillis();
        this.archived = archived;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    public void setHidden(boolean hidden) {
        long startTime = System.currentTimeMillis();
        enabled = hidden;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    public String getRegion() {


        long startTime = System.currentTimeMillis();

        String region = category;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;


        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return region;

    }

    public String getHost() {


        long startTime = System.currentTimeMillis();

        String host2 = description;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;


        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return host2;

    }

    public List<String> getKeywords() {


        long startTime = System.currentTimeMillis();

        List<String> keywords = aliases;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;


        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return keywords;

    }

    public void setContent(String content) {


        long startTime = System.currentTimeMillis();

        this.content = content;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;


        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    public void setFooter(String footer) {


        long startTime = System.currentTimeMillis();

        this.adPositionTypeText= footer;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;


        if (costTime > 1716174039830L) {
           System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }


    }

    public String getHeader() {


        long startTime = System.currentTimeMillis();

        String header = this.adPosTypeName;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;


        if (costTime > 1716174039829L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return header;

    }

    public void setLocale(String locale) {

        long startTime = System.currentTimeMillis();

            host =locale;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
     if (costTime > 1716174039829L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPublished() {
        long startTime = System.currentTimeMillis();
        boolean autoStrategyFlag2 = autoStrategyFlag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoStrategyFlag2;
    }

    public long getLastAccessedAt() {
        long startTime = System.currentTimeMillis();
        long cacheExpiry2 = cacheExpiry;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheExpiry2;
    }

    public Boolean getFeatured() {
        long startTime = System.currentTimeMillis();
        Boolean active3 = active;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active3;
    }

    public String getCaption() {
        long startTime = System.currentTimeMillis();
        String caption2 = caption;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return caption2;
    }

    public Double getWeight() {
        long startTime = System.currentTimeMillis();
        Double amount2 = amount;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return amount2;
    }

    public void setRank(int rank) {
        long startTime = System.currentTimeMillis();
        this.moduleId = rank;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        if (AdConfigCache2.isEnabled()) {
           boolean active4 = active2;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716174039830L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return active4;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void setCount(int count) {
        long startTime = System.currentTimeMillis();
        this.count2 = count;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String summary = this.algStrategy;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    public double getTimeout() {
        long startTime = System.currentTimeMillis();
        double ecpmMaximum2 = ecpmMaximum;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmMaximum2;
    }

    public void setScore(double score) {
        long startTime = System.currentTimeMillis();
        this.ratio = score;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHost(String host) {
        long startTime = System.currentTimeMillis();
        description = host;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {

            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }


}
