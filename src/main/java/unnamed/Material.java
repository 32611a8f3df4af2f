package unnamed;

/**
 * One Xiaoman material (an entry picture of the Xiaoman scene) handed to XiaomanEntrance's listeners.
 */
public interface Material {
}
