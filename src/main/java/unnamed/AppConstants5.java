/*
 * Holds application-wide values as public static finals, most read from the configuration returned
 * by ApplicationProvider.getInstance().getConfig() and the rest produced by StringDecoder.decode.
 * Every initializer runs once, in textual order, when the class is first initialized, so the
 * values are a snapshot of the configuration at that moment and later changes to it are not seen.
 * Because the initializers are method calls rather than compile-time constants, javac does not
 * inline them, so each read from another class goes through this class and triggers its
 * initialization. The nested ConstantGroup is initialized on its own.
 */
package unnamed;

/**
 * 应用常量，大部分取自应用配置
 */
public class AppConstants5 {

    /**
     * Decoded values need no configuration, yet touching any one of them initializes the whole
     * class, so every configuration getter below also runs; the configuration must be available
     * before the first access to any field here, including these.
     */
    public static final String constantKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each configuration-backed field calls getInstance().getConfig() again rather than sharing
     * one result, so the configuration must be usable during class initialization; if any getter
     * throws, initialization fails with ExceptionInInitializerError and every later access to this
     * class fails with NoClassDefFoundError.
     */
    public static final int constantCode01 = ApplicationProvider.getInstance().getConfig().getConstantCode01();
    public static final String constantKey10 = ApplicationProvider.getInstance().getConfig().getConstantKey10();
    public static final String constantKey11 = ApplicationProvider.getInstance().getConfig().getConstantKey11();
    public static final String constantKey12 = ApplicationProvider.getInstance().getConfig().getConstantKey12();
    public static final String constantKey13 = ApplicationProvider.getInstance().getConfig().getConstantKey13();
    public static final String constantKey14 = ApplicationProvider.getInstance().getConfig().getConstantKey14();
    public static final String constantKey15 = ApplicationProvider.getInstance().getConfig().getConstantKey15();
    public static final String constantKey16 = ApplicationProvider.getInstance().getConfig().getConstantKey16();
    public static final String constantKey17 = ApplicationProvider.getInstance().getConfig().getConstantKey17();
    public static final String constantKey18 = ApplicationProvider.getInstance().getConfig().getConstantKey18();
    public static final String constantKey19 = ApplicationProvider.getInstance().getConfig().getConstantKey19();
    public static final String constantKey20 = ApplicationProvider.getInstance().getConfig().getConstantKey20();
    public static final String constantKey21 = ApplicationProvider.getInstance().getConfig().getConstantKey21();

    public static final String constantKey22 = ApplicationProvider.getInstance().getConfig().getConstantKey22();
    public static final String constantKey23 = ApplicationProvider.getInstance().getConfig().getConstantKey23();
    public static final String constantKey24 = ApplicationProvider.getInstance().getConfig().getConstantKey24();
    public static final String constantKey25 = ApplicationProvider.getInstance().getConfig().getConstantKey25();
    public static final String constantKey26 = ApplicationProvider.getInstance().getConfig().getConstantKey26();
    public static final String constantKey27 = ApplicationProvider.getInstance().getConfig().getConstantKey27();

    public static final String constantKey28 = ApplicationProvider.getInstance().getConfig().getConstantKey28();
    public static final String constantKey29 = ApplicationProvider.getInstance().getConfig().getConstantKey29();

    public static final String constantKey30 = ApplicationProvider.getInstance().getConfig().getConstantKey30();
    public static final String constantKey31 = ApplicationProvider.getInstance().getConfig().getConstantKey31();
    public static final String constantKey32 = ApplicationProvider.getInstance().getConfig().getConstantKey32();

    public static final String constantKey33 = ApplicationProvider.getInstance().getConfig().getConstantKey33();
    public static final String constantKey34 = ApplicationProvider.getInstance().getConfig().getConstantKey34();
    public static final String constantKey35 = ApplicationProvider.getInstance().getConfig().getConstantKey35();
    /**
     * Declared long, unlike the String keys around it, so the getter's numeric result is kept as a
     * long and callers that need an int must cast explicitly.
     */
    public static final long constantKey36 = ApplicationProvider.getInstance().getConfig().getConstantKey36();
    public static final String constantKey37 = ApplicationProvider.getInstance().getConfig().getConstantKey37();
    public static final String constantKey38 = ApplicationProvider.getInstance().getConfig().getConstantKey38();
    public static final String constantKey39 = ApplicationProvider.getInstance().getConfig().getConstantKey39();
    public static final String constantKey40 = ApplicationProvider.getInstance().getConfig().getConstantKey40();
    public static final String constantKey41 = ApplicationProvider.getInstance().getConfig().getConstantKey41();

