/*
 * Shows chat-room search results as rows with the room manager's nickname and avatar. The inflater
 * and context are inherited from BaseDataAdapter. The avatar is loaded at the 400 size style with
 * the default avatar as its placeholder.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespAppSearchInit;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeSearchChatRoomAdapter extends BaseDataAdapter<RespAppSearchInit.HomeSearchChatRoom, BaseViewHolder> {
    public HomeSearchChatRoomAdapter(@Nullable Context context, @Nullable List<RespAppSearchInit.HomeSearchChatRoom> data) {
        super(context, data);
    }

    @NotNull
    @Override
    protected BaseViewHolder createDataViewHolder(@Nullable ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, as RecyclerView
        // requires.
        View inflate = inflater.inflate(R.layout.item_home_search_chatroom, parent, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        // A null item leaves the recycled holder showing its previous content, because neither the
        // text nor the image is reset.
        RespAppSearchInit.HomeSearchChatRoom item = getItem(position);
        if (item != null) {
            holder.setText(R.id.tvNick, item.managerNickName);

            ImageView iv = (ImageView) holder.getView(R.id.iv);
            GlideApp.with(this.context).load(ImageUrlUtils.resolveImageUrl(item.managerHeadImg, ImageStyle.SIZE_400)).placeholder(AvatarCache.getDefaultAvatarResId()).into(iv);
        }
    }
}
