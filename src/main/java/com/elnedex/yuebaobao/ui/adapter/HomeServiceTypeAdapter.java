/*
 * Fills one RecyclerView with four kinds of home rows: a top block with a button grid and banner,
 * a horizontal chat-room list, user cards and a middle banner. Each MulitTypeBean carries an int
 * type that picks the layout and holder and an obj that is cast to the matching model when the row
 * is bound. Clicks on rows open profiles, rooms, web pages or topics through ActivityNavigator and
 * log the action. The page name in each log depends on whether the context is a MainActivity.
 * pageSource is read at bind and click time, so it should be set before binding for it to reach
 * the child adapters and logs. The scroll listener receives the visible range of the chat-room
 * strip.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.bumptech.glide.load.DecodeFormat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.MulitTypeBean;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV2;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV20;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.SpaceItemDecoration;
import com.elnedex.yuebaobao.ui.view.banner.BannerImageLoader;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页V2
 */

public class HomeServiceTypeAdapter extends BaseRecyclerAdapter<MulitTypeBean> {

    /**
     * Handed to the child chat-room and button adapters, stored in MemoryCache as
     * "profile_params", used as the room entrance in enterRoom and logged on banner clicks; null
     * until setPageSource is called.
     */
    private String pageSource;

    //1:顶部的  2：直播间   3：用户列表   4:中部banner
    private OnScrollRangeListener scrollListener;
    public boolean showTitle;

    public HomeServiceTypeAdapter(Context context, List<MulitTypeBean> dataSetList) {
        super(context, dataSetList);
        DensityUtils.getScreenRect(context).width();
        DensityUtils.dpToPx(context, 30);
        DensityUtils.dpToPx(this.context, 10);
    }

    /**
     * Any exception while reading the item, such as a null entry, falls back to 0, a type that
     * createDataViewHolder has no branch for.
     */
    @Override
    protected int getDataViewType(int position) {
        try {
            return getItem(position).type;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The empty array means no row type is marked as full-span.
     */
    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    /**
     * Types 1 to 4 map to the top block, chat-room strip, user card and middle banner; any other
     * value yields null.
     */
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View topBanner = inflater.inflate(R.layout.item_home_service_top_banner, parent, false);
            return new TopBannerHolder(topBanner);
        } else if (viewType == 2) {
            View chatRoomView = inflater.inflate(R.layout.item_home_service_chatroom, parent, false);
            return new ChatRoomHolder(chatRoomView);
        } else if (viewType == 3) {
            //user
            View userView = inflater.inflate(R.layout.item_home_service_user, parent, false);
            return new UserHolder(userView);
        }else if(viewType == 4){
            View middleBannerView = inflater.inflate(R.layout.item_home_service_middle_banner, parent, false);
            return new MiddleBannerHolder(middleBannerView);
        }
        return null;
    }

