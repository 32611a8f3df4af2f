package unnamed;

/**
 * The load steps of an ad controller (AbstractAdController.setStrategy): the waterfall, the bidding and the
 * automatic-strategy versions (AdLoadController2, AdLoadController3, AdLoadManager2) each drive one round of loading.
 */
public interface AdLoadStep {

    /** Whether the round may go on (a reset controller falls back to the other sources first). */
    boolean isActive();

    /** Starts the round once. */
    void activate();

    /** The task the controller posts when the round's time is up. */
    Runnable getTimeoutTask();

    /** Picks the best loaded source and lets the controller load the next one. */
    void nextRound();

    /** Ends the round: the controller resets, loads on or reloads. */
    void cancel();

    /** Loads the sources of the round. */
    void load();
}
