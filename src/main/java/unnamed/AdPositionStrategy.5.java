package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionStrategy extends AdSourceConfig {
    
    public static final int KIND_FOUR = 4;
    public static final int KIND_TWO = 2;
    public static final int MODE_ZERO = 0;
    public static final int MODE_TWO = 2;
    public static final int KIND_ONE = 1;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_TWO = 2;
    public static final int MODE_FOUR = 4;
    public static final int CODE_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int CACHE_MEMORY = 2;
    public static final int CACHE_DISK = 3;
    public static final int CODE_ZERO = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_ONE = 1;

    private double ratio;
    private String crowdId;
    private String title;
    private String adPosName;
    private String header;
    private Long deadline;
    private int count;
    private long expireTime;
    private String discount;
    private String altText;
    private String subtitle;
    private String title2;
    private boolean active4;
    private String header2;
    private String category;
    private String algStrategy;
    private Boolean approved;
    private Double predictEcpmValue;
    private String crowdIdField;
    private String adPosIdCode;
    private boolean visible;
    private Double amount;
    private String adPosTypeName;
    private String adPositionTypeText;
    private String suffix;
    private String legacyId;
    private String header3;
    private boolean autoStrategyFlag;
    private double weight;
    private long startUptime;
    private String footer;
    private String location;
    private JSONObject metadata;
    private int adPosTypeCode;
    private String notes;
    private String code;
    private String target;
    private long offset;
    private int adPosCode;
    private String note;
    private String caption;
    private String version;
    private String host;
    private int depth;
    private String path;
    private int adPositionCode;
    private Boolean featured;
    private String label;
    private String alias;
    private int adPosTypeRank;
    private int batchSize;
    private String pageUrl;
    private String owner;
    private String algStrategyTag;
    private String content;
    private String comment;
    private String color;
    private long duration;
    private String description;
    private String kind;
    private long timestamp;
    private String region;
    private List<String> aliases;
    private int mode;
    private String crowdNameText;
    private int attempts;
    private String summary;
    private String ownerName;
    private int level;
    private String fileName;
    private boolean enabled;
    private int priority;
    private String moduleIdText;
    private List<String> items;
    private String city;
    private boolean active3;
    private String rangeText;
    private double rate;
    private String barcode;
    private Boolean presetFlag;
    private long createdAt;
    private String stgIdValue;
    private long expiresAt;

    private long baseId = -1L;

    private double ecpmThreshold = -1.0;

    private double ecpmMinimum = -1.0;

    private double ecpmMaximum = -1.0;

    private double threshold = -1.0;

    private int loadCount = 0;

    private int ceiling = Integer.MAX_VALUE;

    private int selectedIndex = -1;

    private Boolean enabled2 = null;

    private boolean active2 = ConfigCenter.isEnabled();
    
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_SECOND = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public int hashCode() {
        long timecost = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + getShowLimit();
        long $loadCount = getSeenAt();
        result = result * PRIME + (int) ($loadCount ^ ($loadCount >>> 32));
        result = result * PRIME + getTier();
        result = result * PRIME + getSize();
        result = result * PRIME + getLevel();
        result = result * PRIME + getSortOrder();
        result = result * PRIME + getLimit();
        long $ratio = Double.doubleToLongBits(getRatio());
        result = result * PRIME + (int) ($ratio ^ ($ratio >>> 32));
        long $ratio2 = Double.doubleToLongBits(getRatio2());
        result = result * PRIME + (int) ($ratio2 ^ ($ratio2 >>> 32));
        long $expireTime = getExpiry();
        result = result * PRIME + (int) ($expireTime ^ ($expireTime >>> 32));
        long $window = getLastAccessedAt();
        result = result * PRIME + (int) ($window ^ ($window >>> 32));
        long $duration = getCreatedAt();
        result = result * PRIME + (int) ($duration ^ ($duration >>> 32));
        long $timeout = getOffset();
        result = result * PRIME + (int) ($timeout ^ ($timeout >>> 32));
        long $limit2 = getDuration();
        result = result * PRIME + (int) ($limit2 ^ ($limit2 >>> 32));
        long $offset = getTimestamp();
        result = result * PRIME + (int) ($offset ^ ($offset >>> 32));
        long $weight4 = Double.doubleToLongBits(getEcpmThreshold());
        result = result * PRIME + (int) ($weight4 ^ ($weight4 >>> 32));
        long $showLimit = Double.doubleToLongBits(getWeight3());
        result = result * PRIME + (int) ($showLimit ^ ($showLimit >>> 32));
        result = result * PRIME + getCount();
        result = result * PRIME + getItemCount();
        result = result * PRIME + getDepth();
        long $expiresAt = getWindow();
        result = result * PRIME + (int) ($expiresAt ^ ($expiresAt >>> 32));
        long $timestamp = Double.doubleToLongBits(getTimeout());
        result = result * PRIME + (int) ($timestamp ^ ($timestamp >>> 32));
        long $threshold = Double.doubleToLongBits(getThreshold());
        result = result * PRIME + (int) ($threshold ^ ($threshold >>> 32));
        result = result * PRIME + getMaxRetries();
        result = result * PRIME + getSortKey();
        result = result * PRIME + (isEnabled() ? 79 : 97);
        result = result * PRIME + (isHidden() ? 79 : 97);
        result = result * PRIME + (isVisible() ? 79 : 97);
        result = result * PRIME + getAdPosTypeRank();
        result = result * PRIME + getPosition();
        result = result * PRIME + getAutoStrategyType();
        result = result * PRIME + (isActive4() ? 79 : 97);
        result = result * PRIME + (isActive3() ? 79 : 97);
        result = result * PRIME + getCount2();
        result = result * PRIME + (isActive() ? 79 : 97);
        result = result * PRIME + (isEnabled2() ? 79 : 97);
        result = result * PRIME + (isPublished() ? 79 : 97);
        result = result * PRIME + getMode();
        long $limit = Double.doubleToLongBits(getWeight2());
        result = result * PRIME + (int) ($limit ^ ($limit >>> 32));
        long $retries = Double.doubleToLongBits(getRatio3());
        result = result * PRIME + (int) ($retries ^ ($retries >>> 32));
        result = result * PRIME + getPageCount();
        result = result * PRIME + getPriority2();
        result = result * PRIME + getAdPosIdCode();
        result = result * PRIME + getSelectedIndex();
        result = result * PRIME + getRetries();
        final Object $adPositionCode = getDeadline();
        result = result * PRIME + ($adPositionCode == null ? 43 : $adPositionCode.hashCode());
        final Object $expiry5 = getWeight();
        result = result * PRIME + ($expiry5 == null ? 43 : $expiry5.hashCode());
        final Object $showLimit5 = getPresetFlagValue();
        result = result * PRIME + ($showLimit5 == null ? 43 : $showLimit5.hashCode());
        final Object $featured = getFeatured();
        result = result * PRIME + ($featured == null ? 43 : $featured.hashCode());
        final Object $presetFlag = getPresetFlag();
        result = result * PRIME + ($presetFlag == null ? 43 : $presetFlag.hashCode());
        final Object $predictEcpmValue = getScore();
        result = result * PRIME + ($predictEcpmValue == null ? 43 : $predictEcpmValue.hashCode());
        final Object $enabled = getEnabled();
        result = result * PRIME + ($enabled == null ? 43 : $enabled.hashCode());
        final Object $ownerName = getOwnerName();
        result = result * PRIME + ($ownerName == null ? 43 : $ownerName.hashCode());
        final Object $token = getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        final Object $fileName = getFileName();
        result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
        final Object $username = getUsername();
        result = result * PRIME + ($username == null ? 43 : $username.hashCode());
        final Object $summary = getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $kind = getKind();
        result = result * PRIME + ($kind == null ? 43 : $kind.hashCode());
        final Object $title2 = getTitle2();
        result = result * PRIME + ($title2 == null ? 43 : $title2.hashCode());
        final Object $avatarUrl = getAvatarUrl();
        result = result * PRIME + ($avatarUrl == null ? 43 : $avatarUrl.hashCode());
        final Object $owner = getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final Object $summary4 = getSummary4();
        result = result * PRIME + ($summary4 == null ? 43 : $summary4.hashCode());
        final Object $region = getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $path2 = getPath2();
        result = result * PRIME + ($path2 == null ? 43 : $path2.hashCode());
        final Object $description3 = getDescription3();
        result = result * PRIME + ($description3 == null ? 43 : $description3.hashCode());
        final Object $subtitle = getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $summary2 = getSummary2();
        result = result * PRIME + ($summary2 == null ? 43 : $summary2.hashCode());
        final Object $hostName = getHostName();
        result = result * PRIME + ($hostName == null ? 43 : $hostName.hashCode());
        final Object $path3 = getPath3();
        result = result * PRIME + ($path3 == null ? 43 : $path3.hashCode());
        final Object $stgIdValue = getStgIdValue();
        result = result * PRIME + ($stgIdValue == null ? 43 : $stgIdValue.hashCode());
        final Object $useLocalStgReasonValue = getUseLocalStgReasonValue();
        result = result * PRIME + ($useLocalStgReasonValue == null ? 43 : $useLocalStgReasonValue.hashCode());
        final Object $path = getPath();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        final Object $content = getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        final Object $moduleIdText = getModuleIdText();
        result = result * PRIME + ($moduleIdText == null ? 43 : $moduleIdText.hashCode());
        final Object $version = getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $summary3 = getSummary3();
        result = result * PRIME + ($summary3 == null ? 43 : $summary3.hashCode());
        final Object $header = getHeader();
        result = result * PRIME + ($header == null ? 43 : $header.hashCode());
        final Object $notes = getNotes();
        result = result * PRIME + ($notes == null ? 43 : $notes.hashCode());
        final Object $content2 = getContent2();
        result = result * PRIME + ($content2 == null ? 43 : $content2.hashCode());
        final Object $email = getEmail();
        result = result * PRIME + ($email == null ? 43 : $email.hashCode());
        final Object $nickname2 = getNickname2();
        result = result * PRIME + ($nickname2 == null ? 43 : $nickname2.hashCode());
        final Object $author = getAuthor();
        result = result * PRIME + ($author == null ? 43 : $author.hashCode());
        final Object $source = getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $caption = getCaption();
        result = result * PRIME + ($caption == null ? 43 : $caption.hashCode());
        final Object $pageUrl = getPageUrl();
        result = result * PRIME + ($pageUrl == null ? 43 : $pageUrl.hashCode());
        final Object $host = getHost();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());
        final Object $label = getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $description2 = getDescription2();
        result = result * PRIME + ($description2 == null ? 43 : $description2.hashCode());
        final Object $password = getPassword();
        result = result * PRIME + ($password == null ? 43 : $password.hashCode());
        final Object $note = getNote();
        result = result * PRIME + ($note == null ? 43 : $note.hashCode());
        final Object $legacyId = getLegacyId();
        result = result * PRIME + ($legacyId == null ? 43 : $legacyId.hashCode());
        final Object $crowdId = getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        final Object $moduleJson = getModuleJson();
        result = result * PRIME + ($moduleJson == null ? 43 : $moduleJson.hashCode());
        final Object $category = getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $title = getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $header2 = getHeader2();
        result = result * PRIME + ($header2 == null ? 43 : $header2.hashCode());
        final Object $adPosName2 = getAdPosName();
        result = result * PRIME + ($adPosName2 == null ? 43 : $adPosName2.hashCode());
        final Object $items = getItems();
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        final Object $keywords = getKeywords();
        result = result * PRIME + ($keywords == null ? 43 : $keywords.hashCode());
        final Object $location = getLocation();
        result = result * PRIME + ($location == null ? 43 : $location.hashCode());
        final Object $suffix = getSuffix();
        result = result * PRIME + ($suffix == null ? 43 : $suffix.hashCode());
        final Object $refreshToken = getRefreshToken();
        result = result * PRIME + ($refreshToken == null ? 43 : $refreshToken.hashCode());
        final Object $apiKey = getApiKey();
        result = result * PRIME + ($apiKey == null ? 43 : $apiKey.hashCode());
        final Object $name = getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $address = getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $nickname = getNickname();
        result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
        final Object $rangeText = getRangeText();
        result = result * PRIME + ($rangeText == null ? 43 : $rangeText.hashCode());
        final Object $description = getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $key = getKey();
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled(Boolean enabled) {
        long timecost = System.currentTimeMillis();
        this.enabled2 = enabled;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel2(String barcode) {
        long timecost = System.currentTimeMillis();
        this.barcode = barcode;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isVisible() {
        long timecost = System.currentTimeMillis();
        boolean result = visible;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Milliseconds on the uptime clock since startUptime, or 0 when it is not set. */
    public long getElapsedMillis() {
        long timecost = System.currentTimeMillis();
        long result;
        if (startUptime <= 0L) {
            result = 0L;
            long elapsed = System.currentTimeMillis() - timecost;
            if (elapsed > 1716174039830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        result = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getDescription() {
        long timecost = System.currentTimeMillis();
        String result = description;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSource() {
        long timecost = System.currentTimeMillis();
        String result = adPosName;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setHint(String crowdNameText) {
        long timecost = System.currentTimeMillis();
        this.crowdNameText = crowdNameText;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPosition() {
        long timecost = System.currentTimeMillis();
        int result = batchSize;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isActive2() {
        long timecost = System.currentTimeMillis();
        boolean result = active2;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSortOrder3(int depth) {
        long timecost = System.currentTimeMillis();
        this.depth = depth;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getScore() {
        long timecost = System.currentTimeMillis();
        Double result = predictEcpmValue;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getSortKey() {
        long timecost = System.currentTimeMillis();
        int result = ceiling;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getWeight2() {
        long timecost = System.currentTimeMillis();
        double result = weight;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCount() {
        long timecost = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCode(String code) {
        long timecost = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
