/*
 * Models a service-hall response: banners, a grid of buttons, service shortcut buttons, a list of
 * service providers, a member list and a server time value. Apart from memberList, which is a
 * public field, the top-level data goes through getters and setters. Each getter or setter only
 * reads or assigns one field, with no defaults and no null checks, so a list that is never set
 * reads back as null. Nested entity classes carry each item type and use the same accessor
 * pattern.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.BannerBean;

import java.util.ArrayList;
import java.util.List;

//新服务大厅
public class RespNewServicesList {
    /**
     * Public and read directly, unlike the other top-level fields. It is declared as ArrayList, so
     * a plain List must be converted before it can be assigned here.
     */
    public ArrayList<RespMember> memberList;
    /**
     * adminServerNowTime : 0
     */

    private long adminServerNowTime;
    /**
     * Banner items of an outside model type. Null until setBanner assigns it.
     */
    private List<BannerBean> banner;
    /**
     * city :
     * image : mountain_portal_gg_1
     * name : 活动
     * numId : 0
     * serviceId : TIME
     * size : 31
     * startdt :
     * step : 5
     * stopdt :
     * textColor : #ffffff
     * type : 5
     */

    private List<BtnListEntity> btnList;
    /**
     * serviceImg :
     * serviceId : DIGITALCHINA
     * serviceName : 数字中国
     * serviceSmallIcon :
     */

    private List<ServiceBtnListEntity> serviceBtnList;

    /**
     * One shortcut button: an id plus image, display name and small-icon strings. Its accessors
     * only read and write those four fields.
     */
    public static class ServiceBtnListEntity {
        private String serviceId;
        private String serviceImg;
        private String serviceName;
        private String serviceSmallIcon;

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceImg() {
            return serviceImg;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceSmallIcon() {
            return serviceSmallIcon;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceImg(String serviceImg) {
            this.serviceImg = serviceImg;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceSmallIcon(String serviceSmallIcon) {
            this.serviceSmallIcon = serviceSmallIcon;
        }
    }

    /**
     * One provider card in the service list. It mixes access styles: city and member are public
     * fields, while the rest are private behind accessors. Code that copies or maps this type must
     * handle both styles.
     */
    public static class ServiceListEntity {
        private int age;
        private int anchorLevel;
        /**
         * Reuses the chat room info type from the dynamic list response, so a change to that class
         * also changes what each entry here carries.
         */
        private RespNewDynamicList.ChatRoomInfoMapBean chatRoomInfoMap;
        public String city;
        private String descr;
        /**
         * distance is a string, not a number, so sorting or arithmetic on it needs parsing first.
         */
        private String distance;
        private String headImg;
        private long latestLoginTime;
        private String live;
        public RespMember member;
        private String nickName;
        private String sex;
        private String userId;
        /**
         * Null when never set, so check for null before iterating.
         */
        private List<String> serviceNames;

        public int getAge() {
            return age;
        }

        public int getAnchorLevel() {
            return anchorLevel;
        }

        public RespNewDynamicList.ChatRoomInfoMapBean getChatRoomInfoMap() {
            return chatRoomInfoMap;
        }

        public String getDescr() {
            return descr;
        }

        public String getDistance() {
            return distance;
        }

        public String getHeadImg() {
            return headImg;
        }

        public long getLatestLoginTime() {
            return latestLoginTime;
        }

        public String getLive() {
            return live;
        }

        public String getNickName() {
            return nickName;
        }

        public List<String> getServiceNames() {
            return serviceNames;
        }

        public String getSex() {
            return sex;
        }

        public String getUserId() {
            return userId;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAnchorLevel(int anchorLevel) {
            this.anchorLevel = anchorLevel;
        }

        public void setChatRoomInfoMap(RespNewDynamicList.ChatRoomInfoMapBean chatRoomInfoMap) {
            this.chatRoomInfoMap = chatRoomInfoMap;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setLatestLoginTime(long latestLoginTime) {
            this.latestLoginTime = latestLoginTime;
        }

        public void setLive(String live) {
            this.live = live;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setServiceNames(List<String> serviceNames) {
            this.serviceNames = serviceNames;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public long getAdminServerNowTime() {
        return adminServerNowTime;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<BtnListEntity> getBtnList() {
        return btnList;
    }

    public List<ServiceBtnListEntity> getServiceBtnList() {
        return serviceBtnList;
    }

    /**
     * Returns the serviceList field declared further down, after the setters. Field order in the
     * source has no effect on access.
     */
    public List<ServiceListEntity> getServiceList() {
        return serviceList;
    }

    public void setAdminServerNowTime(long adminServerNowTime) {
        this.adminServerNowTime = adminServerNowTime;
    }

    /**
     * Like every setter here, it stores the given list reference without copying it, so later
     * changes the caller makes to that list show through the getter.
     */
    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setBtnList(List<BtnListEntity> btnList) {
        this.btnList = btnList;
    }

    public void setServiceBtnList(List<ServiceBtnListEntity> serviceBtnList) {
        this.serviceBtnList = serviceBtnList;
    }

    public void setServiceList(List<ServiceListEntity> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * Declared after the accessors that use it. Moving it changes nothing.
     */
    private List<ServiceListEntity> serviceList;

    /**
     * One grid button. numId is its only int. size, step and type are strings even though the
     * sample above shows numbers, so they must be parsed before arithmetic or before comparing
     * with ints.
     */
    public static class BtnListEntity {
        private String city;
        private String image;
        private String name;
        private int numId;
        private String serviceId;
        private String size;
        /**
         * startdt and stopdt are strings and can be empty, as the sample shows, so any date
         * handling must cope with an empty value.
         */
        private String startdt;
        private String step;
        private String stopdt;
        /**
         * Holds a hex colour string such as the sample's #ffffff. Nothing here converts it to a
         * colour int.
         */
        private String textColor;
        private String type;

        public String getCity() {
            return city;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getNumId() {
            return numId;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getSize() {
            return size;
        }

        public String getStartdt() {
            return startdt;
        }

        public String getStep() {
            return step;
        }

        public String getStopdt() {
            return stopdt;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getType() {
            return type;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumId(int numId) {
            this.numId = numId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setStartdt(String startdt) {
            this.startdt = startdt;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public void setStopdt(String stopdt) {
            this.stopdt = stopdt;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
