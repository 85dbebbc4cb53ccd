/*
 * Shows red-envelope gift cells. Each bind fills name, price, image, corner tag and selection
 * styling from the GiftInfoEntity, wires an optional question button that fetches a description,
 * and forwards row taps to the listener held by SelectableListAdapter. Selection is read from the
 * entity's isSelect flag. The description request goes through AppUtils2.fetchDescription with a
 * DescCallback that shows the popup and restores the controls.
 */
package com.elnedex.yuebaobao.nim.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.ui.adapter.BaseViewHolder;
import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

import com.nineoldandroids.view.ViewHelper;

public class RedEnvelopeGiftAdapter extends SelectableListAdapter<RespGiftList.GiftInfoEntity, BaseViewHolder> {

    public RedEnvelopeGiftAdapter(Context context, List<RespGiftList.GiftInfoEntity> datas) {
        super(context, datas);
    }

    @Override
    protected BaseViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Passing parent without attaching lets the row root's layout attributes be resolved
        // against it.
        View view = getInflater().inflate(R.layout.item_msg_panel_red_envelope, parent, false);
        return new BaseViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        //init data
        RespGiftList.GiftInfoEntity redEnvelope = getItem(position);

        //设置物品名称
        TextView tv = (TextView) holder.getView(R.id.tv_gift_name);
        tv.setText(redEnvelope.name);

        //设置价格
        String priceType = TextUtils.equals(redEnvelope.isMoney, "1") ? "钻石" : "金币";
        TextView tvPrice = (TextView) holder.getView(R.id.tv_msg_gift_price);
        tvPrice.setText(redEnvelope.price + priceType);

        //设置mIvGift
        ImageView ivGift = (ImageView) holder.getView(R.id.iv_gift);
        String url = ImageUrlUtils.resolveImageUrl(redEnvelope.image, ImageStyle.SIZE_ORIGINAL);
        GlideApp.with(context).load(url).placeholder(AvatarCache.getDefaultAvatarResId()).into(ivGift);

        //设置是否选择
        if (redEnvelope.isSelect) {
            holder.getView(R.id.layout_msg_panel_red_outer).setBackgroundResource(R.drawable.shape_gift_is_choose);
            tv.setTextColor(context.getResources().getColor(R.color.app_theme_color));
            tvPrice.setTextColor(context.getResources().getColor(R.color.app_theme_color));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.item_content_text_color));
            tvPrice.setTextColor(context.getResources().getColor(R.color.item_content_text_color));
            holder.getView(R.id.layout_msg_panel_red_outer).setBackgroundColor(Color.TRANSPARENT);
        }
        //设置角标
        ImageView ivTag = (ImageView) holder.getView(R.id.iv_tag);
        // An empty or null imageIcon hides the tag with INVISIBLE, which keeps its space;
        // otherwise the icon loads at SIZE_100.
        if (TextUtils.isEmpty(redEnvelope.imageIcon)) {
            ivTag.setVisibility(View.INVISIBLE);
        } else {
            ivTag.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(ImageUrlUtils.resolveUrl(redEnvelope.imageIcon, ImageStyle.SIZE_100)).into(ivTag);
        }
        //设置问号的描述
        SpinKitView spinKitView = (SpinKitView) holder.getView(R.id.v_touch);
        ImageView ivQuestion = (ImageView) holder.getView(R.id.iv_question);
        if (!TextUtils.isEmpty(redEnvelope.descriptionId)) {
            ivQuestion.setVisibility(View.VISIBLE);
            spinKitView.setVisibility(View.VISIBLE);
            // The spinner's alpha doubles as the request state: 0 is idle and 1 means a fetch is
            // pending. It is set to 1 on tap and reset to 0 by DescCallback.
            ViewHelper.setAlpha(spinKitView, 0.0F);
            spinKitView.setOnClickListener(v -> {
                // A tap while alpha is 1 is ignored, so each open request allows only one fetch.
                if (ViewHelper.getAlpha(spinKitView) == 1.0F) {
                    return;
                }
                ViewHelper.setAlpha(spinKitView, 1.0F);
                ivQuestion.setVisibility(View.INVISIBLE);
                // The popup anchors to the gift image, not to the tapped spinner.
                AppUtils2.fetchDescription(redEnvelope.descriptionId, new DescCallback(RedEnvelopeGiftAdapter.this, ivGift, spinKitView, ivQuestion));
            });
        } else {
            // With no descriptionId both controls are GONE and take no space.
            ivQuestion.setVisibility(View.GONE);
            spinKitView.setVisibility(View.GONE);
        }

        //增加事件监听
        holder.getRootView().setOnClickListener(v -> {
            OnItemClickListener onItemClickListener = clickListener;
            if (onItemClickListener != null) {
                // Reports the position captured at bind time and its view type; nothing happens
                // when no listener is set.
                onItemClickListener.onItemClick(holder.getRootView(), position, getItemViewType(position));
            }
        });
    }

}
