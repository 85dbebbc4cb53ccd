/*
 * Holds member-opening texts, an agreement URL, a price id and a total count. It also holds a list
 * of footprint entries, each with a user id and a head image.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class OpenMemberInfo {

    public String txt1;
    public String txt2;
    public String txt3;
    public String vipAgreementUrl;
    public String memberPriceId;
    public int totalCount;
    public List<SeeMyFootPrintListBean> seeMyFootPrintList;

    public static class SeeMyFootPrintListBean {

        public String userId;
        public String headImg;
    }
}
