/*
 * Renders a mixed chat-room list in a RecyclerView. getDataViewType maps each ChatRoomListEntity
 * to one of six row kinds: empty placeholder, large carousel, small top banners, live card,
 * location prompt or ordinary room card. createDataViewHolder then inflates the matching layout.
 * Binding is done in onViewAttachedToWindow, not bindDataViewHolder, so a row is redrawn from its
 * entity at getAdapterPosition each time its holder is attached. The tab id from setTabId steers
 * both the type choice and the label logged with banner clicks, and taps on both banner kinds are
 * routed by numeric link_type to web pages, profiles, an external browser, topics or room entry.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.bumptech.glide.load.DecodeFormat;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.ChatListSeatEntity;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTab;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.banner.BannerImageLoader;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills in the BaseRecyclerAdapter hooks getFullSpanTypes, getDataViewType, createDataViewHolder
 * and bindDataViewHolder; the item list is handed over in the constructor and read back through
 * getItem and getItems.
 */
public class ChatRoomDetailsListAdapterV2 extends BaseRecyclerAdapter<RespChatRoomList.ChatRoomListEntity> {

    /**
     * Only stored and returned through setLocationEnabled and isLocationEnabled; nothing else in
     * this class uses it, so whether the location row appears depends on each item's
     * locationPermission flag instead.
     */
    private boolean locationEnabled;
    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    /**
     * Every row type except ITEM_TYPE_ROOM is listed, so ordinary room cards are the only kind not
     * reported as full-span.
     */
    @Override
    protected int[] getFullSpanTypes() {
        return new int[] { VIEW_TYPE_EMPTY, VIEW_TYPE_BANNER, VIEW_TYPE_TOP_BANNER, ITEM_TYPE_LIVE, NO_LOCATION };
    }

    /**
     * View-type codes returned by getDataViewType and switched on in onViewAttachedToWindow and
     * createDataViewHolder; all three places must use the same values.
     */
    private static final int VIEW_TYPE_EMPTY = 1;
    private static final int ITEM_TYPE_ROOM = 2;
    private static final int VIEW_TYPE_BANNER = 3;
    private static final int VIEW_TYPE_TOP_BANNER = 4;
    private static final int ITEM_TYPE_LIVE = 5;
    private static final int NO_LOCATION = 6;

    /**
     * "24" turns every item that is not empty or a banner into a live card, while "0" and "999"
     * enable the room-type label on room cards and get readable names in getTabLabel.
     */
    private String tabId;

    public ChatRoomDetailsListAdapterV2(Context context, List<RespChatRoomList.ChatRoomListEntity> data) {
        super(context, data);
    }

