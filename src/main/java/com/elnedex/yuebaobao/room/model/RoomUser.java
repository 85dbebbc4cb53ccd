/*
 * Models one user inside a room as a mutable, Serializable, Cloneable record whose values are
 * mostly kept as nullable strings. A few getters derive typed values from those strings, parsing
 * digits for VIP level, seat number and seat state, and matching exact codes for live and music
 * permissions. The two display getters ask ChatRoomManager for the room kind and current room id
 * and ask RoomManager for a stored copy of the same user, fill in the anonymous identity fields
 * and cache the chosen name or head image in this object. Those getters therefore write state, and
 * their result depends on the shared room managers at call time.
 */
package com.elnedex.yuebaobao.room.model;

import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import android.text.TextUtils;

import com.elnedex.yuebaobao.model.ChatRoomPKQueueEntity;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.room.data.RoomManager;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*******************
 * 房间中的用户信息
 *******************/
public final class RoomUser implements Serializable, Cloneable {
    /**
     * Starts as an empty string rather than null so getUserId can keep its NotNull promise;
     * setUserId takes a NotNull argument but does not check it.
     */
    @NotNull
    private String userId = "";
    /**
     * 是否VIP用户
     */
    @Nullable
    private String vip;
    @Nullable
    private String roomId;
    @Nullable
    private String nickName;
    @Nullable
    private String showNickName;
    @Nullable
    private String headImg;
    @Nullable
    private String showHeadImg;
    /**
     * 年龄
     */
    @Nullable
    private String age;
    /**
     * 是否是会员
     */
    @Nullable
    private String isUserMember;
    /**
     * 贵族级别
     */
    @Nullable
    private String nobility;
    /**
     * 贵族到期时间
     */
    @Nullable
    private String nobilityExpire;
    /**
     * 用户进入聊天室的渠道
     */
    @Nullable
    private String enterFrom;
    /**
     * 性别
     */
    @Nullable
    private String gender;
    /**
     * 是否认证
     */
    @Nullable
    private String identify;
    /**
     * 是否是本公司用户
     */
    @Nullable
    private String isOurUser;
    /**
     * 用户等级
     */
    @Nullable
    private String grade;
    /**
     * VIP 是否过期
     */
    @Nullable
    private String isExpire;
    /**
     * 用户气泡Id
     */
    @Nullable
    private String dressId;
    /**
     * 用戶装扮头像框
     */
    @Nullable
    private String headDressImgUrl;
    /**
     * 用户徽章id
     */
    @Nullable
    private String emblemId;
    /**
     * 用户徽章图片
     */
    @Nullable
    private String emblemImageIcon;
    /**
     * 用戶真人认证等级
     */
    @Nullable
    private String idNoLevel;
    /**
     * 用户昵称风格
     */
    @Nullable
    private String userNameDecoration;
    /**
     * 用户坐骑id
     */
    @Nullable
    private String mountId;
    private boolean exposure;  //是否展现用户列表, 默认: false
    @Nullable
    private String isOwnOrder;
    /**
     * Boxed so it can be null when unset; unboxing a null returned by getApplySeatNum into an int
     * throws NullPointerException.
     */
    @Nullable
    private Integer applySeatNum;
    @Nullable
    private String greeting;
    @Nullable
    private String anonymousId;//匿名Id
    @Nullable
    private String anonymousNickName;
    @Nullable
    private String anonymousHeadImg;
    @Nullable
    private String anchorLevel;
    @Nullable
    private String enterPage;

    public final boolean getInBlackList() {
        return inBlackList;
    }

    public final void setInBlackList(boolean inBlackList) {
        this.inBlackList = inBlackList;
    }

    private boolean inBlackList;    //是否在当前房间的黑名单中
    @Nullable
    private String aguid;
    @Nullable
    private String role;
    /**
     * Stored as text; getSeatNum turns it into an int and maps null or empty to -99.
     */
    @Nullable
    private String seat;
    /**
     * Boxed Boolean with three states: null when never set, true or false otherwise. isTempMuted
     * returns it as is, so unboxing a null result throws NullPointerException.
     */
    @Nullable
    private Boolean isTempMuted;//是否禁言(解除禁言时间已设)
    private boolean isMuted;//是否禁言(云信禁言)
    private boolean isMicMuted;//是否禁麦(云信禁麦)
    private boolean isValid;//是否在麦上
    private long enterTime;

