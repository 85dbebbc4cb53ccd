/*
 * Lists customer service entries in a RecyclerView using one view type and the item_guest_serve
 * layout. Each row shows the entry's head image, nickname and description. bindDataViewHolder
 * fetches the item for the position, and bindService fills the holder. The holder's views come
 * from ButterKnife when it is constructed.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespCustomServiceList;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;

import java.util.List;

public class GuestServeListAdapter extends BaseLoadMoreAdapter<RespCustomServiceList.CustomServiceListBean> {


    /**
     * The Activity is passed to the base class as the context. That context is later used for
     * Glide loads.
     */
    public GuestServeListAdapter(Activity context, List<RespCustomServiceList.CustomServiceListBean> bannerList) {
        super(context, bannerList);
    }


    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    @Override
    protected int getDataViewType(int position) {
        // All rows share type 0, so viewType is never consulted.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // With a null root and attachToRoot false, the view is returned unattached, and the root
        // element's layout_* attributes are not applied.
        View view = getInflater().inflate(R.layout.item_guest_serve, null, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        final RespCustomServiceList.CustomServiceListBean bean = getItem(position);
        bindService((ViewHolder) holder, bean);
    }

    private void bindService(ViewHolder holder, RespCustomServiceList.CustomServiceListBean bean) {
        // The URL is resolved at SIZE_300, and the default avatar shows while loading. A recycled
        // holder gets a new request, so an old image is not kept.
        GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(bean.headImg, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.mIvHeadView);

        holder.mTvNickName.setText(bean.nickName);
        holder.mTvDescribe.setText(bean.descr);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_head_view)
        RoundAngleImageView mIvHeadView;
        @Bind(R.id.tv_nick_name)
        ImageTextView mTvNickName;
        @Bind(R.id.tv_describe)
        TextView mTvDescribe;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
