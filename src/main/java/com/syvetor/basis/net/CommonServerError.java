package com.syvetor.basis.net;

<<<<<<< HEAD
import com.android.volley.VolleyError;

/** An error answer of the app server (or a failed request): status, error code, message and the raw response. */
public class CommonServerError extends VolleyError {
    private String message;
    private String response;
    private int errorCode;
    private int status;
=======
/**
 * A server error of the app's JSON API: the HTTP/body status, the API error code, the
 * message and the raw response.
 */
public class CommonServerError extends StarbabaServerError {

    private int status;
    private int errorCode;
    private String response;
>>>>>>> found

    public CommonServerError() {
        super();
    }

<<<<<<< HEAD
    public CommonServerError(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
=======
    public CommonServerError(String detail) {
        super(detail);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
>>>>>>> found
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

<<<<<<< HEAD
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
=======
    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
>>>>>>> found
    }
}
