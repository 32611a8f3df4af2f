/*
 * Supplies the layout and view IDs for a load-more footer and lets callers replace its "no more
 * data" and failure texts. The setters only store the strings. convert writes them into the
 * footer's TextViews each time the footer is bound and then defers to the parent class. Texts set
 * after a bind show up on the next bind.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView extends LoadMoreFooterView {

    private String noMoreDataText2;
    private String failPrompt;

    @Override
    public void convert(BaseViewHolder holder) {
        // An empty or null text leaves the TextView as it already is, so the layout's own text
        // stays in place.
        if (!TextUtils.isEmpty(noMoreDataText2)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText2);
        }
        if (!TextUtils.isEmpty(failPrompt)) {
            // A fixed suffix is appended to the caller's failure text before it is shown.
            String failPromptStr = failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{});
            holder.setText(R.id.tv_fail_prompt, failPromptStr);
        }
        // Custom texts are written first, then the parent's convert runs with the view holder
        // already updated.
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void setNoMoreDataText(String noMoreDataText) {
        noMoreDataText2 = noMoreDataText;
    }

    @Override
    public void setFailText(String failText) {
        failPrompt = failText;
    }
}
