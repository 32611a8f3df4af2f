package unnamed;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * A Baidu content page that shows a CPU content view and can ask it for its content again.
 */
public interface RequestableView {

    CpuAdView getContentView();

    void requestData();
}
