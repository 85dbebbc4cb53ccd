/*
 * Carries a single follow-status string returned for one user.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespAttentionState {
    //1:已关注 0:未关注
    public String attentionStatus;
}
