/*
 * Holds one imgUrls string; the field is a single string, not a list.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUploadChatRoomBackgroundImage extends BaseReqEntity{
    public Option options = new Option();

    public static class Option{
        public String imgUrls;
    }
}
