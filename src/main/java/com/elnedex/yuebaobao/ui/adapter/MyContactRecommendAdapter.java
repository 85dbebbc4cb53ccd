/*
 * Binds recommended users into a quick-adapter list. Each row loads the user's head image at
 * SIZE_200 with the default avatar as placeholder, and shows a status badge chosen from
 * userSeatStatus.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class MyContactRecommendAdapter extends BaseQuickAdapter<RespMyContactList.RecommendUserBean, BaseViewHolder> {
    public MyContactRecommendAdapter(@Nullable List<RespMyContactList.RecommendUserBean> data) {
        super(R.layout.item_my_contact_recommend_inner, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, @Nullable RespMyContactList.RecommendUserBean item) {
        // Both parameters are nullable, so a null holder or item leaves the row unbound instead of
        // throwing.
        if (helper == null || item == null) return;
        ImageView civ = helper.getView(R.id.civ);
        GlideApp.with(civ).load(ImageUrlUtils.resolveImageUrl(item.headImg, ImageStyle.SIZE_200))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(civ);

        ImageView ivLiving = helper.getView(R.id.iv_living);
        int iconRes = 0;
        // Statuses 1, 2 and 3 map to the living, chatting and in-room icons; any other value
        // leaves iconRes at 0.
        switch (item.userSeatStatus) {
            case 1:
                iconRes = R.mipmap.ic_dynamic_living;
                break;
            case 2:
                iconRes = R.mipmap.ic_dynamic_chating;
                break;
            case 3:
                iconRes = R.mipmap.ic_in_room;
                break;
        }
        // 0 means no badge, so the view is hidden and its click listener cleared; the visible
        // branch sets VISIBLE again because a recycled row may have been hidden before.
        if (iconRes != 0) {
            ivLiving.setVisibility(View.VISIBLE);
            GlideApp.with(ivLiving).load(iconRes).into(ivLiving);
        } else {
            ivLiving.setVisibility(View.GONE);
            ivLiving.setOnClickListener(null);
        }
    }
}
