/*
 * Mutable holder pairing an integer code with a message, with a toString that embeds both.
 */
package unnamed;

public class ResultBean {
    private String message;
    /**
     * With the no-argument constructor the code stays 0 and the message null until set.
     */
    private int code;

    public ResultBean() {
    }

    public ResultBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Concatenation prints a null message as the text null, and the result always ends with a
        // quote followed by a closing brace.
        return  StringDecoder.decode(new byte[]{}, new byte[]{}) +code+StringDecoder.decode(new byte[]{}, new byte[]{}) +message+'\''+
                '}';
    }
}
