/*
 * Response holder carrying a single int money amount.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespGrabRedEnvelope {

    public int money;
}
