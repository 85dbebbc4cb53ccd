/*
 * Binds home-tab banner entries into a recycler list built on BaseRecyclerAdapter, which holds the
 * context, the item list and the layout id given to the constructor. For each row, convert loads
 * the banner image at original size into R.id.iv and hides the divider under the last row only.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import com.bumptech.glide.load.DecodeFormat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTab;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class BannerAdapter extends BaseRecyclerAdapter<RespHomeTab.BannerBean> {

    public BannerAdapter(Context context, List<RespHomeTab.BannerBean> items, int itemLayoutResId) {
        super(context, items, itemLayoutResId);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, RespHomeTab.BannerBean entity) {
        // PREFER_RGB_565 asks for two bytes per pixel instead of four and has no alpha channel,
        // which lowers memory for original-size images.
        GlideApp.with(getContext()).load(ImageUrlUtils.resolveImageUrl(entity.img, ImageStyle.SIZE_ORIGINAL)).format(DecodeFormat.PREFER_RGB_565)
                .into((ImageView) holder.getView(R.id.iv));
        // With 3 items, positions 0 and 1 show the divider and position 2 hides it.
        holder.setVisibility(R.id.divider, position == getCount() - 1 ? View.GONE : View.VISIBLE);
    }

}
