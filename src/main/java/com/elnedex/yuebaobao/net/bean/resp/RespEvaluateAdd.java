/*
 * Holds the data for adding an evaluation: order, service, target user, score, anonymity flag,
 * text, and the list of service users who took part. ServiceUserListBean is Parcelable, so that
 * list can travel between Android components as an ArrayList.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @类描述：Type： 评价添加
 */
public class RespEvaluateAdd {

    public String orderId;
    /**
     * 是否匿名  （0不是 1是）,必传
     */
    public String isAnonymous;
    /**
     * 服务总评分,必传
     */
    public int score;
    public String content;

    public String orderState;
    public String serviceId;
    /**
     * 用户id
     */
    public String toUserId;

    public ArrayList<ServiceUserListBean> serviceUserList;

    public static class ServiceUserListBean implements Parcelable {

        public String userId;
        public String nickName;

        /**
         * 服务级别 101 102
         */
        public String serviceLevel;
        public String sex;

        /**
         * 服务销售价
         */
        public float price;

        /**
         * 头像
         */
        public String headImg;

        /**
         * 服务id
         */
        public String serviceId;

        /**
         * 是否审核通过:0-未通过,1-已通过
         */
        public String isVeritified;

        /**
         * 年龄
         */
        public int age;

        /**
         * 服务单位
         */
        public String service_unit;
        /**
         * Defaults to 1, but a parceled copy always takes the discount value that was written, not
         * this default.
         */
        public float discount = 1;
        public String serviceName;

        /**
         * This is the bean's only constructor. It reads the twelve fields in the exact order that
         * writeToParcel writes them, so a mismatch in order or type shifts every later value.
         */
        protected ServiceUserListBean(Parcel in) {
            sex = in.readString();
            price = in.readFloat();
            headImg = in.readString();
            serviceId = in.readString();
            isVeritified = in.readString();
            nickName = in.readString();
            age = in.readInt();
            userId = in.readString();
            service_unit = in.readString();
            serviceLevel = in.readString();
            discount = in.readFloat();
            serviceName = in.readString();

        }

        /**
         * Creates beans from a parcel via the protected constructor, and arrays of the requested
         * size for bulk reads.
         */
        public static final Creator<ServiceUserListBean> CREATOR = new Creator<ServiceUserListBean>() {
            @Override
            public ServiceUserListBean createFromParcel(Parcel in) {
                return new ServiceUserListBean(in);
            }

            @Override
            public ServiceUserListBean[] newArray(int size) {
                return new ServiceUserListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes twelve fields. A new field must be added here and also read at the same position
         * in the constructor, or it is lost in transit.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(sex);
            parcel.writeFloat(price);
            parcel.writeString(headImg);
            parcel.writeString(serviceId);
            parcel.writeString(isVeritified);
            parcel.writeString(nickName);
            parcel.writeInt(age);
            parcel.writeString(userId);
            parcel.writeString(service_unit);
            parcel.writeString(serviceLevel);
            parcel.writeFloat(discount);
            parcel.writeString(serviceName);

        }
    }
}
