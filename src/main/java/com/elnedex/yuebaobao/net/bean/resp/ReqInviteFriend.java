/*
 * Request body for inviting friends to a room; invitationUserIds packs several user ids into one
 * comma-separated string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

public class ReqInviteFriend extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String invitationUserIds; // 选中好友的userId,逗号分隔
        public String roomId;
    }
}
