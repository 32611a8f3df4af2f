package unnamed;

/**
 * Extra actions a Xiaoman fragment's host offers it.
 */
public interface ExtraFunction {
}
