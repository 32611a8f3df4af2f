package unnamed;

import android.content.Context;

/** A link of a chain of handlers (AbstractChainHandler): each handles what it can and hands the rest on. */
public interface ChainHandler {
    void setNext(ChainHandler next);

    ChainHandler getNext();

    /** Handles the name here or further down the chain; false when no link could. */
    boolean tryHandle(Context context, String name);
}
