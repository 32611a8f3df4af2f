/*
 * DownloadCallback that acts only on success: it builds an install intent for the downloaded file
 * and starts it from the application context. Start, progress and failure are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 下载完成后拉起安装
 */
public class InstallCallback implements DownloadCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onDownloadProgress(long downloadedBytes, long totalBytes) {
    }

    @Override
    public void onSuccess(File file) {
        Context context = Utils.getApp();
        Intent intent = AppUtils2.createInstallIntent(context, file);
        // Any failure to start the installer, such as no matching activity, is only printed.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