    /**
     * The cast of obj is chosen only by type, so a bean whose obj does not match its type fails
     * with a ClassCastException here; null beans are skipped.
     */
    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        MulitTypeBean mulitTypeBean = getItem(position);
        if (mulitTypeBean == null) return;
        Object obj = mulitTypeBean.obj;
        switch (type) {
            case 1:
                bindTopBanner((RespHomeTabV20.TopData) obj, (TopBannerHolder) holder);
                break;
            case 2:
                bindChatRoom((RespHomeTabV2.ChatRoomData) obj, (ChatRoomHolder) holder);
                break;
            case 3:
                bindUser((RespHomeTabV20.User) obj, (UserHolder) holder);
                break;
            case 4:
                // The list's element type is not checked by this cast; a wrong element only fails
                // when bindMiddleBanner reads its img field.
                bindMiddleBanner((List<RespHomeTabV2.BannerBean>) obj,(MiddleBannerHolder)holder);
                break;
            default:
                break;
        }
    }

    /**
     * Every bind builds a new horizontal adapter and layout manager, so a recycled holder never
     * shows another row's rooms.
     */
    private void bindChatRoom(final RespHomeTabV2.ChatRoomData chatRoomData, final ChatRoomHolder holder) {
        HomeServiceChatRoomAdapter chatRoomAdapter = new HomeServiceChatRoomAdapter(new ArrayList<>(), context);
        chatRoomAdapter.setSourceId(pageSource);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.mRcvChatroom.setLayoutManager(layoutManager);
        holder.mRcvChatroom.setAdapter(chatRoomAdapter);

        // setRooms only hands over the list; the following notifyDataSetChanged makes the new
        // adapter draw it.
        chatRoomAdapter.setRooms(chatRoomData.roomList);
        chatRoomAdapter.notifyDataSetChanged();

        holder.mTvSkillName.setText(chatRoomData.chatRoomNickName);
        holder.mTvDesc.setText(chatRoomData.chatRoomDescription);
        // Tapping the description logs the page name and then opens the chat-room type page given
        // by first_page_chat_room_to_go.
        holder.mTvDesc.setOnClickListener(v -> {
            if(context instanceof MainActivity){
                UserApi.saveBehaviorLocally("首页V2","","点击","更多聊天室");
            }else{
                UserApi.saveBehaviorLocally("首页筛选结果页","","点击","更多聊天室");
            }
            ActivityNavigator.openMainChatRoomType(context, chatRoomData.first_page_chat_room_to_go);
        });

        //设置滚动监听
        holder.mRcvChatroom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Reports the first and last visible positions on every scroll; LinearLayoutManager
            // gives -1 for both when nothing is visible.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                int endItemPosition = layoutManager.findLastVisibleItemPosition();
                if (scrollListener != null) {
                    scrollListener.onScrollRange(firstItemPosition, endItemPosition);
                }
            }
        });
        //item 加载之后需要手动处理一次
        holder.mRcvChatroom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            /**
             * Callback method to be invoked when the global layout state or the visibility of views
             * within the view tree changes
             */
            @Override
            public void onGlobalLayout() {
                // Removing the listener before reporting makes this a one-time report after the
                // first layout; left in place it would fire on every later layout pass.
                holder.mRcvChatroom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                int endItemPosition = layoutManager.findLastVisibleItemPosition();
                if (scrollListener != null) {
                    scrollListener.onScrollRange(firstItemPosition, endItemPosition);
                }
            }
        });
    }

    /**
     * Fills a user card: avatar, new-user tag, nickname with member styling, sex and age, up to
     * two skills, signature, city, online text and seat-status icons, then sets the click actions
     * and the nickname width.
     */
    private void bindUser(final RespHomeTabV20.User user, final UserHolder holder) {
        //个人icon
        GlideApp.with(holder.mIvIcon)
                .load(ImageUrlUtils.resolveImageUrl(user.headImg, ImageStyle.SIZE_200))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .format(DecodeFormat.PREFER_RGB_565)
                .into(holder.mIvIcon);
        // part == 1001 marks a new user; getNewTag uses the same test for the log tag.
        holder.mIvIsTag.setVisibility(user.part == 1001?View.VISIBLE:View.GONE);

        //昵称
        holder.mTvNick.setText(user.nickName);
        //VIP设置
        MemberViewUtils.bindMember(user.memberInfo, null, null, holder.mTvNick,"#333333");
        //性别 + 年龄
        holder.mVSexAge.setSexAndAge(user.sex, user.age);
        //技能
        if (!CollectionUtils.isNullOrEmpty(user.serviceList)) {
            // Both skill views get an explicit visibility in every branch because the holder is
            // reused for other users.
            holder.mTvSkill1.setVisibility(View.VISIBLE);
            holder.mTvSkill1.setText(user.serviceList.get(0));

            // Only an exact size of 2 shows the second skill: with ["a","b","c"] the card shows
            // "a" and hides the second view.
            if (user.serviceList.size() == 2) {
                holder.mTvSkill2.setVisibility(View.VISIBLE);
                holder.mTvSkill2.setText(user.serviceList.get(1));
            } else {
                holder.mTvSkill2.setVisibility(View.GONE);
            }
        } else {
            holder.mTvSkill1.setVisibility(View.GONE);
            holder.mTvSkill2.setVisibility(View.GONE);
        }
        //个性签名
        holder.mTvSign.setText(user.showContent);
        //地理位置
        holder.mTvLocation.setText(TextUtils.isEmpty(user.city) ? "全国" : user.city);
        //时间
        long todayInMillis = TimeUtils.parseDateOrDefault(user.latestLoginTime, "yyyy-MM-dd HH:mm:ss");
        // The parsed login time is compared with the server's current time to produce the online
        // text.
        holder.mTvTime.setText(TimeUtils.getOnlineStatus(todayInMillis, user.adminServerNowTime));

        //直播房间开播状态
        if(user.chatRoomMap!=null){///个人动态开播状态
            holder.mIvLiving.setVisibility(View.VISIBLE);
            if (user.chatRoomMap.userSeatStatus == 1) {//直播中
                GlideApp.with(holder.mIvLiving).load(R.mipmap.ic_dynamic_living).into(holder.mIvLiving);
                DensityUtils.loadChatLevelIcon(context, holder.anchorIv, user.anchorLevel);    // 频道等级
            } else if (user.chatRoomMap.userSeatStatus == 2) {//聊天
                GlideApp.with(holder.mIvLiving).load(R.mipmap.ic_dynamic_chating).into(holder.mIvLiving);
                DensityUtils.loadChatLevelIcon(context, holder.anchorIv, user.anchorLevel);    // 频道等级
            } else if (user.chatRoomMap.userSeatStatus == 3) {//在房间
                GlideApp.with(holder.mIvLiving).load(R.mipmap.ic_in_room).into(holder.mIvLiving);
                DensityUtils.loadChatLevelIcon(context, holder.anchorIv, user.anchorLevel);    // 频道等级
            }else{
                holder.mIvLiving.setVisibility(View.GONE);
                holder.anchorIv .setVisibility(View.GONE);
            }
        }else{//未开播
            holder.mIvLiving.setVisibility(View.GONE);
            holder.anchorIv.setVisibility(View.GONE);
        }

        //点击头像
        holder.mIvIcon.setOnClickListener(v -> {
            ActivityNavigator.openOtherProfile(context, user.userId);
            if(context instanceof MainActivity){
                MemoryCache.put("profile_from","index");
                MemoryCache.put("profile_params",pageSource);
                UserApi.saveBehaviorLocally("首页V2", "", "点击", "个人资料", getSeatStatusText(user),getNewTag(user), user.userId);
            }else{
                UserApi.saveBehaviorLocally("首页筛选结果页", "", "点击", "个人资料", getSeatStatusText(user),getNewTag(user), user.userId);
            }
        });

        //点击item
        holder.itemView.setOnClickListener(v -> {
            // Users seated in a room with status 1, 2 or 3 are taken into that room; everyone else
            // opens their profile.
            if (user.chatRoomMap != null && (user.chatRoomMap.userSeatStatus == 1 || user.chatRoomMap.userSeatStatus == 2 || user.chatRoomMap.userSeatStatus == 3)) {
                String roomId = "";
                if(user.chatRoomMap!=null && !TextUtils.isEmpty(user.chatRoomMap.roomId)){
                    roomId = user.chatRoomMap.roomId;
                }

                if(context instanceof  MainActivity){
                    // Only statuses 1 and 2 record the source page, nickname and followed user id
                    // for the room screen; status 3 is logged but records nothing.
                    if(user.chatRoomMap.userSeatStatus == 1 || user.chatRoomMap.userSeatStatus == 2){
                        MemoryCache.put("chatRoomFromPage","firstPage");
                        MemoryCache.put("chatRoomFromNick",user.nickName);
                        MemoryCache.put("enterFollowUserId",user.userId);
                    }
                    UserApi.saveBehaviorLocally("首页V2","","点击","聊天室|"+getSeatStatusText(user),roomId,getNewTag(user), user.userId);
                }else{
                    UserApi.saveBehaviorLocally("首页筛选结果页","","点击","聊天室|"+getSeatStatusText(user),roomId,getNewTag(user), user.userId);
                }
                // Passing the user id lets enterRoom mark the entry as coming from "index" with
                // this user as the one followed.
                enterRoom("" + user.chatRoomMap.roomId, user.userId);

            } else {
                if(context instanceof MainActivity){
                    MemoryCache.put("profile_from","index");
                    MemoryCache.put("profile_params",pageSource);
                    UserApi.saveBehaviorLocally("首页V2", "", "点击", "个人资料", getSeatStatusText(user),getNewTag(user), user.userId);
                }else{
                    UserApi.saveBehaviorLocally("首页筛选结果页", "", "点击", "个人资料", getSeatStatusText(user), user.userId);
                }
                ActivityNavigator.openOtherProfile(context, user.userId);
            }
        });

        //显示底部分割线block 使用INVISIBLE
        holder.mViewDivider.setVisibility(user.showDivider ? View.VISIBLE : View.INVISIBLE);

        //设置最多显示字数
        if (holder.anchorIv.getVisibility() == View.GONE && holder.mIvLiving.getVisibility() == View.GONE) {
            holder.mTvNick.setMaxEms(10);
        } else if (holder.anchorIv.getVisibility() == View.GONE) {
            holder.mTvNick.setMaxEms(8);
        } else if (holder.mIvLiving.getVisibility() == View.GONE) {
            holder.mTvNick.setMaxEms(8);
        } else {
            holder.mTvNick.setMaxEms(7);
        }
    }

    /**
     * Returns "新萌" for part 1001 and an empty string otherwise; used only as a log field.
     */
    private String getNewTag(final RespHomeTabV20.User user) {
        return user.part==1001?"新萌":"";
    }

    /**
     * Hands the room entry data to the shared RoomEntranceController instance.
     */
    private void enterChatRoom(RespChatRoomInCome chatRoomInCome) {
        RoomEntranceController.getInstance().enterChatRoom(context, chatRoomInCome);
    }

    /**
     * Returns "living", "聊天中" or "房间中" for statuses 1 to 3, and null when there is no room map or
     * the status is anything else.
     */
    private String getSeatStatusText(final RespHomeTabV20.User user) {
        if(user.chatRoomMap!=null){
            if (user.chatRoomMap.userSeatStatus == 1) {
                return "living";
            } else if (user.chatRoomMap.userSeatStatus == 2) {
                return "聊天中";
            } else if (user.chatRoomMap.userSeatStatus == 3) {
                return "房间中";
            }
        }
        return null;
    }

    /**
     * A null or empty list returns without touching the view, so it keeps whatever it showed
     * before.
     */
    private void bindMiddleBanner(final List<RespHomeTabV2.BannerBean> banners,final MiddleBannerHolder holder) {
        if (CollectionUtils.isNullOrEmpty(banners)) return;

        List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            String img = banners.get(i).img;
            // Each image is resolved at original size; URL order matches the banners list, so a
            // page position indexes both.
            imageUrls.add(ImageUrlUtils.resolveImageUrl(img, ImageStyle.SIZE_ORIGINAL));
        }

        holder.mVBanner.setImageLoader(new BannerImageLoader())
                .setPageMargin(DensityUtils.dpToPx(context,15))
                .setImages(imageUrls)
                .setDelayTime(5000)
                .start();
        // Clicks are reported with isTopBanner false, which the click log records as "品类榜单".
        holder.mVBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                onBannerClick(banners.get(position), false, position);
            }
        });

        holder.mVBanner.setImages(imageUrls)
                .setPageMargin(DensityUtils.dpToPx(context,15))
                .setDelayTime(5000)
                .start();

    }

    /**
     * Shows the button grid and the top banner independently, hiding each when its list is null or
     * empty.
     */
    private void bindTopBanner(final RespHomeTabV20.TopData topData, final TopBannerHolder holder) {
        //一行4个
        final List<RespHomeTabV20.BtnList> btnList = topData.btnList;
        if (!CollectionUtils.isNullOrEmpty(btnList)) {
            holder.mRcvBtn.setVisibility(View.VISIBLE);
            // Four spans per row; the lookup gives a button 1 span when it is null or its size is
            // empty or "1", otherwise 2. Sizes "2","1","1" therefore fill one row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            holder.mRcvBtn.setLayoutManager(gridLayoutManager);

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    RespHomeTabV20.BtnList btn = btnList.get(position);
                    return btn == null || TextUtils.isEmpty(btn.size) || TextUtils.equals(btn.size, "1") ? 1 : 2;
                }
            });

            // pageSource is handed to the grid adapter as it stands at bind time.
            HomeGridBtnAdapter btnAdapter = new HomeGridBtnAdapter(context, btnList, pageSource);
            holder.mRcvBtn.setAdapter(btnAdapter);
        } else {
            holder.mRcvBtn.setVisibility(View.GONE);
        }

        //top banner
        final List<RespHomeTabV2.BannerBean> banners = topData.banner;
        if (!CollectionUtils.isNullOrEmpty(banners)) {

            holder.mVBanner.setVisibility(View.VISIBLE);
            List<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                String img = banners.get(i).img;
                imageUrls.add(ImageUrlUtils.resolveImageUrl(img, ImageStyle.SIZE_ORIGINAL));
            }

            // The 15dp page margin together with setClipToPadding(false) in the holder lets the
            // neighbouring pages show at the edges.
            holder.mVBanner.setImageLoader(new BannerImageLoader()).setPageMargin(DensityUtils.dpToPx(context,15)).setImages(imageUrls).setDelayTime(5000).start();
            holder.mVBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    RespHomeTabV2.BannerBean bannerBean = banners.get(position);
                    onBannerClick(bannerBean, true, position);
                }
            });
        } else {
            holder.mVBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Parses link_type as an int and navigates by its value; after a known or unknown non-zero
     * type the click is logged with its position.
     */
    private void onBannerClick(com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV2.BannerBean bannerBean, boolean isTopBanner, int index) {
        if (bannerBean == null || TextUtils.isEmpty(bannerBean.link_type)) return;
        String jumpType = bannerBean.link_type;

        // An unparsable link_type leaves type at 0, so the click returns below without navigating
        // or logging; "abc" and "0" behave the same, while "99" only logs.
        int type = 0;
        try {
            type = Integer.valueOf(jumpType);
        } catch (Exception e) {
        }

        if (type == 0) {
            return;
        }

        switch (type) {
            case 21:
                ActivityNavigator.openHtmlWebViewNoFullscreen(context, bannerBean.link_to,bannerBean.title);
                break;
            case 22:
                ActivityNavigator.openOtherProfile(context, bannerBean.link_to);
                break;
            case 25:
                // link_to is opened through an implicit VIEW intent, so the handling app is chosen
                // by the system from the URI.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(bannerBean.link_to));
                context.startActivity(intent);
                break;
            case 27:
                // The empty user id keeps fromPage, entrance and followUserId empty in enterRoom.
                enterRoom(bannerBean.link_to, "");
                break;
            case 30:
                ActivityNavigator.openHtmlWebView(context, bannerBean.link_to, bannerBean.title);
                break;
            case 32://话题详情
                // Only the topic id is filled in; the topic screen is opened with that id alone.
                RespNewDynamicList.TopIcInfoBean topIcInfoBean = new RespNewDynamicList.TopIcInfoBean();
                topIcInfoBean.id = bannerBean.link_to;
                ActivityNavigator.openTopicDynamic(context,topIcInfoBean);
                break;
            default:
                break;
        }

        if(context instanceof MainActivity){
            // The index is the banner page position; the label tells the middle banner from the
            // top one.
            UserApi.saveBehaviorLocally("首页V2","","点击",pageSource,!isTopBanner?"品类榜单":"大banner",""+index);
        }else{
            UserApi.saveBehaviorLocally("首页筛选结果页","","点击",pageSource,!isTopBanner?"品类榜单":"大banner",""+index);
        }
    }

    /**
     * Source fields are filled only when a user id is given and the context is a MainActivity;
     * otherwise all three are sent as empty strings.
     */
    private void enterRoom(String roomId, String userId) {
        String fromPage = "";
        String entrance = "";
        String followUserId = "";
        if (!TextUtils.isEmpty(userId) && context instanceof MainActivity) {
            fromPage = "index";
            followUserId = userId;
            entrance = pageSource;
        }

        // The callback enters the room only for a non-null result, after storing its showTxt under
        // "DEFAULT_TEXT_KEY"; a null result does nothing.
        ChatRoomOpenPresenter.openRoom(context, roomId, "", "8", fromPage, entrance, followUserId, bean -> {
            if (bean != null) {
                MemoryCache.put("DEFAULT_TEXT_KEY", bean.showTxt);
                enterChatRoom(bean);
            }
        });
    }

    /**
     * Read on every later bind and click, so rows bound before this call passed the old value to
     * their child adapters.
     */
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * Only the chat-room strip reports to this listener; null disables the reports.
     */
    public void setScrollListener(OnScrollRangeListener l) {
        this.scrollListener = l;
    }

    /**
     * Receives the first and last visible positions of the horizontal chat-room list, after its
     * first layout and on every scroll.
     */
    public interface OnScrollRangeListener {
        void onScrollRange(int firstItemPosition, int lastItemPosition);
    }

    /**
     * Holds the button grid and top banner; both are set up once here, so rebinding does not stack
     * another item decoration.
     */
    public static class TopBannerHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rcv_btn)
        public RecyclerView mRcvBtn;
        @Bind(R.id.v_banner)
        public Banner mVBanner;

        public TopBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mVBanner.setClipToPadding(false);
            mRcvBtn.addItemDecoration(new SpaceItemDecoration(mRcvBtn.getContext(), 5));
        }
    }

    /**
     * Fields are package-visible so the matching binder in this package can assign them.
     */
    public static class ChatRoomHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_skill_name)
        TextView mTvSkillName;
        @Bind(R.id.iv_arrow)
        ImageView mIvArrow;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;
        @Bind(R.id.rl_skill_title)
        RelativeLayout mRlSkillTitle;
        @Bind(R.id.rcv_chatroom)
        RecyclerView mRcvChatroom;

        public ChatRoomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The title outline is applied once when the holder is created, not on each bind.
            DensityUtils.setTextOutline(mTvSkillName,0.22f);
        }
    }

    public static class MiddleBannerHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.v_banner)
        public Banner mVBanner;
        public MiddleBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The itemView field hides RecyclerView.ViewHolder's own itemView but is set to the same view
     * in the constructor.
     */
    public static class UserHolder extends RecyclerView.ViewHolder {
        View itemView;
        @Bind(R.id.iv_icon)
        CircleImageView mIvIcon;
        @Bind(R.id.iv_is_tag)
        ImageView mIvIsTag;
        @Bind(R.id.iv_living)
        ImageView mIvLiving;
        @Bind(R.id.v_line1)
        View mVLine1;
        @Bind(R.id.tv_nick)
        TextView mTvNick;
        @Bind(R.id.v_sex_age)
        SexAndAgeView mVSexAge;
        @Bind(R.id.tv_skill_1)
        TextView mTvSkill1;
        @Bind(R.id.tv_skill_2)
        TextView mTvSkill2;
        @Bind(R.id.tv_sign)
        TextView mTvSign;
        @Bind(R.id.tv_location)
        TextView mTvLocation;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.v_divider)
        View mViewDivider;
        @Bind(R.id.anchorIv)
        ImageView anchorIv;

        public UserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

}
