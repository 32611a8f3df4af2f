package unnamed;

/**
 * Follows the privacy step (PrivacyPolicyManager): each step the dialog reaches, then the end of the step.
 */
public interface StepCallback {
    void onStep(int step);

    void onComplete();
}
