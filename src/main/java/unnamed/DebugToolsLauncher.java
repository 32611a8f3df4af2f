/*
 * Asks the user for one permission and, once it is granted, registers two debug models with a
 * manager and refreshes it. On denial it only tells the user. All the work runs inside the
 * PermissionUtils callbacks, so nothing is added unless the grant arrives.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugToolsLauncher {

    /**
     * 请求调试工具权限
     * @param hostActivity 宿主Activity
     */
    public static void requestDebugPermission(final Activity hostActivity) {
        // The rationale hook always answers again(true), so the request goes ahead without first
        // showing any explanation.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // A non-empty deniedForever list means the system will not prompt again,
                        // so a dialog is shown as well as the toast that every denial gets.
                        if (!deniedForever.isEmpty()) {
                            AppHelper.showMessageDialog(
                                    hostActivity,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    false
                            );
                        }
                        ToastUtil.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onGranted(List<String> granted) {
                        DebugModel model = InformationDisplay.createDebugModel(hostActivity);
                        // This model's action opens the SDK information display when it is
                        // triggered.
                        DebugModel reviewerModel = DebugModel.newDebugModel(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                            SdkInformationDisplay.showSdkInformation(hostActivity);
                        });
                        // Both models are added in this order before refresh is called. The
                        // permission request itself is shown full screen through the theme hook.
                        ManagerFactory.createManager(AppHelper.getApplication())
                                .addModel(model)
                                .addModel(reviewerModel)
                                .refresh();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
