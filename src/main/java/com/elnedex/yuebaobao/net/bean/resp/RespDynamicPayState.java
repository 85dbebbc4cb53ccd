/*
 * Holds purchase status per file, one entry for each picture, video or private photo id.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespDynamicPayState {


    public List<PayStateBean> filePayStatusList;


    public static class PayStateBean {
        /**
         * id : id
         * giftName : 如果是图片就是图片id ,视频就是视频的id,隐私照片就是隐私照片的Id
         * isPay : 是否买过
         */

        public String id;
        public String giftName;
        public String isPay;
    }
}
