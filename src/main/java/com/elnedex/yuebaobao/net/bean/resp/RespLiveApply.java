package com.elnedex.yuebaobao.net.bean.resp;

public class RespLiveApply {
    /**
     * status : 0
     */

    public String status;//申请状态 0 不是 ||1申请中||2审核通过||-1审核未通过 3未申请
}
