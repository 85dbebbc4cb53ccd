/*
 * Supplies one cell per emoji entry to a ListAdapter-backed view. Each getView call inflates
 * item_chat_room_emoji, binds its views through ViewHolder, loads the entry's image at original
 * size with a placeholder, and shows its name. A highlightMode of 1 also darkens the name text.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespGetEmoji;
import com.elnedex.yuebaobao.ui.adapter.ListAdapter;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class ChatRoomEmojiAdapter extends ListAdapter<RespGetEmoji.ExpressionInfoEntity> {

    /**
     * Read only in getView: 1 draws names in dark gray, and any other value keeps the layout's own
     * text color.
     */
    private int highlightMode;

    public ChatRoomEmojiAdapter(Context context, List<RespGetEmoji.ExpressionInfoEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row with a null parent, so the returned view carries its own
        // freshly bound holder.
        View itemView = getInflater().inflate(R.layout.item_chat_room_emoji, null, false);
        ViewHolder vh = new ViewHolder(itemView);

        RespGetEmoji.ExpressionInfoEntity entity = getItem(position);

        GlideApp.with(getContext()).load(ImageUrlUtils.resolveImageUrl(entity.image, ImageStyle.SIZE_ORIGINAL)).placeholder(R.mipmap.icon_image_gift_default).into(vh.mIvEmoji);
        vh.mTvEmojiName.setText(entity.name);

        if (highlightMode == 1) {
            vh.mTvEmojiName.setTextColor(Color.DKGRAY);
        }

        return itemView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_emoji)
        ImageView mIvEmoji;
        @Bind(R.id.tv_emoji_name)
        TextView mTvEmojiName;

        /**
         * Binding runs inside the constructor, so both fields are set as soon as the holder
         * exists.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
