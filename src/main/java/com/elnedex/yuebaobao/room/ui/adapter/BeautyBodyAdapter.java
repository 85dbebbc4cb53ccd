/*
 * Shows beauty-option keys as cells with an icon and a Chinese label, and highlights the cell
 * whose key equals selectedItem. A tap on any key except "reset" moves the highlight by redrawing
 * the old and the new cell. A tap on "reset" leaves the highlight where it is. Every tap,
 * including "reset" and repeat taps, is forwarded to the listener, which is required at
 * construction. The highlight is also drawn as a theme-coloured label and a selected icon.
 */
package com.elnedex.yuebaobao.room.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public final class BeautyBodyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Key of the highlighted cell. It is matched by equality in convert and found with indexOf on
     * tap.
     */
    @NotNull
    private String selectedItem = "";

    @NotNull
    private final OnItemSelectListener listener;

    @NotNull
    public final String getSelectedItem() {
        return this.selectedItem;
    }

    public final void setSelectedItem(@NotNull String selectedItem) {
        Intrinsics.checkParameterIsNotNull(selectedItem, "<set-?>");
        this.selectedItem = selectedItem;
    }

    /**
     * Maps the twelve known keys to display labels, and any other key yields "unKnow". A null key
     * would throw inside the string switch, which convert prevents by checking the item first.
     */
    private String toChineseLabel(String key) {
        String label = "unKnow";
        switch (key) {
            case "blur":
                label = "磨皮";
                break;
            case "color":
                label = "美白";
                break;
            case "red":
                label = "红润";
                break;
            case "tooth":
                label = "美牙";
                break;
            case "eye":
                label = "大眼";
                break;
            case "head":
                label = "额头";
                break;
            case "chin":
                label = "下巴";
                break;
            case "nose":
                label = "瘦鼻";
                break;
            case "bright_eye":
                label = "亮眼";
                break;
            case "mouth":
                label = "嘴型";
                break;
            case "face":
                label = "瘦脸";
                break;
            case "reset":
                label = "还原";
        }
        return label;
    }

    @NotNull
    public final OnItemSelectListener getListener() {
        return this.listener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull final String item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        ImageView img = (ImageView) helper.getView(R.id.control_recycler_img);
        // "reset" uses a fixed icon. Other keys fetch a drawable by name through DensityUtils from
        // the "selector_beauty_%s" pattern and the key.
        if (Intrinsics.areEqual(item, "reset")) {
            img.setImageResource(R.mipmap.ic_beauty_reset);
        } else {
            img.setImageDrawable(DensityUtils.getDrawableByName(this.mContext, "selector_beauty_%s", item));
        }

        helper.setText(R.id.control_recycler_text, this.toChineseLabel(item));
        Intrinsics.checkExpressionValueIsNotNull(img, "img");
        img.setSelected(Intrinsics.areEqual(item, this.selectedItem));
        int color;
        // The selected label takes the theme colour. Others get -1, which as an ARGB int is
        // 0xFFFFFFFF, opaque white.
        if (Intrinsics.areEqual(item, this.selectedItem)) {
            Context context = this.mContext;
            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
            color = context.getResources().getColor(R.color.app_theme_color);
        } else {
            color = -1;
        }

        helper.setTextColor(R.id.control_recycler_text, color);
        helper.setOnClickListener(R.id.root, new View.OnClickListener() {
            public void onClick(View it) {
                // The old cell is notified before selectedItem changes, because indexOf must still
                // find the old key. The new cell is notified after the change.
                if (!Intrinsics.areEqual(item, "reset")) {
                    BeautyBodyAdapter.this.notifyItemChanged(BeautyBodyAdapter.this.getData().indexOf(BeautyBodyAdapter.this.getSelectedItem()));
                    BeautyBodyAdapter.this.setSelectedItem(item);
                    BeautyBodyAdapter.this.notifyItemChanged(BeautyBodyAdapter.this.getData().indexOf(BeautyBodyAdapter.this.getSelectedItem()));
                }

                // Called for every tap, so listeners see "reset" and also taps on the already
                // selected key.
                BeautyBodyAdapter.this.getListener().onItemSelected(item);
            }
        });
    }

    /**
     * Rows inflate layout_beauty_body, and the listener cannot be null or replaced later.
     */
    public BeautyBodyAdapter(@NotNull List<String> data, @NotNull OnItemSelectListener listener) {
        super(R.layout.layout_beauty_body, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(@NotNull String item);
    }
}
