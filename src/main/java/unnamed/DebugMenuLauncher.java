/*
 * Opens the debug menu only after a permission request succeeds. If the user declines, the
 * rationale callback asks again. When permission is denied, a toast appears, and a message dialog
 * also appears if any permission was denied forever. When permission is granted, debug models are
 * built for the activity and added in order to a ModelStore from ManagerFactory, and refresh is
 * called at the end. The permission screen is shown full screen through ScreenUtils.setFullScreen.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {
    public static void showDebugMenu(final Activity activity) {
        PermissionUtils
            .permission(StringDecoder.decode(new byte[]{}
                , new byte[]{}))
            .rationale((activity1, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    // Only a permanent denial gets the dialog; the toast below is shown on every
                    // denial.
                    if (!permissionsDeniedForever.isEmpty()) {
                        AppHelper.showMessageDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    }
                    ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onGranted(List<String> permissionsGranted) {
                    // All models are created up front; the addModel chain below fixes the order
                    // they are added in.
                    DebugModel modelOne = InformationDisplay.createModel(activity);
                    DebugModel createRoute = new DebugCreateRoute().getDebugModel(activity);
                    DebugModel jumpModel = new DebugCreateJump().createModel(activity);
                    DebugModel createJumpAd= new DebugCreateJumpAd().createModel(activity);
                    DebugModel modelThree = InformationEdit.createModel(activity);
                    // The first model added is built directly from the application, with the
                    // single item from InformationEdit.buildItem appended.
                    ModelStore manager = ManagerFactory.createManager(AppHelper.getApplication())
                        .addModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.buildItem(activity)))
                        .addModel(createJumpAd)
                        .addModel(modelOne)
                        .addModel(createRoute)
                        .addModel(jumpModel)
                        .addModel(modelThree)
                        .addModel(FunctionSwitch.createModel());
                    // The main service may have no debug model to offer, so it is added only when
                    // present.
                    DebugModel model = ComponentManager.Companion.getInstance().getMainService().getDebugModel();
                    if (model != null) {
                        manager.addModel(model);
                    }
                    // Called last, after every model has been added.
                    manager.refresh();
                }
            }).theme(ScreenUtils::setFullScreen)
            .request();
    }
}
