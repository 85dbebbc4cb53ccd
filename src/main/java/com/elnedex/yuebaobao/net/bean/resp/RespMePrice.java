/*
 * Models the service-price response: a list of services, each with a menu of tag options, plus the
 * daily service times and button states. Once the response is loaded, parse prunes each service's
 * menu entries to the four supported input types. For scroll entries it decodes each tag's
 * comma-separated key:value config into WheelInputOptions, and convert turns those into wheel
 * rows. ServiceListBean.clone gives a copy its own menu and tag lists, and prettyShow turns a
 * scroll entry's slash-joined selection into display text. Parcelling carries only the service
 * days, the two daily times and each service's scalar fields.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elnedex.calendar.wheelview.WheelItem;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的价格，即服务列表
 */
public class RespMePrice implements Parcelable {
    /**
     * 专属语音列表
     */
    public List<SpecificalAudioBean> specificalAudioList;

    /**
     * 服务天数 自动上下线
     */
    public int serviceDays;
    /**
     * 每天服务结束时间
     */
    public int serviceEndTime;
    /**
     * 每天服务开始时间
     */
    public int serviceStartTime;

    /**
     * 视频通话输入文案
     */
    public String btnService10001;

    /**
     * 抢单按钮状态
     */
    public String btnRobService10001;

    /**
     * 发单按钮状态 “1”: 可用  其他不可用
     */
    public String btnSendService10001;

    /**
     * 服务认证标识
     */
    public String authService10001;

    /**
     * 是否接受组队接单，是否接受组队接单 0接受  1不接受
     */
    public String isOpenPartOrder;

    /**
     * Entries may be null, and parse skips null services. parse removes menu entries from these
     * lists in place, so the lists must be mutable.
     */
    public List<ServiceListBean> serviceList;

    /**
     * Reads in the order writeToParcel writes: serviceDays, serviceEndTime, serviceStartTime, then
     * the typed list. Changing one side without the other misreads every later value. The audio
     * list, button states, auth flag and isOpenPartOrder are not in the parcel and stay null here.
     */
    protected RespMePrice(Parcel in) {
        serviceDays = in.readInt();
        serviceEndTime = in.readInt();
        serviceStartTime = in.readInt();
        serviceList = in.createTypedArrayList(ServiceListBean.CREATOR);
    }

