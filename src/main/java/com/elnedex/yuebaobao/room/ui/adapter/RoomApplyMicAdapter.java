package com.elnedex.yuebaobao.room.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The users asking for a mic seat; one of them can be picked (shown checked) for the owner to let
 * on the mic.
 */
public final class RoomApplyMicAdapter extends BaseQuickAdapter<RoomUser, BaseViewHolder> {

    public interface OnUserSelectedListener {
        void onUserSelected(@Nullable RoomUser roomUser);
    }

    @Nullable
    private String selectedUserId;
    @Nullable
    private OnUserSelectedListener onUserSelectedListener;

    public RoomApplyMicAdapter(@NotNull ArrayList<RoomUser> data) {
        super(R.layout.item_chat_room_apply_live_list, data);
    }

    public void setOnUserSelectedListener(@Nullable OnUserSelectedListener listener) {
        this.onUserSelectedListener = listener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull final RoomUser item) {
        ImageView head = helper.getImageView(R.id.iv_head);
        GlideApp.with(head)
                .load(ImageUrlUtils.resolveUrl(item.getHeadImg(), ImageConfig.ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(head);
        helper.setText(R.id.tv_name, item.getNickName());
        SexAndAgeView sexAndAge = helper.getView(R.id.tv_sex_and_age);
        if (sexAndAge != null) {
            String sex = item.getGender() == null ? "0" : item.getGender();
            int age = 18;
            try {
                age = TextUtils.isEmpty(item.getAge()) ? 18 : Integer.parseInt(item.getAge());
            } catch (NumberFormatException e) {
                age = 18;
            }
            sexAndAge.setSexAndAgeFromString(sex, age);
        }
        VipLevelView vipLevel = helper.getView(R.id.tv_vip_level);
        if (vipLevel != null) {
            vipLevel.setVipLevel(item.getVipLevel());
        }
        helper.setChecked(R.id.checkBox, TextUtils.equals(item.getUserId(), selectedUserId));
        View row = helper.getView(R.id.rl_item);
        if (row != null) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.equals(item.getUserId(), selectedUserId)) {
                        selectedUserId = item.getUserId();
                        if (onUserSelectedListener != null) {
                            onUserSelectedListener.onUserSelected(item);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
