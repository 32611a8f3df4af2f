package unnamed;

/** Constants of the content-config requests. */
public interface AppConstants7 {

    /** The largest count, as text: asks the content server for every platform key at once. */
    String maxIntText = String.valueOf(Integer.MAX_VALUE);
}
