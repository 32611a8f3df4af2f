/*
 * Stores the Application and InitConfig handed to init and runs a one-shot initialization through
 * checkInit. checkInit calls nativeInit and caches its boolean in mInit. init must come first, or
 * nativeInit receives nulls. The version of nativeInit here returns false, so checkInit calls it
 * again on each call until an override returns true. After that the flag is kept and later calls
 * return at once.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseInitializer implements PlatformInfo {
    public Application mApplication;
    public InitConfig mContentParams;
    /**
     * Set in checkInit from nativeInit's result; while it is false, each checkInit call retries
     * nativeInit.
     */
    public boolean mInit;
    public BaseInitializer() {

    }


    public boolean checkInit() {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        if (mInit) {
            long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
            long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
            long threshold = 1716174046429L; // 设置耗时阈值
            if (executionTime > threshold) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            // Chained assignment: the same value goes into mInit and is returned, so a false
            // result is not cached and the next call tries again.
            boolean result = this.mInit = this.nativeInit(this.mApplication, this.mContentParams);

            long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
            long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
            long threshold = 1716174046429L; // 设置耗时阈值
            if (executionTime > threshold) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    @CallSuper
    public void init(Application application, InitConfig initConfig) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的時間（毫秒）
        this.mApplication = application;
        this.mContentParams = initConfig;

        long endTime = System.currentTimeMillis(); // 獲取方法執行結束的時間（毫秒）
        long executionTime = endTime - startTime; // 計算方法執行的耗時（毫秒）
        long threshold = 1716174046429L; // 設置耗時閾值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    @Override
    public Context getApplicationContent() {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        Application application = this.mApplication;

        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174046429L; // 设置耗时阈值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return application;
    }

    /**
     * Receives the values stored by init. An override is what lets checkInit succeed, because this
     * version always returns false without doing any work.
     */
    public boolean nativeInit(Application application, InitConfig initConfig) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174046429L; // 设置耗时阈值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }
}
