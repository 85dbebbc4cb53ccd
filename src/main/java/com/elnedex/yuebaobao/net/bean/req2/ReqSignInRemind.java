/*
 * Request body holding one status string in an eagerly created, non-static inner Option.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

public class ReqSignInRemind extends BaseReqEntity {
    public Option options = new Option();

    public class Option {
        public String status;// 值为1签到提醒功能开启，为0的时候关闭
    }
}
