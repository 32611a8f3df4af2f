/*
 * Models one drama as sent by the server and as cached locally, with fastjson mapping each field
 * to its JSON key. The drama's details come from one of three source objects, dpDrama, ksDrama or
 * zpDrama; most getters check them in that fixed order and return the first one present, whatever
 * dramaSourceType says, with a default when none is set. The episodes list carries per-episode
 * lock and finish flags that the counting helpers scan, and copyOf builds a separate copy whose
 * finish counters are recomputed from the copied episodes.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import drama.model.TargetRef;

import java.util.ArrayList;

/**
 * 剧信息
 */
public class DramaItem {

    /**
     * Fields marked serialize = false are left out when fastjson writes this object back to JSON.
     */
    @JSONField(serialize = false)
    public String cacheKey;
    @JSONField(serialize = false)
    public String cacheTag;
    /**
     * 1=dpDrama,2=ksDrama,3=zpDrama
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "gzdpDrama")
    public ScriptInfo dpDrama;
    @JSONField(name = "gzKSDrama")
    public DramaEpisode2 ksDrama;

    /**
     * 剧集
     */
    @JSONField(name = "episode")
    public java.util.List<Episode> episodes;

    /**
     * 热度值
     */
    @JSONField(name = "heatNum")
    public long heatNum;

    /**
     * 热度类型
     */
    @JSONField(name = "heatType")
    public int heatType;

    /**
     * 最近查看的集数
     */
    @JSONField(name = "lastViewNo")
    public int lastViewNo;

    /**
     * 最近查看时间
     */
    @JSONField(name = "lastViewTime")
    public String lastViewTime;

    /**
     * 已解锁
     */
    @JSONField(name = "unLockEpisodes")
    public java.util.List<String> unlockEpisodes;

    /**
     * 已完结
     */
    @JSONField(name = "finishEpisodes")
    public java.util.List<String> finishEpisodes;

    /**
     * 解锁位置
     */
    @JSONField(name = "indexUnlock")
    public int unlockIndex;

    /**
     * 解锁状态（1：已用观影券解锁到最后）
     */
    @JSONField(serialize = false)
    public int unlockStatus;

    /**
     * 剧集奖励换算成余额的比例
     */
    @JSONField(name = "exchangeRate")
    public double exchangeRate;

    public double getRatio() {
        return exchangeRate;
    }
    @JSONField(name = "gzType")
    public int gzType;

    /**
     * Starts at -1 rather than 0 when the JSON has no value for it, and copyOf carries it over as
     * is.
     */
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;

    @JSONField(serialize = false)
    public Integer playIndex;

    @JSONField(name = "isFinishedNum")
    public int finishedNum;

    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;

    @JSONField(name = "viewOrder")
    public int viewOrder;

    @JSONField(name = "gzZPDrama")
    public TargetRef zpDrama;

    /**
     * Reads the status field of the dp source, so the result is 0 for ks and zp dramas.
     */
    public int getDpFinishedNum() {
        return dpDrama != null ? dpDrama.status : 0;
    }

