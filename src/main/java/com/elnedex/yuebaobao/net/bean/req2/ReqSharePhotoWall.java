/*
 * Request body with one status string in its options, which is an eagerly created, non-static
 * inner Option.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

public class ReqSharePhotoWall extends BaseReqEntity {
    public Option options = new Option();

    public class Option {
        public String status;// 值为1时，可获取赞币和金币
    }
}
