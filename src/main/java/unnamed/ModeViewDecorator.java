/*
 * Wraps another AdRequest and forwards both calls shown here to it unchanged, so it can stand
 * wherever an AdRequest is expected. The same object is handed to the AdViewWrapper superclass and
 * also kept in inner.
 */
package unnamed;

import android.widget.TextView;

public class ModeViewDecorator extends AdViewWrapper implements AdRequest{

    /**
     * Public and final, so callers can reach the wrapped request directly, but it cannot be
     * replaced after construction.
     */
    public final AdRequest inner;

    public ModeViewDecorator(AdRequest inner) {
        super(inner);
        this.inner = inner;
    }


    /**
     * Passes the mode to inner without checking or changing it.
     */
    @Override
    public void onPageSelected(int mode) {
        long simpleTimerStart = System.currentTimeMillis();
        inner.onPageSelected(mode);
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039402L)
            System.out.println(
                    elapsed
                            +StringDecoder.decode(new byte[]{}, new byte[]{})

            );
    }

    /**
     * Returns whatever view inner supplies, including null.
     */
    @Override
    public TextView getCountdownView() {
        long simpleTimerStart = System.currentTimeMillis();
        TextView res = inner.getCountdownView();
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039402L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return res;
    }
}
