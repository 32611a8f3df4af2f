package unnamed;

/** Auto strategy of an ad position; AdLoadController keeps the id of the one in use. */
public class AutoStrategyManager {

    /** One auto strategy: its id. */
    public static class StrategyInfo {
        public String autoStrategyId;
    }
}
