/*
 * Renders a system notice message as a full-width card in a chat session. bindData reads the
 * "data" map from the message's remote extension, converts it to SystemMessageEntity with Gson,
 * stamps it with the message time and uuid, and passes it to bindMessage. A card shows a title,
 * then either an image or a text body, then an optional list of link rows. Taps on the image, the
 * text and the list rows all end in handleLinkClick, which chooses a screen by a type string.
 * initViews must run before bindData, because it creates viewHolder from contentContainer.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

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
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.model.SystemMessageEntity;
import com.elnedex.yuebaobao.ui.adapter.BaseListAdapter;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.ScrollListView;
import com.elnedex.yuebaobao.ui.view.square_view.RatioRelativeLayout;

import java.util.List;
import java.util.Map;

/**
 * 系统通知消息展示
 *
 */
public class MsgViewHolderHelper extends BaseMessageViewHolder {

    /**
     * Created in initViews from contentContainer and reused by every bindData call.
     */
    private ViewHolder viewHolder;


    /**
     * title
     * content
     * 图片url
     * 列表项类型，1 点击弹出webview，2，跳转个人详情
     */
    private void bindMessage(ViewHolder holder, SystemMessageEntity item) {
        bindTitle(holder, item);
        // Every optional part is hidden first, so a reused view does not keep the previous
        // message's image or text; the chosen branch turns its own parts back on.
        holder.mLayoutNoticeImage.setVisibility(View.GONE);
        holder.mTvNoticeContent.setVisibility(View.GONE);
        holder.mVContentDivider.setVisibility(View.GONE);
        // The image takes priority: when msgImage is set, msgContent is not shown even if it is
        // present.
        if (!TextUtils.isEmpty(item.msgImage)) {
            bindImageNotice(holder, item);
        } else if (!TextUtils.isEmpty(item.msgContent)) {
            bindTextNotice(holder, item);
        }
        if (!CollectionUtils.isNullOrEmpty(item.msgList1)) {
            holder.mLv.setVisibility(View.VISIBLE);
            // Entries whose listType is not 1, 2, 4, 6, 8 or 29 are removed in place from the
            // entity's own list, and i-- steps back so the element that slid into slot i is
            // checked too. Example: types [1,5,5,2]. At i=1 the first 5 is removed and i returns
            // to 1, then the second 5 is removed, leaving [1,2].
            for (int i = 0; i < item.msgList1.size(); i++) {
                SystemMessageEntity.ClickEntity entity = item.msgList1.get(i);
                if (TextUtils.equals(entity.listType, "1")
                        || TextUtils.equals(entity.listType, "2")
                        || TextUtils.equals(entity.listType, "4")
                        || TextUtils.equals(entity.listType, "6")
                        || TextUtils.equals(entity.listType, "8")
                        || TextUtils.equals(entity.listType, "29")) {
                } else {
                    item.msgList1.remove(i);
                    i--;
                }
            }
            ListAdapter adapter = new ListAdapter(context, item.msgList1);
            holder.mLv.setAdapter(adapter);
            holder.mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItemAtPosition returns the adapter's ClickEntity for the tapped row.
                    SystemMessageEntity.ClickEntity entity = (SystemMessageEntity.ClickEntity) parent.getItemAtPosition(position);
                    if (entity != null) {
                        handleLinkClick(entity.listType, entity.listUrl, entity.listName);
                    }
                }
            });

        } else {
            holder.mLv.setVisibility(View.GONE);
        }

    }

    private void bindImageNotice(ViewHolder holder, SystemMessageEntity entity) {
        holder.mLayoutNoticeImage.setVisibility(View.VISIBLE);
        holder.mVContentDivider.setVisibility(View.VISIBLE);
        // The image loads at original size, with the default avatar as its placeholder.
        GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(entity.msgImage, ImageStyle.SIZE_ORIGINAL))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.mIvNoticeImage);
        // A tap is sent as a type-"1" link only when msgWebUrl is set, using msgWebTitle as the
        // page title.
        holder.mIvNoticeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linkListener != null && !TextUtils.isEmpty(entity.msgWebUrl))
                    linkListener.onLinkClick("1", entity.msgWebUrl, entity.msgWebTitle);
            }
        });

    }

    private void bindTextNotice(ViewHolder holder, SystemMessageEntity entity) {
        bindTitle(holder, entity);
        // Turns on the text body and its divider, which bindMessage hid beforehand.
        holder.mTvNoticeContent.setVisibility(View.VISIBLE);
        holder.mVContentDivider.setVisibility(View.VISIBLE);
        holder.mTvNoticeContent.setText(entity.msgContent);
        holder.mTvNoticeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linkListener != null && !TextUtils.isEmpty(entity.msgWebUrl))
                    linkListener.onLinkClick("1", entity.msgWebUrl, entity.msgWebTitle);
            }
        });
    }


    /**
     * The fields are filled by ButterKnife through the generated ViewBinder when the holder is
     * constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_state)
        TextView mTvOrderState;
        @Bind(R.id.v_title_divider)
        View mVTitleDivider;
        @Bind(R.id.v_content_divider)
        View mVContentDivider;
        @Bind(R.id.tv_notice_content)
        TextView mTvNoticeContent;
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
     * Builds one row for each ClickEntity left after the type filter in bindMessage.
     */
    static class ListAdapter extends BaseListAdapter<SystemMessageEntity.ClickEntity> {

        public ListAdapter(Context context, List<SystemMessageEntity.ClickEntity> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row and holder are made on every call; convertView is not used.
            View view = getInflater().inflate(R.layout.item_notice_msg_list, null, false);
            ViewHolder holder = new ViewHolder(view);
            SystemMessageEntity.ClickEntity entity = getItem(position);
            if (!TextUtils.isEmpty(entity.listIcon)) {
                holder.mIvIcon.setVisibility(View.VISIBLE);
                GlideApp.with(getContext())
                        .load(ImageUrlUtils.resolveImageUrl(entity.listIcon, ImageStyle.SIZE_100))
                        .placeholder(AvatarCache.getDefaultAvatarResId())
                        .into(holder.mIvIcon);
            } else {
                holder.mIvIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.listInfo)) {
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mTvContent.setText(entity.listInfo);
            } else {
                holder.mTvContent.setVisibility(View.GONE);
            }

            // The arrow appears for any row that carries a non-empty listType.
            if (!TextUtils.isEmpty(entity.listType)) {
                holder.mIvArrow.setVisibility(View.VISIBLE);
            } else {
                holder.mIvArrow.setVisibility(View.GONE);
            }

            // listColor is an int printed as hex, e.g. 0xFF3366 gives "#ff3366"; 0 falls back to
            // the default title color, and values are zero-padded to six hex digits, or to eight
            // when they carry an alpha byte.
            if (entity.listColor != 0) {
                String endColor = String.format((entity.listColor >>> 24) != 0 ? "%08x" : "%06x", entity.listColor);
                // Color.parseColor reads six hex digits as opaque RGB and eight as ARGB.
                holder.mTvTitle.setTextColor(Color.parseColor("#" + endColor));
            } else {
                // A listColor of 0 uses the item_title_text_color resource.
                holder.mTvTitle.setTextColor(getContext().getResources().getColor(R.color.item_title_text_color));
            }
            holder.mTvTitle.setText(entity.listName);
            return view;
        }

        /**
         * Holds the four row views; they are filled by the generated ListAdapter ViewHolder
         * binder.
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


    @Override
    protected int getLayoutId() {
        return R.layout.layout_msg_item_helper;
    }

    @Override
    protected void bindData() {
        // Only a Map under "data" is bound; any other value leaves the views as they were.
        Object data = message.getRemoteExtension().get("data");
        if (data instanceof Map) {
            SystemMessageEntity userPre = GsonUtil.mapToObject((Map) data, SystemMessageEntity.class);
            // The time and uuid come from the chat message itself, not from the payload.
            userPre.timestamp = message.getTime();
            userPre.msgId = message.getUuid();
            bindMessage(viewHolder, userPre);
        }
    }

    @Override
    protected void initViews() {
        // contentContainer is the inflated getLayoutId layout; the holder binds its views by id.
        viewHolder = new ViewHolder(contentContainer);
    }

    @Override
    protected boolean isFullWidthContent() {
        // Returning true lets the notice card use the full row width.
        return true;
    }

    private void bindTitle(ViewHolder holder, SystemMessageEntity entity) {
        holder.mTvOrderState.setText(entity.msgTitle);
    }

    protected int getBubbleOffset() {
        // No bubble offset, which suits the full-width layout.
        return 0;
    }

    /**
     * Type "1" replaces the ${userId} placeholder with the current user's id and opens the page in
     * a web view; for example, .../p?u=${userId} with user 42 becomes .../p?u=42. Type "2" passes
     * url to openOtherProfile, type "4" calls openDiamondRecharge with fixed arguments, and type
     * "29" calls noOpSecond. Any other type does nothing.
     */
    public void handleLinkClick(String type, String url, String title) {
        if (TextUtils.equals(type, "1")) {
            String replaceUrl = url.replace("${userId}", UserSession.getInstance().getUserId());
            ActivityNavigator.openHtmlWebViewNoFullscreen(context, replaceUrl, title);
        } else if (TextUtils.equals(type, "2")) {
            ActivityNavigator.openOtherProfile(context, url);
        } else if (TextUtils.equals(type, "4")) {
            ActivityNavigator.openDiamondRecharge(context, "单聊", "浏览", "");
        } else if (TextUtils.equals(type, "29")) {
            ActivityNavigator.noOpSecond(context);
        }
    }

    /**
     * Routes image and text notice clicks through handleLinkClick.
     */
    private NoticeClickListener linkListener = new NoticeClickListener() {
        @Override
        public void onLinkClick(String type, String url, String title) {
            // Image and text taps reach the same handler as list row taps.
            handleLinkClick(type, url, title);
        }
    };

    public interface NoticeClickListener {
        /**
         * type selects the branch in handleLinkClick, and url and title are passed along with it.
         */
        void onLinkClick(String type, String url, String title);
    }

}
