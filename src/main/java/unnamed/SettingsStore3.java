/*
 * Declares a settings store contract: an enabled flag, a single string value, replacing, clearing
 * and counting matches in a set of strings, a contains check, and four field-key names decoded
 * when the interface is first initialized.
 */
package unnamed;

import java.util.Set;

public interface SettingsStore3 {
    boolean contains2(String text);
    void setEnabled(boolean enabled);
    boolean isEnabled();
    void clear();
    void setAll(Set<String> values);
    int countMatching(Set<String> values);
    String getValue();
    void setValue(String value);

    String FIELD_KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FIELD_KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FIELD_KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FIELD_KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
