/*
 * Public mutable holder grouping a numeric code, state and text message.
 */
package com.elnedex.yuebaobao.prefs;

public class RtcStatusHolder {
    public int code;
    public int state;
    public String message;

    public void reset() {
    }
}
