/*
 * Holds recharge configuration: a diamond count and the Android recharge options, each described
 * by an AndroidRechargeListEntity. Both classes implement Serializable, which is required to
 * serialize the list of options along with the outer object. They keep their server fields private
 * behind plain getters and setters that store and return values unchanged. The pay-type codes
 * WECHAT_PAY and ALIY_PAY are the Strings "1" and "2", so compare them with equals, not ==, since
 * == tests identity rather than content. Within the entity, only isSelect is public and has no
 * accessor.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RespRechargeInfo implements Serializable {

    /**
     * 微信支付
     */
    public static final String WECHAT_PAY = "1";
    /**
     * 支付宝支付
     */
    public static final String ALIY_PAY = "2";

    /**
     * Stays 0 unless setDiamond or another assignment sets it.
     */
    private int diamond;
    private List<AndroidRechargeListEntity> androidRechargeList;

    public int getDiamond() {
        return diamond;
    }

    public List<AndroidRechargeListEntity> getAndroidRechargeList() {
        return androidRechargeList;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setAndroidRechargeList(List<AndroidRechargeListEntity> androidRechargeList) {
        this.androidRechargeList = androidRechargeList;
    }

    public static class AndroidRechargeListEntity implements Serializable {
        /**
         * diamondNum : 1
         * id : 32
         * ownMoney : 80
         * rechargeMoney : 110
         */

        private int diamondNum;
        /**
         * id is a String even though the sample gives 32, so lookups compare text.
         */
        private String id;
        
        /**
         * Public and outside the getter and setter scheme; it is false until set and has no
         * counterpart in the sample JSON above.
         */
        public boolean isSelect;

        /**
         * defSelect and firstRecharge are Strings, so any flag values they hold are tested as
         * text.
         */
        private String defSelect;
        private String firstRecharge;
        private int jueweiDay;
        private int jueweiId;
        private int memberDay;
        private int originalMoney;
        private int ownMoney;
        private int rechargeMoney;
        private int score;
        private String showList;

        public String getDefSelect() {
            return defSelect;
        }

        public int getDiamondNum() {
            return diamondNum;
        }

        public String getFirstRecharge() {
            return firstRecharge;
        }

        public String getId() {
            return id;
        }

        public int getJueweiDay() {
            return jueweiDay;
        }

        public int getJueweiId() {
            return jueweiId;
        }

        public int getMemberDay() {
            return memberDay;
        }

        public int getOriginalMoney() {
            return originalMoney;
        }

        public int getOwnMoney() {
            return ownMoney;
        }

        public int getRechargeMoney() {
            return rechargeMoney;
        }

        public int getScore() {
            return score;
        }

        public String getShowList() {
            return showList;
        }

        public void setDefSelect(String defSelect) {
            this.defSelect = defSelect;
        }

        public void setDiamondNum(int diamondNum) {
            this.diamondNum = diamondNum;
        }

        public void setFirstRecharge(String firstRecharge) {
            this.firstRecharge = firstRecharge;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJueweiDay(int jueweiDay) {
            this.jueweiDay = jueweiDay;
        }

        public void setJueweiId(int jueweiId) {
            this.jueweiId = jueweiId;
        }

        public void setMemberDay(int memberDay) {
            this.memberDay = memberDay;
        }

        public void setOriginalMoney(int originalMoney) {
            this.originalMoney = originalMoney;
        }

        public void setOwnMoney(int ownMoney) {
            this.ownMoney = ownMoney;
        }

        public void setRechargeMoney(int rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setShowList(String showList) {
            this.showList = showList;
        }
    }
}
