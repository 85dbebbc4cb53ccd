/*
 * Binds the heart list rows in item_heart_list through BaseQuickAdapter. Each row shows the
 * nickname, avatar, member labels, sex and age, a level based on cost, a heart icon and a relative
 * time. Tapping the heart logs a behavior record. It then either shows a toast saying thanks were
 * already given or passes the item to HeartClickListener. The single listener field is shared by
 * all rows and is read at tap time.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespHeartList;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HeartAdapter2 extends BaseQuickAdapter<RespHeartList.HeartBean, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Stays null until setListener is called; while it is null, every heart tap only shows the
     * toast.
     */
    @Nullable
    private HeartClickListener listener;

    public HeartAdapter2(@Nullable List<RespHeartList.HeartBean> data) {
        super(R.layout.item_heart_list, data);
    }

    @Nullable
    public final HeartClickListener getListener() {
        return listener;
    }

    @Override
    protected void convert(@Nullable com.chad.library.adapter.base.BaseViewHolder helper, @Nullable RespHeartList.HeartBean item) {
        // A null holder or item leaves the row unchanged.
        if (helper != null && item != null) {

            RespMember memberVO = item.getMemberInfo();
            AvatarView avatarView = helper.getView(R.id.avatar);
            MemberLabelView memberLabelView = helper.getView(R.id.memberView);
            TextView tvNick = helper.getView(R.id.tv_nick);
            tvNick.setText(item.getNickName());

            GlideApp.with(avatarView.avatar).load(ImageUrlUtils.resolveImageUrl(item.getHeadImg(), ImageStyle.SIZE_300))
                    .placeholder(AvatarCache.getDefaultAvatarResId()).into(avatarView.avatar);

            // Without member info, bindMember is skipped and the label view is not touched.
            if (memberVO != null) {
                MemberViewUtils.bindMember(memberVO, memberLabelView, avatarView, tvNick, "#000000");
            }

            VipLevelView vipLevelView = helper.getView(R.id.vipView);
            SexAndAgeView sexAndAgeView = helper.getView(R.id.v_sex_age);
            // The sex and age view is updated only when both values are present.
            if (item.getSex() != null && item.getAge() != null) {
                sexAndAgeView.setSexAndAgeFromString(item.getSex(), item.getAge().intValue());
            }


            Number costLevel = item.getCostLevel();
            // A level of 0 or below hides the view; 5 shows level 5; null shows the view without
            // setting a level.
            if (costLevel != null && costLevel.intValue() <= 0) {
                vipLevelView.setVisibility(View.GONE);
            } else {
                vipLevelView.setVisibility(View.VISIBLE);
                Number level = item.getCostLevel();
                if (level != null) {
                    vipLevelView.setVipLevel(level.intValue());
                }
            }

            ImageView imageView = helper.getView(R.id.iv_heart);
            // A throbbing flag of "1" picks the filled icon; any other value, including null,
            // picks the other icon.
            imageView.setImageResource(TextUtils.equals(item.getThrobbingFlag(), "1") ? R.mipmap.ic_heart_list : R.mipmap.ic_heart_list_no);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // 添加行为统计
                    UserApi.saveBehaviorLocally("心动列表", "", "点击", "心动");

                    // The flag is read from the item at tap time, so a change to the item after
                    // binding affects the next tap.
                    if (listener == null || TextUtils.equals(item.getThrobbingFlag(), "1")) {
                        ToastUtils.showToast("您已经感谢了哦~");
                    } else {
                        HeartClickListener heartClickListener = listener;
                        heartClickListener.onHeartClick(item);
                    }
                }
            });

            Number insdt = item.getInsdt();
            // A null insdt sets null text; otherwise the long value is turned into a relative day
            // label.
            helper.setText(R.id.tv_time, insdt != null ? TimeUtils.getRelativeDayLabel(insdt.longValue()) : null);
        }
    }

    public final void setListener(@NotNull HeartClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped bean only when the item is not yet thanked.
     */
    public interface HeartClickListener {
        void onHeartClick(@NotNull RespHeartList.HeartBean heartBean);
    }
}
