/*
 * Shows screenshot share entries as rows built on BaseQuickAdapter with item_screen_shot_result,
 * each with a cover image, a checkbox and the entry's URL as text. The checkbox holds the
 * selection. Tapping the image toggles the checkbox, and the checkbox's change listener writes the
 * new state into the ShareInfo and posts an EventScreenShotCheck on the default EventBus.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.friendroom.ShareInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenShotAdapter extends BaseQuickAdapter<ShareInfo, BaseViewHolder> {
    public ScreenShotAdapter(@NotNull List<ShareInfo> data) {
        super(R.layout.item_screen_shot_result, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, @Nullable ShareInfo item) {
        // A null holder or a null item returns before any view is touched.
        if (helper == null || item == null) return;
        CheckBox cbChoose = (CheckBox) helper.getView(R.id.cb_choose);
        // The check state is set before the new listener is attached. A recycled checkbox has
        // the previous item's listener cleared first, so this setChecked does not reach that old
        // item.
        cbChoose.setOnCheckedChangeListener(null);
        cbChoose.setChecked(item.isVisible());
        ImageView imageIv = (ImageView) helper.getView(R.id.iv_screen_shot);
        GlideApp.with(imageIv).load(item.getCoverUrl()).placeholder(AvatarCache.getDefaultAvatarResId()).into(imageIv);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setText(item.getUrl());

        // Both listeners are created on each bind so they refer to this row's checkbox and item,
        // not to those from an earlier binding of the recycled view.
        imageIv.setOnClickListener(new ScreenShotCheckToggleListener(cbChoose));
        cbChoose.setOnCheckedChangeListener(new ScreenShotCheckChangeListener(item));
    }
}
