/*
 * Backpack response built on the shared base response. It holds prop groups, each with a type, a
 * type name and a list of prop entries, plus a list of banner recommendations.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RespBackpack
    extends BaseResponseEntity {

   public List<Backpack> propList;
    public List<Recommend> packgeBannerList;

   public static class Backpack implements Serializable {

       public String propType;
       public String typeName;
       public List<propInfo> propInfo;
    }

    public static class Recommend  {
        //类型 1 图片类型  2 装饰类型 4 金币充值 5 图文类型
        public int skipType;
        //文字
        public String title;
        public String content;
        //商品链接
        public String imgPath;
        public String image;
    }


    /**
     * Prop entry: price and propNum are boxed Integers, so they stay null when absent, and
     * unboxing a null into an int throws.
     */
    public static class propInfo implements Serializable {

       public String amId;
       public String propId;
       public String propName;
       public String image; //图片
       public String wallId;
       public String propType; //道具类型
       public String isMoney; //是否是金币
       public Integer price; //价格
       public Integer propNum;
       /**
        * As a primitive long this reads 0, not null, when no value is set, so the empty case
        * described beside it shows up as 0.
        */
       public long expireTime; //到期时间 空表示永久礼品
       public String isExpire; //是否过期 1 永久 2过期 3失效 4正常
       public String propAnim; //道具动画

       //选中状态，本地做一个状态保存
       public boolean isSelect = false;
    }

}
