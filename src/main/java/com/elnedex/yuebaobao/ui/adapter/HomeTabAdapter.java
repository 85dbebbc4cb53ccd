/*
 * Binds home tab entries into a recycler list, where each row is an icon plus the tab name. When
 * tabIcon is set, Glide loads the icon from that URL. Otherwise DensityUtils looks up a local
 * drawable from the pattern ic_cr_%s and the tab id.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.List;

public class HomeTabAdapter extends BaseRecyclerAdapter<HTabEntity> {

    public HomeTabAdapter(Context context, List<HTabEntity> items, int itemLayoutResId) {
        super(context, items, itemLayoutResId);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, HTabEntity entity) {
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        // TextUtils.isEmpty treats null and an empty string the same way, so either one falls back
        // to the local drawable.
        if (TextUtils.isEmpty(entity.tabIcon)) {
            Drawable chatMsgDrawable = DensityUtils.getChatMsgDrawable(getContext(), "ic_cr_%s", entity.tabId);
            iv.setImageDrawable(chatMsgDrawable);
        }else {
            // Passing the ImageView to GlideApp.with ties the request to that view.
            GlideApp.with(iv).load(ImageUrlUtils.resolveImageUrl(entity.tabIcon, ImageStyle.SIZE_ORIGINAL)).into(iv);
        }
        holder.setText(R.id.tv, entity.tabName);
    }
}
