/*
 * Chat room seat user carrying an id, name, seat number, avatar, a selected-or-seated flag and
 * anonymous profile fields, built by several constructors that each set a different subset. As a
 * Parcelable it writes only id, name and isSelected. After a round trip through a Parcel, seatNum
 * is therefore 0, and the avatar, the anonymous fields and heartNumStr are null.
 */
package com.elnedex.yuebaobao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomSeatUser implements Parcelable {
    public String id;
    public String name;
    public int seatNum;
    public String avatar;
    public boolean isSelected;//是否被选择 或坐下状态
    public String anonymousId;
    /**
     * 根据anonymousId、昵称、头像
     */
    public String anonymousNickName;
    public String anonymousHeadImg;
    /**
     * 用户心动数字符串
     */
    public String heartNumStr;
    public ChatRoomSeatUser() {
    }

    // 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型
    @Override
    public int describeContents() {
        return 0;
    }

    // 实现 Parcelable 接口必须要提供一个类型为 Parcelable.Creator 接口
    // 可以使我们从 Parcel 中创建一个类的实例
    public static final Parcelable.Creator<ChatRoomSeatUser> CREATOR = new Creator<ChatRoomSeatUser>() {
        @Override
        public ChatRoomSeatUser createFromParcel(Parcel source) {
            return new ChatRoomSeatUser(source);
        }

        @Override
        public ChatRoomSeatUser[] newArray(int size) {
            return new ChatRoomSeatUser[size];
        }
    };

    // 输入需要序列化到parcel的属性
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The boolean travels as one byte, 1 or 0, and the Parcel constructor turns any non-zero
        // byte back into true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Fullest constructor, yet heartNumStr is set by no constructor here and stays null until
     * assigned directly.
     */
    public ChatRoomSeatUser(String id, String name, int seatNum, String avatar,boolean isSelected,
                            String anonymousId, String anonymousNickName, String anonymousHeadImg) {
        this.id = id;
        this.name = name;
        this.seatNum = seatNum;
        this.avatar = avatar;
        this.isSelected = isSelected;
        this.anonymousId = anonymousId;
        this.anonymousNickName = anonymousNickName;
        this.anonymousHeadImg = anonymousHeadImg;
    }

    public ChatRoomSeatUser(String id, String name, int seatNum, String avatar,boolean isSelected) {
        this.id = id;
        this.name = name;
        this.seatNum = seatNum;
        this.avatar = avatar;
        this.isSelected = isSelected;
    }


    /**
     * Fields this constructor does not take keep their defaults, so avatar and the anonymous
     * fields are null.
     */
    public ChatRoomSeatUser(String id, String name, int seatNum, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.seatNum = seatNum;
        this.isSelected = isSelected;
    }

    /**
     * seatNum is not taken here and stays 0, which a caller reading seat numbers must not mistake
     * for a real seat.
     */
    public ChatRoomSeatUser(String id, String name, String avatar,boolean isSelected) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.isSelected = isSelected;
    }

    public ChatRoomSeatUser(String id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    /**
     * Reads the three fields in writeToParcel's order: id, then name, then the flag byte.
     */
    protected ChatRoomSeatUser(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.isSelected = in.readByte() != 0;
    }
}
