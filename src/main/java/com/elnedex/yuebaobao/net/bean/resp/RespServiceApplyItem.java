package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;

/**
 * 服务申请项
 */
public class RespServiceApplyItem {

    /**
     * 录音引导语
     */
    public static class Guide implements Serializable {
        public String guideName;
    }
}
