package unnamed;

/**
 * The module of the content scenes (ModuleRegistry key).
 */
public interface AdSceneModule extends PlatformInfo {
}
