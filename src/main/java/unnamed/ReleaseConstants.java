package unnamed;

public final class ReleaseConstants {
    public static final boolean enabled = false;
    public static final int requestCode = 30002;

    public static final String primaryValue = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String secondaryValue = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String tertiaryValue = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
}
