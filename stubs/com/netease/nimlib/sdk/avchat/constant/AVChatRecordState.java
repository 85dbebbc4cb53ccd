// Stand-in for the IM SDK's call record outcomes (not served by any registry).
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatRecordState {
    Success,
    Missed,
    Rejected,
    Canceled
}
