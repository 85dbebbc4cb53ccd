/*
 * Holds account, display, seat, session and role fields for one member, and can travel as a
 * Parcelable, a Serializable or a clone. writeToParcel and the Parcel constructor must handle the
 * same fields in exactly the same order, because a Parcel carries no field names. CREATOR rebuilds
 * instances through that constructor.
 */
package com.elnedex.yuebaobao.nim.chatroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.elnedex.yuebaobao.chatroom.event.InteractionState;
import com.elnedex.yuebaobao.model.ChatRoomPKQueueEntity;

import java.io.Serializable;

public class InteractionMember implements Serializable, Parcelable, Cloneable {
    private String account;
    private String name;
    private String avatar;
    private int mode;
    private int index;
    private int state;
    private AVChatType chatType;
    private boolean video;
    private InteractionState role;
    private int[] seatIds;
    private String ticket;
    private String token;
    private String extra;
    private String remark;
    /**
     * Defaults to true for instances made with the no-argument constructor; the Parcel constructor
     * overwrites it with the stored byte.
     */
    private boolean visible = true;
    private String hint;
    private String label;
    private String tag;
    private String title;
    private ChatRoomPKQueueEntity pkQueue;
    private int type = 0;
    private String summary;
    private String displayName;
    private String alias;

    public void setState(int state) {
        this.state = state;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSummary() {
        return summary;
    }

    public ChatRoomPKQueueEntity getPkQueue() {
        return pkQueue;
    }

    public int getState() {
        return state;
    }

    public int getMode() {
        return mode;
    }

    public int getIndex() {
        return index;
    }

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeInt(this.mode);
        dest.writeInt(this.index);
        dest.writeInt(this.state);
        // Enums are written as their ordinal, with -1 standing for null, and are read back through
        // values(), so both sides need the same order of enum constants. Example: a null chatType
        // writes -1 and reads back as null.
        dest.writeInt(this.chatType == null ? -1 : this.chatType.ordinal());
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.video ? (byte) 1 : (byte) 0);
        dest.writeInt(this.role != null ? this.role.ordinal() : -1);
        // writeIntArray also records a null array, and createIntArray on the read side restores
        // either null or the values.
        dest.writeIntArray(this.seatIds);
        dest.writeString(this.ticket);
        dest.writeString(this.token);
        dest.writeString(this.extra);
        dest.writeString(this.remark);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeString(this.hint);
        dest.writeString(this.label);
        dest.writeString(this.tag);
        dest.writeString(this.title);
        // pkQueue may be null; it is read back with its own class's loader.
        dest.writeParcelable(this.pkQueue, flags);
        dest.writeInt(this.type);
        dest.writeString(this.summary);
        dest.writeString(this.displayName);
        dest.writeString(this.alias);
    }

    public String getAlias() {
        return alias;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public InteractionMember clone() throws CloneNotSupportedException {
        return (InteractionMember) super.clone();
    }

    public InteractionMember() {
    }

    protected InteractionMember(Parcel in) {
        this.account = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.mode = in.readInt();
        this.index = in.readInt();
        this.state = in.readInt();
        int tmpChatType = in.readInt();
        // An ordinal outside the enum's range makes values() indexing throw, so the stored number
        // must come from this same enum.
        this.chatType = tmpChatType == -1 ? null : AVChatType.values()[tmpChatType];
        this.video = in.readByte() != 0;
        int tmpRole = in.readInt();
        this.role = tmpRole == -1 ? null : InteractionState.values()[tmpRole];
        this.seatIds = in.createIntArray();
        this.ticket = in.readString();
        this.token = in.readString();
        this.extra = in.readString();
        this.remark = in.readString();
        this.visible = in.readByte() != 0;
        this.hint = in.readString();
        this.label = in.readString();
        this.tag = in.readString();
        this.title = in.readString();
        this.pkQueue = in.readParcelable(ChatRoomPKQueueEntity.class.getClassLoader());
        this.type = in.readInt();
        this.summary = in.readString();
        this.displayName = in.readString();
        this.alias = in.readString();
    }

    public static final Parcelable.Creator<InteractionMember> CREATOR = new Parcelable.Creator<InteractionMember>() {
        @Override
        public InteractionMember createFromParcel(Parcel source) {
            return new InteractionMember(source);
        }

        @Override
        public InteractionMember[] newArray(int size) {
            return new InteractionMember[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
