/*
 * Lists the entries of a diamond red packet's detail in a load-more list built on
 * BaseLoadMoreAdapter. Each row shows an avatar, a nickname, the amount, and a tag when isMax
 * equals "1". Text colours come from the DiamondRedpacketDialog passed in, so rows follow that
 * dialog's moneyColor and tipColor. Every data row has view type 0, none spans the full width, and
 * each is inflated from item_diamond_redpacket_divide_detail.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespRedpacketDetail;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.widget.dialog.DiamondRedpacketDialog;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class RedpacketDetailAdapter extends BaseLoadMoreAdapter<RespRedpacketDetail.RedBagItemBean> {

    /**
     * Its colour fields are read on every bind, so it must be non-null for the adapter's whole
     * life.
     */
    DiamondRedpacketDialog dialog;

    public RedpacketDetailAdapter(Context context, List<RespRedpacketDetail.RedBagItemBean> items, DiamondRedpacketDialog dialog) {
        super(context, items);
        this.dialog = dialog;
    }


    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        RespRedpacketDetail.RedBagItemBean entity = items.get(position);

        ImageView ivIcon = holder.getView(R.id.iv_icon);

        String url = ImageUrlUtils.resolveUrl(entity.headImg, ImageStyle.SIZE_100);
        String nick = entity.nickName;
        // The anonymous avatar and name replace the real ones only when three things hold: the app
        // is in anonymous mode, RoomDataCenter says this user id and anonymous id need the check,
        // and an anonymous nickname is present. If any test fails, the headImg and nickName stay.
        if (AppPrefs.isAnonymous() && RoomDataCenter.getInstance().needsAnonymousCheck(entity.userId, entity.anonymousId) && entity.anonymousNickName != null) {
            url = ImageUrlUtils.resolveUrl(entity.anonymousHeadImg, ImageStyle.SIZE_100);
            nick = entity.anonymousNickName;
        }
        GlideApp.with(ivIcon).load(url).placeholder(AvatarCache.getDefaultAvatarResId()).into(ivIcon);

        TextView tvNick = holder.getView(R.id.tv_nick);
        tvNick.setText(nick);
        tvNick.setTextColor(dialog.moneyColor);

        TextView tvMoney = holder.getView(R.id.tv_money);
        // An amount of 50 displays as 50钻.
        tvMoney.setText(entity.redBagMoney + "钻");
        tvMoney.setTextColor(dialog.moneyColor);


        ImageTextView tvTag = holder.getView(R.id.tv_lucky_tag);
        // Visibility is set in both branches so a recycled row does not keep the previous entry's
        // tag.
        if (TextUtils.equals(entity.isMax, "1")) {
            tvTag.setTextColor(dialog.tipColor);
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied.
        View itemInflate = View.inflate(context, R.layout.item_diamond_redpacket_divide_detail, null);
        return new BaseViewHolder(context, itemInflate);
    }

    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }


}
