/*
 * Resolves a named module from AdSourceManager and drives its load. The start is refused when the
 * context or app config is missing, the module is missing or of a rejected type, or its version
 * code is below a configured minimum. Callers chain setMinVersion and setProcessName, then call
 * start. isReady then reports whether start passed every check and the module reports isPaused.
 * The started flag is shared by start, isReady and reportEmptyName, and reportEmptyName can clear
 * it again. Every method prints its elapsed time once that passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class ModuleStarter {

    /**
     * Set to true only in start, after all checks pass. reportEmptyName resets it to false.
     */
    private boolean started;
    /**
     * Assigned in start before the type and version checks run, so a rejected module can stay here
     * with started still false. isReady therefore checks started first.
     */
    private BaseAdController module;
    /**
     * With the Integer.MIN_VALUE default, no version code can be lower, so the version check in
     * start rejects nothing until setMinVersion is called.
     */
    private int minVersion = Integer.MIN_VALUE;
    /**
     * Used only in the log message when the version check fails. It is null if setProcessName was
     * never called.
     */
    private String processName;
    private final String moduleName;

    public ModuleStarter(String name) {
        moduleName = name;
        started = false;
    }

    /**
     * 检查模块是否已准备就绪
     *
     * @return 如果模块已启动、已获取且 isPaused() 为 true，则返回 true；否则返回 false
     */
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Order matters here. started is checked first, and module is checked for null before
        // isPaused is called on it.
        boolean flag = started && module != null && module.isPaused();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 设置进程名称
     *
     * @param processName 进程名称
     * @return 当前实例
     */
    public ModuleStarter setProcessName(String processName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.processName = processName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 报告空名称错误
     *
     * @param adid 标识符
     * @param msg  错误消息
     */
    public void reportEmptyName(String adid, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only a null or empty adid logs msg and clears started; a non-empty adid changes nothing.
        // Once started is cleared, isReady returns false until start passes again.
        if (TextUtils.isEmpty(adid)) {
            LogUtil.logErrorWithTrace(msg);
            started = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动模块
     *
     * @param ctx 上下文
     */
    public void start(Context ctx) {
        long currentTimeMillis = System.currentTimeMillis();
        // The config is fetched before the context check. A null context returns without logging,
        // unlike the other early exits.
        AdRequestConfig config = AppBootstrap2.getAppConfig();
        if (ctx == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174046444L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (config == null) {
            LogUtil.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174046444L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 初始化 AdSourceConfigManager
        AdSourceConfigManager.init(ctx);

        // The lookup result goes straight into the field, so a module refused by the checks below
        // still stays assigned.
        module = AdSourceManager.getInstance(config).getSource(moduleName);
        if (module == null) {
            LogUtil.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174046444L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A module of either of these types is logged and refused, even though the lookup returned
        // it.
        if (module instanceof NoOpAdStrategy || module instanceof PoolNameCallback) {
            LogUtil.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174046444L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //检查版本是否低于最小版本号
        AdVersionRegistry.VersionInfo activityPool = AdVersionRegistry.resolveInfo(moduleName);
        // A null VersionInfo skips this check. For example, after setMinVersion(300), a code of
        // 250 logs the module and process name and returns, while a code of 300 passes.
        if (activityPool != null && activityPool.getCode() < minVersion) {
            LogUtil.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleName + StringDecoder.decode(new byte[]{}, new byte[]{}) + processName);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174046444L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // started is set before the isPaused check, so a module that is already paused counts as
        // started without being loaded again.
        started = true;
        // If isPaused is already true, start returns without calling doLoad, so repeating start on
        // such a module does not reload it.
        if (module.isPaused()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174046444L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loads with the same context and the config read at the top of this method.
        module.doLoad(ctx, config);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 设置最小版本号
     *
     * @param minVersion 最小版本号
     * @return 当前实例
     */
    public ModuleStarter setMinVersion(int minVersion) {
        long currentTimeMillis = System.currentTimeMillis();
        // Compared with VersionInfo.getCode inside start, so it only takes effect if it is set
        // before start is called.
        this.minVersion = minVersion;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
