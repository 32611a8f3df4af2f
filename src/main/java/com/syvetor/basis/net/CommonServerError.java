package com.syvetor.basis.net;

/**
 * A server error of the app's JSON API: the HTTP/body status, the API error code, the
 * message and the raw response.
 */
public class CommonServerError extends StarbabaServerError {

    private int status;
    private int errorCode;
    private String response;

    public CommonServerError() {
        super();
    }

    public CommonServerError(String detail) {
        super(detail);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
