/*
 * Player progress store that remembers, for each drama id, the last episode number and playback
 * position. Entries live in an LRU cache of 100 and are saved to MMKV as one JSON map. The
 * constructor loads them on a background executor, and updateProgress schedules a save there.
 * Reads and writes both use the drama given to setCurrentDrama, not the url. Both are turned off
 * while the user group has a channel name.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;

import java.util.Map;
import java.util.Set;

import xyz.doikki.videoplayer.player.ProgressManager;

public class PlayProgressCache extends ProgressManager {

    private static final String storageKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static volatile PlayProgressCache instance;
    /**
     * Value format is episode number, a decoded separator, then position; beyond 100 drama ids the
     * least recently used entry is evicted.
     */
    private final LruCache<String, String> progressCache = new LruCache<>(100);
    private DramaItem currentDrama;

    private PlayProgressCache() {
        // Loading is asynchronous, so reads made before it finishes find an empty cache and return
        // 0.
        BackgroundExecutor.getInstance().execute(this::loadProgress);
    }

    public static PlayProgressCache getInstance() {
        if (instance == null) {
            synchronized (PlayProgressCache.class) {
                if (instance == null) {
                    instance = new PlayProgressCache();
                }
            }
        }
        return instance;
    }

    @Override
    public long getSavedProgress(String url) {
        if (UserGroupTestManager.Companion.getInstance().hasChannelName()) {
            return 0;
        }
        if (currentDrama != null) {
            String str = progressCache.get(currentDrama.getDramaId());
            if (str != null) {
                try {
                    String[] split = str.split(
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // For example, a stored episode 3 with position 15000 returns 15000 while
                    // episode 3 is current and 0 for episode 4. A malformed value throws inside
                    // the try and also returns 0.
                    if (split[0].equals(String.valueOf(currentDrama.getCurrentNo()))) {
                        return Long.parseLong(split[1]);
                    }
                } catch (Exception ignored) {

                }
            }
        }
        return 0;
    }

    @Override
    public void saveProgress(String url, long progress) {

    }

    private void loadProgress() {
        String content = MmkvManager.getInstance().getMmkv(storageKey).decodeString(storageKey);
        if (!TextUtils.isEmpty(content)) {
            // Only entries with non-null values are copied into the cache.
            Map local = JSON.parseObject(content, Map.class);
            if (local != null) {
                Set<String> keySet = local.keySet();
                for (String key : keySet) {
                    String value = (String) local.get(key);
                    if (value != null) {
                        progressCache.put(key, value);
                    }
                }
            }
        }
    }

    private void persistProgress() {
        MmkvManager.getInstance().getMmkv(storageKey)
                .encode(storageKey, JSON.toJSONString(progressCache.snapshot()));
    }

    public void updateProgress(long progress) {
        if (UserGroupTestManager.Companion.getInstance().hasChannelName()) {
            return;
        }
        if (currentDrama != null) {
            // A negative progress removes the drama's entry; zero or more stores the current
            // episode with that position.
            if (progress < 0) {
                progressCache.remove(currentDrama.getDramaId());
            } else {
                progressCache.put(currentDrama.getDramaId(),
                        currentDrama.getCurrentNo() + StringDecoder.decode(new byte[] {}, new byte[] {}) + progress);
            }
        }
        // A save is scheduled even when no drama is set.
        BackgroundExecutor.getInstance().execute(this::persistProgress);
    }

    /**
     * Must be set before playback reads or updates progress; while it is null, nothing is stored
     * and every read returns 0.
     */
    public void setCurrentDrama(DramaItem currentDrama) {
        this.currentDrama = currentDrama;
    }
}
