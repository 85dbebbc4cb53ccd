/*
 * Holds the other user's block state returned after a block request.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespBlackResult {

    //设置拉黑成功后对方的黑名单状态1已拉黑 0未拉黑
    public String blackState;
}
