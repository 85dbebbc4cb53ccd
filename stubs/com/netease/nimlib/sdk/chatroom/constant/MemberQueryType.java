// Stand-in for the IM SDK's chat room member queries (not served by any registry): ONLINE_NORMAL
// gives the online creator, managers and fixed members; GUEST the online guests.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    NORMAL,
    ONLINE_NORMAL,
    GUEST
}
