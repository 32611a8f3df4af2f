/*
 * On the main thread, passes the AppState, the record and the verdict to AppState.onUserInfoReady.
 */
package unnamed;

public class ConfigSwitchRunnable implements Runnable {
   public final ConfigSwitchCallback outer;
   public final boolean enabled;

   public ConfigSwitchRunnable(ConfigSwitchCallback callback, boolean enabled) {
      this.outer = callback;
      this.enabled = enabled;
   }

   @Override
   public void run() {
      // Reaches AppState through ConfigSwitchCallback, then ConfigCallback.
      AppState.onUserInfoReady(this.outer.outer.outer, this.outer.adRecord, this.enabled);
   }
}
