package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigCallback implements RequestCallbacks.SuccessListener {
   public final AppState outer;

   public ConfigCallback(AppState outer) {
      this.outer = outer;
   }

   public void handleResponse(JSONObject root) {
      LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
         StringDecoder.decode(new byte[]{}, new byte[]{}) + root);
      AdRecord info = JsonConfigParser.parseExtendedConfig(root);
      info.statusCode = 200;
      String gpsAdid = info.label;
      boolean isValid = info.verified;
      AppState.reportLoginStatsStatic(this.outer,
         StringDecoder.decode(new byte[]{}, new byte[]{}), gpsAdid, isValid, info.loginType, info.loggedIn);
      UrlConfigManager.getInstance().load(AppBootstrap2.getAppContext().getApplicationContext(), (urlInfo) -> {
         this.applyConfig(info, urlInfo);
      });
   }

   private void applyConfig(AdRecord record, String value) {
      // A non-empty value marks the record as verified
      if (!TextUtils.isEmpty(value)) {
         record.verified = true;
      }

      if (AppBootstrap2.getAppConfig().getSwitchChecker() != null) {
         AppBootstrap2.getAppConfig().getSwitchChecker().checkSwitch(record, new ConfigSwitchCallback(this, record));
      } else {
         AppState.onUserInfoReady(this.outer, record, (Boolean)null);
      }

   }

   @Override
   public void onResult(Object obj) {
      this.handleResponse((JSONObject)obj);
   }
}
