/*
 * Holds a prize list with the server time and an options object; all three classes are
 * Serializable, so the whole graph can be serialized together.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RespRedPackListBean implements Serializable {

    /**
     * prizeList : [{"prizeType":"1","image":"1","name":"钻石","num":100}]
     * adminServerNowTime : 125456798654
     * options : {}
     */

    public long adminServerNowTime;
    public Options options;
    public List<PrizeListBean> prizeList;

    /**
     * Declares no fields, so none of the keys inside options are kept.
     */
    public static class Options implements Serializable{
    }

    public static class PrizeListBean implements Serializable{
        /**
         * prizeType : 1
         * image : 1
         * name : 钻石
         * num : 100
         */

        public String prizeType;
        public String image;
        public String name;
        public int num;
    }
}
