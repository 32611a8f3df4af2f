package unnamed;

public class SwitchCallback implements BooleanCallback.Callback2 {
   public final UserSessionManager2 outer;
   public final AdPositionConfig result;

   public SwitchCallback(UserSessionManager2 outer, AdPositionConfig result) {
      this.outer = outer;
      this.result = result;
   }

   @Override
   public void onSwitchChanged(boolean enabled) {
      this.result.enabledOverride = enabled;
      ThreadUtils2.runOnMain(new SwitchRunnable(this, enabled));
   }
}
