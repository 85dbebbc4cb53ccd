/*
 * Feeds a RecyclerView that shows one post's detail page as a list of three row kinds: the post
 * itself (view type 0), a strip of users who sent flowers or hearts (type 1), and comments (type
 * 2). The base adapter supplies the items, context and inflater. getDataViewType reads each item's
 * type, createDataViewHolder inflates the matching layout, and bindDataViewHolder hands the holder
 * to one bind method per kind. The post row is filled by a chain of helpers that each toggle the
 * visibility of parts of the same holder, so their call order decides what ends up shown. Taps go
 * to listeners set from outside, and later like or flower changes arrive as string payloads that
 * redraw only the counters.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.eventbus.EventDynamicReplyClick;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.DynamicDetailBean;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicDetail;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.ui.view.DynamicNineView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.flowlayout.FlowLayout;
import com.elnedex.yuebaobao.ui.view.flowlayout.TagAdapter;
import com.elnedex.yuebaobao.ui.view.flowlayout.TagFlowLayout;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicDetailAdapter extends BaseLoadMoreAdapter<DynamicDetailBean> {

    /**
     * Receives post-level taps (resources, chat room, heart, flower). Every call site checks it
     * for null first, so an adapter with no listener set simply ignores those taps.
     */
    private DynamicItemListener actionListener;
    /**
     * Fixed to #444444 in the constructor and applied to the chat-room name in bindChatRoom.
     */
    private final int textColor;
    /**
     * Given to the constructor and passed along when the "+N" counter of the flower/heart strip is
     * tapped.
     */
    private String targetUserId;
    /**
     * Public so the hosting screen can set it. The reprint click lambda reads it at tap time, so a
     * value assigned after binding still takes effect.
     */
    public String fromPage;
    /**
     * Together with boundHolder, this lets bindContentItem skip full rebinds of the post row.
     * setData resets it to false so fresh data is always drawn once.
     */
    private boolean dataBound;
    /**
     * The holder that last received a full post bind. If the post row is bound into a different
     * holder, the full bind runs again even while dataBound is true.
     */
    private RecyclerView.ViewHolder boundHolder;

    private CommentReplyListener replyListener;
    private CommentLongClickListener longClickListener;

    /**
     * Payload-path redraw of the heart counter. Unlike bindActions it plays the praise animation
     * when the post is already hearted (isHeart == 1), so the change made by the listener becomes
     * visible.
     */
    private void bindHeartPraise(TextView textPraise, ImageView imagePraise, RespNewDynamicList.DynamicNewInfoListBean dynamicInfoBean) {
        textPraise.setText(dynamicInfoBean.heartCount + "");
        if (dynamicInfoBean.isHeart == 1) {
            imagePraise.setImageResource(R.mipmap.ic_dynamic_praise_ok);
            DensityUtils.createPriseAnimate(imagePraise);
        } else {
            imagePraise.setImageResource(R.mipmap.ic_dynamic_praise_no);
        }
    }

    /**
     * Holds the views of the post row (layout item_dynamic_detail_content). The bind helpers share
     * one instance and each shows or hides its own sections, such as the image grid, reprint box,
     * text block, song group, new-user card and chat-room bar.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public TagFlowLayout tagLayout;
        public ConstraintLayout chatRoomLayout;
        public CircleImageView avatar;
        public ImageView livingIcon;
        public ImageTextView actionText;
        public TextView nickSkillText;
        public TextView timeText;
        public View dividerLine;
        public TextView distanceText;
        public TextView readCountText;
        public TextView flowerCountText;
        public TextView praiseCountText;
        public ImageView flowerIcon;
        public ImageView praiseIcon;
        public ImageTextView msgText;
        public View heartButton;
        public View flowerButton;
        public View msgButton;
        public View transmitButton;
        public DynamicNineView imageGrid;
        public TextView contentText, descText;
        public ConstraintLayout transmitLayout;
        public RoundAngleImageView transmitIcon;
        public TextView lyricLine1;
        public TextView lyricLine2;
        public TextView musicName;
        public TextView singer;
        public Group songGroup;
        public ConstraintLayout newUserLayout;
        public ImageView newUserBg;
        public CircleImageView newUserAvatar;
        public TextView newUserNick;
        public TextView newUserInfo;
        public RelativeLayout contentLayout;

        public ContentViewHolder(View itemView) {
            super(itemView);
            FrameLayout flContent = (FrameLayout) itemView.findViewById(R.id.fl_content);
            ConstraintLayout clText = (ConstraintLayout) itemView.findViewById(R.id.cl_text);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            lyricLine1 = (TextView) itemView.findViewById(R.id.tv_lyr_1);
            lyricLine2 = (TextView) itemView.findViewById(R.id.tv_lyr_2);
            musicName = (TextView) itemView.findViewById(R.id.tv_music_name);
            singer = (TextView) itemView.findViewById(R.id.tv_singer);
            songGroup = (Group) itemView.findViewById(R.id.group_song);
            imageGrid = (DynamicNineView) itemView.findViewById(R.id.nineView);
            transmitLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_transmit);
            transmitIcon = (RoundAngleImageView) itemView.findViewById(R.id.iv_icon_transmit);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            // 内容布局
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.v_content);

            // 子视图
            FrameLayout flItemContent = (FrameLayout) itemView.findViewById(R.id.layout_container);

            ImageView ivVideoCover = (ImageView) itemView.findViewById(R.id.iv_video_cover);
            ImageView ivVideoStart = (ImageView) itemView.findViewById(R.id.iv_video_start);
            View vLayer = itemView.findViewById(R.id.v_layer);
            ImageView ivImage = (ImageView) itemView.findViewById(R.id.iv_vioce);
            TextView countText = (TextView) itemView.findViewById(R.id.tv_count);
            FrameLayout flBottomInfo = (FrameLayout) itemView.findViewById(R.id.fl_bottom_info);
            tagLayout = (TagFlowLayout) itemView.findViewById(R.id.flowlayout);
            chatRoomLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_chatroom);
            avatar = (CircleImageView) itemView.findViewById(R.id.iv_icon);
            nickSkillText = (TextView) itemView.findViewById(R.id.tv_nick_skill);
            livingIcon = (ImageView) itemView.findViewById(R.id.iv_living);
            actionText = (ImageTextView) itemView.findViewById(R.id.tv_action);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            dividerLine = itemView.findViewById(R.id.v_line1);
            distanceText = (TextView) itemView.findViewById(R.id.tv_distance);
            View lineView2 = itemView.findViewById(R.id.v_line2);
            readCountText = (TextView) itemView.findViewById(R.id.tv_read_count);
            flowerCountText = (TextView) itemView.findViewById(R.id.tv_flower);
            flowerIcon = (ImageView) itemView.findViewById(R.id.iv_flower);
            praiseIcon = (ImageView) itemView.findViewById(R.id.iv_prise);
            msgText = (ImageTextView) itemView.findViewById(R.id.tv_msg);
            praiseCountText = (TextView) itemView.findViewById(R.id.tv_praise);
            ImageView shareIcon = (ImageView) itemView.findViewById(R.id.iv_share);

            transmitButton = itemView.findViewById(R.id.v_transmit);
            flowerButton = itemView.findViewById(R.id.v_flower);
            msgButton = itemView.findViewById(R.id.v_msg);
            heartButton = itemView.findViewById(R.id.v_heart);

            newUserLayout = (ConstraintLayout) itemView.findViewById(R.id.v_new_user);
            newUserBg = (ImageView) itemView.findViewById(R.id.iv_bg_new_user);
            View ivLayer = itemView.findViewById(R.id.iv_layer);
            newUserAvatar = (CircleImageView) itemView.findViewById(R.id.iv_icon_new_user);
            newUserNick = (TextView) itemView.findViewById(R.id.tv_nick_new_user);
            newUserInfo = (TextView) itemView.findViewById(R.id.tv_info_new_user);
            tagLayout.setTagMargins(0.001f, 0.01f, 5f, 0.001f);
        }
    }

    /**
     * Holds the flower-or-heart strip row: a type icon, a six-column avatar grid and a "+N"
     * counter.
     */
    static class FlowerHeartViewHolder extends RecyclerView.ViewHolder {
        public ImageView typeIcon;
        public RecyclerView flowerRecycler;
        public TextView moreText;

        public FlowerHeartViewHolder(View view) {
            super(view);
            typeIcon = (ImageView) view.findViewById(R.id.iv_type);
            flowerRecycler = (RecyclerView) view.findViewById(R.id.recycler);
            moreText = (TextView) view.findViewById(R.id.tv_more);
        }
    }

    /**
     * Holds a comment row. rootView is the whole item, while container is the inner view found by
     * R.id.root; clicks and long clicks are attached to these two separately.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        public AvatarView avatar;
        public TextView nickName;
        public TextView contentText;
        public TextView timeText;
        public ImageView typeIcon;
        public View container;
        public View rootView;

        public CommentViewHolder(View view) {
            super(view);
            rootView = view;
            typeIcon = (ImageView) view.findViewById(R.id.iv_type);
            avatar = (AvatarView) view.findViewById(R.id.iv_icon);
            nickName = (TextView) view.findViewById(R.id.tv_nick);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            container = view.findViewById(R.id.root);
        }
    }

    /**
     * Draws the new-user card for post type "6". The text and nickname are always set, but images
     * only refresh while the post has at least one image.
     */
    private void bindTextAndImages(ContentViewHolder viewHolder, RespNewDynamicList.DynamicNewInfoListBean dynamicInfo, int position) {
        if (TextUtils.isEmpty(dynamicInfo.content)) {
            viewHolder.contentText.setVisibility(View.GONE);
        } else {
            viewHolder.contentText.setVisibility(View.VISIBLE);
            viewHolder.contentText.setText(dynamicInfo.content);
        }

        // Both the blurred background and the round avatar are built from the first image only.
        // Any further images are not shown on this card.
        if (!CollectionUtils.isNullOrEmpty(dynamicInfo.images)) {
            viewHolder.newUserBg.setVisibility(View.VISIBLE);
            String fileName = dynamicInfo.images.get(0).fileName;
            // Loads the first image at the 300 size style and blurs it (radius 7, sampling 1) to
            // serve as the card background.
            GlideApp.with(viewHolder.newUserBg)
                    .load(ImageUrlUtils.resolveImageUrl(fileName, ImageStyle.SIZE_300))
                    .transform(new BlurTransformation(7, 1))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(viewHolder.newUserBg);
            // Loads the same file at the 100 size style for the avatar. When there are no images
            // this load is skipped, so a recycled holder keeps its previous avatar.
            GlideApp.with(viewHolder.newUserAvatar)
                    .load(ImageUrlUtils.resolveImageUrl(fileName, ImageStyle.SIZE_100))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(viewHolder.newUserAvatar);
        } else {
            viewHolder.newUserBg.setVisibility(View.GONE);
        }
        viewHolder.newUserNick.setText(dynamicInfo.nickName);
        // Appends the suffix "岁" to the age number, so an age of 23 reads "23岁".
        viewHolder.newUserInfo.setText(dynamicInfo.age + "岁");
    }

    /**
     * Selects which content section of the post row is visible from the string dynamicType. Types
     * that match no branch (for example "2" or "11") change nothing here, so those sections keep
     * whatever bindSongInfo or an earlier bind left.
     */
    private void bindContentByType(ContentViewHolder viewHolder, RespNewDynamicList.DynamicNewInfoListBean dynamicInfo, int position) {
        // Image-style types: "0", "7", "8", "9", "10" and "13". Type "13" still ends with the grid
        // hidden, because bindNineView hides it again.
        if (TextUtils.equals(dynamicInfo.dynamicType, "0") || TextUtils.equals(dynamicInfo.dynamicType, "7") ||
                TextUtils.equals(dynamicInfo.dynamicType, "8") || TextUtils.equals(dynamicInfo.dynamicType, "9")
                || TextUtils.equals(dynamicInfo.dynamicType, "10")
                || TextUtils.equals(dynamicInfo.dynamicType, "13")) {
            //图片
            viewHolder.imageGrid.setVisibility(View.VISIBLE);
            viewHolder.transmitLayout.setVisibility(View.GONE);
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.newUserLayout.setVisibility(View.GONE);

            bindNineView(viewHolder, dynamicInfo, position);
        } else if (TextUtils.equals(dynamicInfo.dynamicType, "1") ||
                TextUtils.equals(dynamicInfo.dynamicType, "3") ||
                TextUtils.equals(dynamicInfo.dynamicType, "5") ||
                TextUtils.equals(dynamicInfo.dynamicType, "12")) {
            // Types "1", "3", "5" and "12" hide all four sections. For "3" and "5" the song group
            // stays visible, because bindSongInfo has already shown it.
            viewHolder.imageGrid.setVisibility(View.GONE);
            viewHolder.transmitLayout.setVisibility(View.GONE);
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.newUserLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(dynamicInfo.dynamicType, "4")) {
            // Type "4" is a reprint of another post. The reprint box shows its text and cover, and
            // tapping it opens the reprinted post.
            viewHolder.imageGrid.setVisibility(View.GONE);
            viewHolder.newUserLayout.setVisibility(View.GONE);
            viewHolder.contentLayout.setVisibility(View.GONE);

            //转发的动态
            RespNewDynamicList.DynamicNewInfoListBean.ReprintInfoBean reprintInfo = dynamicInfo.reprintInfo;
            // A null reprintInfo means the source post is gone. The else branch then shows a
            // placeholder icon and a fixed deleted-post message.
            if (reprintInfo != null) {
                viewHolder.descText.setText(reprintInfo.content);

                // When showType is "13", the reprint box stays hidden, even though its description
                // text has just been set.
                if (TextUtils.equals(dynamicInfo.showType, "13")) {
                    viewHolder.transmitLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.transmitLayout.setVisibility(View.VISIBLE);
                    GlideApp.with(context)
                            .load(ImageUrlUtils.resolveImageUrl(dynamicInfo.reprintInfo.coverPicTure, ImageStyle.SIZE_100))
                            .placeholder(R.mipmap.ic_dynamic_deleted)
                            .into(viewHolder.transmitIcon);
                }

                // The click reads reprintInfo.id when tapped and opens that post's detail page
                // with an empty second argument and the current fromPage.
                viewHolder.transmitLayout.setOnClickListener(
                        v -> ActivityNavigator.openDynamicDetail(context, dynamicInfo.reprintInfo.id, "", fromPage));
            } else {
                // This branch does not set the visibility of transmitLayout, so the box appears
                // only if it was already visible in this holder.
                viewHolder.transmitIcon.setVisibility(View.VISIBLE);
                viewHolder.transmitIcon.setImageResource(R.mipmap.ic_dynamic_deleted);
                viewHolder.descText.setText("该动态已经被删除");
            }
        } else if (TextUtils.equals(dynamicInfo.dynamicType, "6")) {
            //用户
            viewHolder.imageGrid.setVisibility(View.GONE);
            // Type "6" shows only the new-user card, and bindTextAndImages fills it.
            viewHolder.transmitLayout.setVisibility(View.GONE);
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.newUserLayout.setVisibility(View.VISIBLE);
            bindTextAndImages(viewHolder, dynamicInfo, position);
        }
    }

    /**
     * Fills the image grid and routes taps on its resources to the action listener.
     */
    private void bindNineView(final ContentViewHolder viewHolder, final RespNewDynamicList.DynamicNewInfoListBean dynamicInfo, final int position) {
        // For type "13" the grid is hidden and setData is skipped, so the grid keeps its previous
        // contents.
        if (TextUtils.equals(dynamicInfo.dynamicType, "13")) {
            viewHolder.imageGrid.setVisibility(View.GONE);
        } else {
            viewHolder.imageGrid.setData(dynamicInfo);
            viewHolder.imageGrid.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, and it captures the adapter position at bind
        // time. A tap reports the tapped resource together with this post and that position.
        viewHolder.imageGrid.setOnActionListener(new DynamicNineView.OnImageActionListener() {
            @Override
            public void onImageAction(RespNewDynamicList.ResBean res) {
                if (actionListener != null) {
                    actionListener.onDynamicResClick(dynamicInfo, position, res);
                }
            }
        });
    }

    /**
     * Shows the chat-room bar when either chatRoomInfoMap or serviceInfo is present. Its icon,
     * text and click are only filled from chatRoomInfoMap.
     */
    private void bindChatRoom(ContentViewHolder viewHolder, RespNewDynamicList.DynamicNewInfoListBean dynamicInfo, final int position) {
        // The bar is hidden only when both objects are null.
        if (dynamicInfo.chatRoomInfoMap == null && dynamicInfo.serviceInfo == null) {
            viewHolder.chatRoomLayout.setVisibility(View.GONE);
        } else {
            viewHolder.chatRoomLayout.setVisibility(View.VISIBLE);
            RespNewDynamicList.DynamicNewInfoListBean.ServiceInfoBean serviceInfo = dynamicInfo.serviceInfo;
            final RespNewDynamicList.ChatRoomInfoMapBean chatRoomInfo = dynamicInfo.chatRoomInfoMap;
            if (chatRoomInfo != null) {
                // Seat status 1 plays the animated GIF icon, status 2 shows the static icon, and
                // any other value hides the icon.
                if (chatRoomInfo.userSeatStatus == 1) {
                    viewHolder.livingIcon.setVisibility(View.VISIBLE);
                    GlideApp.with(viewHolder.livingIcon).asGif().load(R.mipmap.ic_dynamic_living).into(viewHolder.livingIcon);
                } else if (chatRoomInfo.userSeatStatus == 2) {
                    viewHolder.livingIcon.setVisibility(View.VISIBLE);
                    GlideApp.with(viewHolder.livingIcon).load(R.mipmap.ic_dynamic_chating).into(viewHolder.livingIcon);
                } else {
                    viewHolder.livingIcon.setVisibility(View.GONE);
                }
                // The avatar here is the room manager's head image at the 200 size style, not the
                // post author's picture.
                GlideApp.with(viewHolder.avatar)
                        .load(ImageUrlUtils.resolveImageUrl(dynamicInfo.chatRoomInfoMap.roomManagerHeadImg, ImageStyle.SIZE_200))
                        .placeholder(AvatarCache.getDefaultAvatarResId())
                        .into(viewHolder.avatar);

                viewHolder.actionText.setText("进入聊天室");
                // The captured chatRoomInfo is passed to onChatRoomClick, together with the
                // position from bind time.
                viewHolder.chatRoomLayout.setOnClickListener(v -> {
                    if (actionListener != null) {
                        actionListener.onChatRoomClick(chatRoomInfo, position);
                    }
                });

                // The background, room name, 12dip text size and color are reapplied on every
                // bind, because the holder may be recycled.
                viewHolder.chatRoomLayout.setBackgroundResource(R.mipmap.ic_dynamic_chatroom_bg);
                viewHolder.nickSkillText.setText(chatRoomInfo.roomName);
                viewHolder.nickSkillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                viewHolder.nickSkillText.setTextColor(textColor);
            }
        }
    }

    /**
     * Shows the post's topic tags in a flow layout, and tapping a tag opens that topic's post
     * list. The tag row is hidden when there are no topics.
     */
    private void bindTopTags(ContentViewHolder viewHolder, final RespNewDynamicList.DynamicNewInfoListBean dynamicInfo, final int position) {
        //TAG
        if (CollectionUtils.isNullOrEmpty(dynamicInfo.topIcInfo)) {
            viewHolder.tagLayout.setVisibility(View.GONE);
        } else {
            // A new TagAdapter over dynamicInfo.topIcInfo is set on each bind, and tag views come
            // from createTagView.
            viewHolder.tagLayout.setVisibility(View.VISIBLE);
            //解析标签

            viewHolder.tagLayout.setAdapter(new TagAdapter<RespNewDynamicList.TopIcInfoBean>(dynamicInfo.topIcInfo) {
                @Override
                public View getView(FlowLayout parent, int position, RespNewDynamicList.TopIcInfoBean topIcInfoBean) {
                    return createTagView(topIcInfoBean.name, topIcInfoBean.type);
                }
            });

            viewHolder.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tag position maps straight to an index in the same topIcInfo list that
                    // the TagAdapter was built from.
                    RespNewDynamicList.TopIcInfoBean topIcInfoBean = dynamicInfo.topIcInfo.get(position);
                    ActivityNavigator.openTopicDynamic(context, topIcInfoBean);
                    // Returns false to the flow layout's tag-click callback.
                    return false;
                }
            });
        }
    }

    /**
     * Tag types "4" and "5" get the paid-topic style, and every other type, null included, gets
     * the normal topic style.
     */
    private TextView createTagView(String text, String type) {
        if (TextUtils.equals(type, "4") || TextUtils.equals(type, "5")) {
            return DensityUtils.createPayTopicView(text, context);
        }
        return DensityUtils.createTopicView(text, context);
    }

    /**
     * Clears dataBound before handing over the new list, so the next bind of the post row redraws
     * it completely.
     */
    @Override
    public void setData(List<? extends DynamicDetailBean> data) {
        dataBound = false;
        super.setData(data);
    }

    public void onItemChanged(int index) {

    }

    /**
     * 添加或者清除花朵
     */
    private void bindFlowerCount(TextView textFlower, ImageView imageFlower, RespNewDynamicList.DynamicNewInfoListBean dynamicInfo) {
        // Payload-path redraw of the flower counter. When isFlower is "1" it switches to the sent
        // icon and plays the same animation used for hearts.
        textFlower.setText(dynamicInfo.flowerNum + "");
        if (TextUtils.equals(dynamicInfo.isFlower, "1")) {
            imageFlower.setImageResource(R.mipmap.ic_dynamic_flower_send);
            DensityUtils.createPriseAnimate(imageFlower);
        } else {
            imageFlower.setImageResource(R.mipmap.ic_dynamic_flower_no_send);
        }
    }

    /**
     * Handles the "payImg,<n>" payload by letting the grid redraw its images for the given show
     * type.
     */
    private void bindPayImage(DynamicNineView imageGrid, int showType) {
        imageGrid.refreshImage(showType);
    }

    /**
     * Fills the post row's meta line (time, distance, reads) and the four action buttons, and
     * attaches their click handlers. Icons here are set without animation, and the payload methods
     * animate later changes.
     */
    private void bindActions(ContentViewHolder viewHolder, final RespNewDynamicList.DynamicNewInfoListBean dynamicInfo, final int position) {
        // timeDiff is turned into a relative time label, with "刚刚" passed as the second argument.
        String time = TimeUtils.getRelativeLabel(dynamicInfo.timeDiff, "刚刚");
        viewHolder.timeText.setText(time);
        viewHolder.distanceText.setText(dynamicInfo.distance);
        // The view count is followed by "阅读", so 120 reads "120阅读".
        viewHolder.readCountText.setText(dynamicInfo.viewCount + "阅读");
        if (TextUtils.equals(dynamicInfo.isFlower, "1")) {
            viewHolder.flowerIcon.setImageResource(R.mipmap.ic_dynamic_flower_send);
        } else {
            viewHolder.flowerIcon.setImageResource(R.mipmap.ic_dynamic_flower_no_send);
        }
        viewHolder.flowerCountText.setText(dynamicInfo.flowerNum + "");
        viewHolder.msgText.setText(dynamicInfo.commentCount + "");
        viewHolder.praiseCountText.setText(dynamicInfo.heartCount + "");
        if (dynamicInfo.isHeart == 1) {
            viewHolder.praiseIcon.setImageResource(R.mipmap.ic_dynamic_praise_ok);
        } else {
            viewHolder.praiseIcon.setImageResource(R.mipmap.ic_dynamic_praise_no);
        }

        // A heart tap is only forwarded when a listener exists, no heart request is in flight and
        // the post is not hearted yet.
        viewHolder.heartButton.setOnClickListener(v -> {
            if (actionListener != null) {
                if (!dynamicInfo.isHearting) {
                    if (dynamicInfo.isHeart != 1) {

                        // isHearting is set before the listener is called and never cleared in
                        // this adapter, so repeated taps are dropped until something else resets
                        // the flag.
                        dynamicInfo.isHearting = true;
                        actionListener.onDynamicLongClick(dynamicInfo, position);
                    }
                }
            }
        });

        // Same guard for flowers: a listener must be set, no flower request may be running, and
        // isFlower must not already be "1".
        viewHolder.flowerButton.setOnClickListener(v -> {
            if (actionListener != null && !dynamicInfo.isFlowering && !TextUtils.equals(dynamicInfo.isFlower, "1")) {
                startFlowering(dynamicInfo, position);
            }
        });

        // Forwarding opens the transmit screen with the whole post object.
        viewHolder.transmitButton.setOnClickListener(v -> ActivityNavigator.openTransmitDynamic(context, dynamicInfo));

        // The comment button posts an event on the default EventBus instead of calling a listener,
        // so whoever handles replies must be registered there.
        viewHolder.msgButton.setOnClickListener(v -> EventBus.getDefault().post(new EventDynamicReplyClick()));

        // A positive toppingSort hides the time and its divider, and zero or a negative value
        // shows both.
        if (dynamicInfo.toppingSort > 0) {
            //置顶
            viewHolder.dividerLine.setVisibility(View.GONE);
            viewHolder.timeText.setVisibility(View.GONE);
        } else {
            viewHolder.timeText.setText(time);
            viewHolder.timeText.setVisibility(View.VISIBLE);
            viewHolder.dividerLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point for a flower tap, which goes straight on to markFlowering.
     */
    private void startFlowering(final RespNewDynamicList.DynamicNewInfoListBean dynamicInfo, int position) {
        markFlowering(dynamicInfo, position);
    }

    /**
     * Called only after the click guard has checked actionListener for null, so it calls the
     * listener without a second check.
     */
    private void markFlowering(RespNewDynamicList.DynamicNewInfoListBean dynamicInfo, int position) {
        dynamicInfo.isFlowering = true;
        // Sets isFlowering before onDynamicClick to block repeat taps, just as the heart path does
        // with isHearting.
        actionListener.onDynamicClick(dynamicInfo, position);
    }

    /**
     * Chooses between the song block and the plain text for the post. It runs before
     * bindContentByType, which overrides the grid visibility set here.
     */
    private void bindSongInfo(ContentViewHolder viewHolder, RespNewDynamicList.DynamicNewInfoListBean dynamicInfo, int position) {
        // Types "3" and "5" show the two lyric lines, the song name wrapped in 《》 and the singer,
        // and hide the grid and the body text.
        if (TextUtils.equals(dynamicInfo.dynamicType, "3") || TextUtils.equals(dynamicInfo.dynamicType, "5")) {
            viewHolder.songGroup.setVisibility(View.VISIBLE);
            viewHolder.imageGrid.setVisibility(View.GONE);
            viewHolder.contentText.setVisibility(View.GONE);
            viewHolder.lyricLine1.setText(dynamicInfo.songContentOnt);
            viewHolder.lyricLine2.setText(dynamicInfo.songContentTwo);
            viewHolder.musicName.setText(ImageUrlUtils.concat("《", dynamicInfo.songName, "》"));
            viewHolder.singer.setText(dynamicInfo.songAuthor);
        } else {
            viewHolder.songGroup.setVisibility(View.GONE);
            // Non-song posts get the grid made visible here. bindContentByType then hides it again
            // for every type except the image-style ones.
            viewHolder.imageGrid.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(dynamicInfo.content)) {
                viewHolder.contentText.setVisibility(View.GONE);
            } else {
                viewHolder.contentText.setVisibility(View.VISIBLE);
                viewHolder.contentText.setText(dynamicInfo.content);
            }
        }
    }

    /**
     * Binds the post row, which is expected at the position whose item has type 0.
     */
    private void bindContentItem(ContentViewHolder viewHolder, int position) {
        // The dataBound flag makes the content item bind only once per setData call and holder;
        // later full rebinds of position 0 into the same holder skip all of this, so like and
        // flower counts are refreshed through payloads instead.
        if (!dataBound || boundHolder != viewHolder) {
            // The sub-binders run in a fixed order. If bindSongInfo ran after bindContentByType,
            // non-song posts such as type "6" would show the image grid again.
            final RespNewDynamicList.DynamicNewInfoListBean dynamicInfo = getItem(position).dynamicInfoBean;
            //关联歌曲
            bindSongInfo(viewHolder, dynamicInfo, position);
            bindContentByType(viewHolder, dynamicInfo, position);
            bindActions(viewHolder, dynamicInfo, position);
            bindChatRoom(viewHolder, dynamicInfo, position);
            bindTopTags(viewHolder, dynamicInfo, position);
            dataBound = true;
            boundHolder = viewHolder;
        }
    }

    /**
     * Fills the flower/heart strip. Flowers take priority, so a bean with both lists shows flowers
     * only.
     */
    private void bindFlowerSection(FlowerHeartViewHolder holder, int position) {
        DynamicDetailBean data = getItems().get(position);

        boolean isFlower;
        if (!CollectionUtils.isNullOrEmpty(data.flowerList)) {
            isFlower = true;
        } else if (!CollectionUtils.isNullOrEmpty(data.heartList)) {
            isFlower = false;
        } else {
            // With both lists empty nothing is set, and a recycled holder keeps its old icon,
            // counter and grid.
            return;
        }

        holder.typeIcon.setImageResource(isFlower ? R.mipmap.ic_dynamic_detail_flower : R.mipmap.ic_dynamic_detail_heart);

        // The counter shows the total size field, not the list length. For example, flowerSize 12
        // reads "+12".
        holder.moreText.setText("+" + (isFlower ? data.flowerSize : data.heartSize));
        holder.moreText.setOnClickListener(v -> ActivityNavigator.openDynamicDetailFlowerHeart(context, targetUserId, isFlower));

        // INVISIBLE rather than GONE keeps the counter's space in the layout when the size is 0.
        holder.moreText.setVisibility(((isFlower && data.flowerSize > 0) || (!isFlower && data.heartSize > 0)) ? View.VISIBLE : View.INVISIBLE);
        List<RespNewDynamicDetail.FlowerListBean> showDatas;
        if (isFlower) {
            showDatas = data.flowerList;
        } else {
            // Hearts are copied into FlowerListBean objects holding only the head image and user
            // id, so one adapter type serves both lists.
            showDatas = new ArrayList<>();
            List<RespNewDynamicDetail.HeartListBean> heartList = data.heartList;
            for (RespNewDynamicDetail.HeartListBean heartBean : heartList) {
                RespNewDynamicDetail.FlowerListBean flowerBean = new RespNewDynamicDetail.FlowerListBean();
                flowerBean.setHeadImg(heartBean.getHeadImg());
                flowerBean.setUserId(heartBean.getUserId());
                showDatas.add(flowerBean);
            }
        }
        // A new adapter and a new six-column GridLayoutManager are attached on every bind.
        DynamicFlowerAdapter adapter = new DynamicFlowerAdapter(context, showDatas, R.layout.item_flower_heart_sample);

        holder.flowerRecycler.setLayoutManager(new GridLayoutManager(context, 6));
        holder.flowerRecycler.setAdapter(adapter);
    }

    /**
     * Fills one comment row from the item's commentListBean, and attaches the reply tap and the
     * long press.
     */
    private void bindCommentSection(CommentViewHolder holder, int position) {
        DynamicDetailBean data = getItems().get(position);
        RespNewDynamicDetail.CommentListBean comment = data.commentListBean;
        // Only the item flagged isFirstComment shows the type icon, while INVISIBLE keeps the same
        // indent on every other row.
        holder.typeIcon.setVisibility(data.isFirstComment ? View.VISIBLE : View.INVISIBLE);

        MemberViewUtils.bindMember(comment.getMember(), null, holder.avatar, holder.nickName, "#222222");
        holder.avatar.setAvatarUrl(comment.getHeadImg(), ImageStyle.SIZE_100);
        holder.nickName.setText(comment.getNickName());
        // insdt is divided by 1000 just like System.currentTimeMillis(), so both values reach
        // TimeFormatter in the same unit.
        holder.timeText.setText(TimeFormatter.formatTime(comment.getInsdt() / 1000L, System.currentTimeMillis() / 1000L));
        holder.avatar.setOnClickListener(v -> ActivityNavigator.openOtherProfile(context, comment.getUserId()));

        // A comment counts as a reply only when both the replied-to user id and the replied-to
        // nickname are non-empty.
        boolean isReply = !TextUtils.isEmpty(comment.getReUserId()) && !TextUtils.isEmpty(comment.getReNickName());
        if (isReply) {
            // Nicknames longer than four characters are cut to four and followed by "..". For
            // example, "abcdefg" gives "回复abcd..：", while "abc" gives "回复abc：".
            String replyPrefix = ("回复" + (comment.getReNickName().length() > 4 ? comment.getReNickName().substring(0, 4) + ".." : comment.getReNickName()) + "：");
            SpannableStringBuilder ssb = new SpannableStringBuilder(replyPrefix);
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#3572fe"));
            // Characters 0 to 2 cover the "回复" prefix, which is colored #3572fe.
            ssb.setSpan(fcs, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#222222"));
            // The nickname and colon, from index 2 to the end of the prefix, get #222222.
            ssb.setSpan(fcs2, 2, replyPrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The appended content lies past both exclusive spans, so it keeps the TextView's own
            // color.
            ssb.append(comment.getContent());
            holder.contentText.setText(ssb);
        } else {
            holder.contentText.setText(comment.getContent());
        }

        // Tapping anywhere on the row starts a reply to this comment's author.
        holder.rootView.setOnClickListener(v -> {
            if (replyListener != null) {
                replyListener.onReplyClick(comment.getUserId(), comment.getNickName());
            }
        });
        // The long press reports the comment id as well, so the listener can act on that exact
        // comment.
        holder.container.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onCommentLongClick(comment.getUserId(), comment.getNickName(), comment.getCommentId());
            }
            // Always returns true, so the long press is consumed even when no listener is set.
            return true;
        });
    }

    /**
     * Declares no view type as full-span to the base adapter.
     */
    @Override
    protected int[] getFullSpanTypes() {
        return new int[]{};
    }

    /**
     * Routes by view type: 0 binds the post, 1 the flower/heart strip and 2 a comment. Any other
     * type binds nothing.
     */
    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        if (viewType == 1) {
            bindFlowerSection((FlowerHeartViewHolder) holder, position);
        } else if (viewType == 2) {
            bindCommentSection((CommentViewHolder) holder, position);
        } else if (viewType == 0) {
            bindContentItem((ContentViewHolder) holder, position);
        }
    }

    /**
     * The row kind comes straight from each item's type field, so items must carry 0, 1 or 2 to
     * match the holders created below.
     */
    @Override
    protected int getDataViewType(int position) {
        return getItem(position).type;
    }

    /**
     * Type 0 inflates the post layout and type 1 the strip layout. Every other value falls through
     * to the comment layout.
     */
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_dynamic_detail_content, parent, false);
            return new ContentViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_dynamic_detail_contribute, parent, false);
            return new FlowerHeartViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_dynamic_detail_comment, parent, false);
            return new CommentViewHolder(view);
        }
    }

    /**
     * Stores targetUserId for the strip's "+N" link and fixes the chat-room text color.
     */
    public DynamicDetailAdapter(Context context, String targetUserId, List<DynamicDetailBean> datas) {
        super(context, datas);
        int tagColor = Color.parseColor("#8570fb");

        this.targetUserId = targetUserId;
        this.textColor = Color.parseColor("#444444");
    }

    public void setCommentReplyListener(CommentReplyListener listener) {
        this.replyListener = listener;
    }

    public void setCommentLongClickListener(CommentLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Must be set before any heart or flower taps are forwarded. Until then, those taps are
     * ignored by the null checks.
     */
    public void setActionListener(DynamicItemListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Told which user a reply should address when a comment row is tapped.
     */
    public interface CommentReplyListener {
        void onReplyClick(String userId, String nickName);
    }

    /**
     * Receives the author and the comment id of a long-pressed comment.
     */
    public interface CommentLongClickListener {
        void onCommentLongClick(String userId, String nickName, String commentId);
    }

    /**
     * Partial refresh of the post row. An empty payload list falls back to the normal full bind,
     * and otherwise only the first payload is read.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (CollectionUtils.isNullOrEmpty(payloads)) {
            onBindViewHolder(holder, position);
            return;
        }

        // Any further payloads merged into the same update are ignored.
        Object payload = payloads.get(0);

        DynamicDetailBean dynamicDetailBean = getItem(position);
        RespNewDynamicList.DynamicNewInfoListBean dynamicInfo = dynamicDetailBean.dynamicInfoBean;

        // Payloads are only dispatched to the post row, so the holder is cast to ContentViewHolder
        // without a type check.
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        //根据类型刷新UI
        if (payload instanceof String) {
            String stringPayload = (String) payload;
            // "payImg,<n>" selects a redraw of the paid images, and any other string is treated as
            // a praise or flower update.
            if (!TextUtils.isEmpty(stringPayload) && stringPayload.startsWith("payImg,")) {
                String[] payloadStrArray = stringPayload.split(",");
                // "payImg,2" splits into two parts and redraws with show type 2. "payImg," splits
                // into one part, because split drops the trailing empty string, so it is ignored,
                // as is "payImg,2,3".
                if (payloadStrArray.length == 2) {
                    // A second part that is not an integer makes parseInt throw
                    // NumberFormatException.
                    int showType = Integer.parseInt(payloadStrArray[1]);
                    bindPayImage(viewHolder.imageGrid, showType);
                }
            } else {
                // The bean is read again from getItem, so the counters show whatever values the
                // listener has already written into it.
                bindPraiseOrFlower(stringPayload,
                        viewHolder.flowerCountText, viewHolder.flowerIcon,
                        viewHolder.praiseCountText, viewHolder.praiseIcon,
                        dynamicInfo);
            }
        }
    }

    /**
     * Only "flower" and "heart" have an effect, and any other string leaves the row unchanged.
     */
    private void bindPraiseOrFlower(String stringPayload,
                                    TextView flowerTextView, ImageView flowerImageView,
                                    TextView praiseTextView, ImageView praiseImageView,
                                    RespNewDynamicList.DynamicNewInfoListBean dynamicInfoBean) {
        if (TextUtils.equals(stringPayload, "flower")) {
            bindFlowerCount(flowerTextView, flowerImageView, dynamicInfoBean);
        } else if (TextUtils.equals(stringPayload, "heart")) {
            bindHeartPraise(praiseTextView, praiseImageView, dynamicInfoBean);
        }
    }
}
