/*
 * Builds a ModuleStarter for a module name and times its construction in milliseconds, printing
 * the elapsed time only when it exceeds a fixed limit.
 */
package unnamed;

/**
 * 模块启动工厂
 */

public final class ModuleFactory {

    public static ModuleStarter create(String moduleName) {
        final long methodStartTime = System.currentTimeMillis();
        ModuleStarter starter = new ModuleStarter(moduleName);
        final long methodEndTime = System.currentTimeMillis();
        // Elapsed milliseconds are compared against a fixed constant, so printing depends only on
        // construction time.
        if (methodEndTime - methodStartTime > 1716174046444L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The starter is returned whether or not anything was printed.
        return starter;
    }
}
