// Stand-in for the IM SDK's notification kinds (not served by any registry).
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    undefined,
    ChatRoomMemberIn,
    ChatRoomMemberExit,
    ChatRoomMemberKicked,
    ChatRoomManagerAdd,
    ChatRoomManagerRemove,
    ChatRoomInfoUpdated
}
