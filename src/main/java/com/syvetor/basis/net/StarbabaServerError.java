package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * An error answered by the app's own server (as opposed to a network or parse failure);
 * its message is the server's, meant for the user.
 */
public class StarbabaServerError extends VolleyError {

    private String message;

    public StarbabaServerError() {
        super();
    }

    public StarbabaServerError(String detail) {
        super(detail);
        this.message = detail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
