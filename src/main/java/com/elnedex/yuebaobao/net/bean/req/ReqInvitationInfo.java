package com.elnedex.yuebaobao.net.bean.req;

/**
 * 1、 获取邀请信息
 参数名          类型     必填      备注
 rowStart       int       Y          起始数   rowStart（以前他们邀请过的人 ） 起始数
 rows            int      Y          每页数量（现在没做分页直接查询所有）
 */
public class ReqInvitationInfo extends BaseReqEntity {
    public Option options = new Option();

    public static class Option{

        /**
         * 起始
         */
        public int rowStart;

        /**
         * 每页数量（现在没做分页直接查询所有）
         */
        public int rows;
    }
}
