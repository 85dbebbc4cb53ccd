/*
 * Response page of withdrawal records: rowStart and rows come with a list of DrawcashListBean
 * entries. Each entry implements Parcelable so it can be passed between Android components. It
 * writes its fields to a Parcel and reads them back through CREATOR in the same fixed order.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RespWithdrawHistory {
    public int rowStart;
    public int rows;

    public List<DrawcashListBean> drawcashList;

    public static class DrawcashListBean implements Parcelable {
        /**
         * 提现总额
         */
        public int drawCash;
        /**
         * 手续费
         */
        public int charge;
        /**
         * 钻石提现
         */
        public int drawDiamond;
        /**
         * 提现状态
         */
        public String drawCashStatus;
        /**
         * 提现金额
         */
        public int cash;
        /**
         * 到账金额
         */
        public int accountCash;
        /**
         * 申请时间
         */
        public long insdt;
        /**
         * 1 普通用户提现 2 服务者提现
         */
        public int type;

        /**
         * Reads the fields in exactly the order writeToParcel writes them: int, int, int, string,
         * int, int, long, int. Adding or reordering a field in one method but not the other shifts
         * every later value.
         */
        protected DrawcashListBean(Parcel in) {
            drawCash = in.readInt();
            charge = in.readInt();
            drawDiamond = in.readInt();
            drawCashStatus = in.readString();
            cash = in.readInt();
            accountCash = in.readInt();
            insdt = in.readLong();
            type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(drawCash);
            dest.writeInt(charge);
            dest.writeInt(drawDiamond);
            dest.writeString(drawCashStatus);
            dest.writeInt(cash);
            dest.writeInt(accountCash);
            dest.writeLong(insdt);
            dest.writeInt(type);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this static CREATOR to rebuild entries. newArray only allocates an
         * array of nulls of the given size.
         */
        public static final Creator<DrawcashListBean> CREATOR = new Creator<DrawcashListBean>() {
            @Override
            public DrawcashListBean createFromParcel(Parcel in) {
                return new DrawcashListBean(in);
            }

            @Override
            public DrawcashListBean[] newArray(int size) {
                return new DrawcashListBean[size];
            }
        };
    }
}
