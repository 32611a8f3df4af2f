/*
 * Holds the mutable state of one ad slot: status flags, sizes, request id, active source,
 * priority, display container, state listener and a JSON extras object. Most accessors are plain
 * field reads or writes. Each one is wrapped in a timing check that prints only when the elapsed
 * milliseconds exceed a fixed threshold. Extras is the one field with logic: it starts null, is
 * created on demand by markExtrasFlag, is merged into by mergeExtras and is reset by clearExtras.
 * No method is synchronized, so callers that share a slot must order their calls themselves.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：广告位状态
 */
public class AdSlotState {

    //是否已加载
    private boolean loaded;
    //是否激活
    private boolean active;
    //是否显示
    private boolean visible;
    //是否可用
    private boolean enabled;
    //是否暂停刷新
    private boolean paused = false;
    //是否过期
    private boolean expired;
    //广告尺寸
    private int[] sizes;
    //广告请求的id
    private String requestId;
    //广告的参数
    private JSONObject extras;
    //广告位当前激活的广告来源
    private String adSource;
    //广告位优先级
    private int priority;

    //广告的显示容器
    private ViewGroup container;
    //广告监听
    private AdStateListener listener;

    /**
     * Stores the array reference itself, not a copy, so later writes to the caller's array show
     * through getSizes.
     */
    public void setSizes(int[] sizes) {
        long startTime = System.currentTimeMillis();
        this.sizes = sizes;
        long elapsed = System.currentTimeMillis() - startTime;
        // The time taken by a single field write is compared with a fixed threshold, and the
        // message is printed only when that threshold is exceeded.
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is accepted; no range is enforced here.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int ret = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns null until setSizes is called, and otherwise the same array that was stored.
     */
    public int[] getSizes() {
        long startTime = System.currentTimeMillis();
        int[] ret = sizes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The loaded, active, visible, enabled and expired flags all default to false; paused is also
     * explicitly initialised to false.
     */
    public void setLoaded(boolean loaded) {
        long startTime = System.currentTimeMillis();
        this.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean ret = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean ret = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Setting one flag never changes another; this class keeps every flag independent.
     */
    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean ret = visible;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean ret = paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Pausing only records the flag; nothing in this class acts on it.
     */
    public void setPaused(boolean paused) {
        long startTime = System.currentTimeMillis();
        this.paused = paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean ret = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only setExpired changes this value; nothing here derives it from time.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean ret = expired;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * This is null until setRequestId is called; getSessionId and getTraceId return the same
     * value.
     */
    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String ret = requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    public void setExpired(boolean expired) {
        long startTime = System.currentTimeMillis();
        this.expired = expired;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live object, so puts made by the caller change this slot's extras. It is null
     * before any mark or merge, and after clearExtras.
     */
    public JSONObject getExtras() {
        long startTime = System.currentTimeMillis();
        JSONObject ret = extras;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Creates the extras object if it is missing, then puts one fixed key with the value true.
     * Calling it again rewrites the same key, so repeated calls leave one entry.
     */
    public void markExtrasFlag() {
        long startTime = System.currentTimeMillis();
        if (extras == null) {
            extras = new JSONObject();
        }
        // A JSONException is caught and printed, so this method never passes it on to the caller.
        try {
            extras.put(StringDecoder.my(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When no extras exist yet, the given object itself is kept, not copied, so the caller's later
     * changes to it affect this slot. Passing null at that point leaves extras null.
     */
    public void mergeExtras(JSONObject extras) {
        long startTime = System.currentTimeMillis();
        if (this.extras == null) {
            this.extras = extras;
        } else {
            // Once extras exist, DeviceReporter.copyJsonObject is called with the incoming object
            // first and the current extras second.
            DeviceReporter.copyJsonObject(extras, this.extras);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the reference is dropped; an object handed out earlier by getExtras keeps its contents.
     * The next markExtrasFlag call starts a fresh object.
     */
    public void clearExtras() {
        long startTime = System.currentTimeMillis();
        this.extras = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is null until setAdSource is called.
     */
    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        String ret = adSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setAdSource(String adSource) {
        long startTime = System.currentTimeMillis();
        this.adSource = adSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The view is held by this slot until it is replaced through setContainer.
     */
    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup ret = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        this.container = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is null until setListener is called; this class never invokes the listener itself.
     */
    public AdStateListener getListener() {
        long startTime = System.currentTimeMillis();
        AdStateListener ret = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setListener(AdStateListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039854L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
    }

    /** The session of the slot's reports: its request id. */
    public String getSessionId() {
        // There is no timing wrapper here; the value is null until setRequestId runs.
        return requestId;
    }

    /** The trace id of the slot's reports: its request id. */
    public String getTraceId() {
        return requestId;
    }

    //广告样式（页面指定的原生广告样式）
    private int adStyle;

    /**
     * Unlike the other setters, this has no timing wrapper. The value is 0 until it is set.
     */
    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public int getAdStyle() {
        return adStyle;
    }
}
