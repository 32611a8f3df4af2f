package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/** Hears the user's answer to GDT's open-or-install app dialog. */
public interface ApkActionHandler {
    void onConfirmed(GdtApkType.Type type);

    void onCancelled(GdtApkType.Type type);
}
