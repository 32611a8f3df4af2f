/*
 * Holder of the drama detail widget's settings, with its DramaListener and back-click handler;
 * every int field except mode starts at -1 until a caller sets it.
 */
package unnamed;

import android.view.View;

/**
 * 短剧详情组件的配置
 */
public class DramaDetailOptions {
    public DramaListener listener;
    public View.OnClickListener backListener;
    public int mode;
    public int horizontalMargin = -1;
    public int topMargin = -1;
    public int bottomOffset = -1;
    public int scriptTipsTopMargin = -1;
    public int currentDuration = -1;
    public Object extra;
}