    /**
     * Parcelable factory the platform uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<RespMePrice> CREATOR = new Creator<RespMePrice>() {
        @Override
        public RespMePrice createFromParcel(Parcel in) {
            return new RespMePrice(in);
        }

        @Override
        public RespMePrice[] newArray(int size) {
            return new RespMePrice[size];
        }
    };

    /**
     * Works on the argument, not on this instance, and changes its menu lists in place. A menu
     * entry survives only if tagInputType is exactly input, select, scroll or number; a null or
     * any other type is removed. Scroll entries also get wheelInputOptions and are dropped if none
     * could be built. A null response, an empty service list, a null service or a null
     * serviceMenus is skipped silently.
     */
    public void parse(RespMePrice respMePrice) {
        if (respMePrice == null || CollectionUtils.isNullOrEmpty(respMePrice.serviceList)) {
            return;
        }

        for (int i = 0; i < respMePrice.serviceList.size(); i++) {
            ServiceListBean serviceListBean = respMePrice.serviceList.get(i);
            if (serviceListBean == null) {
                continue;
            }
            ServiceListBean.ServiceMenu serviceMenus = serviceListBean.serviceMenus;
            if (serviceMenus == null) {
                continue;
            }
            if (!CollectionUtils.isNullOrEmpty(serviceListBean.serviceMenus.menuList)) {
                // An explicit Iterator is used so entries can be removed during the walk; removing
                // through the list inside a for-each would throw ConcurrentModificationException.
                for (Iterator<ServiceListBean.ServiceMenu.MenuListBean> iterator = serviceListBean.serviceMenus.menuList.iterator(); iterator.hasNext(); ) {
                    ServiceListBean.ServiceMenu.MenuListBean menuListBean = iterator.next();
                    if (!TextUtils.equals(menuListBean.tagInputType, "input")
                            && !TextUtils.equals(menuListBean.tagInputType, "select")
                            && !TextUtils.equals(menuListBean.tagInputType, "scroll")
                            && !TextUtils.equals(menuListBean.tagInputType, "number")
                            ) {
                        iterator.remove();
                        continue;
                    }
                    // parseData assigns wheelInputOptions only when tagList is non-empty, so an
                    // entry with no tags keeps a null list and is removed here.
                    if (TextUtils.equals(menuListBean.tagInputType, "scroll")) {
                        parseData(menuListBean, serviceListBean);
                        if (CollectionUtils.isNullOrEmpty(menuListBean.wheelInputOptions)) {
                            iterator.remove();
                            continue;
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds one WheelInputOptions per non-null tag whose tagName is non-empty, reading keys f, t,
     * u, d and h. Other keys such as a are ignored. Tracing the sample config below gives f=8,
     * t=45, with u and h set and d left null. The new list replaces menuListBean.wheelInputOptions
     * only when tagList is non-empty.
     */
    private void parseData(ServiceListBean.ServiceMenu.MenuListBean menuListBean, ServiceListBean serviceListBean) {
        ArrayList<WheelInputOptions> wheelInputOptions = new ArrayList<>();
        List<ServiceListBean.ServiceMenu.MenuListBean.TagListBean> tagList = menuListBean.tagList;
        if (!CollectionUtils.isNullOrEmpty(tagList)) {
            ArrayList<String> optionsName = null;
            // With more than one tag the entry gets a fresh optionsName list. It gains the entry's
            // own name once for each non-null tag, including tags later skipped for an empty
            // tagName. With a single tag, optionsName is left as it was.
            if (tagList.size() > 1) {
                optionsName = new ArrayList<>(4);
                menuListBean.optionsName = optionsName;
            }
            for (ServiceListBean.ServiceMenu.MenuListBean.TagListBean tagListBean : tagList) {
                if (tagListBean == null) {
                    continue;
                }
                if (optionsName != null) {
                    optionsName.add(menuListBean.name);
                }
                // Added to the result only after the name check passes, so a tag with an empty
                // tagName contributes no options object.
                WheelInputOptions wheelInputOptions1 = new WheelInputOptions();
                String tagName = tagListBean.tagName;
                if (TextUtils.isEmpty(tagName)) {
                    continue;
                }
                //f:8,t:45,u:万,h:让她更肉一点
                String[] split = tagName.split(",");
                if (split == null || split.length <= 0) {
                    continue;
                }
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    if (!TextUtils.isEmpty(s)) {
                        String[] split1 = s.split(":");
                        // A piece such as h:a:b splits into three parts and is dropped whole, so a
                        // value cannot hold a colon; the earlier split also rules out commas in
                        // values.
                        if (split1 != null && split1.length == 2) {
                            if (TextUtils.equals(split1[0], "f")) {
                                wheelInputOptions1.f = split1[1];
                            } else if (TextUtils.equals(split1[0], "t")) {
                                wheelInputOptions1.t = split1[1];
                            } else if (TextUtils.equals(split1[0], "u")) {
                                wheelInputOptions1.u = split1[1];
                            } else if (TextUtils.equals(split1[0], "d")) {
                                wheelInputOptions1.d = split1[1];
                            } else if (TextUtils.equals(split1[0], "h")) {
                                wheelInputOptions1.h = split1[1];
                            }
                        }
                    }
                }
                wheelInputOptions.add(wheelInputOptions1);
            }

            menuListBean.wheelInputOptions = wheelInputOptions;
        }
    }

    /**
     * Decoded config of one scroll column: f and t bound the range that convert walks, while u, d
     * and h are stored as read and not used by convert.
     */
    public static class WheelInputOptions{
        // 起始值
        public String f;
        // 结束值
        public String t;
        public String u;
        public String d;
        public String h;
        public String a;

        /**
         * Returns a new list on each call. When f and t are both one character, the range is
         * walked by character code: f=A, t=C gives A, B, C, and f=0, t=9 gives ten digits.
         * Otherwise both are parsed as integers, so f=8, t=45 gives 38 rows from 8 to 45. A null
         * bound or a start above the end yields an empty list. A multi-character bound that is not
         * a number makes Integer.parseInt throw NumberFormatException.
         */
        public List<WheelItem> convert(){
            ArrayList<WheelItem> items = new ArrayList<>();
            if (f != null && t != null && f.length() == 1 && t.length() == 1) {
                for (int i = f.charAt(0); i <= t.charAt(0); i++) {
                    WheelItem item = new WheelItem();
                    String itemName = "" + (char) i;
                    item.name = itemName;
                    items.add(item);
                }
            } else {
                if (f == null || t == null) {
                    return items;
                }
                int startValue = Integer.parseInt(f);
                int endValue = Integer.parseInt(t);
                for (int i = startValue; i <= endValue; i++) {
                    WheelItem item = new WheelItem();
                    String itemName = "" + i;
                    item.name = itemName;
                    items.add(item);
                }
            }
            return items;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must stay in step with the Parcel constructor; only these four fields are
     * carried.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serviceDays);
        dest.writeInt(serviceEndTime);
        dest.writeInt(serviceStartTime);
        dest.writeTypedList(serviceList);
    }

    /**
     * Fields mirror the documented keys below. It is declared as a non-static inner class, so each
     * instance is tied to an enclosing RespMePrice.
     */
    public class SpecificalAudioBean implements Serializable{

        /**
         * specificalAudioId : 收藏专属语音id
         * specificalId : 专属语音id
         * audioTime : 语音时长
         * audioName : 语音名
         * name : 类型名称
         * color : 色值
         */
        public String specificalAudioId;
        public String specificalId;
        public String audioTime;
        public String audioName;
        public String name;
        public String color;
    }

    /**
     * One service row. Parcelling carries only its scalar fields. serviceMenus, serviceTagInfo,
     * servicePrice, isExpand, setOrderLevel and serviceTypeIcon are not written and come back null
     * or false after unparcelling.
     */
    public static class ServiceListBean implements Parcelable, Cloneable {
        /**
         * Client-side expanded state; not written to the parcel.
         */
        public boolean isExpand;
        /**
         * serviceId : serviceId
         * serviceLevel : serviceLevel
         * serviceMenus : {"name":"名字","menuList":[{"name":"x","serviceMenuId":"x","serviceId":"x","sortNum":1,"tagInputType":"select","tagNumMax":1,"tagList":[{"tagId":"x","tagName":"x","serviceMenuId":"x","status":"x","sortNum":1},{"tagId":"x","tagName":"x","serviceMenuId":"x","status":"x","sortNum":1}]}]}
         * serviceTag : serviceTag
         * servicePrice : {"seniorPrice":1,"middlePrice":1,"juniorPrice":1}
         * serviceTagState : serviceTagState
         * serviceState : 1
         * serviceUnit : serviceUnit
         * serviceName : serviceName
         */

        public String isPrimary;
        /**
         * 首页以后显示的服务标签名称
         */
        public String serviceTagState;

        /**
         * 服务标签列表
         */
        public List<ServiceTagInfoBean> serviceTagInfo;

        /**
         * 服务icon
         */
        public String serviceTypeIcon;
        /**
         * 服务数量
         */
        public int orderNum;

        public int price;
        public String isShowHigher;
        public String serviceId;
        /**
         * 随心设价
         */
        public String setOrderLevel;
        public String serviceLevel;
        /**
         * The Parcel constructor overwrites this default and discount's default with whatever was
         * written, including null.
         */
        public String serviceState = "1";
        public String serviceUnit;
        public String serviceName;
        public float discount = 1f;
        public ServiceMenu serviceMenus;
        public String serviceTag;
        public ServicePrice servicePrice;


        /**
         * Reports whether the service is fully set up. It returns false with no service tags and
         * true when there is no menu at all. Otherwise it returns false as soon as any non-null
         * menu entry has an empty userTags. Null entries are skipped, so a menu holding only nulls
         * counts as complete.
         */
        public boolean isEditOk() {
            if (CollectionUtils.isNullOrEmpty(serviceTagInfo)) {
                return false;
            }

            if (serviceMenus == null || CollectionUtils.isNullOrEmpty(serviceMenus.menuList)) {
                return true;
            }
            String userTags;
            for (ServiceMenu.MenuListBean menuListBean : serviceMenus.menuList) {
                if (menuListBean == null) {
                    continue;
                }
                userTags = menuListBean.userTags;
                if (TextUtils.isEmpty(userTags)) {
                    return false;
                }
            }
            return true;
        }


        /**
         * Reads the twelve values in exactly writeToParcel's order; the fields not read here keep
         * their Java defaults.
         */
        public ServiceListBean(Parcel in) {
            isPrimary = in.readString();
            price = in.readInt();
            isShowHigher = in.readString();
            serviceId = in.readString();
            orderNum = in.readInt();
            serviceLevel = in.readString();
            serviceState = in.readString();
            serviceUnit = in.readString();
            serviceName = in.readString();
            discount = in.readFloat();
            serviceTag = in.readString();
            serviceTagState = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keep this order identical to the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.isPrimary);
            dest.writeInt(this.price);
            dest.writeString(this.isShowHigher);
            dest.writeString(this.serviceId);
            dest.writeInt(this.orderNum);
            dest.writeString(this.serviceLevel);
            dest.writeString(this.serviceState);
            dest.writeString(this.serviceUnit);
            dest.writeString(this.serviceName);
            dest.writeFloat(this.discount);
            dest.writeString(this.serviceTag);
            dest.writeString(this.serviceTagState);
        }

        public static final Creator<ServiceListBean> CREATOR = new Creator<ServiceListBean>() {
            @Override
            public ServiceListBean createFromParcel(Parcel in) {
                return new ServiceListBean(in);
            }

            @Override
            public ServiceListBean[] newArray(int size) {
                return new ServiceListBean[size];
            }
        };

        /**
         * Starts from Object.clone's shallow copy, then gives the copy its own menu and tag-info
         * lists filled with per-item clones. The copy always gets a non-null serviceMenus with a
         * list, even when the original has none, and its menu name is not carried over, so it is
         * null. The item clones are themselves shallow, and servicePrice is shared with the
         * original. On CloneNotSupportedException the original instance is returned, not a copy.
         */
        @Override
        public ServiceListBean clone() {
            try {
                ServiceListBean clone = (ServiceListBean) super.clone();
                clone.serviceMenus = new ServiceMenu();
                clone.serviceMenus.menuList = new ArrayList<>();
                // Empty branch: with no source menu, the copy keeps the empty list created above.
                if (this.serviceMenus == null || CollectionUtils.isNullOrEmpty(this.serviceMenus.menuList)) {

                } else {
                    List<ServiceMenu.MenuListBean> menuList = this.serviceMenus.menuList;
                    for (ServiceMenu.MenuListBean menuListBean : menuList) {
                        clone.serviceMenus.menuList.add(menuListBean.clone());
                    }
                }
                clone.serviceTagInfo = new ArrayList<>();
                if (this.serviceTagInfo == null || CollectionUtils.isNullOrEmpty(this.serviceTagInfo)) {

                } else {
                    List<ServiceTagInfoBean> serviceTagInfo = this.serviceTagInfo;
                    for (ServiceTagInfoBean menuListBean : serviceTagInfo) {
                        clone.serviceTagInfo.add(menuListBean.clone());
                    }
                }
                return clone;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return this;
            }
        }

        /**
         * Service tag with its text and id, parcelled as tagContent then tagId.
         */
        public static class ServiceTagInfoBean implements Parcelable, Cloneable {
            /**
             * tagcontent:今晚来抽我,
             * tagid:"1",
             */

            public String tagContent;
            public String tagId;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.tagContent);
                dest.writeString(this.tagId);
            }

            public ServiceTagInfoBean() {
            }

            public ServiceTagInfoBean(Parcel in) {
                this.tagContent = in.readString();
                this.tagId = in.readString();
            }

            public static final Creator<ServiceTagInfoBean> CREATOR = new Creator<ServiceTagInfoBean>() {
                @Override
                public ServiceTagInfoBean createFromParcel(Parcel source) {
                    return new ServiceTagInfoBean(source);
                }

                @Override
                public ServiceTagInfoBean[] newArray(int size) {
                    return new ServiceTagInfoBean[size];
                }
            };

            /**
             * Shallow copy; both fields are immutable strings, so the copy shares nothing mutable.
             */
            @Override
            protected ServiceTagInfoBean clone() throws CloneNotSupportedException {
                try {
                    ServiceTagInfoBean clone = (ServiceTagInfoBean) super.clone();
                    return clone;
                } catch (CloneNotSupportedException e) {
                    return this;
                }
            }
        }

        /**
         * Integer price tiers; expertPrice is a fourth tier beyond the three sample keys.
         */
        public static class ServicePrice {
            /**
             * seniorPrice : 1
             * middlePrice : 1
             * juniorPrice : 1
             */

            public int seniorPrice;
            public int middlePrice;
            public int juniorPrice;
            public int expertPrice;
        }

        /**
         * A named menu of option entries for one service.
         */
        public static class ServiceMenu {
            /**
             * name : 名字
             * menuList : [{"name":"x","serviceMenuId":"x","serviceId":"x","sortNum":1,"tagInputType":"select","tagNumMax":1,"tagList":[{"tagId":"x","tagName":"x","serviceMenuId":"x","status":"x","sortNum":1},{"tagId":"x","tagName":"x","serviceMenuId":"x","status":"x","sortNum":1}]}]
             */


            public String name;
            public List<MenuListBean> menuList;

            /**
             * One option entry: its tag list supplies the choices and userTags holds what the user
             * picked.
             */
            public static class MenuListBean implements Cloneable {
                /**
                 * name : x
                 * serviceMenuId : x
                 * serviceId : x
                 * sortNum : 1
                 * tagInputType : select
                 * tagNumMax : 1
                 * tagList : [{"tagId":"x","tagName":"x","serviceMenuId":"x","status":"x","sortNum":1},{"tagId":"x","tagName":"x","serviceMenuId":"x","status":"x","sortNum":1}]
                 */

                public String name;

                /**
                 * For scroll entries with several tags, prettyShow expects one selection per tag
                 * joined by slashes, for example 5/3 for two tags.
                 */
                public String userTags;

                public String serviceMenuId;
                public String serviceId;
                public int sortNum;
                public String tagInputType;
                public int tagNumMax;
                public List<TagListBean> tagList;
                /**
                 * Filled by parseData only when tagList has more than one entry.
                 */
                public List<String> optionsName;
                public List<?> menuList;
                /**
                 * Filled by parseData for scroll entries; parse removes the entry if this stays
                 * null or empty.
                 */
                public List<WheelInputOptions> wheelInputOptions;


                /**
                 * Returns userTags unchanged unless the entry is a scroll with more than one tag,
                 * non-empty userTags and exactly one slash-separated part per tag. In that case
                 * the parts are rejoined in tag order, each preceded by a slash only when its tag
                 * config holds the pair a:/. One leading slash is then stripped. With two tags
                 * where only the second has a:/ and userTags 5/3, the result is 5 then /3, giving
                 * 5/3. If neither tag had a:/, the result is 53.
                 */
                public String prettyShow() {
                    if (TextUtils.equals(tagInputType, "scroll")
                            && !CollectionUtils.isNullOrEmpty(tagList)
                            && !TextUtils.isEmpty(userTags)
                            && tagList.size() > 1) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // String.split drops trailing empty parts, so 5/ yields one part, fails
                        // the count check and falls back to the raw userTags.
                        String[] split = userTags.split("/");
                        if (split != null && split.length == tagList.size()) {
                            for (int i = 0; i < tagList.size(); i++) {
                                ServiceMenu.MenuListBean.TagListBean tagListBean = tagList.get(i);
                                String tagName = tagListBean.tagName;
                                String userSelect = split[i];
                                boolean needBackSlash = false;
                                if (!TextUtils.isEmpty(tagName)) {
                                    //tagName: f:0,t:10,u:省,d:/,a:/,a:尺
                                    String[] config = tagName.split(",");
                                    if (config != null && config.length > 0) {
                                        // Scans pairs from the end and stops at the first a:/
                                        // found; other pairs such as d:/ do not add the slash.
                                        for (int i1 = config.length - 1; i1 >= 0; i1--) {
                                            String s = config[i1];
                                            if (!TextUtils.isEmpty(s)) {
                                                String[] split1 = s.split(":");
                                                if (split1 != null && split1.length > 0 && TextUtils.equals(split1[0], "a") && split1.length == 2 && TextUtils.equals(split1[1], "/")) {
                                                    needBackSlash = true;
                                                    break;
                                                }
                                            }
                                        }

                                    }
                                }
                                if (needBackSlash) {
                                    stringBuilder.append("/");
                                }

                                stringBuilder.append(userSelect);

                            }
                            String s = stringBuilder.toString();
                            // Strips the slash added before the first part when the first tag also
                            // has a:/.
                            if (s != null && s.startsWith("/")) {
                                s = s.substring(1);
                                return s;
                            }

                            return stringBuilder.toString();
                        }
                    }
                    return userTags;
                }

                /**
                 * Shallow copy: tagList, optionsName, wheelInputOptions and menuList are the same
                 * list objects as the original's, so changing their contents affects both.
                 */
                @Override
                protected MenuListBean clone() throws CloneNotSupportedException {
                    try {
                        return (MenuListBean) super.clone();
                    } catch (CloneNotSupportedException e) {
                        return this;
                    }
                }

                /**
                 * One choice within an entry. For scroll entries, tagName holds the
                 * comma-separated key:value config that parseData and prettyShow read.
                 */
                public static class TagListBean {
                    /**
                     * tagId : x
                     * tagName : x
                     * serviceMenuId : x
                     * status : x
                     * sortNum : 1
                     */

                    public String tagId;
                    public String tagName;
                    public String serviceMenuId;
                    public String status;
                    public int sortNum;
                    /**
                     * Client-side selection flag.
                     */
                    public boolean isSelected;
                }
            }
        }
    }
}
