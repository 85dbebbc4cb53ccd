package com.elnedex.yuebaobao.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;

/**
 * Shows a user's membership on the member label, the nickname and the avatar, and tells the
 * logged-in user's own membership state.
 */
public class MemberViewUtils {

    private static final int MEMBER_NICK_COLOR = Color.parseColor("#bd0000");

    /**
     * A member in the valid period gets the label with the grade, the member nickname colour and
     * the avatar frame; an expired member the greyed label; anyone else no label.
     */
    public static void bindMember(RespMember member, MemberLabelView labelView, AvatarView avatarView, TextView nickView) {
        bindMember(member, labelView, avatarView, nickView, null);
    }

    /**
     * As above; a nickname that is not a member's gets the given colour ("#rrggbb"), when one is
     * given.
     */
    public static void bindMember(RespMember member, MemberLabelView labelView, AvatarView avatarView, TextView nickView,
            String normalNickColor) {
        // Only the exact string "1" counts; null, "0" or anything else is false.
        boolean active = member != null && TextUtils.equals("1", member.isUserMember);
        boolean expired = member != null && TextUtils.equals("1", member.isExpire);
        if (labelView != null) {
            if (active || expired) {
                // member cannot be null here, as both flags need it; the third argument is true
                // for an expired member who is not active.
                labelView.setLabel(member.grade, false, !active);
            } else {
                labelView.setVisibility(View.GONE);
            }
        }
        if (nickView != null) {
            if (active) {
                nickView.setTextColor(MEMBER_NICK_COLOR);
            } else if (!TextUtils.isEmpty(normalNickColor)) {
                // Color.parseColor throws for a string it cannot read.
                nickView.setTextColor(Color.parseColor(normalNickColor));
            }
        }
        // For a non-member or an empty URL the avatar is left as it was.
        if (avatarView != null && active && !TextUtils.isEmpty(member.headDressImgUrl)) {
            avatarView.setBorder(member.headDressImgUrl, null);
        }
    }

    /**
     * Whether the logged-in user's membership has run out.
     */
    public static boolean isMemberExpired() {
        RespAppInit appInit = AppSettings.getAppInit();
        // False when the init data is missing.
        return appInit != null && TextUtils.equals("1", appInit.isExpire);
    }

    /**
     * Whether the logged-in user is not a member in the valid period.
     */
    public static boolean isNotNormalMember() {
        RespAppInit appInit = AppSettings.getAppInit();
        // Also true when the init data is missing.
        return appInit == null || !TextUtils.equals("1", appInit.isUserMember);
    }
}