    public final long getUpdateTime() {
        return updateTime;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    private long updateTime;    //更新时间
    /**
     * 是否有开播权限(2 有权限)
     */
    @Nullable
    private String liveVerified;
    @Nullable
    private ChatRoomPKQueueEntity pkQueueEntity;    //贡献值排队信息
    @Nullable
    private String videoPushUrl; //视频推流地址
    @Nullable
    private String videoLive;
    private int pkState;//麦位PKstate
    /**
     * 是否在线
     */
    private boolean isOnline;
    @Nullable
    private String seatState;
    @Nullable
    private String playMusicPermissions;//是否有权限播放音乐

    @Nullable
    public final String getVip() {
        return this.vip;
    }

    public final void setVip(@Nullable String vip) {
        this.vip = vip;
    }

    public final boolean isOnline() {
        return this.isOnline;
    }

    public final void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    @Nullable
    public final String getLiveVerified() {
        return this.liveVerified;
    }

    public final void setLiveVerified(@Nullable String liveVerified) {
        this.liveVerified = liveVerified;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(@NotNull String userId) {
        this.userId = userId;
    }

    /**
     * A null or empty vip gives 0; otherwise the whole string is parsed as a base-10 int. So "3"
     * gives 3, while "3.0", " 3" or "vip" throw NumberFormatException to the caller, and so does a
     * value past the int range such as "3000000000".
     */
    public final int getVipLevel() {
        int vipLevel;
        if (TextUtils.isEmpty(this.vip)) {
            vipLevel = 0;
        } else {
            String vip = this.vip;

            vipLevel = Integer.parseInt(vip);
        }

        return vipLevel;
    }

    @Nullable
    public final String getRoomId() {
        return this.roomId;
    }

    public final void setRoomId(@Nullable String roomId) {
        this.roomId = roomId;
    }

    @Nullable
    public final String getNickName() {
        return this.nickName;
    }

    public final void setNickName(@Nullable String nickName) {
        this.nickName = nickName;
    }

    @Nullable
    public final String getHeadImg() {
        return this.headImg;
    }

    public final void setHeadImg(@Nullable String headImg) {
        this.headImg = headImg;
    }

    @Nullable
    public final String getAge() {
        return this.age;
    }

    public final void setAge(@Nullable String age) {
        this.age = age;
    }

    /**
     * Returns the raw string, not a boolean, despite the is prefix; callers must compare its text
     * themselves.
     */
    @Nullable
    public final String isUserMember() {
        return this.isUserMember;
    }

    public final void setUserMember(@Nullable String isUserMember) {
        this.isUserMember = isUserMember;
    }

    @Nullable
    public final String getNobility() {
        return this.nobility;
    }

    public final void setNobility(@Nullable String nobility) {
        this.nobility = nobility;
    }

    @Nullable
    public final String getNobilityExpire() {
        return this.nobilityExpire;
    }

    public final void setNobilityExpire(@Nullable String nobilityExpire) {
        this.nobilityExpire = nobilityExpire;
    }

    @Nullable
    public final String getEnterFrom() {
        return this.enterFrom;
    }

    public final void setEnterFrom(@Nullable String enterFrom) {
        this.enterFrom = enterFrom;
    }

    @Nullable
    public final String getGender() {
        return this.gender;
    }

    public final void setGender(@Nullable String gender) {
        this.gender = gender;
    }

    @Nullable
    public final String getIdentify() {
        return this.identify;
    }

    public final void setIdentify(@Nullable String identify) {
        this.identify = identify;
    }

    @Nullable
    public final String isOurUser() {
        return this.isOurUser;
    }

    public final void setOurUser(@Nullable String isOurUser) {
        this.isOurUser = isOurUser;
    }

    @Nullable
    public final String getGrade() {
        return this.grade;
    }

    public final void setGrade(@Nullable String grade) {
        this.grade = grade;
    }

    /**
     * Raw stored string; no expiry comparison or time check happens here.
     */
    @Nullable
    public final String isExpire() {
        return this.isExpire;
    }

    public final void setExpire(@Nullable String isExpire) {
        this.isExpire = isExpire;
    }

    @Nullable
    public final String getDressId() {
        return this.dressId;
    }

    public final void setDressId(@Nullable String dressId) {
        this.dressId = dressId;
    }

    @Nullable
    public final String getHeadDressImgUrl() {
        return this.headDressImgUrl;
    }

    public final void setHeadDressImgUrl(@Nullable String headDressImgUrl) {
        this.headDressImgUrl = headDressImgUrl;
    }

    @Nullable
    public final String getEmblemId() {
        return this.emblemId;
    }

    public final void setEmblemId(@Nullable String emblemId) {
        this.emblemId = emblemId;
    }

    @Nullable
    public final String getEmblemImageIcon() {
        return this.emblemImageIcon;
    }

    public final void setEmblemImageIcon(@Nullable String emblemImageIcon) {
        this.emblemImageIcon = emblemImageIcon;
    }

    @Nullable
    public final String getIdNoLevel() {
        return this.idNoLevel;
    }

    public final void setIdNoLevel(@Nullable String idNoLevel) {
        this.idNoLevel = idNoLevel;
    }

    @Nullable
    public final String getUserNameDecoration() {
        return this.userNameDecoration;
    }

    public final void setUserNameDecoration(@Nullable String userNameDecoration) {
        this.userNameDecoration = userNameDecoration;
    }

    @Nullable
    public final String getShowHeadImg() {
        return this.showHeadImg;
    }

    public final void setShowHeadImg(@Nullable String showHeadImg) {
        this.showHeadImg = showHeadImg;
    }

    @Nullable
    public final ChatRoomPKQueueEntity getPkQueueEntity() {
        return this.pkQueueEntity;
    }

    public final void setPkQueueEntity(@Nullable ChatRoomPKQueueEntity pkQueueEntity) {
        this.pkQueueEntity = pkQueueEntity;
    }

    @Nullable
    public final String getShowNickName() {
        return this.showNickName;
    }

    public final void setShowNickName(@Nullable String showNickName) {
        this.showNickName = showNickName;
    }

    public final int getPkState() {
        return this.pkState;
    }

    public final void setPkState(int pkState) {
        this.pkState = pkState;
    }

    @Nullable
    public final String getSeatState() {
        return this.seatState;
    }

    public final void setSeatState(@Nullable String seatState) {
        this.seatState = seatState;
    }

    public final boolean isMuted() {
        return this.isMuted;
    }

    public final void setMuted(boolean isMuted) {
        this.isMuted = isMuted;
    }

    public final boolean isMicMuted() {
        return this.isMicMuted;
    }

    public final void setMicMuted(boolean isMicMuted) {
        this.isMicMuted = isMicMuted;
    }

    public final boolean isValid() {
        return this.isValid;
    }

    public final void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    @Nullable
    public final String getMountId() {
        return this.mountId;
    }

    public final void setMountId(@Nullable String mountId) {
        this.mountId = mountId;
    }

    public final long getEnterTime() {
        return this.enterTime;
    }

    public final void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    /**
     * TextUtils.equals accepts null, so a missing value gives false rather than throwing. Only the
     * exact text "1" grants the permission, while "0", "", " 1" or "01" all give false.
     */
    public final boolean isHavePlayMusicPermissions() {
        return TextUtils.equals("1", this.playMusicPermissions);
    }

    @Nullable
    public final String getPlayMusicPermissions() {
        return this.playMusicPermissions;
    }

    public final void setPlayMusicPermissions(@Nullable String playMusicPermissions) {
        this.playMusicPermissions = playMusicPermissions;
    }

    @Nullable
    public final String getVideoPushUrl() {
        return this.videoPushUrl;
    }

    public final void setVideoPushUrl(@Nullable String videoPushUrl) {
        this.videoPushUrl = videoPushUrl;
    }

    public final boolean getExposure() {
        return this.exposure;
    }

    public final void setExposure(boolean exposure) {
        this.exposure = exposure;
    }

    @Nullable
    public final String isOwnOrder() {
        return this.isOwnOrder;
    }

    public final void setOwnOrder(@Nullable String isOwnOrder) {
        this.isOwnOrder = isOwnOrder;
    }

    @Nullable
    public final Integer getApplySeatNum() {
        return this.applySeatNum;
    }

    public final void setApplySeatNum(@Nullable Integer applySeatNum) {
        this.applySeatNum = applySeatNum;
    }

    @Nullable
    public final String getGreeting() {
        return this.greeting;
    }

    public final void setGreeting(@Nullable String greeting) {
        this.greeting = greeting;
    }

    /**
     * A null or empty seat yields -99. Any other text is parsed, so "0" gives 0 and "3" gives 3,
     * and non-numeric text throws NumberFormatException.
     */
    public final int getSeatNum() {
        int seatNum;
        if (TextUtils.isEmpty(this.seat)) {
            seatNum = -99;
        } else {
            String seat = this.seat;

            seatNum = Integer.parseInt(seat);
        }

        return seatNum;
    }

    /**
     * Unlike getSeatNum, a missing seatState yields 0, the same value "0" parses to, so callers
     * cannot tell unset from zero through this method; non-numeric text throws
     * NumberFormatException.
     */
    public final int getSeatStateInt() {
        int state;
        if (TextUtils.isEmpty(this.seatState)) {
            state = 0;
        } else {
            String seatState = this.seatState;

            state = Integer.parseInt(seatState);
        }

        return state;
    }

    @Nullable
    public final String getAguid() {
        return this.aguid;
    }

    public final void setAguid(@Nullable String aguid) {
        this.aguid = aguid;
    }

    @Nullable
    public final String getAnonymousId() {
        return this.anonymousId;
    }

    public final void setAnonymousId(@Nullable String anonymousId) {
        this.anonymousId = anonymousId;
    }

    @Nullable
    public final String getRole() {
        return this.role;
    }

    public final void setRole(@Nullable String role) {
        this.role = role;
    }

    @Nullable
    public final String getSeat() {
        return this.seat;
    }

    public final void setSeat(@Nullable String seat) {
        this.seat = seat;
    }

    /**
     * Picks the nickname to show and stores it in showNickName before returning it, so calling
     * this getter changes the object. Only audio rooms, as reported by ChatRoomManager, can show
     * an anonymous name.
     */
    @NotNull
    public final String getShowTheNickName() {
        String name;
        if (ChatRoomManager.getInstance().isAudioRoom()) {
            // When no anonymous id is known yet, the three anonymous fields are copied from
            // RoomManager's stored user with the same userId in ChatRoomManager's current room.
            // Each field does its own lookup. If the lookup finds nobody, all three become null,
            // clearing any anonymous name or image set on this object before.
            if (TextUtils.isEmpty(this.anonymousId)) {
                RoomUser roomUser = RoomManager.RoomManagerHolder.getInstance().getRoomUser(ChatRoomManager.getInstance().getRoomId(), this.userId);
                this.anonymousId = roomUser != null ? roomUser.getAnonymousId() : null;
                roomUser = RoomManager.RoomManagerHolder.getInstance().getRoomUser(ChatRoomManager.getInstance().getRoomId(), this.userId);
                this.anonymousNickName = roomUser != null ? roomUser.getAnonymousNickName() : null;
                roomUser = RoomManager.RoomManagerHolder.getInstance().getRoomUser(ChatRoomManager.getInstance().getRoomId(), this.userId);
                this.anonymousHeadImg = roomUser != null ? roomUser.getAnonymousHeadImg() : null;
            }

            // With an anonymous id, needsAnonymousCheck decides the result: false shows the real
            // nickName, and true shows anonymousNickName with null turned into "". Example:
            // anonymousId "a1", check true and anonymousNickName null gives "".
            if (!TextUtils.isEmpty(this.anonymousId)) {
                if (!ChatRoomManager.getInstance().needsAnonymousCheck(this.userId, this.anonymousId)) {
                    name = this.nickName;
                } else {
                    name = this.anonymousNickName;
                    if (name == null) {
                        name = "";
                    }
                }

                this.showNickName = name;
            } else {
                this.showNickName = this.nickName;
            }
        } else {
            this.showNickName = this.nickName;
        }

        // A null nickName ends as "", so the return is never null even though showNickName itself
        // may hold null.
        name = this.showNickName;
        return name == null ? "" : name;
    }

    /**
     * Mirrors getShowTheNickName for the head image, with the same refill step, so whichever of
     * the two runs first fills the anonymous fields the other then reads. The result is cached in
     * showHeadImg, and null becomes "".
     */
    @NotNull
    public final String getShowTheHeadImage() {
        String image;
        if (ChatRoomManager.getInstance().isAudioRoom()) {
            if (TextUtils.isEmpty(this.anonymousId)) {
                RoomUser roomUser = RoomManager.RoomManagerHolder.getInstance().getRoomUser(ChatRoomManager.getInstance().getRoomId(), this.userId);
                this.anonymousId = roomUser != null ? roomUser.getAnonymousId() : null;
                roomUser = RoomManager.RoomManagerHolder.getInstance().getRoomUser(ChatRoomManager.getInstance().getRoomId(), this.userId);
                this.anonymousNickName = roomUser != null ? roomUser.getAnonymousNickName() : null;
                roomUser = RoomManager.RoomManagerHolder.getInstance().getRoomUser(ChatRoomManager.getInstance().getRoomId(), this.userId);
                this.anonymousHeadImg = roomUser != null ? roomUser.getAnonymousHeadImg() : null;
            }

            if (!TextUtils.isEmpty(this.anonymousId)) {
                if (!ChatRoomManager.getInstance().needsAnonymousCheck(this.userId, this.anonymousId)) {
                    image = this.headImg;
                } else {
                    image = this.anonymousHeadImg;
                    if (image == null) {
                        image = "";
                    }
                }

                this.showHeadImg = image;
            } else {
                this.showHeadImg = this.headImg;
            }
        } else {
            this.showHeadImg = this.headImg;
        }

        image = this.showHeadImg;
        return image == null ? "" : image;
    }

    @Nullable
    public final String getAnonymousHeadImg() {
        return this.anonymousHeadImg;
    }

    @Nullable
    public final String getAnonymousNickName() {
        return this.anonymousNickName;
    }

    public final void setAnonymousHeadImg(@Nullable String anonymousHeadImg) {
        this.anonymousHeadImg = anonymousHeadImg;
    }

    public final void setAnonymousNickName(@Nullable String anonymousNickName) {
        this.anonymousNickName = anonymousNickName;
    }

    @Nullable
    public final String getAnchorLevel() {
        return this.anchorLevel;
    }

    public final void setAnchorLevel(@Nullable String anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    /**
     * Only a liveVerified of exactly "2" returns true; null, "1", " 2" or "02" all return false.
     * The null check comes first, so null never reaches equals.
     */
    public final boolean canLive() {
        boolean canLive;
        if (this.liveVerified != null) {
            String liveVerified = this.liveVerified;
            if (liveVerified.equals("2")) {
                canLive = true;
                return canLive;
            }
        }

        canLive = false;
        return canLive;
    }

    /**
     * Object.clone makes a shallow field-by-field copy, so the clone shares the same pkQueueEntity
     * instance, and changes made through one object's entity are seen through the other. Strings
     * and boxed values cannot be changed, so sharing them has no visible effect.
     */
    @Override
    @NotNull
    public java.lang.Object clone() {
        try {
            // Because the class implements Cloneable, Object.clone does not throw
            // CloneNotSupportedException here; any throwable that is still caught goes to rethrow.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked exception from super.clone() without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged and
        // unwrapped. The declared RuntimeException return only lets clone write throw
        // rethrow(...); no value is ever returned.
        throw (T) thrown;
    }

    @Nullable
    public final String getVideoLive() {
        return this.videoLive;
    }

    public final void setVideoLive(@Nullable String videoLive) {
        this.videoLive = videoLive;
    }

    @Nullable
    public final Boolean isTempMuted() {
        return this.isTempMuted;
    }

    public final void setTempMuted(@Nullable Boolean isTempMuted) {
        this.isTempMuted = isTempMuted;
    }

    @Nullable
    public final String getEnterPage() {
        return this.enterPage;
    }

    public final void setEnterPage(@Nullable String enterPage) {
        this.enterPage = enterPage;
    }

    /**
     * Each constant carries a fixed string code that getValue returns. Because role is stored as a
     * plain String, matching a user against a RoleType means comparing role with getValue(), not
     * with the enum itself.
     */
    public static enum RoleType {
        UNKNOWN("-1000"),
        GUEST("-2"),
        LIMITED("-1"),
        NORMAL("0"),
        CREATOR("1"),
        ADMIN("2"),
        ANONYMOUS("4");

        @NotNull
        private final String value;

        @NotNull
        public final String getValue() {
            return this.value;
        }

        private RoleType(String value) {
            this.value = value;
        }
    }
}
