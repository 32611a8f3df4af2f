/*
 * Requests one permission through PermissionUtils and reacts to the outcome. The fluent chain sets
 * a rationale handler, a result callback and a full-screen theme, and request() at its end starts
 * the flow. On grant it builds a DebugModel holding an InformationEdit for the stored activity,
 * then adds it to a manager and refreshes. On denial it shows a dialog when some permission is
 * permanently refused, and it shows a toast on every denial. A static helper maps the ID prefix
 * from DeviceInfoBuilder to a label.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 权限申请流程
 */
public class PermissionRequester2 {

    /**
     * Kept for the object's lifetime; the grant path builds InformationEdit from it, and the
     * denial path uses it as the context for the dialog and the toast.
     */
    private Activity activity;

    public PermissionRequester2(Activity activity) {
        this.activity = activity;
    }

    /**
     * 请求权限
     */
    public void requestPermission() {
        // The calls before request() only configure the request; no prompt appears until request()
        // runs.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    // This parameter named activity shadows the field; here it is the helper
                    // activity passed in by PermissionUtils, and again(true) asks it to continue
                    // with the request.
                    @Override
                    public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest request) {
                        // 再次请求权限
                        request.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    // 权限申请回调方法
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // 权限申请通过
                        DebugModel model = DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.create(activity));
                        // addModel comes before refresh() so that the refresh includes the model
                        // just built.
                        ManagerFactory.createManager(AppHelper.getApplication()).addModel(model).refresh();
                    }

                    @java.lang.Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // 权限申请不通过
                        if (!permissionsDeniedForever.isEmpty()) {
                            // 永久拒绝，弹出提示
                            AppHelper.showMessageDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }

                        // This runs on every denial, so a permanent refusal produces both the
                        // dialog and this toast.
                        ToastUtil.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    // Receives the helper activity that PermissionUtils creates and switches it to
                    // full screen.
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // 设置沉浸式
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }

    /**
     * 根据类型标识返回对应文案，未匹配时返回空串
     */
    public static String getTypeLabel() {
        // Each comparison is written as constant.equals(typeKey), so typeKey itself may be null.
        String typeKey = DeviceInfoBuilder.getIdPrefix(true);
        String label = "";
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(typeKey)) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConstants5.constantKey47.equals(typeKey)) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(typeKey)) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(typeKey)) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The first matching branch wins; if no branch matches, the label stays the empty string
        // it started as.
        return label;
    }
}
