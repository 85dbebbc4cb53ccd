/*
 * Shows a list of red packets in a RecyclerView with two row layouts, chosen per item by whether
 * its selfReceiveMoney is positive. The base load-more adapter asks getDataViewType for a type.
 * createDataViewHolder then inflates the matching layout into openedViewHolder or
 * unOpenedViewHolder, and bindDataViewHolder routes the item to the matching bind method. Both
 * bind methods derive text colours from the item's theme, load the theme background and avatar
 * with Glide, and install a row click that forwards the item to the listener given to
 * setClickListener. The listener field is read at click time, so it may be set or replaced after
 * rows are bound.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.model.RedpacketTheme;
import com.elnedex.yuebaobao.net.bean.resp.RespDiamondRedpacketListEntity;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.ui.view.RoundAngleFrameLayout;
import com.elnedex.yuebaobao.ui.view.square_view.RatioRelativeLayout;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class RedpacketAdapter extends BaseLoadMoreAdapter<RespDiamondRedpacketListEntity.RedBagListBean> {

    /**
     * Null until setClickListener is called. Both click handlers check for null, so rows tapped
     * before then do nothing.
     */
    private OnRedBagClickListener clickListener;

    public RedpacketAdapter(Context context, List<RespDiamondRedpacketListEntity.RedBagListBean> items) {
        super(context, items);
    }

    @Override
    protected int[] getFullSpanTypes() {
        // Returns an empty array, so neither type 0 nor type 1 is listed for full-span handling.
        return new int[0];
    }

    @Override
    protected int getDataViewType(int position) {
        // Any positive selfReceiveMoney picks type 1, the opened layout. Zero or a negative amount
        // picks type 0, the unopened one.
        if (items.get(position).selfReceiveMoney > 0) {//已领取
            return 1;
        }
        return 0;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // viewType comes from getDataViewType, so each cast matches the holder that
        // createDataViewHolder built for that type. Any other value leaves the holder untouched.
        switch (viewType){
            case 0:
                bindUnOpenedViewHolder((unOpenedViewHolder) holder, items.get(position));
                break;
            case 1:
                bindOpenedViewHolder((openedViewHolder) holder, items.get(position));
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // getDataViewType yields only 0 or 1, so this adapter's own types never reach the null
        // default.
        switch (viewType){
            case 0:
                View unopenedView = getInflater().inflate(R.layout.item_diamond_redpacket, null);
                return new unOpenedViewHolder(unopenedView);
            case 1:
                View openedView = getInflater().inflate(R.layout.item_diamond_redpacket_opened, null);
                return new openedViewHolder(openedView);
            default:
                return null;
        }
    }

    /**
     * Fills an opened row. Every call sets each visibility it uses, because a recycled holder
     * keeps the state of the item it showed before.
     */
    private void bindOpenedViewHolder(openedViewHolder holder, final RespDiamondRedpacketListEntity.RedBagListBean bean){
        String redBagThemeId = bean.redBagThemeId;

        // Each theme colour arrives as a decimal integer string and is re-emitted in hex after
        // "#", so 0xFFFF0000 (-65536 or 4294901760) becomes "#ffff0000". Color.parseColor accepts
        // only 6 or 8 hex digits, so a shorter hex form is zero-padded; a non-numeric string throws.
        int tipColor = Color.parseColor(String.format("#%06x", (int) Long.parseLong(bean.theme.tipColor)));
        int nickColor = Color.parseColor(String.format("#%06x", (int) Long.parseLong(bean.theme.nickColor)));
        int pinColor = Color.parseColor(String.format("#%06x", (int) Long.parseLong(bean.theme.pinColor)));
        int moneyColor = Color.parseColor(String.format("#%06x", (int) Long.parseLong(bean.theme.moneyColor)));

        // mRlRoot is a layout, not an ImageView, so a custom target receives the loaded drawable
        // and sets it as the background.
        SimpleTarget<Drawable> rlRootTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                holder.mRlRoot.setBackground(resource);
            }
        };

        Glide.with(holder.mRlRoot).load(RedpacketTheme.getImageUrl(redBagThemeId, RedpacketTheme.NAME_BGIMAGE)).into(rlRootTarget);//背景图片

        // The avatar defaults to the real head image at SIZE_100. In anonymous mode, when
        // RoomDataCenter reports that this userId and anonymousId need the check, both the name
        // and the avatar switch to the anonymous versions.
        String imgUrl = ImageUrlUtils.resolveUrl(bean.getHeadImg(), ImageStyle.SIZE_100);
        String nickName = bean.nickName;
        if (AppPrefs.isAnonymous() && RoomDataCenter.getInstance().needsAnonymousCheck(bean.userId, bean.anonymousId)){
            nickName = bean.anonymousNickName;
            imgUrl = ImageUrlUtils.resolveUrl(bean.anonymousHeadImg, ImageStyle.SIZE_100);
        }
        GlideApp.with(holder.mIvIcon).load(imgUrl).into(holder.mIvIcon);
        holder.mTvNick.setText(nickName);
        holder.mTvNick.setTextColor(nickColor);

        // Only redBagType "2" shows the compete label, tinted pinColor. Every other type, null
        // included, hides it with GONE so it takes no space.
        if (TextUtils.equals("2", bean.redBagType)){
            holder.mTvCompete.setTextColor(pinColor);
            holder.mTvCompete.setVisibility(View.VISIBLE);
        } else {
            holder.mTvCompete.setVisibility(View.GONE);
        }

        // A new listener is installed on each bind, so a click reports this position's bean and
        // not the one a recycled holder showed before.
        holder.mRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onRedBagClick(bean);
                }
            }
        });

        holder.mTvDescSmall.setText(bean.redBagDescription);
        holder.mTvDescSmall.setTextColor(tipColor);

        // Concatenating with the empty string turns the amount into text for setText, whatever its
        // numeric type.
        holder.mTvMoney.setText("" + bean.selfRedBagMoney);
        holder.mTvMoney.setTextColor(moneyColor);
        // The amount and mTvZuan share moneyColor, while the tip, the small description and the
        // detail link share tipColor.
        holder.mTvZuan.setTextColor(moneyColor);
        holder.mTvTip.setTextColor(tipColor);

        // Opened rows always show the detail link. In unopened rows it depends on the state and on
        // the userId.
        holder.mLlSeeDetail.setVisibility(View.VISIBLE);

        holder.mTvSeeDetail.setTextColor(tipColor);

        // The arrow uses the theme's small next image, looked up with the same theme id as the
        // background.
        GlideApp.with(holder.mIvNext).load(RedpacketTheme.getImageUrlSmall(redBagThemeId, RedpacketTheme.NAME_NEXTIMAGE)).into(holder.mIvNext);

    }

    /**
     * Replaces any earlier listener. Passing null turns row clicks into no-ops.
     */
    public void setClickListener(OnRedBagClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the tapped item from either row type.
     */
    public interface OnRedBagClickListener{
        void onRedBagClick(RespDiamondRedpacketListEntity.RedBagListBean bean);
    }

    static class openedViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.fl_root)
        RoundAngleFrameLayout mFlRoot;
        @Bind(R.id.iv_icon)
        CircleImageView mIvIcon;
        @Bind(R.id.tv_nick)
        TextView mTvNick;
        @Bind(R.id.tv_compete)
        TextView mTvCompete;

        @Bind(R.id.lin_status)
        LinearLayout mLinStatus;

        @Bind(R.id.tv_desc)
        TextView mTvDesc;

        @Bind(R.id.rl_root)
        RatioRelativeLayout mRlRoot;

        @Bind(R.id.tv_desc_small)
        TextView mTvDescSmall;

        @Bind(R.id.tv_money)
        TextView mTvMoney;
        @Bind(R.id.tv_zuan)
        TextView mTvZuan;
        @Bind(R.id.tv_tip)
        TextView mTvTip;

        @Bind(R.id.ll_see_detial)
        LinearLayout mLlSeeDetail;
        @Bind(R.id.tv_see_detail)
        TextView mTvSeeDetail;

        @Bind(R.id.iv_next)
        ImageView mIvNext;

        openedViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills an unopened row. Unlike the opened row it shows no amount, and the open button, the
     * descriptions and the detail link depend on redBagState.
     */
    private void bindUnOpenedViewHolder(unOpenedViewHolder holder, final RespDiamondRedpacketListEntity.RedBagListBean bean){
        String redBagThemeId = bean.redBagThemeId;

        // Uses the same decimal-to-hex colour conversion as the opened row. A null or non-numeric
        // theme value throws NumberFormatException during binding.
        int tipColor = Color.parseColor(String.format("#%06x", (int) Long.parseLong(bean.theme.tipColor)));
        int nickColor = Color.parseColor(String.format("#%06x", (int) Long.parseLong(bean.theme.nickColor)));
        int pinColor = Color.parseColor(String.format("#%06x", (int) Long.parseLong(bean.theme.pinColor)));
        int moneyColor = Color.parseColor(String.format("#%06x", (int) Long.parseLong(bean.theme.moneyColor)));

        SimpleTarget<Drawable> rlRootTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                holder.mRlRoot.setBackground(resource);
            }
        };

        Glide.with(holder.mRlRoot).load(RedpacketTheme.getImageUrl(redBagThemeId, RedpacketTheme.NAME_BGIMAGE)).into(rlRootTarget);//背景图片

        String imgUrl = ImageUrlUtils.resolveUrl(bean.getHeadImg(), ImageStyle.SIZE_100);
        String nickName = bean.nickName;
        if (AppPrefs.isAnonymous() && RoomDataCenter.getInstance().needsAnonymousCheck(bean.userId, bean.anonymousId)){
            nickName = bean.anonymousNickName;
            imgUrl = ImageUrlUtils.resolveUrl(bean.anonymousHeadImg, ImageStyle.SIZE_100);
        }
        GlideApp.with(holder.mIvIcon).load(imgUrl).into(holder.mIvIcon);
        holder.mTvNick.setText(nickName);
        holder.mTvNick.setTextColor(nickColor);

        if (TextUtils.equals("2", bean.redBagType)){
            holder.mTvCompete.setTextColor(pinColor);
            holder.mTvCompete.setVisibility(View.VISIBLE);
        } else {
            holder.mTvCompete.setVisibility(View.GONE);
        }

        // mTvDesc always uses moneyColor, whichever text the state branch below puts in it.
        holder.mTvDesc.setTextColor(moneyColor);

        // State "1" shows the theme's open-button image and puts the description in the large
        // text, hiding the small description with GONE.
        if (TextUtils.equals("1", bean.redBagState)){
            holder.mIvIconOpen.setVisibility(View.VISIBLE);
            holder.mTvDescSmall.setVisibility(View.GONE);
            String imageUrl = RedpacketTheme.getImageUrl(redBagThemeId, RedpacketTheme.NAME_OPENBTNIMAGE);

            // The request starts from mIvIcon's context, but its result goes into mIvIconOpen.
            GlideApp.with(holder.mIvIcon).load(imageUrl).into(holder.mIvIconOpen);

            holder.mTvDesc.setText(bean.redBagDescription);
        } else {
            // The small description is made visible here and hidden in the state "1" branch.
            holder.mTvDescSmall.setVisibility(View.VISIBLE);
            // INVISIBLE hides the open button but keeps its space in the layout.
            holder.mIvIconOpen.setVisibility(View.INVISIBLE);
            holder.mTvDescSmall.setText(bean.redBagDescription);
            holder.mTvDescSmall.setTextColor(tipColor);

            // States "2" and "3" replace the large text with fixed string resources. Other states
            // set no text on mTvDesc here.
            if (TextUtils.equals("2", bean.redBagState)){
                holder.mTvDesc.setText(context.getString(R.string.redpacket_receiver_desc3));
            } else if (TextUtils.equals("3", bean.redBagState)){
                holder.mTvDesc.setText(context.getString(R.string.redpacket_receiver_desc4));
            } else if (TextUtils.equals("1", bean.redBagState)){
                holder.mTvDesc.setText(bean.redBagDescription);
            }

        }

        holder.mRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onRedBagClick(bean);
                }
            }
        });

        // The detail link shows when the bean's userId equals AppSettings.getToken() or the state
        // is not "1", and never for state "3". For example, state "1" from another user hides it,
        // state "1" whose userId matches shows it, and state "2" shows it for anyone.
        if ((TextUtils.equals(bean.userId, AppSettings.getToken()) || !TextUtils.equals(bean.redBagState, "1")) && !TextUtils.equals(bean.redBagState, "3")){ //明细
            holder.mLlSeeDetail.setVisibility(View.VISIBLE);

            holder.mTvSeeDetail.setTextColor(tipColor);

            GlideApp.with(holder.mIvNext).load(RedpacketTheme.getImageUrlSmall(bean.redBagThemeId, RedpacketTheme.NAME_NEXTIMAGE)).into(holder.mIvNext);
        } else {
            // INVISIBLE rather than GONE keeps the link's space reserved.
            holder.mLlSeeDetail.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Holder for type 0 rows, bound in its constructor like openedViewHolder. It adds mIvIconOpen
     * and lacks the lin_status, tv_money, tv_zuan and tv_tip views.
     */
    static class unOpenedViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.fl_root)
        RoundAngleFrameLayout mFlRoot;
        @Bind(R.id.iv_icon)
        CircleImageView mIvIcon;
        @Bind(R.id.tv_nick)
        TextView mTvNick;
        @Bind(R.id.tv_compete)
        TextView mTvCompete;

        @Bind(R.id.iv_icon_open)
        CircleImageView mIvIconOpen;

        @Bind(R.id.tv_desc)
        TextView mTvDesc;

        @Bind(R.id.rl_root)
        RatioRelativeLayout mRlRoot;

        @Bind(R.id.tv_desc_small)
        TextView mTvDescSmall;

        @Bind(R.id.ll_see_detial)
        LinearLayout mLlSeeDetail;
        @Bind(R.id.tv_see_detail)
        TextView mTvSeeDetail;

        @Bind(R.id.iv_next)
        ImageView mIvNext;

        unOpenedViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
