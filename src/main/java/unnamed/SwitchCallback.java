package unnamed;

public class SwitchCallback implements BooleanCallback.Callback2 {
   public final AppState outer;
   public final AdPositionConfig result;

   public SwitchCallback(AppState outer, AdPositionConfig result) {
      this.outer = outer;
      this.result = result;
   }

   @Override
   public void onSwitchChanged(boolean enabled) {
      this.result.enabledOverride = enabled;
      ThreadUtils2.runOnMain(new SwitchRunnable(this, enabled));
   }
}
