package unnamed;

/**
 * Marks an app page that the close dialog (DramaCloseDialogView) may finish when it is the top activity.
 */
public interface CloseableActivity {
}
