/*
 * Result of using a prop, packed into an Android Parcel so it can travel in a Bundle or Intent.
 * The outer writer hands the list to each reward's own writer through writeTypedList, and the
 * reading constructor rebuilds it through the reward CREATOR. Both classes must read fields in
 * exactly the order they write them, or values land in the wrong fields.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable result of using a prop. propBtn and rewardList are written to and read from the Parcel.
 */
public class RespBackpackPropUse implements Parcelable {

    public String propBtn;

    public List<RewardListBean> rewardList;

    public static class RewardListBean implements Parcelable {
        public String name;
        public int propSize;
        public String image;

        /**
         * Reads name, image, then propSize. This differs from the field declaration order but
         * matches writeToParcel, and only that match matters.
         */
        protected RewardListBean(Parcel in) {
            name = in.readString();
            image = in.readString();
            propSize = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(image);
            dest.writeInt(propSize);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcelable contract requires this static CREATOR field, and the outer constructor
         * passes it to createTypedArrayList to rebuild each reward.
         */
        public static final Creator<RewardListBean> CREATOR = new Creator<RewardListBean>() {
            @Override
            public RewardListBean createFromParcel(Parcel in) {
                return new RewardListBean(in);
            }

            @Override
            public RewardListBean[] newArray(int size) {
                return new RewardListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * propBtn then rewardList are written, so the constructor must read them in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(propBtn);
        // A null list is written as a marker, so createTypedArrayList reads it back as null rather
        // than as an empty list.
        dest.writeTypedList(rewardList);

    }

    /**
     * Reads the string and reward list written by writeToParcel.
     */
    protected RespBackpackPropUse(Parcel in) {
        propBtn = in.readString();
        rewardList = in.createTypedArrayList(RewardListBean.CREATOR);
    }

    public static final Creator<RespBackpackPropUse> CREATOR = new Creator<RespBackpackPropUse>() {
        @Override
        public RespBackpackPropUse createFromParcel(Parcel in) {
            return new RespBackpackPropUse(in);
        }

        @Override
        public RespBackpackPropUse[] newArray(int size) {
            return new RespBackpackPropUse[size];
        }
    };
}
