/*
 * Lists the props the user holds, each with an image, a name, an optional price and a held count
 * shown as "X" plus the number. Selection works as it does for gifts: an isSelect flag on each
 * item, moved by setSelectedPosition and drawn by onBindViewHolder. updatePropCount sets a prop's
 * count, or removes the prop once its count is zero or less, posting
 * EventGiftInnerViewPagerChanged on the EventBus when it does. It then redraws the whole list.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.eventbus.EventGiftInnerViewPagerChanged;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendPropAdapter extends SelectableListAdapter<RespGiftList.GiftInfoEntity, SendPropAdapter.ViewHolder> {

    public SendPropAdapter(Context context, List<RespGiftList.GiftInfoEntity> list) {
        super(context, list);
    }

    /**
     * Returns the index of the first item flagged as selected, or -1 if none is flagged.
     */
    public int findSelectedIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (getItem(i).isSelect) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item's root are not applied, and the
        // RecyclerView gives the view its default layout parameters.
        View rootLayout = getInflater().inflate(R.layout.item_send_prop, null, false);
        return new ViewHolder(rootLayout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RespGiftList.GiftInfoEntity giftInfoEntity = getItem(position);
        holder.mTvGiftName.setText(giftInfoEntity.propName);
        GlideApp.with(holder.mIvGift).load(ImageUrlUtils.resolveUrl(giftInfoEntity.image, ImageStyle.SIZE_ORIGINAL)).placeholder(R.mipmap.icon_image_gift_default).into(holder.mIvGift);
        holder.mTvGiftPrice.setVisibility(View.VISIBLE);
        // isMoney "1" shows diamonds and "2" shows gold coins. Any other value, null included,
        // hides the price.
        if (TextUtils.equals(giftInfoEntity.isMoney, "1")) {
            holder.mTvGiftPrice.setText(giftInfoEntity.price + "钻");
        } else if (TextUtils.equals(giftInfoEntity.isMoney, "2")) {
            holder.mTvGiftPrice.setText(giftInfoEntity.price + "金币");
        } else {
            // The price is made visible again on each bind before this check.
            holder.mTvGiftPrice.setVisibility(View.GONE);
        }
        // For example, a propNum of 3 is shown as "X3".
        holder.mNumTv.setText("X" + giftInfoEntity.propNum);
        // The outer panel's look follows its selected state, which is set in both branches. The
        // tag icon is only hidden, in the unselected branch.
        if (giftInfoEntity.isSelect) {
            holder.mTvGiftName.setTextColor(context.getResources().getColor(R.color.app_theme_press_color));
            holder.mTvGiftPrice.setTextColor(context.getResources().getColor(R.color.app_theme_press_color));
            holder.mLayoutMsgPanelRedOuter.setSelected(true);
        } else {
            holder.mIvGiftTag.setVisibility(View.GONE);
            holder.mTvGiftName.setSelected(false);
            holder.mTvGiftPrice.setSelected(false);
            holder.mTvGiftName.setTextColor(context.getResources().getColor(R.color.white));
            holder.mTvGiftPrice.setTextColor(context.getResources().getColor(R.color.send_gift_tab_text_color));
            holder.mLayoutMsgPanelRedOuter.setSelected(false);
        }
    }

    /**
     * Besides clearing the old row and setting the new one, this also refreshes row 0. For
     * example, moving from 3 to 5 notifies rows 3, 0 and 5.
     */
    public void setSelectedPosition(int position) {
        //取消之前选择的
        int pre = findSelectedIndex();
        if (pre != -1) {
            getItem(pre).isSelect = false;
            notifyItemChanged(pre, 0);
        }

        getItem(position).isSelect = true;
        notifyItemChanged(0, 0);
        notifyItemChanged(position, 0);
    }


    /**
     * Matches the prop by amId. count must be non-null because it is unboxed for the comparison. A
     * count above zero replaces propNum, and zero or less removes the item. When no amId matches,
     * nothing changes but the list is still redrawn.
     */
    public void updatePropCount(String amId, Integer count) {
        for (RespGiftList.GiftInfoEntity item : items) {
            if (TextUtils.equals(item.amId, amId)) {
                if (count > 0) {
                    item.propNum = count;
                } else {
                    // The break right after this removal is what keeps the for-each loop from
                    // advancing over a list it has modified, which would throw
                    // ConcurrentModificationException.
                    items.remove(item);
                    EventBus.getDefault().post(new EventGiftInnerViewPagerChanged());
                }
                break;
            }
        }
        // A full refresh is used because a removal shifts the positions of every later row.
        this.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_gift)
        ImageView mIvGift;
        @Bind(R.id.tv_gift_name)
        TextView mTvGiftName;
        @Bind(R.id.tv_gift_price)
        TextView mTvGiftPrice;
        @Bind(R.id.layout_msg_panel_red_outer)
        LinearLayout mLayoutMsgPanelRedOuter;
        @Bind(R.id.iv_gift_tag)
        ImageView mIvGiftTag;
        @Bind(R.id.giftNumTv)
        TextView mNumTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills all six fields before the holder is first bound to data.
            ButterKnife.bind(this, itemView);
        }
    }
}
