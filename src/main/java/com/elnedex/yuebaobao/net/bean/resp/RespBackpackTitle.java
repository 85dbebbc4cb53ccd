/*
 * Backpack tab response: server time plus the list of prop gift categories, each made of a display
 * name and an id kept as a string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespBackpackTitle {

    /**
     * adminServerNowTime : 1544522627182
     * propGiftTypeList : [{"typeName":"我的座驾","id":"148045541607522304"},{"typeName":"虚拟服饰","id":"144560211158933505"}]
     */

    public long adminServerNowTime;
    /**
     * typeName : 我的座驾
     * id : 148045541607522304
     */

    public List<PropGiftTypeListBean> propGiftTypeList;

    public static class PropGiftTypeListBean {
        public String typeName;
        public String id;
    }
}
