package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Readies a content SDK fragment (a news widget) before its host adds it: whether it refreshes when shown and
 * the mode it is shown in go into its arguments.
 */
public final class FragmentLauncher {
    private static final String refreshKey = "refresh";
    private static final String modeKey = "mode";

    private final Fragment fragment;
    private final boolean enabled;
    private final int mode;

    private FragmentLauncher(Fragment fragment, boolean enabled, int mode) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.mode = mode;
    }

    public static FragmentLauncher with(Fragment fragment, boolean enabled, int mode) {
        return new FragmentLauncher(fragment, enabled, mode);
    }

    public void launch() {
        if (fragment.isStateSaved()) {
            return;
        }
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putBoolean(refreshKey, enabled);
        args.putInt(modeKey, mode);
        fragment.setArguments(args);
    }
}
