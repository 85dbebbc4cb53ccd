package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 用户信息文件默认实体
 */

public class RespUserInfo {

    /**
     * identityId : 23****191
     * nickName : 撒***
     */

    public String identityId;
    /**
     * The sample shows masked values, so treat both fields as display text.
     */
    public String nickName;

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
