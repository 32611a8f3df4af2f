package unnamed;

/** Type of a field AdRequestController declares (part of its load state); no code reads the field. */
public class AdPlatformConfig {
}
