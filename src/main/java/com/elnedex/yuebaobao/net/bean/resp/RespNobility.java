/*
 * Serializable nobility badge: owner user id, rank id and an expiry flag string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;

/**
 * 贵族标识bean
 */

public class RespNobility implements Serializable {
    public String userId;
    public int jueweiId;
    public String jueweiIsExpire;//爵位图标是否过期
}
