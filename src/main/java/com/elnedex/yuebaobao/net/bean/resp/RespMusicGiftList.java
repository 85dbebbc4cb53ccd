/*
 * Holds the gift catalogue grouped by type. Each GiftListBean is one type with its icon, name,
 * sort code and play-everywhere flag, and carries the GiftInfoBean list for that type. Every
 * value, including prices, flags and sort codes, arrives as a String, so callers parse or compare
 * text.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespMusicGiftList {

    public List<GiftListBean> giftList;

    /**
     * sortNum is a string, so a descending sort needs numeric parsing; sorting it as text would
     * place 9 ahead of 10.
     */
    public static class GiftListBean {
        /**
         * 类型id
         */
        public String typeId;
        /**
         * 类型图标
         */
        public String typeIcon;
        /**
         * 类型名称
         */
        public String typeName;
        /**
         * 类型排序码,降序排列
         */
        public String sortNum;
        /**
         * true:全广场可播放
         * false:仅在本房间播放
         */
        public String isEverywhere;
        /**
         * Gifts of this type; each gift repeats the typeId.
         */
        public List<GiftInfoBean> giftInfo;

        /**
         * All flags are text and their documented cases differ: isMoney uses TRUE and FALSE, while
         * isRandom, status and isEverywhere use lowercase true and false, so comparisons must
         * match each field's case.
         */
        public static class GiftInfoBean {

            /**
             * 主键id
             */
            public String id;
            /**
             * 礼物类型
             */
            public String typeId;
            /**
             * 礼物类型名称
             */
            public String name;
            /**
             * 礼物描述id
             */
            public String descriptionId;
            /**
             * TRUE 免费
             * FALSE 付费
             */
            public String isMoney;
            /**
             * 价格
             */
            public String price;
            /**
             * 动画url
             */
            public String animationUrl;
            /**
             * 动画名称
             */
            public String animationName;
            /**
             * 图片
             */
            public String image;
            /**
             * 排序码
             */
            public String sendLevel;
            /**
             * 收费类型(MONEY人民币购买,DIAMOND钻石购买,DRAGON_BALL赠送)
             */
            public String gainWay;

            /**
             * 状态
             * false:无梦想墙权限
             * true:有梦想墙权限
             */
            public String status;
            /**
             * 类型图标图片
             */
            public String imageTypeIcon;
            /**
             * 礼物类型图标
             * bg_bao：礼盒
             * bg_Dream：梦想墙
             * bg_chuangui：穿轨
             * bg_caishe：彩色
             * bg_er：二级礼物
             * bg_qiao：巧克力
             * bg_sanshier：49
             * bg_HaveNobility：贵族专属
             */
            public String imageIcon;
            /**
             * 图层是否展示
             * 0不动不闪、1不动闪烁、2动不闪不烁、3动闪烁、4等级礼物
             */
            public String viewStatus;
            /**
             * 礼物分类
             */
            public String giftCategory;
            /**
             * 礼物排序
             */
            public String giftSortNum;
            /**
             * 是否过期
             */
            public String isExpire;
            /**
             * 过期时间
             */
            public String expireTime;
            /**
             * 动画MD5
             */
            public String animationMD5;

            /**
             * 随机礼物开关，true为开，false为关闭
             */
            public String isRandom;

            /**
             * 礼物跳转地址
             */
            public String bannerAnimationId;

            public String wallId;
            /**
             * 跳转地址
             */
            public String webUrl;
        }
    }
}
