// Stand-in for the IM SDK's message directions (not served by any registry).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out,
    In
}
