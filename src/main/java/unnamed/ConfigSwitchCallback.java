/*
 * Stores the switch checker's verdict on the AdRecord, then posts a ConfigSwitchRunnable to the
 * main thread to finish delivery.
 */
package unnamed;

public class ConfigSwitchCallback implements BooleanCallback.Callback2 {
   public final ConfigCallback outer;
   public final AdRecord adRecord;

   public ConfigSwitchCallback(ConfigCallback callback, AdRecord record) {
      this.outer = callback;
      this.adRecord = record;
   }

   @Override
   public void onResult(boolean enable) {
      // Set on the calling thread before posting, so the record already carries the verdict when
      // the runnable runs.
      this.adRecord.enabledOverride = enable;
      ThreadUtils2.runOnMain(new ConfigSwitchRunnable(this, enable));
   }
}
