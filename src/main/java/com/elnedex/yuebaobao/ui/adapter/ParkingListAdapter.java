/*
 * Binds parking-spot entries, each showing an owner avatar, a spot image and a nickname, plus
 * preview and buy buttons. Taps go to a ParkingActionListener that is read when the tap happens,
 * so setting the listener later also affects rows already bound. An entry with an empty id has no
 * buy button, and its preview passes the cost level in place of the id.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespParkingList;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.RecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.ItemViewHolder;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParkingListAdapter extends RecyclerAdapter<RespParkingList.ListEntity> {
    @Nullable
    private ParkingActionListener listener;

    public ParkingListAdapter(@NotNull Context context, @NotNull List<? extends RespParkingList.ListEntity> datas, int modelId) {
        // The wildcard list is cast to the base class's exact element type; no copy is made.
        super(context, (List<RespParkingList.ListEntity>) datas, modelId);
    }

    @Nullable
    public final ParkingActionListener getListener() {
        return listener;
    }

    public final void setListener(@Nullable ParkingActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull ItemViewHolder helper, int viewType, int layoutPosition, @NotNull RespParkingList.ListEntity item) {

        GlideApp.with(getContext()).load(ImageUrlUtils.resolveImageUrl(item.getHeadImg(), ImageStyle.SIZE_200)).placeholder(AvatarCache.getDefaultAvatarResId()).into((ImageView) helper.getView(R.id.avatar));
        GlideApp.with(getContext()).load(ImageUrlUtils.resolveImageUrl(item.getImg(), ImageStyle.SIZE_ORIGINAL)).placeholder(AvatarCache.getDefaultAvatarResId()).into((ImageView) helper.getView(R.id.iv));

        helper.setOnClickListener(R.id.preview, v -> {
            if (listener != null) {
                // Example: an entry with an empty id and costLevel 3 calls onPreview("3"); an
                // entry with id "a1" calls onPreview("a1").
                listener.onPreview(TextUtils.isEmpty(item.getId()) ? String.valueOf(item.getCostLevel()) : item.getId());
            }
        });
        helper.setText(R.id.nick, item.getNickName());
        // Only the visibility is changed here; the buy click handler from a recycled row stays
        // attached but cannot be tapped while the button is hidden.
        if (TextUtils.isEmpty(item.getId())) {
            helper.setVisibility(R.id.buy, View.GONE);
        } else {
            helper.setOnClickListener(R.id.buy, v -> {
                if (listener != null) {
                    listener.onBuy(item.getId());
                }
            });
            helper.setVisibility(R.id.buy, View.VISIBLE);
        }
    }

    public interface ParkingActionListener {
        void onBuy(@NotNull String id);

        void onPreview(@NotNull String cost);
    }
}
