/*
 * Runs the runtime-permission flow for two permission groups on behalf of
 * DramaCheckPermissionActivity. Each request method first checks current grants. It then reports
 * success, asks the activity to show a rationale with a callback, or calls
 * ActivityCompat.requestPermissions with request code 0 or 1. The activity's permission result is
 * routed through onRequestPermissionsResult, which uses that code to pick the group and invokes
 * the matching granted, denied or never-ask-again method on the activity.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

/**
 * 授予【读写手机存储】权限（含/不含【读取手机状态】两种情况）辅助类。
 *
 */
public final class StoragePermissionHelper2 {

	// 权限常量值。
	private static final int STORAGE_REQUEST_CODE = 0;
	/**
	 * The two codes must stay distinct, since onRequestPermissionsResult tells the flows apart
	 * only by them.
	 */
	private static final int PHONE_STATE_REQUEST_CODE = 1;
	private static final String[] STORAGE_PERMISSIONS = {
	};

	private static final String[] PHONE_STATE_PERMISSIONS = {
	};

	private StoragePermissionHelper2() {
	}

	/**
	 * 授予权限结果回调。
	 */
	public static void onRequestPermissionsResult(@NonNull DramaCheckPermissionActivity target,
			int requestCode, int[] grantResults) {
		switch (requestCode) {
		case STORAGE_REQUEST_CODE: {
			if (PermissionChecker.isAllGranted(grantResults)) {
				target.checkStorageNeedPermission();
			} else {
				// After a denial, a false rationale flag means the system will no longer prompt,
				// so the never-ask-again handler runs instead of the plain denied handler.
				if (!PermissionChecker.shouldShowRationale(target, STORAGE_PERMISSIONS)) {
					// 用户拒绝权限并且点击了不再提示。
					target.onStorageNeverAskAgain();
				} else {
					target.onStorageDenied();
				}
			}
			break;
		}
		case PHONE_STATE_REQUEST_CODE: {
			if (PermissionChecker.isAllGranted(grantResults)) {
				target.checkStorageNotPhoneStateNeedPermission();
			} else {
				if (!PermissionChecker.shouldShowRationale(target, PHONE_STATE_PERMISSIONS)) {
					target.onStorageNotPhoneStateNeverAskAgain();
				} else {
					target.onStorageNotPhoneStateDenied();
				}
			}
			break;
		}
		// Any other request code is ignored.
		default:
			break;
		}
	}


	/**
	 * @return 【读写手机存储（不含读取手机状态）】所需权限。
	 */
	public static String[] getPhoneStatePermissions() {
		return PHONE_STATE_PERMISSIONS;
	}
	
	public static String[] getStoragePermissions() {
		return STORAGE_PERMISSIONS;
	}

	/**
	 *  【读写手机存储（不含读取手机状态）】授权 权限申请封装。
	 */
	public static void requestPhoneStatePermission(@NonNull DramaCheckPermissionActivity target) {
		if (PermissionChecker.hasPermissions(target, getPhoneStatePermissions())) {
			// 已经拥有权限。
			target.checkStorageNotPhoneStateNeedPermission();
		} else {
			// 是否应该显示权限提示信息。
			boolean shouldShowRequestPermissionRationale =
					PermissionChecker.shouldShowRationale(target, getPhoneStatePermissions());

			// The rationale path defers the request: the activity shows its own explanation and
			// later calls proceed or cancel on the callback.
			if (shouldShowRequestPermissionRationale) {
				// 用户已经拒绝过一次该权限。
				target.onStorageNotPhoneStateShowRationale(new PhoneStateRationaleCallback(target));
			} else {
				// 直接请求权限。
				ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, PHONE_STATE_REQUEST_CODE);
			}
		}
	}

	/**
	 *  【读写手机存储（不含读取手机状态）】授权 权限申请回调动作，点击提示弹框按钮处理流程。
	 */
	public static final class PhoneStateRationaleCallback implements PermissionRequest {
		/**
		 * Held weakly so a pending rationale prompt does not keep a finished activity in memory;
		 * once it is collected, proceed and cancel do nothing.
		 */
		private final WeakReference<DramaCheckPermissionActivity> activityRef;

		private PhoneStateRationaleCallback(@NonNull DramaCheckPermissionActivity target) {
			activityRef = new WeakReference<>(target);
		}

		@Override
		public void proceed() {
			DramaCheckPermissionActivity target = activityRef.get();
			if (target == null) {
				return;
			}
			// 用户之前拒绝权限，重新请求获取权限。
			ActivityCompat.requestPermissions(target, getPhoneStatePermissions(), PHONE_STATE_REQUEST_CODE);
		}

		@Override
		public void cancel() {
			DramaCheckPermissionActivity target = activityRef.get();
			if (target == null) {
				return;
			}

			// Declining the rationale counts as an ordinary denial, not as never-ask-again.
			target.onStorageNotPhoneStateDenied();
		}
	}

	/**
	 * 【读写手机存储】授权 权限申请封装。
	 */
	public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity target) {
		// When the permissions are already granted, the activity is told directly and no system
		// dialog is shown.
		if (PermissionChecker.hasPermissions(target, getStoragePermissions())) {
			// 已经拥有权限。
			target.checkStorageNeedPermission();
		} else {
			// 是否应该显示权限提示信息。
			boolean shouldShowRequestPermissionRationale =
					PermissionChecker.shouldShowRationale(target, getStoragePermissions());

			if (shouldShowRequestPermissionRationale) {
				// 用户已经拒绝过一次该权限。
				target.onStorageShowRationale(new StorageRationaleCallback(target));
			} else {
				// 直接请求权限。
				ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
			}
		}
	}

	/**
	 * 【读写手机存储】授权 权限申请回调动作，点击提示弹框按钮处理流程。
	 */
	public static final class StorageRationaleCallback implements PermissionRequest {
		/**
		 * Same weak hold as PhoneStateRationaleCallback, here for the storage group and request
		 * code 0.
		 */
		private final WeakReference<DramaCheckPermissionActivity> activityRef;

		private StorageRationaleCallback(@NonNull DramaCheckPermissionActivity target) {
			activityRef = new WeakReference<>(target);
		}

		@Override
		public void proceed() {
			DramaCheckPermissionActivity target = activityRef.get();
			if (target == null) {
				return;
			}
			// 用户之前拒绝权限，重新请求获取权限。
			ActivityCompat.requestPermissions(target, getStoragePermissions(), STORAGE_REQUEST_CODE);
		}

		@Override
		public void cancel() {
			DramaCheckPermissionActivity target = activityRef.get();
			if (target == null) {
				return;
			}

			target.onStorageDenied();
		}
	}
}