    /**
     * Holds a nested RecyclerView that bindTopBanner fills with at most three small banners in a
     * grid.
     */
    public static class TopBannerHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.recycler)
        RecyclerView recycler;

        TopBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class LiveHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_room_cover)
        ImageView mIvRoomCover;
        @Bind(R.id.iv_redpacket_tag)
        ImageView mFlTag;
        @Bind(R.id.tv_online_count)
        //        在线数量
        TextView mTvOnlineCount;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.liveSeatLay)
        LinearLayout liveSeatLay;
        @Bind(R.id.commonSeatLay)
        LinearLayout commonSeatLay;
        @Bind(R.id.tv_charroom_label)
        ImageView mTvCharroomLabel;
        @Bind(R.id.pkIv)
        ImageView pkIv;
        @Bind(R.id.masterLay)
        LinearLayout masterLay;
        @Bind(R.id.masterAvatarView)
        FixCircleImageView masterAvatarView;
        @Bind(R.id.masterNickTv)
        TextView masterNickTv;

        LiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Location prompt row; its button is wired in bindNoLocation.
     */
    public static class NoLocationViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.btn_open_position)
        TextView mBtnOpenPosition;
        NoLocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Ordinary room card; its liveSeatLay is a FrameLayout, unlike the LinearLayout bound to the
     * same id in LiveHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_room_cover)
        ImageView mIvRoomCover;

        @Bind(R.id.iv_lock)
        ImageView mIvLock;
        @Bind(R.id.iv_redpacket_tag)
        ImageView mFlTag;
        @Bind(R.id.tv_online_count)
        //        在线数量
        TextView mTvOnlineCount;

        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.liveSeatLay)
        FrameLayout liveSeatLay;

        //        房间印记
        @Bind(R.id.tv_charroom_label)
        ImageView mTvCharroomLabel;
        @Bind(R.id.iv_chat_room_top)
        ImageView mIvChatRoomTop;
        @Bind(R.id.tv_attention)
        ImageView mTvAttention;
        @Bind(R.id.svg_chat_room_top)
        SVGAImageView mSVGAImageView;
        @Bind(R.id.pkIv)
        ImageView pkIv;
        @Bind(R.id.layout_distance)
        View mLayoutDistance;
        @Bind(R.id.tv_room_distance)
        TextView mTvRoomDistance;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Placeholder row for items with isNull == 1; its button forwards to
     * ChatRoomActionListener.onAttentionClicked.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_all_attention)
        TouchDownButton mTvAllAttention;
        @Bind(R.id.ll_empty)
        LinearLayout mLlEmpty;

        EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Hosts the auto-playing carousel filled by bindBanner.
     */
    public static class BannerHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.v_banner)
        Banner banner;

        BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Public and also settable with setListener; it may be null, which bindNoLocation tolerates by
     * skipping both the callback and the log entry.
     */
    public ChatRoomActionListener listener;

    /**
     * 其他的点击事件
     */
    public interface ChatRoomActionListener {
        /**
         * Receives the adapter position captured when the empty row was bound.
         */
        void onAttentionClicked(int position);

        /**
         * Fired from the location prompt button.
         */
        void onLocationRequested();
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    /**
     * Each attach re-binds the holder from the entity at its current adapter position, which is
     * why the bind methods reset visibility and clear seat layouts instead of relying on a fresh
     * view. Unknown types are left unbound.
     */
    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_EMPTY:
                bindEmpty((EmptyViewHolder) holder, holder.getAdapterPosition());
                break;
            case ITEM_TYPE_ROOM:
                bindRoom((ViewHolder) holder, holder.getAdapterPosition());
                break;
            case VIEW_TYPE_BANNER:
                bindBanner((BannerHolder) holder, holder.getAdapterPosition());
                break;
            case VIEW_TYPE_TOP_BANNER:
                bindTopBanner((TopBannerHolder) holder, holder.getAdapterPosition());
                break;
            case ITEM_TYPE_LIVE:
                bindLive((LiveHolder) holder, holder.getAdapterPosition());
                break;
            case NO_LOCATION:
                bindNoLocation((NoLocationViewHolder) holder, holder.getAdapterPosition());
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: isNull == 1 beats any banners, a
     * non-empty bannerList beats topBannerList, and tab "24" makes every remaining item a live
     * card before locationPermission is consulted. Example: tabId "24" with locationPermission
     * true gives ITEM_TYPE_LIVE, not NO_LOCATION.
     */
    @Override
    protected int getDataViewType(int position) {
        RespChatRoomList.ChatRoomListEntity item = getItem(position);
        //0-代表是正常的房间数据，1-代表显示全部关注
        if (item.isNull == 1) {
            return VIEW_TYPE_EMPTY;
        } else if (!CollectionUtils.isNullOrEmpty(item.bannerList)) {
            return VIEW_TYPE_BANNER;
        } else if (!CollectionUtils.isNullOrEmpty(item.topBannerList)) {
            return VIEW_TYPE_TOP_BANNER;
        } else if (TextUtils.equals("24", tabId)) {
            return ITEM_TYPE_LIVE;
        } else if (item.locationPermission) {
            return NO_LOCATION;
        } else {
            return ITEM_TYPE_ROOM;
        }
    }

    /**
     * The position is unused. The click is logged locally only after the listener has been called,
     * so with no listener nothing is recorded.
     */
    private void bindNoLocation(NoLocationViewHolder holder, int position) {
        holder.mBtnOpenPosition.setOnClickListener((v) -> {
            if(listener!=null){
                listener.onLocationRequested();
                UserApi.saveBehaviorLocally("聊天室列表页", "", "点击", "开启定位");
            }
        });
    }

    /**
     * Rebuilds a live card on each attach. Seats come from item.seatsInfo, JSON parsed into a map
     * from seat number to ChatListSeatEntity; a null or empty map or an absent seat number shows
     * the empty-seat drawable, otherwise the seat's head image is loaded as a circle with a 1dp
     * white border.
     */
    private void bindLive(LiveHolder holder, int position) {
        RespChatRoomList.ChatRoomListEntity item = getItem(position);
        GlideApp.with(holder.mIvRoomCover).load(
                ImageUrlUtils.resolveUrl(item.bgImg, ImageStyle.SIZE_ORIGINAL))
                .placeholder(AvatarCache.getDefaultAvatarResId()).format(DecodeFormat.PREFER_RGB_565)
                .into(holder.mIvRoomCover);

        // A count of one or more shows the red-packet tag; zero or a negative count hides it.
        boolean hasRedbag = (item.roomRedBagNum >= 1);
        if (hasRedbag) {
            holder.mFlTag.setVisibility(View.VISIBLE);
        } else {
            holder.mFlTag.setVisibility(View.GONE);
        }
        holder.mTvOnlineCount.setText("热度:" + item.onLineUser);
        holder.mTvNickName.setText(item.roomName);
        // The label image is looked up by roomType in the app-wide tab map; an empty map, unknown
        // type or blank tabTypeImage all hide the label so a reused view does not keep an earlier
        // one.
        if (!AppSettings.getTabEntityMap().isEmpty()) {
            HTabEntity hTabEntity = AppSettings.getTabEntityMap().get(item.roomType);
            if (hTabEntity != null && !TextUtils.isEmpty(hTabEntity.tabTypeImage)) {
                holder.mTvCharroomLabel.setVisibility(View.VISIBLE);
                GlideApp.with(holder.mTvCharroomLabel)
                        .load(ImageUrlUtils.resolveUrl(hTabEntity.tabTypeImage, ImageStyle.SIZE_ORIGINAL))
                        .into(holder.mTvCharroomLabel);
            } else {
                holder.mTvCharroomLabel.setVisibility(View.GONE);
            }
        } else {
            holder.mTvCharroomLabel.setVisibility(View.GONE);
        }

        // The PK icon appears only when isPKing is exactly "1".
        holder.pkIv.setVisibility(TextUtils.equals("1", item.isPKing) ? View.VISIBLE : View.GONE);

        // Both seat rows are emptied first because the holder is re-bound on every attach, and the
        // addView calls below would otherwise stack new seats onto old ones.
        holder.liveSeatLay.removeAllViews();
        holder.commonSeatLay.removeAllViews();

        // Hidden by default and shown again only in the branch without video seats.
        holder.masterLay.setVisibility(View.GONE);
        // With video seats, numbers 1..videoLiveNum become large 49dp avatars and the rest up to 8
        // become small 25dp ones. Example: videoLiveNum = 3 puts seats 1-3 in liveSeatLay and
        // seats 4-8, five views, in commonSeatLay; with videoLiveNum of 8 or more the second loop
        // adds nothing.
        if (item.videoLiveNum > 0) {
            int live = DensityUtils.dpToPx(context, 49);
            int livemargin = DensityUtils.dpToPx(context, 6);
            Map<Integer, ChatListSeatEntity> speakers = GsonUtil
                    .fromJsonToMap(item.seatsInfo, new TypeToken<HashMap<Integer, ChatListSeatEntity>>() {
                    }.getType());
            // Seat numbers start at 1, matching the integer keys looked up in the parsed seatsInfo
            // map.
            for (int index = 1; index <= item.videoLiveNum; index++) {
                FixCircleImageView imageView = new FixCircleImageView(context);
                if (speakers == null || speakers.isEmpty() || speakers.get(index) == null) {
                    imageView.setImageDrawable(context.getResources()
                            .getDrawable(R.mipmap.ic_room_list_seat_empty));
                } else {
                    imageView.setBorderColor(Color.WHITE);
                    imageView.setBorderWidth(DensityUtils.dpToPx(context, 1));

                    GlideApp.with(context).load(ImageUrlUtils
                            .resolveImageUrl(speakers.get(index).headImg, ImageStyle.SIZE_100_CIRCLE))
                            .placeholder(AvatarCache.getDefaultAvatarResId())
                            .format(DecodeFormat.PREFER_RGB_565).into(imageView);
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(live, live);
                params.leftMargin = livemargin;
                imageView.setLayoutParams(params);
                holder.liveSeatLay.addView(imageView);
            }

            int common = DensityUtils.dpToPx(context, 25);
            int commonMargin = DensityUtils.dpToPx(context, 6);
            // Numbering continues where the video seats stopped, so each seat number from 1 to 8
            // is drawn at most once across the two rows.
            for (int index = item.videoLiveNum + 1; index <= 8; index++) {
                FixCircleImageView imageView = new FixCircleImageView(context);

                if (speakers == null || speakers.isEmpty() || speakers.get(index) == null) {
                    imageView.setImageDrawable(context.getResources()
                            .getDrawable(R.mipmap.ic_room_list_seat_empty));
                } else {
                    imageView.setBorderColor(Color.WHITE);
                    imageView.setBorderWidth(DensityUtils.dpToPx(context, 1));

                    GlideApp.with(context).load(ImageUrlUtils
                            .resolveImageUrl(speakers.get(index).headImg, ImageStyle.SIZE_100_CIRCLE))
                            .placeholder(AvatarCache.getDefaultAvatarResId()).format(DecodeFormat.PREFER_RGB_565)
                            .into(imageView);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(common, common);
                params.rightMargin = commonMargin;
                imageView.setLayoutParams(params);
                holder.commonSeatLay.addView(imageView);
            }

        } else {
            // Without video seats, the host's avatar and nickname are shown instead, followed by
            // seats 1 to 4 as small avatars in commonSeatLay.
            holder.masterLay.setVisibility(View.VISIBLE);
            GlideApp.with(holder.masterAvatarView)
                    .load(ImageUrlUtils.resolveUrl(item.managerHeadImg, ImageStyle.SIZE_300))
                    .placeholder(AvatarCache.getDefaultAvatarResId()).format(DecodeFormat.PREFER_RGB_565).override(200)
                    .into(holder.masterAvatarView);
            holder.masterNickTv.setText(item.managerNickName);


            int common = DensityUtils.dpToPx(context, 25);
            int commonMargin = DensityUtils.dpToPx(context, 6);
            Map<Integer, ChatListSeatEntity> speakers = GsonUtil
                    .fromJsonToMap(item.seatsInfo, new TypeToken<HashMap<Integer, ChatListSeatEntity>>() {
                    }.getType());
            for (int index = 1; index <= 4; index++) {
                FixCircleImageView imageView = new FixCircleImageView(context);
                if (speakers == null || speakers.isEmpty() || speakers.get(index) == null) {
                    imageView.setImageDrawable(context.getResources()
                            .getDrawable(R.mipmap.ic_room_list_seat_empty));
                } else {
                    imageView.setBorderColor(Color.WHITE);
                    imageView.setBorderWidth(DensityUtils.dpToPx(context, 1));

                    GlideApp.with(context).load(ImageUrlUtils
                            .resolveImageUrl(speakers.get(index).headImg, ImageStyle.SIZE_100_CIRCLE))
                            .placeholder(AvatarCache.getDefaultAvatarResId()).format(DecodeFormat.PREFER_RGB_565)
                            .into(imageView);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(common, common);
                params.rightMargin = commonMargin;
                imageView.setLayoutParams(params);
                holder.commonSeatLay.addView(imageView);
            }
        }

        // Resets the name view to wrap its text in both directions on every bind.
        ViewGroup.LayoutParams layoutParams = holder.mTvNickName.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.mTvNickName.setLayoutParams(layoutParams);
    }

    /**
     * 绑定顶部三个小的banner
     */
    private void bindTopBanner(TopBannerHolder holder, int position) {
        // More than two banners gives a three-column grid with the first three; otherwise a
        // two-column grid holds up to two. Example: five banners show three, one banner shows one
        // in a two-column grid, and an empty list shows nothing.
        ArrayList<RespHomeTab.BannerBean> bannerList =
                getItems().get(position).topBannerList;

        ArrayList<RespHomeTab.BannerBean> newBannerList = new ArrayList<>();
        GridLayoutManager layoutManager;
        int size = bannerList.size();
        if (size > 2) {
            layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            for (int index = 0; index < 3; index++) {
                newBannerList.add(bannerList.get(index));
            }
        } else {
            layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            for (int index = 0; index < 2 && index < size; index++) {
                newBannerList.add(bannerList.get(index));
            }
        }

        // A new layout manager and BannerAdapter replace whatever the nested list held, on every
        // attach.
        holder.recycler.setLayoutManager(layoutManager);
        BannerAdapter bannerAdapter = new BannerAdapter(context, newBannerList, R.layout.item_chat_room_top_banner);
        // Clicks read from the trimmed newBannerList. The position it reports is 0-based, so the
        // log records bannerPosition + 1.
        bannerAdapter.setOnItemClickListener((view, data, bannerPosition) -> {
            RespHomeTab.BannerBean bannerBean = newBannerList.get(bannerPosition);
            UserApi.saveBehaviorLocally("聊天室列表页", "", "点击"
                    , getTabLabel(),
                    "小banner", "" + (bannerPosition + 1), bannerBean.title);
            handleBannerClick(newBannerList.get(bannerPosition));
        });
        holder.recycler.setAdapter(bannerAdapter);
    }

    /**
     * Filters the item's own bannerList in place by audience before showing it, so the carousel
     * images and the list stay index-aligned and a click position maps straight to its BannerBean.
     * Banners removed here are gone from the entity for later binds.
     */
    private void bindBanner(BannerHolder holder, final int position) {
        final List<RespChatRoomList.ChatRoomListEntity> items = getItems();
        final ArrayList<RespHomeTab.BannerBean> bannerList = items.get(position).bannerList;

        List<String> imgs = new ArrayList<>();

        for (int i = 0; i < bannerList.size(); i++) {
            RespHomeTab.BannerBean banner = bannerList.get(i);
            boolean parserIn = false;

            // showUserType "1" is kept only when the session's getIsService() is "1", "2" only
            // when it is not, and an empty value or "0" for everyone; any other value is dropped.
            if (TextUtils.equals(banner.showUserType, "1")) {
                if (TextUtils.equals(UserSession.getInstance().getIsService(), "1")) {
                    imgs.add(ImageUrlUtils
                            .resolveImageUrl(banner.img, ImageStyle.SIZE_ORIGINAL));
                    parserIn = true;
                }
            } else if (TextUtils.equals(banner.showUserType, "2")) {
                if (!TextUtils.equals(UserSession.getInstance().getIsService(), "1")) {
                    imgs.add(ImageUrlUtils.resolveImageUrl(banner.img, ImageStyle.SIZE_ORIGINAL));
                    parserIn = true;
                }
            } else if (TextUtils.isEmpty(banner.showUserType) || TextUtils
                    .equals(banner.showUserType, "0")) {
                imgs.add(ImageUrlUtils.resolveImageUrl(banner.img, ImageStyle.SIZE_ORIGINAL));
                parserIn = true;
            }
            //从数组中删除当前不满足显示条件的banner
            if (!parserIn) {
                // Removal shifts later elements left, so i is stepped back to revisit slot i.
                // Example: removing index 1 from [a, b, c] moves c to index 1, and i-- followed by
                // the loop's i++ lands on it.
                bannerList.remove(banner);
                i--;
            }
        }

        // When no banner is left for this user, the carousel is neither started nor given a click
        // listener.
        if (imgs.size() > 0) {
            // Images are loaded through BannerImageLoader from the resolved URLs, and pages turn
            // every 5000 ms.
            holder.banner.setImageLoader(new BannerImageLoader()).setImages(imgs).setDelayTime(5000).start();
            holder.banner.setOnBannerListener(new OnBannerListener() {

                @Override
                public void OnBannerClick(int position) {
                    // position is 0-based into the filtered bannerList; the log records it plus
                    // one.
                    RespHomeTab.BannerBean bannerBean = bannerList.get(position);
                    UserApi.saveBehaviorLocally("聊天室列表页", ""
                            , "点击", getTabLabel(), "大banner",
                            "" + (position + 1), bannerBean.title);
                    Map<String, String> map = new HashMap<>(1);
                    map.put("banner", String.valueOf(position));
                    // A missing or non-numeric link_type leaves 0, which matches no case, so the
                    // tap only gets logged.
                    int linkType = 0;
                    try {
                        linkType = Integer.valueOf(bannerBean.link_type);
                    } catch (Exception e) {
                    }

                    // Same routing as handleBannerClick, except that here code 27 only enters the
                    // room and code 32 opens the topic whose id is link_to.
                    switch (linkType) {
                        case 21:
                            ActivityNavigator.openHtmlWebViewNoFullscreen(context, bannerBean.link_to, bannerBean.title);
                            break;
                        case 22:
                            ActivityNavigator.openOtherProfile(context, bannerBean.link_to);
                            break;
                        case 24:
                            break;
                        case 25:
                            //打开外部浏览器
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(bannerBean.link_to);
                            intent.setData(content_url);
                            context.startActivity(intent);
                            break;
                        case 43:
                            ActivityNavigator.noOpSecond(context);
                            break;
                        case 27:
                            // Room id is link_to with source "4"; the callback acts only on a
                            // non-null result, caching its showTxt under DEFAULT_TEXT_KEY in
                            // MemoryCache before handing it to postRoomIncome.
                            ChatRoomOpenPresenter.enterRoom(bannerBean.link_to, "4", income -> {
                                if (income != null) {
                                    MemoryCache.put("DEFAULT_TEXT_KEY", income.showTxt);
                                    postRoomIncome(income);
                                }
                            });
                            break;
                        case 30:
                            ActivityNavigator.openHtmlWebView(context, bannerBean.link_to, bannerBean.title);
                            break;
                        case 32:
                            RespNewDynamicList.TopIcInfoBean topIcInfoBean = new RespNewDynamicList.TopIcInfoBean();
                            topIcInfoBean.id = bannerBean.link_to;
                            ActivityNavigator.openTopicDynamic(context, topIcInfoBean);
                        default:
                            break;
                    }
                }
            });
        }

    }

    /**
     * Shared by both banner paths; the actual entry is done by RoomEntranceController with this
     * adapter's context.
     */
    private void postRoomIncome(RespChatRoomInCome income) {
        RoomEntranceController.getInstance().enterChatRoom(context, income);
    }

    /**
     * Every branch either sets or hides each optional view, so a reused holder shows nothing from
     * a previous room.
     */
    private void bindRoom(final ViewHolder holder, final int position) {
        final RespChatRoomList.ChatRoomListEntity item = getItem(position);
        // Room type "25" shows the host's anonymous head image instead of the normal one.
        if (TextUtils.equals(item.roomType, String.valueOf(25))) {
            GlideApp.with(holder.mIvRoomCover).load(ImageUrlUtils.resolveUrl(item.managerAnonymousHeadImg, ImageStyle.SIZE_200))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(holder.mIvRoomCover);
        } else {
            GlideApp.with(holder.mIvRoomCover).load(ImageUrlUtils.resolveUrl(item.managerHeadImg, ImageStyle.SIZE_200))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(holder.mIvRoomCover);
        }
        //        是否上锁
        holder.mIvLock.setVisibility("1".equals(item.isPrivate) ? View.VISIBLE : View.GONE);
        // The number comes before the word here, unlike the "热度:" prefix used in bindLive.
        holder.mTvOnlineCount.setText(item.onLineUser + " " + "热度");
        holder.mTvNickName.setText(item.roomName);

        // The room-type label is considered only on tabs "0" and "999", and then needs a non-empty
        // tab map and an image for this roomType; on any other tab it is hidden.
        if ((TextUtils.equals(tabId, String.valueOf(0)) || TextUtils.equals(tabId, String
                .valueOf(999))) && !AppSettings
                .getTabEntityMap().isEmpty()) {
            HTabEntity hTabEntity = AppSettings.getTabEntityMap().get(item.roomType);

            if (hTabEntity != null && !TextUtils.isEmpty(hTabEntity.tabTypeImage)) {
                holder.mTvCharroomLabel.setVisibility(View.VISIBLE);

                GlideApp.with(holder.mTvCharroomLabel)
                        .load(ImageUrlUtils.resolveUrl(hTabEntity.tabTypeImage, ImageStyle.SIZE_ORIGINAL))
                        .into(holder.mTvCharroomLabel);

            } else {
                holder.mTvCharroomLabel.setVisibility(View.GONE);
            }
        } else {
            holder.mTvCharroomLabel.setVisibility(View.GONE);
        }

        // Seat data is parsed only for liveType 2 with at least one video seat; in either branch
        // liveSeatLay is emptied first.
        if (item.liveType == 2 && item.videoLiveNum > 0) {
            holder.liveSeatLay.removeAllViews();
            int live = DensityUtils.dpToPx(context, 25);
            int livemargin = DensityUtils.dpToPx(context, 18);
            Map<Integer, ChatListSeatEntity> speakers = GsonUtil
                    .fromJsonToMap(item.seatsInfo, new TypeToken<HashMap<Integer, ChatListSeatEntity>>() {
                    }.getType());
            for (int index = 1; index <= item.videoLiveNum; index++) {
                FixCircleImageView imageView = new FixCircleImageView(context);

                if (speakers == null || speakers.isEmpty() || speakers.get(index) == null) {
                    imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_room_list_seat_empty));
                } else {
                    imageView.setBorderColor(Color.WHITE);
                    imageView.setBorderWidth(DensityUtils.dpToPx(context, 1));

                    GlideApp.with(context).load(ImageUrlUtils
                            .resolveImageUrl(speakers.get(index).headImg, ImageStyle.SIZE_100_CIRCLE))
                            .placeholder(AvatarCache.getDefaultAvatarResId())
                            .format(DecodeFormat.PREFER_RGB_565).into(imageView);
                }
            }

        } else {
            holder.liveSeatLay.removeAllViews();
        }

        // A null or empty distance hides the whole distance block, text and all.
        if (TextUtils.isEmpty(item.distance)) {
            holder.mLayoutDistance.setVisibility(View.GONE);
        } else {
            holder.mLayoutDistance.setVisibility(View.VISIBLE);
            holder.mTvRoomDistance.setText(item.distance);
        }

    }

    /**
     * Forces the row to the parent's width on each attach. The position is captured in the click
     * listener, so the callback gets the position as of this bind.
     */
    private void bindEmpty(EmptyViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.itemView.setLayoutParams(layoutParams);
        holder.mTvAllAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAttentionClicked(position);
            }
        });
    }

    /**
     * Left empty; binding happens in onViewAttachedToWindow instead.
     */
    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder baseHolder, int position, int viewType) {

    }

    /**
     * Only the room layout is inflated against the parent; the others use a null root. An
     * unrecognized type returns null.
     */
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ROOM) {
            View view = getInflater().inflate(R.layout.item_discover_chat, parent, false);
            return new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_EMPTY) {
            View view = getInflater().inflate(R.layout.item_chat_room_empty, null, false);
            return new EmptyViewHolder(view);
        } else if (viewType == VIEW_TYPE_BANNER) {
            View view = getInflater().inflate(R.layout.item_chat_room_list_banner, null, false);
            return new BannerHolder(view);
        } else if (viewType == VIEW_TYPE_TOP_BANNER) {
            View view = getInflater().inflate(R.layout.item_chat_room_list_top_banner, null, false);
            return new TopBannerHolder(view);
        } else if (viewType == ITEM_TYPE_LIVE) {
            View view = getInflater().inflate(R.layout.item_chat_live, null, false);
            return new LiveHolder(view);
        } else if (viewType == NO_LOCATION) {
            View view = getInflater().inflate(R.layout.item_room_no_location, null, false);
            return new NoLocationViewHolder(view);
        }
        return null;
    }

    /**
     * Clicks read the field when they happen, so a listener set after binding is still used.
     */
    public void setListener(ChatRoomActionListener listener) {
        this.listener = listener;
    }

    /**
     * Read on every getDataViewType, bindRoom and getTabLabel call, so changing it affects rows
     * the next time they are typed or bound.
     */
    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * Gives the tab text used in banner-click logs: fixed names for "999" and "0", otherwise the
     * raw id, which may be null.
     */
    public String getTabLabel() {
        if (TextUtils.equals(String.valueOf(999), tabId)) {
            return "关注";
        } else if (TextUtils.equals(String.valueOf(0), tabId)) {
            return "推荐";
        } else {
            return tabId;
        }
    }

    /**
     * Routes a small-banner tap by numeric link_type; unparseable values become 0 and do nothing.
     * Unlike the carousel, code 27 also calls noOpSecond once the enterRoom call returns, without
     * waiting for its callback, and code 32 has no case here.
     */
    private void handleBannerClick(RespHomeTab.BannerBean bannerBean) {
        Map<String, String> map = new HashMap<>(1);
        int linkType = 0;
        try {
            linkType = Integer.valueOf(bannerBean.link_type);
        } catch (Exception e) {
        }
        switch (linkType) {
            case 21:
                ActivityNavigator.openHtmlWebViewNoFullscreen(context, bannerBean.link_to, bannerBean.title);
                break;
            case 22:
                ActivityNavigator.openOtherProfile(context, bannerBean.link_to);
                break;
            case 24:
                break;
            case 25:
                //打开外部浏览器
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(bannerBean.link_to);
                intent.setData(content_url);
                context.startActivity(intent);
                break;
            case 43:
                ActivityNavigator.noOpSecond(context);
                break;
            case 27:
                ChatRoomOpenPresenter.enterRoom(bannerBean.link_to, "4", income -> {
                    if (income != null) {
                        MemoryCache.put("DEFAULT_TEXT_KEY", income.showTxt);
                        postRoomIncome(income);
                    }
                });

                ActivityNavigator.noOpSecond(context);

                break;
            default:
        }
    }
}
