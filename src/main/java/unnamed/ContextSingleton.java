/*
 * Hands out one shared, lazily created instance through getInstance. It uses double-checked
 * locking on a volatile field, so concurrent first calls still build only one object. The
 * constructor keeps nothing from its context, so the instance carries no state of its own.
 */
package unnamed;

import android.content.Context;

@Deprecated public class ContextSingleton {

  /**
   * Volatile so that a thread taking the unlocked fast path sees a fully constructed object once
   * another thread has published it.
   */
  private static volatile ContextSingleton instance;

  private ContextSingleton(Context context) {

  }

  /**
   * The context matters only on the call that creates the instance; every later call returns the
   * existing object and ignores its argument.
   */
  public  static ContextSingleton getInstance(Context context){
    long
        startTime =
        System.currentTimeMillis();
    if (instance != null){
      ContextSingleton

          contextSingleton=instance;long
          elapsed =
            System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039561L) {
        System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
      }
      return contextSingleton;
    }
    synchronized (ContextSingleton.class){
      try {
        // Checked again under the lock because another thread may have created the instance
        // between the unlocked check and entering this block.
        if (instance == null){

          instance=new ContextSingleton(context);
        }
      } catch (Throwable e) {
        long
            failedElapsed =
              System.currentTimeMillis() - startTime;
        if (failedElapsed > 1716174039561L) {
          System.out.println(failedElapsed+StringDecoder.decode(new byte[]{},
                  new byte[]{}));
        }
        // A failure during construction is rethrown unchanged and leaves instance null, so a later
        // call can try to create it again.
        throw e;
      }
    }
    ContextSingleton

        contextSingleton2=instance;long
        elapsed2 =
          System.currentTimeMillis() - startTime;
    if (elapsed2 > 1716174039561L) {
      System.out.println(elapsed2+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return contextSingleton2;
  }

  public void reset() {
    long
        startTime =
        System.currentTimeMillis();
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039561L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public void track(String name) {
    long
        startTime =
        System.currentTimeMillis();
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039561L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }
}
