package com.elnedex.yuebaobao.net;

import com.elnedex.yuebaobao.http.AgreementUrls;

/**
 * H5 页面地址，${...} 占位符由调用方替换
 */
public class HttpUrlProvider {

    /**
     * 聊天室分享页，占位符 ${roomId}
     */
    public static String getChatroomShare() {
        // The path is appended to the base as is, so the base must not end with "/". The
        // placeholder stays literal.
        return AgreementUrls.getWebBaseUrl() + "/share/chatroom?roomId=${roomId}";
    }

    /**
     * 房间 PK 页，占位符 ${userId}、${roomId}、${roomType}
     */
    public static String getRoomPKUrl() {
        return AgreementUrls.getWebBaseUrl() + "/room/pk?userId=${userId}&roomId=${roomId}&roomType=${roomType}";
    }
}
