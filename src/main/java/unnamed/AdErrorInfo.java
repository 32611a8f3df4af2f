package unnamed;

/** Why an ad request failed (code and message), as AdRequestController gives it to its listeners. */
public class AdErrorInfo {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
