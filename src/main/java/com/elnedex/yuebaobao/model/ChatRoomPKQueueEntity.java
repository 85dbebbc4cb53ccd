/*
 * Queue entry for a PK battle between an initiator and an invitee, holding their scores, status,
 * times, and both sides' real and anonymous profiles. It can cross Android component boundaries as
 * a Parcelable: writeToParcel writes all sixteen fields, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in the same order. It is also Serializable, and it
 * declares Cloneable without overriding clone.
 */
package com.elnedex.yuebaobao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ChatRoomPKQueueEntity implements Parcelable, Cloneable, Serializable {
    /**
     * id	PK对战ID
     */
    public String id;
    /**
     * time	PK时间
     */
    public long pkTime;//秒
    /**
     * status	PK状态 -1:排队中 0:PK对战中 1:PK胜利方 2：PK已结束 3:PK平局
     */
    public int status;
    /**
     * time	添加排队时间
     */
    public long time;
    /**
     * fromPrice	发起者分数
     */
    public long fromPrice;
    /**
     * fromUserId	发起者ID
     */
    public String fromUserId;
    /**
     * toPrice	被邀请者分数
     */
    public long toPrice;
    /**
     * toUserId	被邀请者ID
     */
    public String toUserId;

    public String fromHeadImg;
    public String toHeadImg;
    public String fromAnonymousId;
    public String toAnonymousId;
    /**
     * 发起方anonymousId、昵称、头像
     */
    public String fromAnonymousNickName;
    public String fromAnonymousHeadImg;
    /**
     * 接受方anonymousId、昵称、头像
     */
    public String toAnonymousNickName;
    public String toAnonymousHeadImg;
    /**
     * Leaves every field at its Java default: null for strings and 0 for numbers.
     */
    public ChatRoomPKQueueEntity() {
    }

    // 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型
    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    // 实现 Parcelable 接口必须要提供一个类型为 Parcelable.Creator 接口
    // 可以使我们从 Parcel 中创建一个类的实例
    public static final Parcelable.Creator<ChatRoomPKQueueEntity> CREATOR = new Creator<ChatRoomPKQueueEntity>() {
        @Override
        public ChatRoomPKQueueEntity createFromParcel(Parcel source) {
            return new ChatRoomPKQueueEntity(source);
        }

        @Override
        public ChatRoomPKQueueEntity[] newArray(int size) {
            return new ChatRoomPKQueueEntity[size];
        }
    };

    // 输入需要序列化到parcel的属性
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor must read the same types in
        // the same order, so adding or moving a field means changing both places; otherwise later
        // values land in the wrong fields.
        dest.writeString(id);
        dest.writeString(fromAnonymousId);
        dest.writeString(toAnonymousId);
        dest.writeLong(fromPrice);
        dest.writeString(fromUserId);
        dest.writeLong(toPrice);
        dest.writeString(toUserId);
        dest.writeLong(pkTime);
        dest.writeLong(time);
        // status goes out as an int while the scores and times go out as longs, and readInt and
        // readLong must match these widths.
        dest.writeInt(status);
        dest.writeString(fromHeadImg);
        dest.writeString(toHeadImg);
        dest.writeString(fromAnonymousNickName);
        dest.writeString(fromAnonymousHeadImg);
        dest.writeString(toAnonymousNickName);
        dest.writeString(toAnonymousHeadImg);
    }

    /**
     * Mirrors writeToParcel step for step and is reached through CREATOR.createFromParcel.
     */
    protected ChatRoomPKQueueEntity(Parcel in) {
        this.id = in.readString();
        this.fromAnonymousId = in.readString();
        this.toAnonymousId = in.readString();
        this.fromPrice = in.readLong();
        this.fromUserId = in.readString();
        this.toPrice = in.readLong();
        this.toUserId = in.readString();
        this.pkTime = in.readLong();
        this.time = in.readLong();
        this.status = in.readInt();
        this.fromHeadImg = in.readString();
        this.toHeadImg = in.readString();
        this.fromAnonymousNickName = in.readString();
        this.fromAnonymousHeadImg = in.readString();
        this.toAnonymousNickName = in.readString();
        this.toAnonymousHeadImg = in.readString();
    }
}
