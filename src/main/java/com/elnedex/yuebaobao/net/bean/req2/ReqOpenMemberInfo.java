/*
 * Request bean whose non-static inner Option declares no fields.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 人民小姐姐(开通会员)
 */
public class ReqOpenMemberInfo extends BaseReqEntity {
    public Option options = new Option();


    public class Option {

    }


}
