package unnamed;

/**
 * Listener of a scene module (JuXiangWan).
 */
public interface SceneListener {
}
