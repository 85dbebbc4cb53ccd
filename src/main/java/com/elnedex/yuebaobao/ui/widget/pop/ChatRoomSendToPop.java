/*
 * Declares a drop-down popup with a list and a footer image, which its ViewBinder fills, plus
 * User, a Parcelable record of a user's id, display texts, avatar URL, nickname and online flag.
 * User is written to a Parcel field by field and rebuilt from it in the same order.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

public class ChatRoomSendToPop extends DropDownPopup {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.footer)
    ImageView mFooter;

    /**
     * All fields go through a Parcel.
     */
    public static class User implements Parcelable {
        public String userId;

        public String title;
        public String remark; // 备注
        public String subtitle;

        public String avatarUrl;
        public String nickName;

        public boolean online;

        public User() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nickName);
            dest.writeString(this.avatarUrl);
            // The boolean is stored as one byte: 1 for true, 0 for false.
            dest.writeByte(this.online ? (byte) 1 : (byte) 0);
            dest.writeString(this.userId);
            dest.writeString(this.title);
            dest.writeString(this.remark);
            dest.writeString(this.subtitle);
        }

        protected User(Parcel in) {
            this.nickName = in.readString();
            this.avatarUrl = in.readString();
            // Any nonzero byte reads back as online.
            this.online = in.readByte() != 0;
            this.userId = in.readString();
            this.title = in.readString();
            this.remark = in.readString();
            this.subtitle = in.readString();
        }

        /**
         * Lets Android rebuild single User objects and User arrays from a Parcel.
         */
        public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
            @Override
            public User createFromParcel(Parcel source) {
                return new User(source);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };
    }

}
