/*
 * Lists guard gift options with single selection. Each row shows the name, the duration in days,
 * the gift image, and either a free quantity or a diamond price. The row whose position matches
 * selectedPosition has its root view marked selected. Selection starts at position 0.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.model.GuardGiftEntity;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class GuardGiftAdapter extends ItemAdapterBase.RecyclerAdapter<GuardGiftEntity> {

    private int selectedPosition = 0;

    public GuardGiftAdapter(Context context, List<GuardGiftEntity> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    public void setSelectedPosition(int position) {
        int lastPosition = this.selectedPosition;
        this.selectedPosition = position;
        // Both the old and the new rows are redrawn, so the old row loses its selected state and
        // the new row gains it.
        notifyItemChanged(lastPosition);
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void convert(ItemAdapterBase.ItemViewHolder helper, int itemType, int position, GuardGiftEntity item) {
        helper.setText(R.id.nameTv, item.name);
        helper.setText(R.id.dayTv, "(" + item.day + "天)");
        ImageView imageView = (ImageView) helper.getView(R.id.img);
        GlideApp.with(getContext()).load(ImageUrlUtils.resolveImageUrl(item.giftUrl, ImageStyle.SIZE_ORIGINAL)).into(imageView);
        helper.setText(R.id.giftNameTv, item.giftName);
        // If propNum is null or not an integer, parsing throws NumberFormatException; the stack
        // trace is logged and the value falls back to 0.
        int propNum = 0;
        try {
            propNum = Integer.valueOf(item.propNum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // "3" shows "免费x3"; "0", a negative value, or an unparsable value shows the price followed
        // by "钻石".
        if (propNum > 0) {
            helper.setText(R.id.giftPriceTv, "免费x" + propNum);
        } else {
            helper.setText(R.id.giftPriceTv, item.price + "钻石");
        }

        helper.getView(R.id.root).setSelected(selectedPosition == position);
    }
}
