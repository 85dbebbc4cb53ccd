/*
 * Holds a lucky-bag claim result: a string code for the contact prompt, the vouchers received and
 * a list of LuckyBagEntity2 items, all Serializable.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.LuckyBagEntity2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 响应：领取福袋
 */
public class RespLuckyBag implements Serializable {
    /**
     * 0:未填写，不提示，1，填写微信，2已填写微信，3填写手机,4填写QQ
     */
    public String isOpenMsg;
    public ArrayList<Voucher> voucherList;
    public ArrayList<LuckyBagEntity2> finalList;

    /**
     * A non-static inner class, so each Voucher keeps a reference to its enclosing RespLuckyBag
     * and serializes it along with itself.
     */
    public class Voucher implements Serializable {
        public String propName;
        public String propDetails;
        public String propType;
        public String propId;
        public int propNum;
    }
}
