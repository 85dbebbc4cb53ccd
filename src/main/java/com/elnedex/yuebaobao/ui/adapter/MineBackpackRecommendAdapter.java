/*
 * Shows backpack recommendations as image rows. createDataViewHolder inflates
 * item_mine_backpack_recommend, and the holder binds two image views. onBindViewHolder loads the
 * big-image form of imgPath into one view and the original-size image into the other, each with
 * the default placeholder.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;

import java.util.List;

public class MineBackpackRecommendAdapter
        extends BaseDataAdapter<RespBackpack.Recommend, MineBackpackRecommendAdapter.ViewHolder> {

    public MineBackpackRecommendAdapter(Context context, List<RespBackpack.Recommend> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row's root layout attributes are not applied here;
        // RecyclerView attaches the view later.
        View customView = getInflater().inflate(R.layout.item_mine_backpack_recommend, null, false);
        return new ViewHolder(customView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RespBackpack.Recommend recommend = getItem(position);

        GlideApp.with(context).load(ImageUrlUtils.toBigImageUrl(recommend.imgPath, false)).placeholder(R.drawable.icon_image_load_default).into(holder.imageView);
        // The second load runs only when image is not the empty string; a null image still reaches
        // resolveImageUrl. When it is skipped, giftIv is left as it was.
        if (!"".equals(recommend.image)) {
            GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(recommend.image, ImageConfig.ImageStyle.SIZE_ORIGINAL)).placeholder(R.drawable.icon_image_load_default).into(holder.giftIv);
        }

    }

    /**
     * imageView binds to id img and giftIv binds to id iv; the layout must hold both as
     * ImageViews.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img)
        ImageView imageView;
        @Bind(R.id.iv)
        ImageView giftIv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
