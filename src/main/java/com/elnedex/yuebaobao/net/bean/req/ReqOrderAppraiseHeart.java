/*
 * Carries an appraisal id and an isHeart flag, both strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 点赞/取消点赞
 */
public class ReqOrderAppraiseHeart extends BaseReqEntity{
    public Option options = new Option();
    public static class Option{
        public String orderAppraiseId;
        public String isHeart;
    }
}
