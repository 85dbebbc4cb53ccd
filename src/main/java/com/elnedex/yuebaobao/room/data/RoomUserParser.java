/*
 * Turns chat-room SDK member records, or JSON, into RoomUser objects. parseMember copies the SDK
 * fields first. fillExtension then layers values from the member's extension map, mostly only
 * where the SDK left a field empty. Last, fillShowInfo picks the displayed nickname and avatar,
 * using the anonymous pair when ChatRoomManager says so. parseJson skips the extension step and
 * only derives the display fields. One shared parser is reached through a synchronized Lazy via
 * Companion.getInstance.
 */
package com.elnedex.yuebaobao.room.data;

import android.text.TextUtils;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomUserParser {
    
    @NotNull
    public final RoomUser parseMember(@Nullable ChatRoomMember outMember) {
        RoomUser result = new RoomUser();
        if (outMember == null) return result;

        String account = outMember.getAccount();
        // Throws if the SDK reports a null account, so the user id is never null once this method
        // returns normally.
        Intrinsics.checkExpressionValueIsNotNull(account,"outMember.account");
        result.setUserId(account);
        result.setHeadImg(outMember.getAvatar());
        result.setEnterTime(outMember.getEnterTime());
        result.setInBlackList(outMember.isInBlackList());
        result.setMuted(outMember.isMuted());
        result.setOnline(outMember.isOnline());
        result.setValid(outMember.isValid());
        result.setNickName(outMember.getNick());
        result.setRoomId(outMember.getRoomId());
        MemberType memberType = outMember.getMemberType();
        Intrinsics.checkExpressionValueIsNotNull(memberType,"outMember.memberType");
        // Role holds the member type's numeric value as a string. fillExtension compares it in the
        // same form against the creator's value and may replace it.
        result.setRole(String.valueOf(memberType.getValue()));
        result.setUpdateTime(outMember.getUpdateTime());

        // 解析扩展字段
        Map<String, Object> extension = outMember.getExtension();
        // fillExtension tolerates a null extension map.
        fillExtension(extension, result);

        return result;
    }

    /**
     * Fields guarded by isEmpty plus containsKey take the map value only while still empty, so SDK
     * values such as avatar and nickname win. vip and the three anonymous fields are written every
     * time, whatever the map holds.
     */
    private final void fillExtension(Map<String, ? extends Object> extensionMap, RoomUser result) {
        // With no extension, only the show name and avatar are filled from the SDK fields.
        if (extensionMap == null || extensionMap.isEmpty()) {
            fillShowInfo(result);
            return;
        }

        // Example: with an empty SDK avatar and a headImg key, the map value is used; with an SDK
        // avatar set, the map value is ignored.
        if (TextUtils.isEmpty(result.getHeadImg()) && extensionMap.containsKey("headImg")) {
            result.setHeadImg(ImageUrlUtils.toStringValue(extensionMap.get("headImg")));
        }
        if (TextUtils.isEmpty(result.getGender()) && extensionMap.containsKey("gender")) {
            result.setGender(ImageUrlUtils.toStringValue(extensionMap.get("gender")));
        }
        if (TextUtils.isEmpty(result.getLiveVerified()) && extensionMap.containsKey("liveVerified")) {
            result.setLiveVerified(ImageUrlUtils.toStringValue(extensionMap.get("liveVerified")));
        }
        if (TextUtils.isEmpty(result.getAge()) && extensionMap.containsKey("age")) {
            result.setAge(ImageUrlUtils.toStringValue(extensionMap.get("age")));
        }
        if (TextUtils.isEmpty(result.getNickName()) && extensionMap.containsKey("nickName")) {
            result.setNickName(ImageUrlUtils.toStringValue(extensionMap.get("nickName")));
        }

        // Written on every parse, so any vip value already present is replaced.
        result.setVip(ImageUrlUtils.toStringValue(extensionMap.get("vip")));

        // Only a real Boolean counts: true gives ADMIN and false gives NORMAL. A string such as
        // "true", a missing key or a creator role leaves the role unchanged.
        if (extensionMap.get("admin") instanceof Boolean
                && !Intrinsics.areEqual(result.getRole(),String.valueOf(MemberType.CREATOR.getValue()))) {
            result.setRole(Intrinsics.areEqual(extensionMap.get("admin"),true) ? RoomUser.RoleType.ADMIN.getValue() : RoomUser.RoleType.NORMAL.getValue());
        }

        String nobility = ImageUrlUtils.toStringValue(extensionMap.get("nobility"));
        String nobilityExpire = ImageUrlUtils.toStringValue(extensionMap.get("nobilityExpire"));
        ImageUrlUtils.toStringValue(extensionMap.get("emblemId"));
        // An emblemImageIcon read here is stored when non-empty. The later containsKey check for
        // the same key only acts if this step left the field empty.
        String emblemImageIcon = ImageUrlUtils.toStringValue(extensionMap.get("emblemImageIcon"));

        if (!TextUtils.isEmpty(emblemImageIcon)) result.setEmblemImageIcon(emblemImageIcon);
        // Example: a nobility value with nobilityExpire "1" leaves both fields unset, while any
        // other expire value stores both.
        if (!TextUtils.isEmpty(nobility) && !TextUtils.equals("1",nobilityExpire)) {
            result.setNobility(nobility);
            result.setNobilityExpire(nobilityExpire);
        }

        // mountId and isOurUser are set only when non-empty, so an empty value keeps whatever the
        // user already had.
        String mountId = ImageUrlUtils.toStringValue(extensionMap.get("mountId"));
        if (!TextUtils.isEmpty(mountId)) result.setMountId(mountId); // 座驾

        String isOurUser = ImageUrlUtils.toStringValue(extensionMap.get("isOurUser"));
        if (!TextUtils.isEmpty(isOurUser)) result.setOurUser(isOurUser);

        // isUserMember and isExpire are strings here, so the same rule applies: fill from the map
        // only while empty and the key exists.
        if (TextUtils.isEmpty(result.isUserMember()) && extensionMap.containsKey("isUserMember")) {
            result.setUserMember(ImageUrlUtils.toStringValue(extensionMap.get("isUserMember")));
        }

        if (TextUtils.isEmpty(result.isExpire()) && extensionMap.containsKey("isExpire")) {
            result.setExpire(ImageUrlUtils.toStringValue(extensionMap.get("isExpire")));
        }

        if (TextUtils.isEmpty(result.getGrade()) && extensionMap.containsKey("grade")) {
            result.setGrade(ImageUrlUtils.toStringValue(extensionMap.get("grade"))); // 用户等级
        }

        if (TextUtils.isEmpty(result.getEmblemId()) && extensionMap.containsKey("emblemId")) {
            result.setEmblemId(ImageUrlUtils.toStringValue(extensionMap.get("emblemId")));
        }

        if (TextUtils.isEmpty(result.getEmblemImageIcon()) && extensionMap.containsKey("emblemImageIcon")) {
            result.setEmblemImageIcon(ImageUrlUtils.toStringValue(extensionMap.get("emblemImageIcon")));
        }

        // Written on every parse, because fillShowInfo below tests anonymousId to choose between
        // real and anonymous display data.
        result.setAnonymousId(ImageUrlUtils.toStringValue(extensionMap.get("anonymousId")));
        result.setAnonymousHeadImg(ImageUrlUtils.toStringValue(extensionMap.get("anonymousHeadImg")));
        result.setAnonymousNickName(ImageUrlUtils.toStringValue(extensionMap.get("anonymousNickName")));

        fillShowInfo(result); // 填充展示昵称和头像
    }

    /**
     * An empty anonymousId shows the real nickname and avatar. Otherwise
     * ChatRoomManager.needsAnonymousCheck decides: true selects the anonymous nickname or avatar,
     * with null turned into an empty string, and false selects the real one. Example: anonymousId
     * set, check true and anonymousNickName null give a show nickname of "".
     */
    private final void fillShowInfo(RoomUser roomUser) {
        if (!TextUtils.isEmpty(roomUser.getAnonymousId())) {
            boolean needsAnonymousCheck = ChatRoomManager.Companion.getInstance().needsAnonymousCheck(roomUser.getUserId(), roomUser.getAnonymousId());
            String showHeadImg = "";
            String showNickName;
            if (!needsAnonymousCheck) {
                showNickName = roomUser.getNickName();
            } else {
                showNickName = roomUser.getAnonymousNickName();
                if (showNickName == null) {
                    showNickName = "";
                }
            }
            roomUser.setShowNickName(showNickName);
            // The manager is asked again, with the same user id and anonymous id, to choose the
            // avatar.
            if (!ChatRoomManager.Companion.getInstance().needsAnonymousCheck(roomUser.getUserId(), roomUser.getAnonymousId())) {
                showHeadImg = roomUser.getHeadImg();
            } else {
                String anonymousHeadImg = roomUser.getAnonymousHeadImg();
                if (anonymousHeadImg != null) {
                    showHeadImg = anonymousHeadImg;
                }
            }
            roomUser.setShowHeadImg(showHeadImg);
        } else {
            roomUser.setShowNickName(roomUser.getNickName());
            roomUser.setShowHeadImg(roomUser.getHeadImg());
        }
    }

    @NotNull
    public final RoomUser parseJson(@NotNull String json) {
        Intrinsics.checkParameterIsNotNull(json,"json");
        RoomUser roomUser = GsonUtil.fromJson(json, RoomUser.class);
        Intrinsics.checkExpressionValueIsNotNull(roomUser,"user");
        fillShowInfo(roomUser);
        return roomUser;
    }

    /**
     * Private; the marker constructor, called with null by InstanceFactory, is the only way in
     * from outside.
     */
    private RoomUserParser() {
        super();
    }

    public RoomUserParser(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * This class has no static getInstance, so callers go through Companion.getInstance, which
     * reads this holder.
     */
    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    public static final class Companion {
        static final KProperty[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl instanceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/elnedex/yuebaobao/room/data/RoomUserParser;");
            Reflection.property1(instanceProperty);
            properties[0] = instanceProperty;
            $$delegatedProperties = properties;
        }

        /**
         * The first call runs InstanceFactory under the Lazy's lock, and later calls return the
         * same parser.
         */
        @NotNull
        public final RoomUserParser getInstance() {
            Lazy lazyInstance = RoomUserParser.getLazyInstance();
            Companion companion = RoomUserParser.Companion;
            KProperty property = $$delegatedProperties[0];
            return (RoomUserParser)lazyInstance.getValue();
        }

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    static final class InstanceFactory extends Lambda<RoomUserParser> implements Function0<RoomUserParser> {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        @Override
        @NotNull
        public final RoomUserParser invoke() {
            return new RoomUserParser(null);
        }

        InstanceFactory() {
            super(0);
        }
    }

    /**
     * SYNCHRONIZED mode means concurrent first calls still build a single parser.
     */
    @NotNull
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RoomUserParser.InstanceFactory.INSTANCE);
    public static final RoomUserParser.Companion Companion = new RoomUserParser.Companion((DefaultConstructorMarker)null);

}
