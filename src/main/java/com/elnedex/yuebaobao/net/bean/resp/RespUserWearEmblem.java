/*
 * Extends BaseResponseEntity with one private long, adminServerNowTime, reached only through its
 * getter and setter.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespUserWearEmblem extends BaseResponseEntity {

    private long adminServerNowTime;

    public long getAdminServerNowTime() {
        return adminServerNowTime;
    }

    public void setAdminServerNowTime(long adminServerNowTime) {
        this.adminServerNowTime = adminServerNowTime;
    }

}
