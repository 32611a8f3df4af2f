/*
 * Wraps one boolean that is fixed at construction and returns it unchanged from getEnabled. There
 * is no setter, so the value stays the same for the object's whole lifetime.
 */
package unnamed;

public class BooleanFlag {
  private final boolean enabled;

  public BooleanFlag(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean getEnabled() {
    long
        startTime =
        System.currentTimeMillis();
    boolean boolean1=enabled;
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039542L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return boolean1;
  }
}
