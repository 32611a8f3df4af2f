/*
 * Base for a chain of handlers. Each handler holds a link to the next one, and tryHandle asks the
 * current handler's canHandle first. If it refuses, the same context and name go down the links
 * until one handler accepts or the chain ends. Subclasses supply only canHandle; links are set
 * with setNext, or directly, since next is public.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractChainHandler implements ChainHandler {
    // 责任链下一个处理者
    public ChainHandler next;

    /**
     * Replaces any existing link; passing null makes this handler the last one, so tryHandle stops
     * here.
     */
    @Override
    public void setNext(ChainHandler next) {
        long startTime = System.currentTimeMillis();
        this.next = next;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716174039876L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ChainHandler getNext() {
        long startTime = System.currentTimeMillis();
        ChainHandler result = next;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716174039876L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true as soon as any handler accepts. Each link adds one recursive call, so the chain
     * must not loop back on itself.
     */
    @Override
    public boolean tryHandle(Context context, String name) {
        long startTime = System.currentTimeMillis();
        // 当前处理者优先处理
        if (this.canHandle(context, name)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1716174039876L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 责任链上还有下一个处理者时，交给下一个处理者继续
        if (next != null) {
            // The rest of the chain's answer is returned unchanged, so false means no later
            // handler accepted either.
            boolean result = next.tryHandle(context, name);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1716174039876L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // 已经是最后一个处理者时，直接退出
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716174039876L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when this handler refuses and has no next; for example, in a chain of two
        // where both refuse, the second one ends here.
        return false;
    }

    /**
     * 当前处理者是否可以处理
     */
    public abstract boolean canHandle(Context context, String name);

}
