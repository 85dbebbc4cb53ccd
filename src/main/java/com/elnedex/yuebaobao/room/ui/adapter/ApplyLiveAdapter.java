/*
 * Binds each RoomUser in a list of users applying to go live to a row showing the avatar,
 * nickname, sex and age, VIP level, an order tag and a checkbox. A single selection is tracked by
 * user id in selectedUserId. Unlike a toggle, a tap can only move the selection to another row.
 * Tapping the row that is already selected does nothing, so only setSelectedUserId can clear the
 * selection. Each change is reported to the optional listener, then the whole list redraws so
 * exactly the matching rows are checked.
 */
package com.elnedex.yuebaobao.room.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 申请连麦列表适配器
 */
public final class ApplyLiveAdapter extends BaseQuickAdapter<RoomUser, BaseViewHolder> {

    @Nullable
    public final OnUserSelectListener getListener() {
        return this.listener;
    }

    @Nullable
    public final String getSelectedUserId() {
        return this.selectedUserId;
    }

    public final void setSelectedUserId(@Nullable String selectedUserId) {
        this.selectedUserId = selectedUserId;
    }

    public final void setListener(@Nullable OnUserSelectListener listener) {
        this.listener = listener;
    }

    /**
     * User id of the checked row, or null. A tap never sets it back to null unless the tapped item
     * has a null id.
     */
    @Nullable
    private String selectedUserId;
    @Nullable
    private OnUserSelectListener listener;

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull final RoomUser item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        ImageView imageView = helper.getImageView(R.id.iv_head);
        // No override size is given, so Glide sizes the image from the target view.
        GlideApp.with(imageView)
                .load(ImageUrlUtils.resolveUrl(item.getHeadImg(), ImageConfig.ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(imageView);
        helper.setText(R.id.tv_name, item.getNickName());
        SexAndAgeView tv_sex_and_age = helper.getView(R.id.tv_sex_and_age);
        if (tv_sex_and_age != null) {
            String sex = item.getGender();
            if(sex==null)
                sex="0";
            String ageStr = item.getAge();
            // A missing or non-numeric age displays as 18, and a missing gender as "0".
            int age = 18;
            if (ageStr != null) {
                try {
                    age = Integer.parseInt(ageStr);
                } catch (NumberFormatException e) {
                    age = 18;
                }
            }
            tv_sex_and_age.setSexAndAgeFromString(sex, age);
        }

        VipLevelView vipLevelView = helper.getView(R.id.tv_vip_level);
        if (vipLevelView != null) {
            vipLevelView.setVipLevel(item.getVipLevel());
        }


        // areEqual accepts nulls, so an item with a null id is checked while nothing is selected.
        if (Intrinsics.areEqual(item.getUserId(), selectedUserId)) {
            helper.setChecked(R.id.checkBox, true);
        } else {
            helper.setChecked(R.id.checkBox, false);
        }

        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        if (rl_item != null) {
            rl_item.setOnClickListener(new android.view.View.OnClickListener() {
                public final void onClick(View it) {
                    // Repeat taps on the selected row skip both the callback and the redraw.
                    if (!Intrinsics.areEqual(item.getUserId(), selectedUserId)) {
                        selectedUserId = item.getUserId();
                        OnUserSelectListener selectListener = ApplyLiveAdapter.this.getListener();
                        if (selectListener != null) {
                            // The item is passed unless its id was null, in which case the
                            // listener gets null.
                            selectListener.onUserSelected(selectedUserId == null ? null : item);
                        }

                        // Redraws every row so the previously checked box clears.
                        ApplyLiveAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }
        // The tag is visible only for isOwnOrder "1". It is set both ways so recycled rows don't
        // keep it.
        if (TextUtils.equals(item.isOwnOrder(), "1")) {

            View tv_receive_order_tag = helper.getView(R.id.tv_receive_order_tag);
            if (tv_receive_order_tag != null) {
                tv_receive_order_tag.setVisibility(View.VISIBLE);
            }
        } else {
            View tv_receive_order_tag = helper.getView(R.id.tv_receive_order_tag);
            if (tv_receive_order_tag != null) {
                tv_receive_order_tag.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Rows inflate item_chat_room_apply_live_list, and the list passed in is the adapter's data.
     */
    public ApplyLiveAdapter(@NotNull ArrayList<RoomUser> data) {
        super(R.layout.item_chat_room_apply_live_list, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    public interface OnUserSelectListener {
        void onUserSelected(@Nullable RoomUser user);
    }
}
