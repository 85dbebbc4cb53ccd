package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * @类描述：钻石榜列表和魅力榜列表数据
 */
public class RespDiamondGiftList {

    /**
     * rowStart : 0
     * rows : 10
     * systemConfigId : 1
     * type : 1
     */
    public int rowStart;
    public int rows;
    /**
     * Kept as a string, so compare against the codes with equals on text, not numeric equality.
     */
    public String type;//钻石榜列表和魅力榜列表   {1:大R送小R 2:座驾 3：贵族 4：包厢 5：守护 6：抽奖 7：转盘 8：任务 9：钻石}
    //5-4  7-7 10-10 6-6 1-2  2-3  3-2
    public List<DiamondGiftListBean> diamondGiftList;

    /**
     * One row of the diamond or charm ranking; fields describe the sender unless named for the
     * receiver.
     */
    public static class DiamondGiftListBean {

        public String image;//发送者头像
        public String nickName;//发送者昵称
        public String sex;//发送者性别
        public String fromUserId;//发送者用户Id
        public String toUserId;
        public int age;//发送者年龄
        public int costLevel;//发送者魅力等级
        public String redPackageMoney;//钻石红包金额
        public String redPackageName;
        public String redPackageType;
        public String systemConfigId;
        /**
         * Text flag compared as a string, so a null value means the server did not send it.
         */
        public String isSend;//是否已发放
        public long timestamp;//生成时间
    }
}
