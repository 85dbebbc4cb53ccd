/*
 * Binds each flower-list entry of a dynamic detail response to a circular avatar.
 * CommonRecyclerAdapter handles the list and the layout, so this subclass only fills one item's
 * view and its tap.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicDetail;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.CommonRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class DynamicFlowerAdapter extends CommonRecyclerAdapter<RespNewDynamicDetail.FlowerListBean> {

    public DynamicFlowerAdapter(Context context, List<RespNewDynamicDetail.FlowerListBean> items, int viewType) {
        super(context, items, viewType);
    }

    @Override
    public void bindDataViewHolder(ViewHolder holder, int position, int viewType, RespNewDynamicDetail.FlowerListBean flowerBean) {
        // The head image URL is resolved to the 200 size before loading. The default drawable is
        // shown while the image loads.
        GlideApp.with(holder.getView(R.id.avatar)).load((ImageUrlUtils.resolveImageUrl(flowerBean.getHeadImg(), ImageStyle.SIZE_200))).placeholder(R.drawable.icon_image_load_default).into((FixCircleImageView) holder.getView(R.id.avatar));
        // Tapping the avatar opens that user's profile. It uses the user id captured from this
        // item when the row was bound.
        holder.setOnClickListener2(R.id.avatar, view -> ActivityNavigator.openOtherProfile(getContext(), flowerBean.getUserId()));
    }
}
