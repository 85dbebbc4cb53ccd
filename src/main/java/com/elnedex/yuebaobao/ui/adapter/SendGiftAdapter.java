/*
 * Shows the gifts that can be sent, one RecyclerView cell each, with an image, a name, a price in
 * diamonds (钻) or gold coins (金币), and an optional tag icon. Gifts that have a description id also
 * get a question-mark icon, and tapping it requests the description through AppUtils2. Selection
 * is kept on the items themselves as an isSelect flag. setSelectedPosition moves that flag and
 * notifies the old and new rows, and onBindViewHolder then repaints their colours and background
 * from the flag.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;

import java.util.List;

import com.nineoldandroids.view.ViewHelper;

public class SendGiftAdapter extends SelectableListAdapter<RespGiftList.GiftInfoEntity, SendGiftAdapter.ViewHolder> {

    public SendGiftAdapter(Context context, List<RespGiftList.GiftInfoEntity> dataList) {
        super(context, dataList);
    }

    /**
     * Scans the inherited items in order and returns the first selected index, or -1 when none is
     * selected, which includes an empty list.
     */
    public int findSelectedIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (getItem(i).isSelect)
                return i;
        }
        return -1;
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the root's layout parameters are
        // resolved against the RecyclerView while the RecyclerView still adds the view itself.
        View itemView = getInflater().inflate(R.layout.item_send_gift, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RespGiftList.GiftInfoEntity gift = getItem(position);
        holder.mTvGiftName.setText(gift.name);
        //加载礼物图片
        GlideApp.with(context).load(ImageUrlUtils.resolveUrl(gift.image, ImageStyle.SIZE_ORIGINAL)).placeholder(R.mipmap.icon_image_gift_default).into(holder.mIvGift);
        // Only the exact string "1" gives a diamond price; any other value, null included, is
        // shown as gold coins, e.g. price 10 with isMoney "0" shows "10金币".
        if (TextUtils.equals(gift.isMoney, "1"))
            holder.mTvGiftPrice.setText(gift.price + "钻");
        else
            holder.mTvGiftPrice.setText(gift.price + "金币");

        // A missing tag is hidden with INVISIBLE rather than GONE, so it keeps its space and the
        // cell layout stays the same.
        if (!TextUtils.isEmpty(gift.imageIcon)) {
            holder.mIvTag.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(ImageUrlUtils.resolveUrl(gift.imageIcon, ImageStyle.SIZE_100)).into(holder.mIvTag);
        } else
            holder.mIvTag.setVisibility(View.INVISIBLE);

        //更新选中样式
        if (gift.isSelect) {
            holder.mTvGiftName.setTextColor(context.getResources().getColor(R.color.app_theme_press_color));
            holder.mTvGiftPrice.setTextColor(context.getResources().getColor(R.color.app_theme_press_color));
            // Both branches set all three styles, so a recycled holder never keeps the previous
            // item's selected look.
            holder.mLayoutMsgPanelRedOuter.setBackgroundResource(R.drawable.shape_gift_is_choose);
        } else {
            holder.mTvGiftName.setTextColor(context.getResources().getColor(R.color.white));
            holder.mTvGiftPrice.setTextColor(context.getResources().getColor(R.color.send_gift_tab_text_color));
            holder.mLayoutMsgPanelRedOuter.setBackgroundColor(Color.TRANSPARENT);
        }
        // The spinner's alpha doubles as the request state: 0 means idle and 1 means a request is
        // in flight. Resetting it to 0 on every bind starts a recycled holder as idle.
        if (!TextUtils.isEmpty(gift.descriptionId)) {
            holder.mIvQuestion.setVisibility(View.VISIBLE);
            holder.mSpinKitView.setVisibility(View.VISIBLE);
            ViewHelper.setAlpha(holder.mSpinKitView, 0f);
            GlideApp.with(context).load(R.mipmap.ic_lucky_gift_question).into(holder.mIvQuestion);
            // The click is taken on the spinner view, which still receives touches while it is
            // fully transparent.
            holder.mSpinKitView.setOnClickListener(v -> {
                //转圈可见时说明正在请求中，不重复请求
                if (ViewHelper.getAlpha(holder.mSpinKitView) == 1f) {
                    return;
                }
                // Shows the spinner and hides the question mark before the request starts. The
                // callback is given this adapter and the holder.
                ViewHelper.setAlpha(holder.mSpinKitView, 1f);
                holder.mIvQuestion.setVisibility(View.INVISIBLE);
                AppUtils2.getGiftLuckDescription(gift.descriptionId, new LuckyGiftCallback(this, holder));
            });
        } else {
            // GONE removes both views from the layout for gifts that have no description.
            holder.mIvQuestion.setVisibility(View.GONE);
            holder.mSpinKitView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the previous selection and marks the new one, e.g. moving from 2 to 5 clears item 2,
     * sets item 5 and notifies both. Choosing the already selected row clears it and sets it
     * again, so that row is notified twice. The position is not range-checked here.
     */
    public void setSelectedPosition(int position) {
        //取消之前选择的
        int i = findSelectedIndex();
        if (i != -1) {
            getItem(i).isSelect = false;
            notifyItemChanged(i, 0);
        }

        getItem(position).isSelect = true;
        notifyItemChanged(position, 0);
    }

    /**
     * The fields are filled by ButterKnife through the generated ViewBinder above.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_gift)
        ImageView mIvGift;
        @Bind(R.id.tv_gift_name)
        TextView mTvGiftName;
        @Bind(R.id.tv_msg_gift_price)
        TextView mTvGiftPrice;
        @Bind(R.id.layout_msg_panel_red_outer)
        ConstraintLayout mLayoutMsgPanelRedOuter;
        @Bind(R.id.iv_tag)
        ImageView mIvTag;
        @Bind(R.id.iv_question)//幸运礼物问号
                ImageView mIvQuestion;
        @Bind(R.id.v_touch)//幸运礼物转圈
                SpinKitView mSpinKitView;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes every field non-null before onBindViewHolder first
            // uses the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