    public int getUnlockedCount() {
        int unlockedCount = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (!episode.locked) {
                    unlockedCount++;
                }
            }
        }
        return unlockedCount;
    }

    /**
     * Only the dp and zp sources hold a writable current number; a ks drama is left unchanged, so
     * getCurrentNo still reports its own episodeNumber.
     */
    public void setCurrentNo(int currentNo) {
        if (dpDrama != null) {
            dpDrama.current = currentNo;
        }
        if (zpDrama != null) {
            zpDrama.currentNo = currentNo;
        }
    }

    public Episode getEpisode(int i) {
        // Episode numbers are 1-based: i = 1 returns element 0, while i = 0, a negative i or an i
        // past the list size returns null instead of throwing.
        if (episodes != null && (i - 1) >= 0 && episodes.size() > i - 1) {
            return episodes.get(i - 1);
        }
        return null;
    }

    /**
     * The ks branch reads through ksDrama.info, so info must be set whenever ksDrama is.
     */
    public int getTotalCount() {
        if (dpDrama != null) {
            return dpDrama.total;
        }
        if (ksDrama != null) {
            return ksDrama.info.totalEpisodeCount;
        }
        if (zpDrama != null) {
            return zpDrama.total;
        }
        return 0;
    }

    /**
     * Unlike getName, this prefers the dp description, and for zp it falls back to name when title
     * is null or empty.
     */
    public String getTitle() {
        if (dpDrama != null && dpDrama.desc != null) {
            return dpDrama.desc;
        }
        if (ksDrama != null && ksDrama.info != null && ksDrama.info.tubeName != null) {
            return ksDrama.info.tubeName;
        }
        if (zpDrama != null) {
            if (TextUtils.isEmpty(zpDrama.title)) {
                return zpDrama.name;
            }
            return zpDrama.title;
        }
        return "";
    }

    /**
     * Numeric ids of the dp and ks sources are turned into strings so that all three sources give
     * the same type.
     */
    public String getDramaId() {
        if (dpDrama != null) {
            return String.valueOf(dpDrama.id);
        }
        if (ksDrama != null) {
            return String.valueOf(ksDrama.info.tubeId);
        }
        if (zpDrama != null) {
            return zpDrama.id;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * There is no ks branch, so a ks drama gets the empty string here.
     */
    public String getCover() {
        if (dpDrama != null) {
            return dpDrama.type;
        }
        if (zpDrama != null) {
            return zpDrama.cover;
        }
        return "";
    }

    public int getCurrentNo() {
        if (dpDrama != null) {
            return dpDrama.current;
        }
        if (ksDrama != null) {
            return ksDrama.info.episodeNumber;
        }
        if (zpDrama != null) {
            return zpDrama.currentNo;
        }
        return 0;
    }

    public boolean isEpisodeLocked(int i) {
        if (episodes != null) {
            // Uses the same 1-based numbering as getEpisode; false is returned only when there is
            // no episode list.
            return episodes.get(i - 1).locked;
        }
        return false;
    }

    /**
     * Returns the largest index among locked episodes, or 0 when none is locked; with indexes 1 to
     * 5 and only 3 and 5 locked, the result is 5.
     */
    public int getMaxLockedIndex() {
        int index = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.locked && episode.index > index) {
                    index = episode.index;
                }
            }
        }
        return index;
    }

    public String getName() {
        if (dpDrama != null) {
            return dpDrama.title;
        }
        if (ksDrama != null) {
            return ksDrama.info.tubeName;
        }
        if (zpDrama != null) {
            return zpDrama.name;
        }
        return "";
    }

    public int countFinishedEpisodes() {
        int finishedCount = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished) {
                    finishedCount++;
                }
            }
        }
        return finishedCount;
    }

    /**
     * Each source is used only when it actually has a value, so a dp drama without a cover image
     * falls through to ks and then zp.
     */
    public String getUrl() {
        if (dpDrama != null && dpDrama.coverImage != null) {
            return dpDrama.coverImage;
        }
        if (ksDrama != null && ksDrama.info != null && ksDrama.info.url != null) {
            return ksDrama.info.url;
        }
        if (zpDrama != null) {
            return zpDrama.url;
        }
        return "";
    }

    /**
     * Same scan as getMaxLockedIndex but on finished; copyOf stores this as finishedMaxNum.
     */
    public int getMaxFinishedIndex() {
        int index = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished && episode.index > index) {
                    index = episode.index;
                }
            }
        }
        return index;
    }

    @Override
    public String toString() {
        // Labels are decoded and joined with the field values; finishEpisodes, the flags and the
        // ks and zp sources are not included.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                dpDrama +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                heatNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                lastViewNo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                lastViewTime + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                unlockEpisodes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                unlockIndex +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                episodes +
                '}';
    }

    /**
     * Builds the copy field by field, so exchangeRate, playIndex, unlockStatus, cacheKey and
     * cacheTag are not carried over and keep their defaults.
     */
    public static DramaItem copyOf(DramaItem item) {
        DramaItem dramaItem = new DramaItem();
        String cacheKey;
        // The local cacheKey serves only as the seed for heatNum below; it is never stored in the
        // copy's cacheKey field.
        if (item.dramaSourceType == 1) {
            dramaItem.dpDrama = ScriptInfo.copy(item.dpDrama);
            cacheKey = dramaItem.getName();
        } else if (item.dramaSourceType == 3) {
            dramaItem.zpDrama = ((TargetRef) null).copyOf(item.zpDrama);
            cacheKey = dramaItem.zpDrama.name;
        } else if (item.dramaSourceType == 2) {
            // The ks source is not copied: both items share the same object, so changes made
            // through one are visible in the other.
            dramaItem.ksDrama = item.ksDrama;
            cacheKey = "";
        } else {
            cacheKey = "";
        }
        // A zero heat value is replaced by a number derived from the name, so a dp drama named by
        // a string whose hashCode is -123456 gets 3456.
        if (item.heatNum == 0L) {
            dramaItem.heatNum = toShortId(cacheKey.hashCode());
        } else {
            dramaItem.heatNum = item.heatNum;
        }
        dramaItem.heatType = item.heatType;
        dramaItem.lastViewNo = item.lastViewNo;
        dramaItem.lastViewTime = item.lastViewTime;
        // Both lists are assigned by reference, so the copy and the source share them.
        dramaItem.unlockEpisodes = item.unlockEpisodes;
        dramaItem.finishEpisodes = item.finishEpisodes;
        dramaItem.unlockIndex = item.unlockIndex;
        dramaItem.gzType = item.gzType;
        dramaItem.receiveFinishAwardNo = item.receiveFinishAwardNo;
        // Episodes, by contrast, are copied one by one, so lock and finish flags can be changed on
        // the copy without touching the source.
        if (item.episodes != null) {
            ArrayList<Episode> arrayList = new ArrayList<>();
            for (Episode episode : item.episodes) {
                arrayList.add(Episode.copyOf(episode));
            }
            dramaItem.episodes = arrayList;
        }
        // Recomputed from the copied episodes instead of taken from item; with no episode list
        // both counters end up 0.
        dramaItem.finishedNum = dramaItem.countFinishedEpisodes();
        dramaItem.finishedMaxNum = dramaItem.getMaxFinishedIndex();
        dramaItem.viewOrder = item.viewOrder;
        dramaItem.dramaSourceType = item.dramaSourceType;
        return dramaItem;
    }

    /**
     * Results lie in 0 to 9999, except for Integer.MIN_VALUE, whose Math.abs stays negative and
     * gives -3648.
     */
    public static long toShortId(int n) {
        return Math.abs(n) % 10000;
    }

    public static class Episode implements Comparable<Episode> {
        @JSONField(name = "episodeIndex")
        public Integer index;
        @JSONField(name = "episode")
        public String title;
        @JSONField(name = "isLock")
        public boolean locked;
        @JSONField(name = "isFinished")
        public boolean finished;
        /**
         * 时长（毫秒）
         */
        @JSONField(name = "duration")
        public long duration;

        /**
         * Orders episodes by index ascending; index must be non-null on both episodes, or unboxing
         * throws a NullPointerException.
         */
        @Override
        public int compareTo(Episode episode) {
            return index.compareTo(episode.index);
        }

        /**
         * finished and duration keep their defaults of false and 0; the title wraps the number
         * between two decoded fragments.
         */
        public static Episode create(int index, boolean locked) {
            Episode episode = new Episode();
            episode.index = index;
            episode.title = StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = locked;
            return episode;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    index +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    locked +
                    '}';
        }

        /**
         * All five fields are copied; index and title are immutable, so sharing them does not link
         * the two episodes.
         */
        public static Episode copyOf(Episode episode) {
            Episode copy = new Episode();
            copy.index = episode.index;
            copy.title = episode.title;
            copy.locked = episode.locked;
            copy.finished = episode.finished;
            copy.duration = episode.duration;
            return copy;
        }
    }
}
