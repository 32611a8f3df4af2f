package unnamed;

// Status codes EventReporter3 looks up by reflection; a report is marked when the looked-up field is there.
public final class StatusConstants {

    public static final class StatusCodes {
    }
}
