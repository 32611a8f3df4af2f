package unnamed;

import android.widget.TextView;

public class ModeViewDecorator extends AdViewWrapper implements AdRequest{

    public final AdRequest inner;

    public ModeViewDecorator(AdRequest inner) {
        super(inner);
        this.inner = inner;
    }


    @Override
    public void setMode(int mode) {
        long simpleTimerStart = System.currentTimeMillis();
        inner.setMode(mode);
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039402L)
            System.out.println(
                    elapsed
                            +StringDecoder.decode(new byte[]{}, new byte[]{})

            );
    }

    @Override
    public TextView getView() {
        long simpleTimerStart = System.currentTimeMillis();
        TextView res = inner.getView();
        long elapsed = System.currentTimeMillis() - simpleTimerStart;
        if (elapsed > 1716174039402L)
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})

            );
        return res;
    }
}
