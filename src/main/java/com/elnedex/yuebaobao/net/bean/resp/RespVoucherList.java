package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 获取优惠券列表
 */

public class RespVoucherList {


    public List<RespRobberyOrder.VoucherListEntity> voucherList;
    public List<ActivityItem> showIconImg;
    public int rows;
    /**
     * "1" shows the voucher and "0" hides it.
     */
    public String voucherState;  //状态 0不显示 1显示
    /**
     * A non-empty description triggers the status popup.
     */
    public String describeCoupon; // 优惠劵描述不为空 状态弹窗显示
    public String copyContent;  //提示内容  例如：投诉处理不能成功
    public String searchTime; //查询时间  例如：请勿连续领取，请于2小时后查询结果。
    public String draw_url; // 抽数的跳转地址

    public static class ActivityItem{
        public String img;
        public String link_to;
    }

}
