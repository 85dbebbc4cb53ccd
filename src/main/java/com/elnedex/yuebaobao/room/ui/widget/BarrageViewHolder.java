/*
 * Binds one scrolling barrage item. It loads the sender's avatar through Glide as a small circle
 * crop, shows the message text, and picks a text color and background drawable from the item's
 * level. The holder keeps the Context it was built with so that onBind can check it and load the
 * drawable resources.
 */
package com.elnedex.yuebaobao.room.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.room.model.BarrageData;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import org.jetbrains.annotations.NotNull;

public final class BarrageViewHolder extends com.orient.tea.barragephoto.adapter.BarrageAdapter.BarrageViewHolder<BarrageData> {

    @Override
    protected void onBind(@NotNull BarrageData item) {
        if (AppUtils.isContextAlive(context)) {
            return;
        }

        // The views are looked up on every bind rather than cached, so each call costs two
        // findViewById lookups on the reused item view.
        ImageView iconImg = getItemView().findViewById(R.id.image);
        GlideApp.with(iconImg).load(ImageUrlUtils.resolveImageUrl(item.getHeadImg(), ImageConfig.SIZE_50_CIRCLE)).into(iconImg);
        TextView textView = getItemView().findViewById(R.id.content);
        textView.setText(item.getContent());
        // White and the default background are the fallback for any level not matched below.
        int colorId = Color.WHITE;
        int bgId = R.drawable.shape_item_barrage_bg;
        // Levels -10003, -10001, 50 and 100 change both the text color and the background. Levels
        // -10002 and 10 keep white text and change only the background. For example, level 50
        // gives yellow-toned text on shape_item_barrage_bg_50.
        switch (item.getLevel()) {
            case -10003:
                colorId = Color.parseColor("#F1FEFF");
                bgId = R.drawable.shape_item_barrage_bg_10003;
                break;
            case -10002:
                bgId = R.drawable.shape_item_barrage_bg_10002;
                break;
            case -10001:
                colorId = Color.parseColor("#FFFFE2");
                bgId = R.drawable.shape_item_barrage_bg_10001;
                break;
            case 10:
                bgId = R.drawable.shape_item_barrage_bg_10;
                break;
            case 50:
                colorId = Color.parseColor("#EDE73A");
                bgId = R.drawable.shape_item_barrage_bg_50;
                break;
            case 100:
                colorId = Color.parseColor("#EDE73A");
                bgId = R.drawable.shape_item_barrage_bg_100;
                break;
            default:
                break;
        }
        // Color and background are set on every bind, so a recycled view never keeps the styling
        // of its previous item.
        textView.setTextColor(colorId);
        textView.setBackground(this.context.getResources().getDrawable(bgId));
    }
    /**
     * Set once in the constructor. It serves both the alive check and the resource lookup in
     * onBind.
     */
    @NotNull
    private Context context;

    public BarrageViewHolder(@NotNull View view, @NotNull Context c) {
        super(view);
        this.context = c;
    }
}
