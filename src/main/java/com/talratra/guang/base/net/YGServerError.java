package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/** An error answer of the app's server: the code and message the server sent back in place of data. */
public class YGServerError extends VolleyError {
    private int errorCode;
    private String message;

    public YGServerError() {
        super();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
