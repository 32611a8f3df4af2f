/*
 * One instance is built at class load with AdConfig5.VERSION_CODE, and the private constructor
 * allows no other.
 */
package unnamed;

/**
 * 本次构建的信息（版本号取自 AdConfig5 的构建常量）。
 */
public class BuildInfo {
    public static final BuildInfo current = new BuildInfo(AdConfig5.VERSION_CODE);

    public final int versionCode;

    private BuildInfo(int versionCode) {
        this.versionCode = versionCode;
    }
}
