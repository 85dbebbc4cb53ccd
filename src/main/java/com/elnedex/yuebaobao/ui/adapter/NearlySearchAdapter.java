/*
 * Binds entries for people found nearby into rows that show an avatar, a nickname and a status
 * icon. NearlyViewHolder looks up its three views once at construction, and bindDataViewHolder
 * fills them for each item. The status string picks the icon: "1" picks the live icon, "2" picks
 * the chatting icon, "3" picks the in-room icon, and any other value hides it. There is one view
 * type, inflated from item_search_nearly.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespAppSearchInit;
import com.elnedex.yuebaobao.ui.view.ImageViewWithRing;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

/**
 * 附近查找adapter
 */
public class NearlySearchAdapter extends BaseRecyclerAdapter<RespAppSearchInit.NearlyItemBean> {

    public NearlySearchAdapter(Context context, List<RespAppSearchInit.NearlyItemBean> list) {
        super(context, list);
    }


    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        NearlyViewHolder nearlyViewHolder = (NearlyViewHolder) holder;
        RespAppSearchInit.NearlyItemBean nearlyItemBean = getItem(position);
        //昵称
        nearlyViewHolder.nickText.setText(nearlyItemBean.managerNickName);
        //头像
        GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(nearlyItemBean.managerHeadImg, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(nearlyViewHolder.headImage);
        //在线状态：直播中、聊天中
        nearlyViewHolder.livingIcon.setVisibility(View.VISIBLE);
        // TextUtils.equals returns false for a null status against "1", so a missing status falls
        // through to the hidden case.
        if (TextUtils.equals(nearlyItemBean.userSeatStatus, "1")) {//直播中
            GlideApp.with(nearlyViewHolder.livingIcon)
                    .load(Integer.valueOf(R.mipmap.ic_dynamic_living)).into(nearlyViewHolder.livingIcon);
        } else if (TextUtils.equals(nearlyItemBean.userSeatStatus, "2")) {//聊天中
            GlideApp.with(nearlyViewHolder.livingIcon)
                    .load(Integer.valueOf(R.mipmap.ic_dynamic_chating)).into(nearlyViewHolder.livingIcon);
        }
        //在房间中
        else if (TextUtils.equals(nearlyItemBean.userSeatStatus, "3")) {//在房间中
            GlideApp.with(nearlyViewHolder.livingIcon)
                    .load(Integer.valueOf(R.mipmap.ic_in_room)).into(nearlyViewHolder.livingIcon);
        } else {
            // Unknown, empty or null statuses hide the icon entirely.
            nearlyViewHolder.livingIcon.setVisibility(View.GONE);
        }

    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {

        // The item is inflated with no parent ViewGroup, unlike the parent-aware inflate used by
        // other adapters here.
        View itemView = View.inflate(context, R.layout.item_search_nearly, null);
        return new NearlyViewHolder(itemView);
    }

    @Override
    protected int getDataViewType(int position) {
        // Every row uses one view type.
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    /**
     * Views are found once per holder at construction, so binding only assigns data.
     */
    static class NearlyViewHolder extends RecyclerView.ViewHolder {

        public ImageViewWithRing headImage;
        public TextView nickText;
        public ImageView livingIcon;


        public NearlyViewHolder(View itemView) {
            super(itemView);
            headImage = (ImageViewWithRing) itemView.findViewById(R.id.iv_head);
            nickText = (TextView) itemView.findViewById(R.id.tv_nick);
            livingIcon = (ImageView) itemView.findViewById(R.id.iv_living);
        }
    }
}
