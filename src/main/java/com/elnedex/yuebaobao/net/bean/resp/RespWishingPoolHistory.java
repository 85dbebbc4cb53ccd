/*
 * Response listing history entries, each pairing a user's nickname and head image with a prop's
 * image, name and price.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespWishingPoolHistory {

    public List<HistoryBean> history;

    public static class HistoryBean {
        public String headImg;
        public String nickName;
        public String propImg;
        public String propName;
        public int propPrice;
    }
}
