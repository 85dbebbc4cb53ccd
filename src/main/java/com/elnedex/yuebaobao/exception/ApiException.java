/*
 * Carries a server error's numeric code, message and payload as an IOException, so it can pass
 * through I/O error paths.
 */
package com.elnedex.yuebaobao.exception;

import java.io.IOException;

public class ApiException extends IOException {

    private int code;
    private String message;
    private Object data;

    public ApiException(String code, String message, Object data) {
        super("code:" + code + "\r\nmessage:" + message + "\r\ndata:" + data);
        // Throws NumberFormatException if code is not a decimal integer, for example "E1".
        this.code = Integer.valueOf(code);
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    /**
     * Returns the plain message, not the combined text given to super.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
