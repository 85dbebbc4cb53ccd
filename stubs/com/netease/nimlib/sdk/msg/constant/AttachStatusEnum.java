// Stand-in for the IM SDK's attachment transfer states (not served by any registry).
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def,
    transferring,
    transferred,
    fail
}
