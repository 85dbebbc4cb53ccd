/*
 * Wires the emoji row's image and name views into ChatRoomEmojiAdapter.ViewHolder and releases
 * them again. bind looks up each id in source and casts the view to the field's type. unbind
 * clears both fields so the holder no longer references the row's views.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomEmojiAdapter$ViewHolder$$ViewBinder<T extends ChatRoomEmojiAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {

        View view;
        // findRequiredView stops binding with an error naming the quoted field when the id is
        // absent, so item_chat_room_emoji must contain both ids.
        view = (View) finder.findRequiredView(source, R.id.iv_emoji, "field \'mIvEmoji\'");
        target.mIvEmoji = (ImageView) finder.castView(view, R.id.iv_emoji, "field \'mIvEmoji\'");
        view = (View) finder.findRequiredView(source, R.id.tv_emoji_name, "field \'mTvEmojiName\'");
        target.mTvEmojiName = (TextView) finder.castView(view, R.id.tv_emoji_name, "field \'mTvEmojiName\'");
    }

    @Override
    public void unbind(T target)
    {

        target.mIvEmoji = null;
        target.mTvEmojiName = null;
    }
}
