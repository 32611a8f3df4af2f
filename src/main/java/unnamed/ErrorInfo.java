/*
 * Holds an integer error code and a message describing a failed operation. Instances come from the
 * two constructors or from fromVolleyError. fromVolleyError keeps the server's code and message
 * from a YGServerError and reduces any other Volley error to code -1 with an empty message.
 * setCode and setErrorCode write the same field, which getErrorCode2 reads back.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ErrorInfo {
    /**
     * Stays 0 when the no-argument constructor is used and no setter is called afterwards.
     */
    private int errorCode;
    /**
     * Stays null after the no-argument constructor until setMessage is called.
     */
    private String message;

    public ErrorInfo() {
    }

    public ErrorInfo(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /** The same as setErrorCode, as the ad loaders call it. */
    public void setCode(int code) {
        setErrorCode(code);
    }

    /**
     * A null error fails the instanceof test, so it takes the same path as a non-server error and
     * yields code -1 with an empty message.
     */
    public static ErrorInfo fromVolleyError(VolleyError error) {
        long start = System.currentTimeMillis();
        if (error instanceof YGServerError) {
            // The server's own code and the exception's message are copied across unchanged.
            ErrorInfo errorInfo = new ErrorInfo(((YGServerError) error).getErrorCode(), error.getMessage());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174040459L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return errorInfo;
        }
        // Any non-server Volley error loses its detail here: the code is -1 and the message is
        // empty, whatever the VolleyError carried.
        ErrorInfo errorInfo = new ErrorInfo(-1, "");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return errorInfo;
    }

    public void setMessage(String message) {
        long start = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns whatever the constructor, setErrorCode or setCode last stored.
     */
    public int getErrorCode2() {
        long start = System.currentTimeMillis();
        int code = errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return code;
    }

    public void setErrorCode(int errorCode) {
        long start = System.currentTimeMillis();
        this.errorCode = errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getMessage() {
        long start = System.currentTimeMillis();
        String result = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
