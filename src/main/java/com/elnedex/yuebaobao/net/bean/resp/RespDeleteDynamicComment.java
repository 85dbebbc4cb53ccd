/*
 * Identifies a deleted comment by its commentId and the dynamicId it belonged to.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespDeleteDynamicComment {
    public String commentId;
    public String dynamicId;
}
