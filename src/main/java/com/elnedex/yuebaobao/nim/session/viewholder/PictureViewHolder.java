/*
 * Shows an image message through the thumbnail base class, passing the original path through
 * unchanged as the thumbnail path; a tap opens WatchMessagePictureActivity for this message.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.nim.session.activity.WatchMessagePictureActivity;

public class PictureViewHolder extends BaseThumbViewHolder {
    @Override
    protected void onItemClick() {
        WatchMessagePictureActivity.start(context, message);
    }

    @Override
    protected String resolveThumbPath(String originalPath) {
        return originalPath;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_picture;
    }
}
