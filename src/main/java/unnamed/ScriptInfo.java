/*
 * Data model for one script, with fields bound to the JSON keys in their JSONField annotations.
 * copy builds a new instance from an existing one but puts the current position back to 1, and
 * toString joins every field into a single text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ScriptInfo {

    /**
     * Values for status; a new instance starts as INACTIVE (0).
     */
    public static final int INACTIVE = 0;

    public static final int ACTIVE = 1;

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "coverImage")
    public String coverImage;

    @JSONField(name = "status")
    public int status = INACTIVE;

    @JSONField(name = "total")
    public int total;

    /**
     * Defaults to 1 and not 0, which suggests numbering that starts at 1; copy resets it to this
     * value.
     */
    @JSONField(name = "current")
    public int current = 1;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "scriptName")
    public String scriptName;

    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    /**
     * Kept as a plain Object; copy shares the same reference and does not clone it.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDPDrama;

    /**
     * Copies every field except current, which is set to 1. Example: a source with current 5 and
     * total 20 gives a copy with current 1 and total 20. A null argument throws a
     * NullPointerException.
     */
    public static ScriptInfo copy(ScriptInfo scriptInfo) {

        ScriptInfo copy = new ScriptInfo();

        copy.id = scriptInfo.id;

        copy.title = scriptInfo.title;

        copy.coverImage = scriptInfo.coverImage;

        copy.status = scriptInfo.status;

        copy.total = scriptInfo.total;

        copy.current = 1;

        copy.type = scriptInfo.type;

        copy.desc = scriptInfo.desc;

        copy.scriptName = scriptInfo.scriptName;

        copy.scriptAuthor = scriptInfo.scriptAuthor;

        copy.csjDPDrama = scriptInfo.csjDPDrama;

        return copy;
    }

    /**
     * Text fields are followed by a single quote and numeric fields are not; a closing brace ends
     * the string.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + total +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + current +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' +
                '}';
    }

}
