/*
 * Carries the target user id, a type code and a detail text, all strings, in a static nested
 * options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOrderBaobaoIntersted  extends BaseReqEntity{
    public Option options = new Option();

    public static class Option{
        public String toUserId;
        public String type; //1  点击宝宝头像上方的感兴趣icon  2.查看大图感兴趣 3.查看视频感兴趣
        public String detail; //点赞内容描述
    }
}
