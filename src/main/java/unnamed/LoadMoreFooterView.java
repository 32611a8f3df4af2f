/*
 * Footer for a BaseRecyclerViewAdapterHelper list that shows loading, failure or end-of-data
 * states. The four getters point the library at one layout and its three state containers. The two
 * setters hold optional custom texts that convert applies on each bind, over the default texts.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

public class LoadMoreFooterView extends LoadMoreView {

    /**
     * Custom end-of-data text; null or empty keeps the default.
     */
    private String noMoreDataText;
    /**
     * Custom failure text; null or empty keeps the default, otherwise a suffix is appended when
     * shown.
     */
    private String failText;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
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


    public void setNoMoreDataText(String text) {
        noMoreDataText = text;
    }

    public void setFailText(String failText) {
        this.failText = failText;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // 先设置默认文案，再用自定义文案覆盖
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // All three labels are reset on every bind, so a reused holder never keeps text from an
        // earlier bind after a custom text is cleared.
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }

        if (!TextUtils.isEmpty(failText)) {
            // The custom failure text is shown with a fixed suffix after it rather than on its
            // own.
            holder.setText(R.id.tv_fail_prompt, failText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Runs after the texts are set; the library's convert then shows the container for the
        // current load status and hides the others.
        super.convert(holder);
    }
}
