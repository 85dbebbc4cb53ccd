/*
 * Lists follow statuses for several users, each entry pairing a user id string with its status
 * string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespAttentionStatus {

    public List<AttentionStatusListBean> attentionStatusList;

    public static class AttentionStatusListBean {
        //用户id
        public String userId;
        //1:已关注 0:未关注
        public String attentionStatus;
    }
}
