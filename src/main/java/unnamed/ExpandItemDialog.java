/*
 * A Dialog subclass that stores a single item-click listener for ExpandItem entries. The listener
 * is set through setOnItemClickListener and typed by the nested OnItemClickListener interface.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {

    private OnItemClickListener listener;

    public ExpandItemDialog(Context context, String groupName, List<ExpandItem> items) {
        super(context);
    }
    /**
     * Replaces any previously stored listener, and null clears it. The timing around the
     * assignment prints the elapsed milliseconds only when they exceed the fixed threshold.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {

        long timeStart = System.currentTimeMillis();

        this.listener = listener;

        long timeEnd = System.currentTimeMillis();

        long cost = timeEnd - timeStart;

        if (cost > 1716174041487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    /**
     * Callback that receives the ExpandItem the user picked.
     */
    public interface OnItemClickListener {

        void onItemClick(ExpandItem item);
    }
}
