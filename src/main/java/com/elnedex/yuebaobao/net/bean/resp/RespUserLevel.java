/*
 * Holds a user's level and membership details as public int and String fields, each also wrapped
 * by a getter and setter over that same field. TaskResponseItemBean is a separate holder for a
 * label, a count and a resource id, built only through its three-argument constructor since it
 * declares no other.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespUserLevel extends BaseResponseEntity {

    public int costLevel;//等级
    public int anchorLevel; //魅力等级
    public int jueweiId; //职业Id
    public String jueweiIsExpire;//职业,1正常,其它都不是
    public String grade;//V等级
    public String isExpire;//VIP,1正常,其它都不是
    public String isUserMember;//0不显示等级标志，1正常存在
    public String expire;//VIP到期时间
    /**
     * The only long here. Its getter and setter keep that width, so assigning the value to an int
     * elsewhere needs a cast.
     */
    public long adminServerNowTime;

    public long getAdminServerNowTime() {
        return adminServerNowTime;
    }

    public void setAdminServerNowTime(long adminServerNowTime) {
        this.adminServerNowTime = adminServerNowTime;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public int getCostLevel() {
        return costLevel;
    }

    public void setCostLevel(int costLevel) {
        this.costLevel = costLevel;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    public String getIsUserMember() {
        return isUserMember;
    }

    public void setIsUserMember(String isUserMember) {
        this.isUserMember = isUserMember;
    }

    public int getJueweiId() {
        return jueweiId;
    }

    public void setJueweiId(int jueweiId) {
        this.jueweiId = jueweiId;
    }

    public String getJueweiIsExpire() {
        return jueweiIsExpire;
    }

    public void setJueweiIsExpire(String jueweiIsExpire) {
        this.jueweiIsExpire = jueweiIsExpire;
    }

    /**
     * Does not extend BaseResponseEntity and keeps its fields private, unlike the outer class.
     * Values are set in the constructor and can be changed afterwards only through the setters.
     */
    public static class TaskResponseItemBean {

        /**
         * itemName : 私信
         * num : 6
         * resId : R.mipmap.ic_task_message
         */

        private String itemName;
        private int num;
        /**
         * Holds an Android resource identifier as an int, as the sample's R.mipmap reference
         * shows, not the image itself.
         */
        private int resId;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        /**
         * As the only constructor, it means every instance needs all three values up front. Code
         * that requires a no-argument constructor cannot create one.
         */
        public TaskResponseItemBean(String itemName, int num, int resId) {
            this.itemName = itemName;
            this.num = num;
            this.resId = resId;
        }
    }
}
