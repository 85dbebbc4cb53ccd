package com.elnedex.yuebaobao.net.bean.resp;

/**
 * Desc: 新手红包
 * table{diamond:钻石;signInScore:签到分数;adminServerNowTime:时间戳,
 * prizeMap={type:礼物或钻石;name:名称;id:礼物或钻石Id;prize:礼物的宝珠价格或者钻石的数量;image:礼物的图片url}}}}
 */

public class RespNewComerRedPack {
    /**
     * "code": "0",
     * "diamond" : "1000",
     * "signInScore": "600",
     * "adminServerNowTime": "服务器当前时间",
     */
    public String diamond;
    public String signInScore;
    public long adminServerNowTime;
    /**
     * prizeMap : {"stage":5 //第几轮
     * "rewardTime":1505458501000,  //奖励时间，领取后更新为1
     * "image":"http://www.baidu.com/mm.jpg",
     * "prize":"钻石／礼物的价格",
     * "name":"钻石/礼物名称",
     * "id":"mm.jpg", //领取的id
     * "type":"1"    //01:钻石 02:礼物 03:表示全部领完 04:连续登陆低于7天
     * "isFirst": "0"  //是否第一次抽 0 表示不是第一次
     * }
     */

    public PrizeMapBean prizeMap;

    public static class PrizeMapBean {
        public int stage;
        /**
         * A millisecond time such as 1505458501000, or 1 once the prize is claimed.
         */
        public long rewardTime;
        public String image;
        public String prize;
        public int price;
        public String name;
        public String id;
        public String type;
        public String isFirst;
    }

}
