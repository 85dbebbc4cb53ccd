/*
 * Exposure logging request: ids packed into one data string, plus a source label.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 *   曝光打点
 */
public class ReqExposure extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String data;//曝光打点  data=id,id,id
        public String from; //来之首页还收藏界面
    }
}
