/*
 * On the main thread, passes the AppState and config held by SwitchCallback, plus the verdict, to
 * AppState.handleResult.
 */
package unnamed;

public class SwitchRunnable implements Runnable {
   public final SwitchCallback outer;
   public final boolean stg;

   public SwitchRunnable(SwitchCallback proxy, boolean startGame) {
      this.outer = proxy;
      this.stg = startGame;
   }

   @Override
   public void run() {
      AppState.handleResult(this.outer.outer, this.outer.result, this.stg);
   }
}
