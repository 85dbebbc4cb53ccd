/*
 * Binds lucky bag prize results into a recycler list, where each row is the prize image at the 100
 * size style, the prize name and a count badge.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.model.LuckyBagResultEntity;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

/**
 * 拆幸运礼物
 */

public class LuckyBagResultAdapter extends BaseRecyclerAdapter<LuckyBagResultEntity> {

    public LuckyBagResultAdapter(Context context, List<LuckyBagResultEntity> items, int itemLayoutResId) {
        super(context, items, itemLayoutResId);

    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, LuckyBagResultEntity entity) {
        GlideApp.with(getContext()).load(ImageUrlUtils.resolveImageUrl(entity.prizeImage, ImageStyle.SIZE_100))
                .into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv, entity.prizeName);
        // prizeNum arrives as a string and must parse as a decimal integer, or Integer.parseInt
        // throws NumberFormatException. A count of 1 or less hides the badge, so "3" shows 3 and
        // "1" shows nothing.
        if(Integer.parseInt(entity.prizeNum)>1){
            holder.setVisibility(R.id.numTv,View.VISIBLE);
            holder.setText(R.id.numTv, entity.prizeNum);
        }else{
            holder.setVisibility(R.id.numTv,View.GONE);
        }


    }
}
