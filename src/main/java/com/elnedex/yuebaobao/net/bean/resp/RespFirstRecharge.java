/*
 * Response holder for a first-recharge offer: recharge money and diamond amounts, the server's
 * time, user counts, display texts, banner image strings and a nested list of prize entries, each
 * with a name, image and size string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespFirstRecharge {

    public String id;
    public long adminServerNowTime;
    public int rechargeMoney;
    public int diamond;
    public int allUserSize;
    public int ownMoney;
    public List<String> bannerList;
    public List<PrizeListBean> prizeList;
    public String originalPrice;
    public String showType;
    public String oneTxt;
    public String twoTxt;


    public static class PrizeListBean {

        public String name;
        public String image;
        public String size;

    }

}
