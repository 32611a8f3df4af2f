package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionStrategy extends AdSourceConfig {

    public static final int MODE_FOUR = 4;

    public static final int MODE_TWO = 2;

    public static final int MODE_ZERO = 0;

    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_THREE = 3;

    public static final int KIND_TWO = 2;

    public static final int KIND_FOUR = 4;

    public static final int KIND_ONE = 1;

    public static final int NO_VALUE = -1;

    public static final int CACHE_MEMORY = 2;

    public static final int CACHE_DISK = 3;

    public static final int CODE_ZERO = 0;

    public static final int CODE_ONE = 1;

    public static final int FLAG_FOUR = 4;

    public static final int FLAG_ONE = 1;

    public static final String AUTO_STRATEGY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String LABEL_SECOND = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private double showLimit;
    private String crowdId;
    private String ecpmThreshold;
    private String adPosName;
    private String adPosIdCode;
    private Long adPositionCode;
    private int autoStrategyType;
    private long moduleJson;
    private String adPosTypeRank;
    private String presetFlagValue;
    private String useLocalStgReasonValue;
    private String author;
    private boolean createdAt;
    private String enabled;
    private String hidden;
    private String address;
    private Boolean threshold;
    private String path;
    private String owner;
    private boolean region;
    private Double keywords;
    private String header;
    private String published;
    private String lastAccessedAt;
    private String featured;
    private String caption;
    private boolean active;
    private long title;
    private String address2;
    private String path2;
    private JSONObject expiry;
    private int description;
    private String position;
    private String score;
    private long sortKey;
    private int weight2;
    private String content2;
    private String mode;
    private String nickname;
    private int seenAt;
    private int active3;
    private String items;
    private int rangeText;
    private int window;
    private Boolean priority2;
    private String weight3;
    private String enabled2;
    private int pageCount;
    private int token;
    private String hostName;
    private String apiKey;
    private String username;
    private String refreshToken;
    private String maxRetries;
    private String legacyId;
    private long nickname2;
    private String sortOrder;
    private long email;
    private String selectedIndex;
    private List<String> itemCount;
    private int description3;
    private String timestamp;
    private String category;
    private int summary3;
    private String subtitle;
    private String ownerName;
    private int location;
    private String fileName;
    private boolean size;
    private int retries;
    private boolean duration;
    @Deprecated
    private String offset;
    private String suffix;
    private List<String> depth;
    private String ratio3;
    private boolean active4;
    private String key;
    private double title2;
    private String level;
    private Boolean limit;
    private long name;
    private String summary4;
    private long count2;
    private long deadline = -1L;
    private double enabledValue = -1.0;
    private double presetFlag = -1.0;
    private double stgIdValue = -1.0;
    private double note = -1.0;
    private int weight = 0;
    private int header2 = -1;
    private boolean visible = AppEnvironment.isDefaultVisible();

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getOwnerName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFileName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getUsername()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getKind()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowLimit()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAvatarUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOwner()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSeenAt()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSize()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSummary4()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRegion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDescription3()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSubtitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSortOrder()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSummary2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHostName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath3()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getStgIdValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLimit()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRatio()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRatio2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getUseLocalStgReasonValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getContent()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getModuleIdText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVersion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpiry()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLastAccessedAt()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCreatedAt()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOffset()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDuration()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDeadline()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSummary3()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeader()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpmThreshold()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAddress()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getContent2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getEmail()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight3()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNickname2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAuthor()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getItemCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDepth()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCaption()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPageUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHost()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDescription2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPassword()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWindow()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimeout()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getThreshold()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMaxRetries()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSortKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNote()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isHidden()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLegacyId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCrowdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isVisible()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosTypeRank()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getModuleJson()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCategory()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosition()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeader2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAutoStrategyType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getItems()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getKeywords()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive4()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive3()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLocation()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPresetFlagValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeatured()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPresetFlag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSuffix()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRefreshToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getApiKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isPublished()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAddress2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNickname()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRatio3()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPageCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriority2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRangeText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosIdCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSelectedIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getScore()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRetries()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1716174039832L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
