package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Parameters of one ad request of the ad facade ({@link AdController}): the ad position id (callers of several
 * versions name it position, placement, code id or ad unit id), where the ad is drawn, the host context/activity,
 * and the listener that receives the ad events.
 */
public class AdConfig {
    private Context context;
    private Activity activity;
    private String positionId;
    private ViewGroup container;
    private AdListener2 adListener;
    private String source;
    private boolean autoLoad;
    private long time;
    public double price;
    public String placeCode;
    public String secondAdToast;
    private AdViewFactory adViewFactory;
    private int adStyle;
    private String scene;
    private boolean backKeyCloseEnabled;
    private boolean closingByBackKey;

    public Context getContext() {
        if (context == null && activity != null) {
            return activity;
        }
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        if (context == null) {
            context = activity;
        }
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPosition() {
        return positionId;
    }

    public void setAdPosition(String position) {
        this.positionId = position;
    }

    public void setAdPositionId(String position) {
        this.positionId = position;
    }

    public String getPlacement() {
        return positionId;
    }

    public void setPlacement(String placement) {
        this.positionId = placement;
    }

    public String getPlacementId() {
        return positionId;
    }

    public void setPlacementId(String placementId) {
        this.positionId = placementId;
    }

    public void setCodeId(String codeId) {
        this.positionId = codeId;
    }

    public void setAdUnitId(String adUnitId) {
        this.positionId = adUnitId;
    }

    public String getUnitId() {
        return positionId;
    }

    public ViewGroup getAdContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setAdContainer(ViewGroup container) {
        this.container = container;
    }

    public AdListener2 getAdListener() {
        return adListener;
    }

    public void setListener(AdListener2 listener) {
        this.adListener = listener;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getPrice() {
        return price;
    }

    /** The container a banner/feed/splash ad is drawn in (the one set by setContainer). */
    public ViewGroup getBannerContainer() {
        return container;
    }

    /** Custom views for native ads; none unless a caller gives one. */
    public AdViewFactory getAdViewFactory() {
        return adViewFactory;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public String getScene() {
        return scene;
    }

    /** Whether the back key closes a full-screen video ad of this request. */
    public boolean isBackKeyCloseEnabled() {
        return backKeyCloseEnabled;
    }

    public void setClosingByBackKey(boolean closingByBackKey) {
        this.closingByBackKey = closingByBackKey;
    }

    public String getAdId() {
        return positionId;
    }
}
