/*
 * Response holder carrying a single file URL string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespGrabMic {

    /**
     * 限时抢麦道具地址
     * */
    public String fileUrl;
}
