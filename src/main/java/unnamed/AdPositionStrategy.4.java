package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionStrategy extends AdSourceConfig {
   public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String KEY_ALTERNATE = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String LABEL_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final int MODE_ZERO = 0;
   public static final int MODE_TWO = 2;
   public static final int MODE_FOUR = 4;
   public static final int NO_VALUE = -1;
   public static final int CODE_ONE = 1;
   public static final int CODE_ZERO = 0;
   public static final int CACHE_MEMORY = 2;
   public static final int CACHE_DISK = 3;
   public static final int KIND_TWO = 2;
   public static final int KIND_FOUR = 4;
   public static final int LEVEL_TWO = 2;
   public static final int LEVEL_THREE = 3;
   public static final int FLAG_FOUR = 4;
   public static final int KIND_ONE = 1;
   public static final int FLAG_ONE = 1;
   private double weightValue;
   private String groupId;
   private String channelName;
   private String adPosName;
   private String adPosTypeName;
   private Long expireAt;
   private int ecpmLimitCode;
   private long cacheExpiry;
   private String autoStrategyText;
   private String adPositionTypeText;
   private String sourceName;
   private String platformName;
   private boolean autoStrategyFlag;
   private String requestId;
   private String sceneName;
   private String placementId;
   private Boolean bidding;
   private String extraInfo;
   private String tag;
   private boolean active;
   private Double price;
   private String status;
   private String typeName;
   private String styleName;
   private String layoutName;
   private String templateId;
   private boolean enabled3;
   private long startUptime;
   private String unitId;
   private String slotId;
   private JSONObject extraJson;
   private int adPositionCode;
   private String strategyId;
   private String strategyName;
   private long loadTime;
   private int adPosTypeRank;
   private String sessionId;
   private String traceId;
   private String pageName;
   private int adPosTypeCode;
   private int adPosCode;
   private String moduleId;
   private int ecpmCode;
   private int key;
   private Boolean preload;
   private String sdkVersion;
   private String configVersion;
   private int retryCount;
   private int showCount;
   private String userGroup;
   private String abTestId;
   private String mediaId;
   private String rewardName;
   private String rewardType;
   private String crowdName;
   private long requestTime;
   private String adType;
   private long showTime;
   private String extendInfo;
   private List<String> sourceIds;
   private int clickCount;
   private String coverUrl;
   private String videoUrl;
   private int maxCount;
   private String bidToken;
   private String country;
   private int intervalSeconds;
   private String language;
   private boolean active4;
   private int priority;
   private boolean visible;
   @Deprecated
   private String legacyId;
   private String channelId;
   private List<String> tags;
   private String networkName;
   private boolean cached;
   private String errorMessage;
   private double ecpmValue;
   private String reportUrl;
   private Boolean realTime;
   private long updateTime;
   private String remark;
   private long createTime;
   private long baseId = -1L;
   private double ecpmThreshold = -1.0D;
   private double ecpmMinimum = -1.0D;
   private double ecpmMaximum = -1.0D;
   private double threshold = -1.0D;
   private int loadCount = 0;
   private int adPosTypeRankDefault = -1;
   private boolean active2 = ConfigCenter.isEnabled();

   @Override
   public boolean equals(Object o) {
      long startTime = System.currentTimeMillis();
      if (o == this) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return true;
      } else if (!(o instanceof AdPositionStrategy)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      } else {
         AdPositionStrategy other = (AdPositionStrategy)o;
         if (!other.isSameRecord(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!super.equals(o)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getShowLimit() != other.getShowLimit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getSeenAt() != other.getSeenAt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getAdPositionCode() != other.getAdPositionCode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getSize() != other.getSize()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getSortOrder() != other.getSortOrder()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getLimit() != other.getLimit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getExpiry() != other.getExpiry()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getLastAccessedAt() != other.getLastAccessedAt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getCreatedAt() != other.getCreatedAt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getOffset() != other.getOffset()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getDuration() != other.getDuration()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getTimestamp() != other.getTimestamp()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getEcpmThreshold(), other.getEcpmThreshold()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getWeight3(), other.getWeight3()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getCount() != other.getCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getItemCount() != other.getItemCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getDepth() != other.getDepth()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getWindow() != other.getWindow()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getTimeout(), other.getTimeout()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getThreshold(), other.getThreshold()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getMaxRetries() != other.getMaxRetries()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getSortKey() != other.getSortKey()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isHidden() != other.isHidden()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isVisible() != other.isVisible()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getAdPosTypeRank() != other.getAdPosTypeRank()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getPosition() != other.getPosition()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getAutoStrategyType() != other.getAutoStrategyType()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isActive4() != other.isActive4()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isActive3() != other.isActive3()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getCount2() != other.getCount2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isEnabled2() != other.isEnabled2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isPublished() != other.isPublished()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getMode() != other.getMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getWeight2(), other.getWeight2()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getRatio3(), other.getRatio3()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getPageCount() != other.getPageCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getPriority2() != other.getPriority2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getAdPosIdCode() != other.getAdPosIdCode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getSelectedIndex() != other.getSelectedIndex()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getRetries() != other.getRetries()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else {
            Long thisDeadline = this.getDeadline();
            Long otherDeadline = other.getDeadline();
            if (thisDeadline == null) {
               if (otherDeadline != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisDeadline.equals(otherDeadline)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            Double thisWeight = this.getWeight();
            Double otherWeight = other.getWeight();
            if (thisWeight == null) {
               if (otherWeight != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisWeight.equals(otherWeight)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            Boolean thisPresetFlagValue = this.getPresetFlagValue();
            Boolean otherPresetFlagValue = other.getPresetFlagValue();
            if (thisPresetFlagValue == null) {
               if (otherPresetFlagValue != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPresetFlagValue.equals(otherPresetFlagValue)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            Boolean thisFeatured = this.getFeatured();
            Boolean otherFeatured = other.getFeatured();
            if (thisFeatured == null) {
               if (otherFeatured != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisFeatured.equals(otherFeatured)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            Boolean thisPresetFlag = this.getPresetFlag();
            Boolean otherPresetFlag = other.getPresetFlag();
            if (thisPresetFlag == null) {
               if (otherPresetFlag != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPresetFlag.equals(otherPresetFlag)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            Double thisScore = this.getScore();
            Double otherScore = other.getScore();
            if (thisScore == null) {
               if (otherScore != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisScore.equals(otherScore)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            Boolean thisEnabled = this.getEnabled();
            Boolean otherEnabled = other.getEnabled();
            if (thisEnabled == null) {
               if (otherEnabled != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisEnabled.equals(otherEnabled)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisOwnerName = this.getOwnerName();
            String otherOwnerName = other.getOwnerName();
            if (thisOwnerName == null) {
               if (otherOwnerName != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisOwnerName.equals(otherOwnerName)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisToken = this.getToken();
            String otherToken = other.getToken();
            if (thisToken == null) {
               if (otherToken != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisToken.equals(otherToken)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisFileName = this.getFileName();
            String otherFileName = other.getFileName();
            if (thisFileName == null) {
               if (otherFileName != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisFileName.equals(otherFileName)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisUsername = this.getUsername();
            String otherUsername = other.getUsername();
            if (thisUsername == null) {
               if (otherUsername != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisUsername.equals(otherUsername)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSummary = this.getSummary();
            String otherSummary = other.getSummary();
            if (thisSummary == null) {
               if (otherSummary != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSummary.equals(otherSummary)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisKind = this.getKind();
            String otherKind = other.getKind();
            if (thisKind == null) {
               if (otherKind != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisKind.equals(otherKind)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisTitle2 = this.getTitle2();
            String otherTitle2 = other.getTitle2();
            if (thisTitle2 == null) {
               if (otherTitle2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisTitle2.equals(otherTitle2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisAvatarUrl = this.getAvatarUrl();
            String otherAvatarUrl = other.getAvatarUrl();
            if (thisAvatarUrl == null) {
               if (otherAvatarUrl != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisAvatarUrl.equals(otherAvatarUrl)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisOwner = this.getOwner();
            String otherOwner = other.getOwner();
            if (thisOwner == null) {
               if (otherOwner != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisOwner.equals(otherOwner)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSummary4 = this.getSummary4();
            String otherSummary4 = other.getSummary4();
            if (thisSummary4 == null) {
               if (otherSummary4 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSummary4.equals(otherSummary4)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisRegion = this.getRegion();
            String otherRegion = other.getRegion();
            if (thisRegion == null) {
               if (otherRegion != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisRegion.equals(otherRegion)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisPath2 = this.getPath2();
            String otherPath2 = other.getPath2();
            if (thisPath2 == null) {
               if (otherPath2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPath2.equals(otherPath2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisDescription3 = this.getDescription3();
            String otherDescription3 = other.getDescription3();
            if (thisDescription3 == null) {
               if (otherDescription3 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisDescription3.equals(otherDescription3)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSubtitle = this.getSubtitle();
            String otherSubtitle = other.getSubtitle();
            if (thisSubtitle == null) {
               if (otherSubtitle != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSubtitle.equals(otherSubtitle)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSummary2 = this.getSummary2();
            String otherSummary2 = other.getSummary2();
            if (thisSummary2 == null) {
               if (otherSummary2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSummary2.equals(otherSummary2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisHostName = this.getHostName();
            String otherHostName = other.getHostName();
            if (thisHostName == null) {
               if (otherHostName != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisHostName.equals(otherHostName)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisPath3 = this.getPath3();
            String otherPath3 = other.getPath3();
            if (thisPath3 == null) {
               if (otherPath3 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPath3.equals(otherPath3)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisStgIdValue = this.getStgIdValue();
            String otherStgIdValue = other.getStgIdValue();
            if (thisStgIdValue == null) {
               if (otherStgIdValue != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisStgIdValue.equals(otherStgIdValue)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisUseLocalStgReasonValue = this.getUseLocalStgReasonValue();
            String otherUseLocalStgReasonValue = other.getUseLocalStgReasonValue();
            if (thisUseLocalStgReasonValue == null) {
               if (otherUseLocalStgReasonValue != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisUseLocalStgReasonValue.equals(otherUseLocalStgReasonValue)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisPath = this.getPath();
            String otherPath = other.getPath();
            if (thisPath == null) {
               if (otherPath != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPath.equals(otherPath)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisContent = this.getContent();
            String otherContent = other.getContent();
            if (thisContent == null) {
               if (otherContent != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisContent.equals(otherContent)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisModuleIdText = this.getModuleIdText();
            String otherModuleIdText = other.getModuleIdText();
            if (thisModuleIdText == null) {
               if (otherModuleIdText != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisModuleIdText.equals(otherModuleIdText)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisVersion = this.getVersion();
            String otherVersion = other.getVersion();
            if (thisVersion == null) {
               if (otherVersion != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisVersion.equals(otherVersion)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSummary3 = this.getSummary3();
            String otherSummary3 = other.getSummary3();
            if (thisSummary3 == null) {
               if (otherSummary3 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSummary3.equals(otherSummary3)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisHeader = this.getHeader();
            String otherHeader = other.getHeader();
            if (thisHeader == null) {
               if (otherHeader != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisHeader.equals(otherHeader)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisNotes = this.getNotes();
            String otherNotes = other.getNotes();
            if (thisNotes == null) {
               if (otherNotes != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisNotes.equals(otherNotes)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisContent2 = this.getContent2();
            String otherContent2 = other.getContent2();
            if (thisContent2 == null) {
               if (otherContent2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisContent2.equals(otherContent2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisEmail = this.getEmail();
            String otherEmail = other.getEmail();
            if (thisEmail == null) {
               if (otherEmail != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisEmail.equals(otherEmail)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisNickname2 = this.getNickname2();
            String otherNickname2 = other.getNickname2();
            if (thisNickname2 == null) {
               if (otherNickname2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisNickname2.equals(otherNickname2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisAuthor = this.getAuthor();
            String otherAuthor = other.getAuthor();
            if (thisAuthor == null) {
               if (otherAuthor != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisAuthor.equals(otherAuthor)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSource = this.getSource();
            String otherSource = other.getSource();
            if (thisSource == null) {
               if (otherSource != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSource.equals(otherSource)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisCaption = this.getCaption();
            String otherCaption = other.getCaption();
            if (thisCaption == null) {
               if (otherCaption != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisCaption.equals(otherCaption)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisPageUrl = this.getPageUrl();
            String otherPageUrl = other.getPageUrl();
            if (thisPageUrl == null) {
               if (otherPageUrl != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPageUrl.equals(otherPageUrl)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisHost = this.getHost();
            String otherHost = other.getHost();
            if (thisHost == null) {
               if (otherHost != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisHost.equals(otherHost)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisLabel = this.getLabel();
            String otherLabel = other.getLabel();
            if (thisLabel == null) {
               if (otherLabel != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisLabel.equals(otherLabel)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisDescription2 = this.getDescription2();
            String otherDescription2 = other.getDescription2();
            if (thisDescription2 == null) {
               if (otherDescription2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisDescription2.equals(otherDescription2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisPassword = this.getPassword();
            String otherPassword = other.getPassword();
            if (thisPassword == null) {
               if (otherPassword != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPassword.equals(otherPassword)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisNote = this.getNote();
            String otherNote = other.getNote();
            if (thisNote == null) {
               if (otherNote != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisNote.equals(otherNote)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisLegacyId = this.getLegacyId();
            String otherLegacyId = other.getLegacyId();
            if (thisLegacyId == null) {
               if (otherLegacyId != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisLegacyId.equals(otherLegacyId)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisCrowdId = this.getCrowdId();
            String otherCrowdId = other.getCrowdId();
            if (thisCrowdId == null) {
               if (otherCrowdId != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisCrowdId.equals(otherCrowdId)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            JSONObject thisModuleJson = this.getModuleJson();
            JSONObject otherModuleJson = other.getModuleJson();
            if (thisModuleJson == null) {
               if (otherModuleJson != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisModuleJson.equals(otherModuleJson)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisCategory = this.getCategory();
            String otherCategory = other.getCategory();
            if (thisCategory == null) {
               if (otherCategory != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisCategory.equals(otherCategory)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisTitle = this.getTitle();
            String otherTitle = other.getTitle();
            if (thisTitle == null) {
               if (otherTitle != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisTitle.equals(otherTitle)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisHeader2 = this.getHeader2();
            String otherHeader2 = other.getHeader2();
            if (thisHeader2 == null) {
               if (otherHeader2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisHeader2.equals(otherHeader2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisAdPosName = this.getAdPosName();
            String otherAdPosName = other.getAdPosName();
            if (thisAdPosName == null) {
               if (otherAdPosName != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisAdPosName.equals(otherAdPosName)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            List<String> thisItems = this.getItems();
            List<String> otherItems = other.getItems();
            if (thisItems == null) {
               if (otherItems != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisItems.equals(otherItems)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            List<String> thisKeywords = this.getKeywords();
            List<String> otherKeywords = other.getKeywords();
            if (thisKeywords == null) {
               if (otherKeywords != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisKeywords.equals(otherKeywords)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisLocation = this.getLocation();
            String otherLocation = other.getLocation();
            if (thisLocation == null) {
               if (otherLocation != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisLocation.equals(otherLocation)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSuffix = this.getSuffix();
            String otherSuffix = other.getSuffix();
            if (thisSuffix == null) {
               if (otherSuffix != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSuffix.equals(otherSuffix)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisRefreshToken = this.getRefreshToken();
            String otherRefreshToken = other.getRefreshToken();
            if (thisRefreshToken == null) {
               if (otherRefreshToken != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisRefreshToken.equals(otherRefreshToken)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisApiKey = this.getApiKey();
            String otherApiKey = other.getApiKey();
            if (thisApiKey == null) {
               if (otherApiKey != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisApiKey.equals(otherApiKey)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisName = this.getName();
            String otherName = other.getName();
            if (thisName == null) {
               if (otherName != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisName.equals(otherName)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisAddress = this.getAddress();
            String otherAddress = other.getAddress();
            if (thisAddress == null) {
               if (otherAddress != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisAddress.equals(otherAddress)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisNickname = this.getNickname();
            String otherNickname = other.getNickname();
            if (thisNickname == null) {
               if (otherNickname != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisNickname.equals(otherNickname)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisRangeText = this.getRangeText();
            String otherRangeText = other.getRangeText();
            if (thisRangeText == null) {
               if (otherRangeText != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisRangeText.equals(otherRangeText)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisDescription = this.getDescription();
            String otherDescription = other.getDescription();
            if (thisDescription == null) {
               if (otherDescription != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisDescription.equals(otherDescription)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisKey = this.getKey();
            String otherKey = other.getKey();
            if (thisKey == null) {
               if (otherKey != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisKey.equals(otherKey)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
         }
      }
   }
}
