/*
 * Holds the settings that DownloadManager2 reads straight from these package-private fields when a
 * task runs. obtain gives a fresh instance, and each setter returns it for chaining.
 */
package unnamed;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

/**
 * 一个下载任务的配置：存放位置、回调、安装通知、已下载检查
 */
public class DownloadTaskBuilder {
    /**
     * Required: DownloadManager2 asks it for the target and temp files with no null check.
     */
    BaseFileProvider cacheProvider;
    /**
     * This field and the next two may stay null, and DownloadManager2 then skips the matching
     * step.
     */
    DownloadCallback callback;
    NotificationInstallCreator installCreator;
    FileExistCheck check;

    private DownloadTaskBuilder() {
    }

    public static DownloadTaskBuilder obtain() {
        return new DownloadTaskBuilder();
    }

    public DownloadTaskBuilder setCacheProvider(BaseFileProvider cacheProvider) {
        this.cacheProvider = cacheProvider;
        return this;
    }

    public DownloadTaskBuilder setCallback(DownloadCallback callback) {
        this.callback = callback;
        return this;
    }

    public DownloadTaskBuilder setInstallCreator(NotificationInstallCreator installCreator) {
        this.installCreator = installCreator;
        return this;
    }

    public DownloadTaskBuilder setCheck(FileExistCheck check) {
        this.check = check;
        return this;
    }
}
