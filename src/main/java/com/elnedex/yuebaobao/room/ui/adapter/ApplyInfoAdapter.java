/*
 * Binds each RoomUser in an applicant list to a row showing the avatar, nickname, requested seat
 * number, sex and age, VIP level, an order tag and a selection marker. Only one applicant can be
 * selected, tracked by user id in selectedUserId. Tapping a row toggles that selection, reports
 * the result to the optional listener, then redraws the whole list so every marker agrees with the
 * new id. Callers can preset or read the selection through the accessors before or after binding.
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
import kotlin.ranges.IntRange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 展示申请用户列表，并显示申请的麦位数字
 */
public final class ApplyInfoAdapter extends BaseQuickAdapter<RoomUser, BaseViewHolder> {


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
     * Id of the single selected applicant, or null for none. It is compared with each item's user
     * id both when drawing and on tap, so any rows sharing one id all show as selected.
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
        // Requests the SIZE_300 image variant, and Glide's override(200) decodes it at 200 x 200
        // pixels.
        GlideApp.with(imageView).load(ImageUrlUtils.resolveUrl(item.getHeadImg(), ImageConfig.ImageStyle.SIZE_300)).placeholder(AvatarCache.getDefaultAvatarResId()).override(200).into(imageView);
        helper.setText(R.id.tv_name, item.getNickName());
        Integer applySeatNum = item.getApplySeatNum();

        // IntRange(1, 8) is inclusive, so 1 and 8 both show. For example, 3 shows "3", while null,
        // 0 or 9 leave the field blank.
        IntRange seatRange = new IntRange(1, 8);
        boolean inRange = false;
        if (applySeatNum != null && seatRange.contains(applySeatNum.intValue()))
            inRange = true;
        // Both branches set the text because rows are recycled, and a number from an earlier item
        // would otherwise stay on screen.
        if (inRange) {
            helper.setText(R.id.tv_seat_num, String.valueOf(applySeatNum));
        } else {
            helper.setText(R.id.tv_seat_num, "");
        }
        SexAndAgeView tv_sex_and_age = helper.getView(R.id.tv_sex_and_age);
        if (tv_sex_and_age != null) {
            String sex = item.getGender() ;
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

        // Intrinsics.areEqual accepts nulls, so an item with a null user id shows as selected
        // while nothing is selected.
        if (Intrinsics.areEqual(item.getUserId(), selectedUserId)) {
            helper.getImageView(R.id.iv_seat_select).setImageResource(R.mipmap.ic_seat_selected);
        } else {
            helper.getImageView(R.id.iv_seat_select).setImageResource(R.mipmap.ic_seat_on);
        }

        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        if (rl_item != null) {
            // A new listener is set on every bind, replacing the one from the recycled row's
            // previous item.
            rl_item.setOnClickListener(new android.view.View.OnClickListener() {
                public final void onClick(View it) {
                    // If "A" is selected, tapping A clears the selection to null, and tapping B
                    // sets it to "B". An item with a null user id also leaves the selection null.
                    boolean wasSelected = Intrinsics.areEqual(item.getUserId(), selectedUserId);
                    if (wasSelected) {
                        selectedUserId = null;
                    } else {
                        selectedUserId = item.getUserId();
                    }

                    OnUserSelectListener selectListener = ApplyInfoAdapter.this.getListener();
                    if (selectListener != null) {
                        // The listener receives the tapped item only when a selection now exists,
                        // and null after a clear.
                        selectListener.onUserSelected(selectedUserId != null ? item : null);
                    }

                    // Redraws all rows, because the previously selected row may sit anywhere and
                    // its marker must revert.
                    ApplyInfoAdapter.this.notifyDataSetChanged();
                }
            });
        }


        // The tag shows only when isOwnOrder equals "1" (TextUtils.equals accepts null). Both
        // branches set visibility so recycled rows don't keep a stale tag.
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
     * The given list becomes the adapter's data, and each row inflates
     * item_chat_room_apply_info_list.
     */
    public ApplyInfoAdapter(@NotNull ArrayList<RoomUser> data) {
        super(R.layout.item_chat_room_apply_info_list, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    public interface OnUserSelectListener {
        /**
         * Receives the newly selected user, or null when a tap cleared the selection.
         */
        void onUserSelected(@Nullable RoomUser user);
    }
}
