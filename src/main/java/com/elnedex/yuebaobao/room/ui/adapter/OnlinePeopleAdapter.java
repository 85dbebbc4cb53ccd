/*
 * Binds each RoomUser in the room's online list to a row. The row shows sex and age, a
 * verification badge, display name, VIP level, avatar, a nobility badge, a name colour for expiry
 * and an official-account icon. Rules that depend on the data set each of these in turn. A final
 * block, run only in an audio room, hides most of the badges and whitens the name. Because it runs
 * last, it overrides whatever the earlier steps set for that row. Row taps are handed to the
 * adapter's child-click mechanism rather than handled here.
 */
package com.elnedex.yuebaobao.room.ui.adapter;

import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public final class OnlinePeopleAdapter extends BaseQuickAdapter<RoomUser, BaseViewHolder> {

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull RoomUser item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // a tap on the row goes to the member page's listener (the host's menu)
        helper.addOnClickListener(R.id.rl_item);

        SexAndAgeView sex_age =  helper.getView(R.id.v_sex_age);
        // Sex and age are hidden when either value is null. Otherwise an age like "25" shows as
        // 25, and a non-numeric age shows as 18.
        if(item.getAge() == null || item.getGender() == null) {
            if(sex_age!=null)
                sex_age.setVisibility(View.GONE);
        } else {
            if (sex_age != null) {
                String ageStr = item.getAge();
                int age = 18;
                if (ageStr != null) {
                    try {
                        age = Integer.parseInt(ageStr);
                    } catch (NumberFormatException e) {
                        age = 18;
                    }
                }
                sex_age.setSexAndAgeFromString(item.getGender(), age);
            }
        }
        // 认证
        LinearLayout attestationLay =  helper.getView(R.id.ll_attestation);
        // The badge shows only when identify equals "1". areEqual is null-safe, so a null value
        // hides it.
        if (Intrinsics.areEqual(item.getIdentify(),"1")) {
            Intrinsics.checkExpressionValueIsNotNull(attestationLay, "attestationLay");
            attestationLay.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(attestationLay, "attestationLay");
            attestationLay.setVisibility(View.GONE);
        }

        //绑定昵称
        helper.setText(R.id.tv_name, item.getShowTheNickName());

        //绑定VIP等级
        VipLevelView vipView = helper.getView(R.id.tv_vip_level);
        // The raw vip string is converted by the view's own parseVipLevel before it is applied.
        vipView.setVipLevel(vipView.parseVipLevel(item.getVip()));

        String headImage = item.getShowTheHeadImage();
        // Loads through resolveImageUrl at SIZE_300 using the adapter context, with the default
        // avatar shown until the load finishes.
        GlideApp.with(mContext).load(ImageUrlUtils.resolveImageUrl(headImage, ImageConfig.ImageStyle.SIZE_300)).placeholder(AvatarCache.getDefaultAvatarResId())
                .into(helper.getImageView(R.id.iv_head_view));

        Context context =  this.mContext;
        ImageView nobilityView =  helper.getImageView(R.id.nobilityIv);
        // A null or non-numeric nobility value counts as level 0 and a null expiry as an empty
        // string.
        int nobilityLevel = 0;
        try {
            // For example, "3" gives level 3, while "x" or null give 0.
            nobilityLevel = item.getNobility()!=null? Integer.parseInt(item.getNobility()):0;
        } catch (NumberFormatException e) {
            nobilityLevel = 0;
        }
        String nobilityExpire = item.getNobilityExpire();
        if(nobilityExpire == null) {
            nobilityExpire = "";
        }
        // Level and expiry are handed to DensityUtils, which decides what the nobility image view
        // shows.
        DensityUtils.loadNobilityNewBadge(context, nobilityView, nobilityLevel, nobilityExpire);

        //已过期时昵称标红
        if(!TextUtils.equals(item.isUserMember(),"3") && TextUtils.equals("2",item.isExpire())){
            // Red applies only when isUserMember is not "3" and isExpire is "2". For example,
            // member "1" with expire "2" turns red, while member "3" stays white whatever its
            // expiry. Each branch sets the colour so recycled rows reset.
            helper.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#ff574d"));
        }else{
            helper.getTextView(R.id.tv_name).setTextColor(Color.WHITE);
        }

        //官方账号
        if(TextUtils.equals("1",item.isOurUser())){
            // The official icon shows only for isOurUser "1", and is hidden otherwise.
            Intrinsics.checkExpressionValueIsNotNull(helper.getImageView(R.id.official_iv), "helper.getImageView(R.id.official_iv)");
            helper.getImageView(R.id.official_iv).setVisibility(View.VISIBLE);
        }else{
            Intrinsics.checkExpressionValueIsNotNull(helper.getImageView(R.id.official_iv), "helper.getImageView(R.id.official_iv)");
            helper.getImageView(R.id.official_iv).setVisibility(View.GONE);
        }
        // This block must stay after the steps above. It hides sex and age, verification, VIP,
        // nobility and official views and forces a white name, even when earlier rules showed or
        // reddened them.
        if(ChatRoomManager.getInstance().isAudioRoom()){
            if(sex_age!=null)
                sex_age.setVisibility(View.GONE);
            attestationLay.setVisibility(View.GONE);

            VipLevelView vipLevel = helper.getView(R.id.tv_vip_level);
            Intrinsics.checkExpressionValueIsNotNull(vipLevel, "helper.getView<VipLevelView>(R.id.tv_vip_level)");
            vipLevel.setVisibility(View.GONE);
            Intrinsics.checkExpressionValueIsNotNull(helper.getImageView(R.id.nobilityIv), "helper.getImageView(R.id.nobilityIv)");
            helper.getImageView(R.id.nobilityIv).setVisibility(View.GONE);
            helper.getTextView(R.id.tv_name).setTextColor(Color.WHITE);
            Intrinsics.checkExpressionValueIsNotNull(helper.getImageView(R.id.official_iv), "helper.getImageView(R.id.official_iv)");
            helper.getImageView(R.id.official_iv).setVisibility(View.GONE);
        }
    }

    /**
     * Rows inflate item_online_people, and the list passed in is the adapter's data.
     */
    public OnlinePeopleAdapter(@NotNull ArrayList<RoomUser> data) {
        super(R.layout.item_online_people, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }
}
