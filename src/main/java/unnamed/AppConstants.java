package unnamed;

public interface AppConstants {

    static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

}
