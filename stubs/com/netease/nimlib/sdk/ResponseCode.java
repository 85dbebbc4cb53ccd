// Stand-in for the IM SDK's result codes (not served by any registry).
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUNKNOWN = 400;
    int RES_ENONEXIST = 404;
    int RES_EXCEPTION = 1000;
}
