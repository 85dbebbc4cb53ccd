/*
 * Renders chat-room gift records in a RecyclerView through BaseRecyclerAdapter's data-holder
 * hooks. createDataViewHolder inflates item_gift_list, and bindDataViewHolder hands the cast
 * holder to bindHolder. bindHolder forces the image container to the height given at construction,
 * loads the gift image, and fills in the cost, gift name and sender nickname. The cost suffix
 * depends on currencyType, which has to be set through setCurrencyType before rows bind for any
 * cost text to appear. All items share view type 0 and none spans the full row.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomGiftList;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class GiftListAdapter extends BaseRecyclerAdapter<RespChatRoomGiftList.GiftListEntity> {

    /**
     * 1 selects the diamond label and 2 the gold-coin label; the initial 0 writes no cost text.
     */
    private int currencyType;
    /**
     * Pixel height that bindHolder applies to every row's image container.
     */
    private int itemHeight;

    public GiftListAdapter(Context context, List<RespChatRoomGiftList.GiftListEntity> list, int height) {
        super(context, list);
        itemHeight = height;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder baseHolder, final int position, int viewType) {
        ViewHolder vh = (ViewHolder) baseHolder;
        bindHolder(vh, position, viewType);
    }

    private void bindHolder(ViewHolder vh, final int position, int viewType) {
        // The cast assumes mRlImage sits directly inside a LinearLayout in item_gift_list; any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.mRlImage.getLayoutParams();
        layoutParams.height = itemHeight;
        vh.mRlImage.setLayoutParams(layoutParams);

        RespChatRoomGiftList.GiftListEntity giftInfo = getItem(position);


        GlideApp.with(context).load(ImageUrlUtils.resolveUrl(giftInfo.image, ImageStyle.SIZE_ORIGINAL)).placeholder(AvatarCache.getDefaultAvatarResId()).into(vh.mIvRedEnvelope);
        // Example: costMoney 50 with currencyType 1 shows "50钻石", and with 2 shows "50金币"; any
        // other value leaves mTvMoney as it was.
        if (currencyType == 1) {
            vh.mTvMoney.setText(giftInfo.costMoney + "钻石");
        } else if (currencyType == 2) {
            vh.mTvMoney.setText(giftInfo.costMoney + "金币");
        }

        vh.mTvGiftName.setText(giftInfo.giftName);
        vh.mTvFromUser.setText(giftInfo.nickName);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root gives the row no layout params, so the RecyclerView
        // supplies default ones when it adds the row.
        View view = View.inflate(context, R.layout.item_gift_list, null);
        return new ViewHolder(view);
    }

    @Override
    protected int getDataViewType(int i) {
        // Every position reports the same type, so all rows use this one holder class.
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        // An empty array means no view type is laid out across the full span.
        return new int[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_from_user)
        TextView mTvFromUser;
        @Bind(R.id.iv_red_envelope)
        ImageView mIvRedEnvelope;
        @Bind(R.id.giftNumTv)
        TextView mGiftNumTv;
        @Bind(R.id.rl_image)
        RelativeLayout mRlImage;
        @Bind(R.id.tv_gift_name)
        TextView mTvGiftName;
        @Bind(R.id.tv_money)
        TextView mTvMoney;
        @Bind(R.id.rl_root)
        RelativeLayout mRlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
