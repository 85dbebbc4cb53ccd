/*
 * Shows system messages as RecyclerView cards. Each card has a header with the time and title, an
 * optional image or text body, and an optional nested list of click entries. onBindViewHolder
 * passes each item to bindMessage. bindMessage resets the body views, chooses the image over the
 * text, filters msgList1 in place and hands that list to a ListAdapter for the ScrollListView.
 * Every click on an image, text or list row goes to the one OnMessageActionListener set through
 * setClickListener, and clicks made while it is null are dropped.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.SystemMessageEntity;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.ScrollListView;
import com.elnedex.yuebaobao.ui.view.square_view.RatioRelativeLayout;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;

import java.util.List;

public class SystemMessageAdapter extends BaseDataAdapter<SystemMessageEntity, SystemMessageAdapter.ViewHolder> {

    /**
     * This listener is read when a click happens, not when a row is bound. Setting or replacing it
     * later therefore affects rows that are already shown.
     */
    private OnMessageActionListener messageActionListener;

    public SystemMessageAdapter(Context context, List<SystemMessageEntity> mList) {
        super(context, mList);
    }

    /**
     * Holders are reused, so every optional part has its visibility set on each bind; otherwise it
     * would keep the state left by an earlier message.
     */
    private void bindMessage(ViewHolder holder, SystemMessageEntity message) {
        bindHeader(holder, message);
        // Both bodies are hidden first so that only the chosen one shows. When both msgImage and
        // msgContent are set, only the image is used.
        holder.mLayoutNoticeImage.setVisibility(View.GONE);
        holder.mTvNoticeContent.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(message.msgImage)) {
            bindImage(holder, message);
        } else if (!TextUtils.isEmpty(message.msgContent)) {
            bindNoticeText(holder, message);
        } else {
            // With no body, the content divider is hidden. The other two branches show it inside
            // bindImage or bindNoticeText.
            holder.mVContentDivider.setVisibility(View.GONE);
        }
        if (!CollectionUtils.isNullOrEmpty(message.msgList1)) {
            holder.mLv.setVisibility(View.VISIBLE);
            // Keep only the entries whose type is one of the supported click types
            for (int i = 0; i < message.msgList1.size(); i++) {
                SystemMessageEntity.ClickEntity entity = message.msgList1.get(i);
                if (!TextUtils.equals(entity.listType, "1")
                        && !TextUtils.equals(entity.listType, "2")
                        && !TextUtils.equals(entity.listType, "4")
                        && !TextUtils.equals(entity.listType, "6")
                        && !TextUtils.equals(entity.listType, "8")
                        && !TextUtils.equals(entity.listType, "29")) {
                    // Removal changes message.msgList1 itself, so the filtered list stays in the
                    // entity. The i-- makes the loop recheck the element that shifted into slot i.
                    // For example, with types ["3","1"], index 0 removes "3", i goes to -1 and
                    // then 0, and "1" is checked and kept.
                    message.msgList1.remove(i);
                    i--;
                }
            }
            // A new ListAdapter is created on every bind, over the list just filtered.
            ListAdapter adapter = new ListAdapter(context, message.msgList1);
            holder.mLv.setAdapter(adapter);
            holder.mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItemAtPosition returns the ClickEntity from the ListAdapter. A null
                    // result, like a missing listener, makes the click do nothing.
                    SystemMessageEntity.ClickEntity entity = (SystemMessageEntity.ClickEntity) parent.getItemAtPosition(position);
                    if (messageActionListener != null && entity != null) {
                        // List rows report their own listType, URL, name and content, unlike the
                        // image and text clicks, which always report type "1".
                        messageActionListener.onMessageClick(entity.listType, entity.listUrl, entity.listName, entity.listContent);
                    }
                }
            });
        } else {
            holder.mLv.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image at its original size, showing the default avatar resource until the load
     * finishes. A click is reported only if msgWebUrl is non-empty.
     */
    private void bindImage(ViewHolder holder, final SystemMessageEntity message) {
        holder.mLayoutNoticeImage.setVisibility(View.VISIBLE);
        holder.mVContentDivider.setVisibility(View.VISIBLE);
        String imageUrl = ImageUrlUtils.resolveUrl(message.msgImage, ImageStyle.SIZE_ORIGINAL);
        GlideApp.with(context)
                .load(imageUrl)
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.mIvNoticeImage);
        holder.mIvNoticeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // message is captured when the row is bound, so the click reports the web URL and
                // title of that message.
                if (messageActionListener != null && !TextUtils.isEmpty(message.msgWebUrl)) {
                    messageActionListener.onMessageClick("1", message.msgWebUrl, message.msgWebTitle, null);
                }
            }
        });
    }

    /**
     * Shows msgContent as the body. Clicks behave the same as on the image: type "1", the web URL
     * and title, and null content.
     */
    private void bindNoticeText(ViewHolder holder, final SystemMessageEntity message) {
        holder.mTvNoticeContent.setVisibility(View.VISIBLE);
        holder.mVContentDivider.setVisibility(View.VISIBLE);
        holder.mTvNoticeContent.setText(message.msgContent);
        holder.mTvNoticeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageActionListener != null && !TextUtils.isEmpty(message.msgWebUrl)) {
                    messageActionListener.onMessageClick("1", message.msgWebUrl, message.msgWebTitle, null);
                }
            }
        });
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the root of item_system_message are not
        // applied by the inflater.
        View view = getInflater().inflate(R.layout.item_system_message, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SystemMessageEntity item = getItem(position);
        bindMessage(holder, item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_times)
        TextView mTvOrderTimes;
        @Bind(R.id.tv_order_state)
        TextView mTvOrderState;
        @Bind(R.id.v_title_divider)
        View mVTitleDivider;
        @Bind(R.id.tv_notice_content)
        TextView mTvNoticeContent;
        @Bind(R.id.v_content_divider)
        View mVContentDivider;
        @Bind(R.id.iv_notice_image)
        RoundAngleImageView mIvNoticeImage;
        @Bind(R.id.layout_notice_image)
        RatioRelativeLayout mLayoutNoticeImage;
        @Bind(R.id.lv)
        ScrollListView mLv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Renders the click entries of one message as rows inside the card's ScrollListView.
     */
    static class ListAdapter extends BaseListAdapter<SystemMessageEntity.ClickEntity> {

        public ListAdapter(Context context, List<SystemMessageEntity.ClickEntity> mList) {
            super(context, mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so each call inflates and binds a fresh row and holder.
            View view = getInflater().inflate(R.layout.item_notice_msg_list, null, false);
            ViewHolder holder = new ViewHolder(view);
            SystemMessageEntity.ClickEntity item = getItem(position);
            if (!TextUtils.isEmpty(item.listIcon)) {
                holder.mIvIcon.setVisibility(View.VISIBLE);
                // Icons go through resolveImageUrl at SIZE_100, while the card image uses
                // resolveUrl at SIZE_ORIGINAL.
                String imageUrl = ImageUrlUtils.resolveImageUrl(item.listIcon, ImageStyle.SIZE_100);
                GlideApp.with(getContext())
                        .load(imageUrl)
                        .placeholder(AvatarCache.getDefaultAvatarResId())
                        .into(holder.mIvIcon);
            } else {
                holder.mIvIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.listInfo)) {
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mTvContent.setText(item.listInfo);
            } else {
                holder.mTvContent.setVisibility(View.GONE);
            }

            // The arrow depends only on whether listType is non-empty. Lists that bindMessage has
            // filtered contain only the six accepted types, so every row there shows an arrow.
            if (!TextUtils.isEmpty(item.listType)) {
                holder.mIvArrow.setVisibility(View.VISIBLE);
            } else {
                holder.mIvArrow.setVisibility(View.GONE);
            }

            // A listColor of 0 selects the theme title colour. Any other value is turned into hex
            // text: 0xFFFF0000 gives "ffff0000", which parses as "#ffff0000", opaque red. A value
            // with an alpha byte is padded to eight digits, one without it to six.
            if (item.listColor != 0) {
                // Parsing six digits gives a fully opaque colour, so a value with a zero alpha
                // byte, such as 0x0000FF, becomes "#0000ff", opaque blue.
                String hexColor = String.format((item.listColor >>> 24) != 0 ? "%08x" : "%06x", item.listColor);
                holder.mTvTitle.setTextColor(Color.parseColor("#" + hexColor));
            } else {
                holder.mTvTitle.setTextColor(getContext().getResources().getColor(R.color.item_title_text_color));
            }

            holder.mTvTitle.setText(item.listName);

            return view;
        }

        /**
         * Holds one list row's views, bound by ButterKnife from the row view in the constructor.
         */
        class ViewHolder {
            @Bind(R.id.iv_icon)
            ImageView mIvIcon;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.iv_arrow)
            ImageView mIvArrow;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * One listener serves every row of this adapter. Passing null stops all click reports.
     */
    public void setClickListener(OnMessageActionListener listener) {
        this.messageActionListener = listener;
    }

    /**
     * For list rows, type is the entry's listType and content is listContent. Image and text
     * clicks pass "1" and null content.
     */
    public interface OnMessageActionListener {
        void onMessageClick(String type, String url, String title, String content);
    }

    /**
     * The time is formatted as month-day hour:minute, with no year. The title comes straight from
     * msgTitle.
     */
    private void bindHeader(ViewHolder holder, SystemMessageEntity message) {
        holder.mTvOrderTimes.setText(TimeUtils.formatDate(message.timestamp, "MM-dd HH:mm"));
        holder.mTvOrderState.setText(message.msgTitle);
    }
}