    public static final String constantKey42 = ApplicationProvider.getInstance().getConfig().getConstantKey42();
    public static final String constantKey43 = ApplicationProvider.getInstance().getConfig().getConstantKey43();
    /**
     * One of the few int fields here; its value comes straight from the getter with no range
     * check, so any limits belong to the configuration rather than to this class.
     */
    public static final int constantKey44 = ApplicationProvider.getInstance().getConfig().getConstantKey44();
    public static final String constantKey45 = ApplicationProvider.getInstance().getConfig().getConstantKey45();
    public static final String constantKey46 = ApplicationProvider.getInstance().getConfig().getConstantKey46();
    public static final String constantKey47 = ApplicationProvider.getInstance().getConfig().getConstantKey47();
    public static final String constantKey48 = ApplicationProvider.getInstance().getConfig().getConstantKey48();
    public static final String constantKey49 = ApplicationProvider.getInstance().getConfig().getConstantKey49();
    public static final String constantKey50 = ApplicationProvider.getInstance().getConfig().getConstantKey50();
    public static final String constantKey51 = ApplicationProvider.getInstance().getConfig().getConstantKey51();
    public static final String constantKey52 = ApplicationProvider.getInstance().getConfig().getConstantKey52();
    public static final String constantKey53 = ApplicationProvider.getInstance().getConfig().getConstantKey53();
    public static final String constantKey54 = ApplicationProvider.getInstance().getConfig().getConstantKey54();
    public static final String constantKey55 = ApplicationProvider.getInstance().getConfig().getConstantKey55();

    public static final String constantKey56 = ApplicationProvider.getInstance().getConfig().getConstantKey56();
    public static final String constantKey57 = ApplicationProvider.getInstance().getConfig().getConstantKey57();
    public static final String constantKey58 = ApplicationProvider.getInstance().getConfig().getConstantKey58();
    public static final String constantKey59 = ApplicationProvider.getInstance().getConfig().getConstantKey59();
    public static final String constantKey60 = ApplicationProvider.getInstance().getConfig().getConstantKey60();
    public static final String constantKey61 = ApplicationProvider.getInstance().getConfig().getConstantKey61();
    public static final String constantKey62 = ApplicationProvider.getInstance().getConfig().getConstantKey62();


    public static final String constantKey63 = ApplicationProvider.getInstance().getConfig().getConstantKey63();
    public static final String constantKey64 = ApplicationProvider.getInstance().getConfig().getConstantKey64();
    public static final String constantKey65 = ApplicationProvider.getInstance().getConfig().getConstantKey65();
    public static final String constantKey66 = ApplicationProvider.getInstance().getConfig().getConstantKey66();
    public static final String constantKey67 = ApplicationProvider.getInstance().getConfig().getConstantKey67();
    /**
     * Read in the same initialization pass as the strings around it, so within one process it
     * stays consistent with them; changing it requires the configuration to be set before this
     * class is first touched.
     */
    public static final int constantCode02 = ApplicationProvider.getInstance().getConfig().getConstantCode02();
    public static final String constantKey68 = ApplicationProvider.getInstance().getConfig().getConstantKey68();
    public static final String constantKey69 = ApplicationProvider.getInstance().getConfig().getConstantKey69();

    /**
     * channelName and CHANNEL_ID_MI both come from configuration rather than build-time constants,
     * so code that compares against them depends on whatever configuration was present when this
     * class was first initialized.
     */
    public static final String channelName = ApplicationProvider.getInstance().getConfig().getChannelName();
    public static final int CHANNEL_ID_MI = ApplicationProvider.getInstance().getConfig().getChannelIdMi();
    /**
     * These decoded values are assigned after every configuration read above, so if a
     * configuration getter throws, they are never assigned and the class cannot be used even for
     * them.
     */
    public static final String defaultTypePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String newsConfig = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Initialized separately from the outer class: reading ConstantGroup.groupKey or groupCode
     * runs only these two initializers and does not initialize AppConstants5, and initializing
     * AppConstants5 does not initialize this class.
     */
    public static class ConstantGroup {

        /**
         * Follows the same snapshot rule as the outer fields, but is read when ConstantGroup is
         * first initialized, which may be earlier or later than the outer class.
         */
        public static final String groupKey = ApplicationProvider.getInstance().getConfig().getGroupKey();

        /**
         * Fixed as an int at ConstantGroup initialization; a configuration change made afterwards
         * is not reflected.
         */
        public static final int groupCode = ApplicationProvider.getInstance().getConfig().getGroupCode();

    }

}
