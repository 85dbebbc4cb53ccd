/*
 * Holds only the dynamicId returned for a deleted dynamic.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespDeleteDynamicBySelf {
    public String dynamicId;
}
