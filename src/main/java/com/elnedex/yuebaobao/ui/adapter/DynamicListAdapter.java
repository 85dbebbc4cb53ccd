/*
 * Binds a mixed feed of posts, topic cards, a banner, a new-message bar and a location prompt into
 * a RecyclerView. Each DynamicListBean reports an item type and carries an untyped obj whose class
 * depends on that type. convert switches on the type, wraps the recycled itemView in a matching
 * holder and calls a bind method. Those bind methods share bindUserHeader, bindActions and
 * bindTopicTags. Heart, flower and image taps go out through the OnDynamicActionListener. The host
 * later pushes string payloads that convertPayloads turns into small in-place refreshes, and
 * pageSource, set via setPageSource, decides which rows show time or tags and which behaviour
 * events are logged.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import cn.ciciyy.cc.R;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.load.DecodeFormat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.model.DynamicListBean;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList.BannerBean;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList.DynamicNewInfoListBean;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList.DynamicNewInfoListBean.ReprintInfoBean;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList.ResBean;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList.TopIcInfoBean;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList.TopicInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList.TopicListBean;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.home.OtherProfileActivityV2;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.ui.view.DynamicNineView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.ui.view.banner.BannerImageLoader;
import com.elnedex.yuebaobao.ui.view.flowlayout.FlowLayout;
import com.elnedex.yuebaobao.ui.view.flowlayout.TagFlowLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/** 动态列表适配器. */
public class DynamicListAdapter
        extends BaseMultiItemQuickAdapter<DynamicListBean, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Set to true by the first bindRecommend call and never reset in this adapter. Every later
     * bind of a type-3 row returns early, including after replaceRows swaps in a new page.
     */
    private boolean topicsBound = false;
    /**
     * Same one-shot guard for the banner row: once set by bindBanner, later binds leave the Banner
     * as it was first configured.
     */
    private boolean bannerBound = false;
    /**
     * Compared against "HomeNear", "topic" and "choose". While it is still null, none of those
     * branches match, because TextUtils.equals and String.equals both return false for null.
     */
    private String pageSource; // 来源 用于区分页面

    /**
     * Hands the list to the base adapter, which uses it as the row list. Each row's getItemType
     * result picks one of the layouts registered below.
     */
    public DynamicListAdapter(List<DynamicListBean> data) {
        super(data);

        // 初始化颜色
        int priceColor = Color.parseColor("#8570fb");
        int topicColor = Color.parseColor("#444444");

        // 注册类型
        addItemType(9, R.layout.item_home_location);
        // The integers registered here are the same ones switched on in convert and
        // convertPayloads, so a new row type has to be added in all three places to bind and
        // refresh.
        addItemType(0, R.layout.item_dynamic_img);
        addItemType(2, R.layout.item_dynamic_list_transmit);
        addItemType(3, R.layout.item_dynamic_topic_recommend);
        addItemType(4, R.layout.item_topic_list);
        addItemType(6, R.layout.item_dynamic_list_msg);
        addItemType(7, R.layout.item_dynamic_new_user);
        addItemType(8, R.layout.item_dynamic_banner);
    }

    /**
     * 绑定位置权限卡
     */
    private void bindLocationCard(com.chad.library.adapter.base.BaseViewHolder h) {
        // Runs on every bind of the location card, so a view event is recorded each time the card
        // scrolls back into view and is rebound.
        UserApi.saveBehaviorLocally("首页-附近动态", null, "定位提示", "浏览定位提醒", "附近动态");
        TextView kickContent = (TextView) h.getView(R.id.tv_location_content);
        kickContent.setText("开启定位服务后可以看到附近的动态哦~");
        View openLocation = h.getView(R.id.btn_open_location);
        openLocation.setOnClickListener(view -> {
            UserApi.saveBehaviorLocally("首页-附近动态", null, "定位提示", "点击定位提醒", "附近动态");
            // Logs the click before handing off to ActivityNavigator.disposeHelper with the
            // adapter's context.
            ActivityNavigator.disposeHelper(mContext);
        });
    }

    /**
     * 绑定布局
     */
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder h, DynamicListBean item) {
        // The position is read once at bind time and passed down. Click listeners created by the
        // bind methods close over this value.
        int position = h.getAdapterPosition();
        // Each case casts item.obj to the type its bind method expects. Types 7, 0 and 2 expect
        // DynamicNewInfoListBean, 3 a List<TopicListBean>, 4 a TopicInfo, 6 an Integer read inside
        // bindMessage, and 8 a List<BannerBean>; a bean built with a mismatched obj fails with
        // ClassCastException here. Types without a case bind nothing.
        switch (item.getItemType()) {
            case 7: // 新用户入驻
                // A new holder object is built on every bind and repeats the findViewById lookups.
                // It only wraps h.itemView and keeps no state between binds.
                bindNormalDynamic(new NormalDynamicViewHolder(h.itemView), (DynamicNewInfoListBean) item.obj, position);
                break;
            case 0: // 用户图片动态
                bindImageDynamic(new ImageDynamicViewHolder(h.itemView), (DynamicNewInfoListBean) item.obj, position);
                break;
            case 2: // 转发
                bindForwardDynamic(new ForwardDynamicViewHolder(h.itemView), (DynamicNewInfoListBean) item.obj, position);
                break;
            case 3: // 推荐话题
                bindRecommend(new RecommendViewHolder(h.itemView), (List<TopicListBean>) item.obj, position);
                break;
            case 4:
                bindTopic(new TopicViewHolder(h.itemView), (TopicInfo) item.obj, position);
                break;
            case 6:
                bindMessage(new MessageViewHolder(h.itemView), item, position);
                break;
            case 8:
                bindBanner(new BannerViewHolder(h.itemView), (List<BannerBean>) item.obj, position);
                break;
            case 9:
                bindLocationCard(h);
                break;
        }
    }

    /**
     * 绑定新人设置的布局
     */
    private void bindNormalNewUser(
            NormalDynamicViewHolder holder, DynamicNewInfoListBean item, final int position) {
        // Null and empty text are treated alike: the text view is hidden rather than left showing
        // an empty line.
        if (TextUtils.isEmpty(item.content)) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(item.content);
        }

        // Only the first image is used. It feeds two loads: a blurred background from the SIZE_300
        // URL and a sharp round icon from the SIZE_100 URL.
        if (!CollectionUtils.isNullOrEmpty(item.images)) {
            holder.contentImage.setVisibility(View.VISIBLE);
            String url = item.images.get(0).fileName;
            // BlurTransformation(7, 1) blurs with radius 7 and no downsampling. RGB_565 stores two
            // bytes per pixel instead of four, which halves the bitmap memory and drops alpha.
            GlideApp.with(holder.contentImage)
                    .load(ImageUrlUtils.resolveImageUrl(url, ImageStyle.SIZE_300))
                    .transform(new jp.wasabeef.glide.transformations.BlurTransformation(7, 1))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(holder.contentImage);

            GlideApp.with(holder.newUserIcon)
                    .load(ImageUrlUtils.resolveImageUrl(url, ImageStyle.SIZE_100))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(holder.newUserIcon);

        } else {
            holder.contentImage.setVisibility(View.GONE);
        }

        // Nick and info text are set whether or not there are images.
        holder.newUserNick.setText(item.nickName);
        holder.newUserInfo.setText(item.newUserInfo);
    }

    /**
     * Handles partial row updates that carry a payload. Only the first payload is read, and only
     * String payloads have any effect.
     */
    @Override
    protected void convertPayloads(com.chad.library.adapter.base.BaseViewHolder helper, DynamicListBean item, List<Object> payloads) {
        // The base implementation runs first; the views touched below are then updated directly.
        super.convertPayloads(helper, item, payloads);

        int itemType = item.getItemType();
        Object o = payloads.get(0);
        if (o instanceof String) {
            String payload = (String) o;
            switch (itemType) {

                case 0: {// 用户图片动态
                    // The payload format is "payImg,<n>". For example, "payImg,3" splits into
                    // ["payImg", "3"], so length is 2 and refreshImage(3) runs. "payImg,3,4"
                    // splits into three parts and does nothing, and a non-numeric second part
                    // makes Integer.parseInt throw NumberFormatException.
                    if (!TextUtils.isEmpty(payload) && payload.startsWith("payImg,")) {
                        String[] split = payload.split(",");
                        if (split.length == 2) {
                            DynamicNineView vContent = (DynamicNineView) helper.getView(R.id.v_content);
                            bindImages(vContent, Integer.parseInt(split[1]));
                        }
                    } else {
                        // Every other string, including empty, goes to dispatchPayload, which only
                        // reacts to "flower" and "heart".
                        dispatchPayload(
                                payload,
                                (TextView) helper.getView(R.id.tv_flower),
                                (ImageView) helper.getView(R.id.iv_flower),
                                (TextView) helper.getView(R.id.tv_praise),
                                (ImageView) helper.getView(R.id.iv_prise),
                                (DynamicNewInfoListBean) item.obj);
                    }
                    break;
                }

                // Types 7 and 2 refresh only the flower and heart counters. They look these up by
                // the same view ids as type 0, so each of those layouts must contain them.
                case 7: // 新用户入驻
                    dispatchPayload(
                            payload,
                            (TextView) helper.getView(R.id.tv_flower),
                            (ImageView) helper.getView(R.id.iv_flower),
                            (TextView) helper.getView(R.id.tv_praise),
                            (ImageView) helper.getView(R.id.iv_prise),
                            (DynamicNewInfoListBean) item.obj);
                    break;
                case 2: // 转发
                    dispatchPayload(
                            payload,
                            (TextView) helper.getView(R.id.tv_flower),
                            (ImageView) helper.getView(R.id.iv_flower),
                            (TextView) helper.getView(R.id.tv_praise),
                            (ImageView) helper.getView(R.id.iv_prise),
                            (DynamicNewInfoListBean) item.obj);
                    break;
                // Payloads for topic, banner, message and location rows are ignored, so those rows
                // only change on a full rebind.
                default:
                    break;
            }
        }
    }

    /**
     * 绑定转发动态的内容
     */
    private void bindForwardContent(ForwardDynamicViewHolder holder, DynamicNewInfoListBean item, final int position) {
        // 增加动态内容
        if (TextUtils.isEmpty(item.content)) {
            // 没有动态内容
            holder.content.setVisibility(View.GONE);
        } else {
            // 有动态内容
            holder.content.setText(item.content);
            // The content view is a ReadMoreTextView. Its callback is installed only for the
            // "HomeNear" page, where expanding the text is logged against the poster's userId.
            holder.content.setVisibility(View.VISIBLE);
            if (TextUtils.equals(pageSource, "HomeNear")) {
                holder.content.setCallback(new ReadMoreTextView.Callback() {
                    @Override
                    public void callback() {
                        UserApi.saveBehaviorLocally("附近", null, "点击附近动态", "查看全文", item.userId);
                    }
                });
            }
        }
        // 增加转发的动态信息
        ReprintInfoBean reprintInfo = item.reprintInfo;
        // A null reprintInfo is the deleted-original case handled in the else branch. Otherwise
        // the original post's text and optional cover are shown.
        if (reprintInfo != null) {
            // 被转发的动态依然存在
            holder.reprintDesc.setText(reprintInfo.content);

            // 增加转发动态的图片信息
            if (TextUtils.isEmpty(item.reprintInfo.coverPicTure)) {
                // Without a cover URL the thumbnail is hidden, whatever showType is.
                holder.reprintImage.setVisibility(View.GONE);
            } else {
                holder.reprintImage.setVisibility(View.VISIBLE);
                // A showType of "13" hides the thumbnail even when a cover URL exists. Any other
                // value loads the cover.
                if (TextUtils.equals(item.showType, "13")) {
                    holder.reprintImage.setVisibility(View.GONE);
                } else {
                    holder.reprintImage.setVisibility(View.VISIBLE);
                    // The deleted-post icon doubles as the placeholder while the SIZE_100 cover
                    // loads.
                    GlideApp.with(mContext)
                            .load(ImageUrlUtils.resolveImageUrl(item.reprintInfo.coverPicTure, ImageStyle.SIZE_100))
                            .placeholder(R.mipmap.ic_dynamic_deleted)
                            .into(holder.reprintImage);
                }
            }
            // 监听转发条框
            holder.reprintContainer.setOnClickListener(view -> {
                // Opens the original post's detail (reprintInfo.id), not the forwarding post. The
                // click is logged under the "附近" page name whatever pageSource is.
                ActivityNavigator.openDynamicDetail(
                        mContext, item.reprintInfo.id, "", pageSource);
                UserApi.saveBehaviorLocally("附近", null, "点击附近动态", "动态内容", item.userId);
            });

        } else {
            // 被转发的动态被删除
            holder.reprintImage.setVisibility(View.VISIBLE);
            // When the original is gone, the thumbnail shows the deleted icon and the description
            // gets a fixed notice. This branch sets no new click listener on the container.
            holder.reprintImage.setImageResource(
                    R.mipmap.ic_dynamic_deleted);
            holder.reprintDesc.setText("该动态已经被删除");
        }
    }

    private void bindBanner(final BannerViewHolder bannerHolder, final List<BannerBean> item, final int position) {
        // Because of this guard the banner is set up at most once per adapter. The image list, the
        // five-second delay and the click listener below all come from the first list of banners
        // bound.
        if (bannerBound) {
            return;
        }
        // Makes the Banner view visible before it is set up.
        bannerHolder.banner.setVisibility(View.VISIBLE);
        // 图片地址
        List<Object> images = new ArrayList<>();
        // URLs are added in the same order as item, so the click position the Banner reports
        // indexes straight back into item.
        for (int i = 0; i < item.size(); i++) {
            images.add(ImageUrlUtils.resolveImageUrl(item.get(i).img, ImageStyle.SIZE_ORIGINAL));
        }
        // Each banner image is resolved at SIZE_ORIGINAL and loaded through BannerImageLoader.
        // start() begins automatic paging with 5000 ms between pages.
        bannerHolder.banner.setImageLoader(new BannerImageLoader())
                .setImages(images)
                .setDelayTime(5000)
                .start();
        bannerHolder.banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions outside the list are ignored, so a stray index cannot throw from
                // item.get.
                if (position >= 0 && position < item.size()) {
                    BannerBean bean = item.get(position);
                    int type = 0;
                    try {
                        // A null or non-numeric link_type throws inside Integer.valueOf and is
                        // swallowed, so type stays 0 and the tap does nothing.
                        type = Integer.valueOf(bean.link_type);
                    } catch (Exception e) {
                        // ignore
                    }
                    if (type == 0) {
                        return;
                    }
                    // link_to is read according to the case label: a user id for 22, a topic id
                    // for 32, a room id for 27 and a URL for 21, 25 and 30. For example, link_type
                    // "22" with link_to "123" opens profile "123". Nonzero values with no case
                    // also do nothing.
                    switch (type) {
                        case 22: // 内部跳转，进入用户个人详情
                            ActivityNavigator.openOtherProfile(mContext, bean.link_to);
                            break;
                        case 32: // 内部跳转，进入对应话题的动态界面
                            // The topic screen receives a TopIcInfoBean with only its id filled in
                            // from link_to.
                            TopIcInfoBean mine = new TopIcInfoBean();
                            mine.id = bean.link_to;
                            ActivityNavigator.openTopicDynamic(mContext, mine);
                            break;
                        case 27: // 内部跳转，进入对应房间
                            ActivityNavigator.enterChatRoomById(bean.link_to, "25", mContext);
                            break;
                        case 21: //内部跳转，H5页面
                            // Cases 21 and 30 both pass link_to and the banner title. They differ
                            // only in which web-view opener of ActivityNavigator they call.
                            ActivityNavigator.openHtmlWebViewNoFullscreen(mContext, bean.link_to, bean.title);
                            break;
                        case 25: // 外部跳转
                            // Hands link_to to whatever app handles ACTION_VIEW for that URI.
                            // startActivity throws ActivityNotFoundException when no installed app
                            // handles it.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse(bean.link_to);
                            intent.setData(uri);
                            mContext.startActivity(intent);
                            break;
                        case 30: // 内部跳转-h5
                            ActivityNavigator.openHtmlWebView(mContext, bean.link_to, bean.title);
                            break;
                    }
                }
            }
        });

        // 消除重复调用
        bannerBound = true;
    }

    /**
     * 图文动态内容信息
     */
    private void bindImageContent(ImageDynamicViewHolder holder, DynamicNewInfoListBean item, final int position) {
        // Same rule as the forward content: empty text hides the view, and the "HomeNear" page
        // logs read-more expansion.
        if (TextUtils.isEmpty(item.content)) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(item.content);
            if (TextUtils.equals(pageSource, "HomeNear")) {
                holder.content.setCallback(new ReadMoreTextView.Callback() {
                    @Override
                    public void callback() {
                        UserApi.saveBehaviorLocally("附近", null, "点击附近动态", "查看全文", item.userId);
                    }
                });
            }
        }
        // 图片
        holder.nineImageView.setData(item);
        // The nine-image view gets the whole item. Taps on one resource come back as a ResBean and
        // go to onResClick with this row's item and bind-time position, or are dropped while no
        // listener is set.
        holder.nineImageView.setOnActionListener(new DynamicNineView.OnImageActionListener() {
            @Override
            public void onImageAction(ResBean resBean) {
                if (actionListener != null) {
                    actionListener.onResClick(item, position, resBean);
                }
            }
        });
    }

    /**
     * 绑定简单的动态
     */
    private void bindNormalDynamic(
            final NormalDynamicViewHolder holder, final DynamicNewInfoListBean item, final int position) {
        // Builds a type-7 row in order: header, action bar and tags, then the new-user card body
        // from bindNormalNewUser.
        bindUserHeader(holder.stickyTopIcon, holder.avatar, holder.nickName, holder.sexAge, holder.vipLevel, holder.memberLabel, holder.greetButton, item, position);
        bindActions(holder.timeText, holder.dividerTop, holder.distanceText, holder.readCountText, holder.flowerCount, holder.flowerIcon, holder.msgCount, holder.praiseCount, holder.praiseIcon, item, position, holder.transmitView, holder.flowerView, holder.msgView, holder.heartView);
        bindTopicTags(holder.topicTags, item);
        bindNormalNewUser(holder, item, position);
    }

    /**
     * 点赞
     */
    private void bindPraise(TextView tv_praise, ImageView iv_prise, DynamicNewInfoListBean item) {
        // Appending "" turns the int into a String. setText(int) would look the number up as a
        // string resource id instead of displaying it.
        tv_praise.setText(item.heartCount + "");
        // isHeart is an int flag where 1 means liked. The pop animation plays only on this payload
        // path, after the host has updated the bean and sent "heart".
        if (item.isHeart == 1) {
            iv_prise.setImageResource(R.mipmap.ic_dynamic_praise_ok);
            DensityUtils.createPriseAnimate(iv_prise);
        } else {
            iv_prise.setImageResource(R.mipmap.ic_dynamic_praise_no);
        }
    }

    // 新消息数量
    private void bindMessage(MessageViewHolder messageViewHolder, final DynamicListBean bean, final int position) {
        // obj is unboxed from an Integer. For example, 3 renders as "3条新消息".
        int newMsgCount = (int) bean.obj;
        messageViewHolder.newMsgText.setText(newMsgCount + "条新消息");
        messageViewHolder.itemView.setOnClickListener(
                view -> {
                    // Tapping removes this row at its bind-time position, then opens the message
                    // screen.
                    remove(position);
                    ActivityNavigator.openDynamicMsg(mContext);
                });
    }

    /**
     * 绑定话题
     */
    private void bindTopic(final TopicViewHolder holder, final TopicInfo bean, final int position) {
        // Topic rows show an icon, two counters and a description. No click listener is attached
        // here.
        GlideApp.with(holder.topicImage)
                .load(ImageUrlUtils.resolveImageUrl(bean.topicIcon, ImageStyle.SIZE_200))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.topicImage);

        holder.topicCount.setText(bean.useCount + "条动态");
        holder.topicJoin.setText(bean.userNum + "人参与");
        holder.topicDesc.setText(bean.content);
    }

    /**
     * Implemented by the host. onHeartClick and onFlowerSent fire only after the guards in
     * bindActions pass, and onResClick comes from a tap inside the nine-image view.
     */
    public interface OnDynamicActionListener {

        void onHeartClick(DynamicNewInfoListBean bean, int position);

        void onFlowerSent(DynamicNewInfoListBean bean, int position);

        void onResClick(DynamicNewInfoListBean item, int position, ResBean resBean);
    }

    /**
     * 送花
     */
    private void sendFlower(final DynamicNewInfoListBean item, final int position) {
        // Setting isFlowering before the callback makes the guard in bindActions ignore further
        // taps on this item. Nothing in this adapter sets it back to false.
        item.isFlowering = true;
        // Reached only through onFlowerClick, whose caller has already checked that actionListener
        // is not null.
        actionListener.onFlowerSent(item, position);
    }

    /**
     * Stays null until one of the two setters runs. Until then, heart, flower and image taps do
     * nothing.
     */
    private OnDynamicActionListener actionListener;

    public void setActionListener(OnDynamicActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Same effect as setActionListener; both names set the same field.
     */
    public void setOnDynamicActionListener(OnDynamicActionListener actionListener) {
        setActionListener(actionListener);
    }

    public void setAdapterAnimation(com.chad.library.adapter.base.animation.BaseAnimation animation) {
        // Thin wrapper over the base adapter's load-animation setter.
        openLoadAnimation(animation);
    }

    public void setAnimationEnabled(boolean firstOnly) {
        // Passes the flag straight through to the base adapter's isFirstOnly.
        isFirstOnly(firstOnly);
    }

    /**
     * Used on refresh: the rows are replaced by the new page.
     */
    public void replaceRows(List<DynamicListBean> data) {
        // setNewData replaces every row. topicsBound and bannerBound keep their values, so
        // recommend and banner rows in the new page are not rebound.
        setNewData(data);
    }

    /**
     * 绑定转发动态布局
     */
    private void bindForwardDynamic(
            final ForwardDynamicViewHolder holder,
            final DynamicNewInfoListBean item,
            final int position) {
        // 头像相关信息
        bindUserHeader(holder.stickyTopIcon, holder.avatar, holder.nickName, holder.sexAge, holder.vipLevel, holder.memberLabel, holder.greetButton, item, position);
        // 转发的动态信息
        bindForwardContent(holder, item, position);
        // 时间，距离，点赞与评论栏
        View itemView = holder.itemView;
        // ForwardDynamicViewHolder keeps most action-bar views only as constructor locals. They
        // are therefore looked up again here, while flowerIcon comes from the holder field.
        bindActions((TextView) itemView.findViewById(R.id.tv_time), itemView.findViewById(R.id.v_line1), (TextView) itemView.findViewById(R.id.tv_distance), (TextView) itemView.findViewById(R.id.tv_read_count), (TextView) itemView.findViewById(R.id.tv_flower), holder.flowerIcon, (ImageTextView) itemView.findViewById(R.id.tv_msg), (TextView) itemView.findViewById(R.id.tv_praise), (ImageView) itemView.findViewById(R.id.iv_prise), item, position, itemView.findViewById(R.id.v_transmit), itemView.findViewById(R.id.v_flower), itemView.findViewById(R.id.v_msg), itemView.findViewById(R.id.v_heart));
        // 话题标签
        bindTopicTags(holder.topicTags, item);
    }

    /**
     * 绑定图片动态
     */
    private void bindImageDynamic(
            final ImageDynamicViewHolder holder, final DynamicNewInfoListBean item, final int position) {
        // 头部信息
        bindUserHeader(holder.stickyTopIcon, holder.avatar, holder.nickName, holder.sexAge, holder.vipLevel, holder.memberLabel, holder.greetButton, item, position);
        // 时间，距离
        bindActions(holder.timeText, holder.dividerTop, holder.distanceText, holder.readCountText, holder.flowerCount, holder.flowerIcon, holder.msgCount, holder.praiseCount, holder.praiseIcon, item, position, holder.transmitView, holder.flowerView, holder.msgView, holder.heartView);
        // 话题标签
        bindTopicTags(holder.topicTags, item);
        // 图片动态内容
        bindImageContent(holder, item, position);
    }

    /** 绑定话题标签信息. */
    private void bindTopicTags(TagFlowLayout topicTags, final DynamicNewInfoListBean bean) {
        // Tags are hidden on the "topic" page and for posts with a null or empty topIcInfo list.
        if (TextUtils.equals(pageSource, "topic")
                || CollectionUtils.isNullOrEmpty(bean.topIcInfo)) {
            topicTags.setVisibility(View.GONE);
        } else {
            topicTags.setVisibility(View.VISIBLE);
            // A new TagAdapter is built over bean.topIcInfo on every bind. Each tag view is
            // created through createTagView using the tag's name and type.
            topicTags.setAdapter(
                    new com.elnedex.yuebaobao.ui.view.flowlayout.TagAdapter<TopIcInfoBean>(
                            bean.topIcInfo) {

                        @Override
                        public View getView(
                                FlowLayout parent, int position, TopIcInfoBean topIcBean) {
                            return createTagView(topIcBean.name, topIcBean.type);
                        }
                    });

            topicTags.setOnTagClickListener(
                    new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // 打开话题列表
                            TopIcInfoBean topIcInfoBean = bean.topIcInfo.get(position);
                            // The tapped index is the same index the TagAdapter rendered, so it
                            // maps back to the tag's TopIcInfoBean in bean.topIcInfo.
                            ActivityNavigator.openTopicDynamic(mContext, topIcInfoBean);
                            // Returns false from the tag listener as the tag click result.
                            return false;
                        }
                    });
        }
    }

    private TextView createTagView(String name, String type) {
        // Tags whose type is "4" or "5" get the pay-topic view; every other type, including null,
        // gets the plain topic view.
        if (TextUtils.equals(type, "4") || TextUtils.equals(type, "5")) {
            return DensityUtils.createPayTopicView(name, mContext);
        } else {
            return DensityUtils.createTopicView(name, mContext);
        }
    }

    /**
     * Shows at most four recommended topics and tells RecommendTopicAdapter whether more exist.
     * Runs only once per adapter because of topicsBound.
     */
    private void bindRecommend(
            final RecommendViewHolder holder, final List<TopicListBean> topicInfos, final int position) {
        // 消除重复绑定
        if (topicsBound) {
            return;
        }
        List<TopicListBean> data;
        boolean haveMore;
        // Examples: 6 topics give subList(0, 4) and haveMore true; 4 topics are passed whole with
        // haveMore false; a null list is passed through as null with haveMore false.
        if (CollectionUtils.isNullOrEmpty(topicInfos) || topicInfos.size() <= 4) {
            data = topicInfos;
            haveMore = false;
        } else {
            // subList is a view backed by topicInfos, not a copy, so later changes to the source
            // list show through it.
            data = topicInfos.subList(0, 4);
            haveMore = true;
        }
        RecommendTopicAdapter adapter =
                new RecommendTopicAdapter(mContext, data, haveMore);
        holder.recyclerView.setAdapter(adapter);
        // 消除重复调用
        topicsBound = true;
    }

    /**
     * Fills the author strip shared by every post type: avatar, nick, sex and age, VIP level,
     * member styling, greet button and sticky-top icon.
     */
    private void bindUserHeader(
            ImageView stickyIcon,
            AvatarView avatarView,
            final TextView nickTextView,
            SexAndAgeView sexAndAgeView,
            VipLevelView vipLevelView,
            MemberLabelView memberLabelView,
            Button greetButton,
            final DynamicNewInfoListBean mine,
            final int position) {

        // 绑定头像
        GlideApp.with(avatarView.avatar)
                .load(ImageUrlUtils.resolveImageUrl(mine.headImg, ImageStyle.SIZE_200))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .format(DecodeFormat.PREFER_RGB_565)
                .override(100, 100)
                .into(avatarView.avatar);

        // 绑定昵称
        nickTextView.setText(mine.nickName);

        // 绑定性别和年龄信息
        sexAndAgeView.setSexAndAge(mine.sex, mine.age);

        // 绑定会员标签信息
        if (mine.costLevel <= 0) {
            // A costLevel of zero or below hides the VIP badge. Positive levels are passed to
            // setVipLevel.
            vipLevelView.setVisibility(View.GONE);
        } else {
            vipLevelView.setVisibility(View.VISIBLE);
            vipLevelView.setVipLevel(mine.costLevel);
        }
        // 只有 MainActivity 容器内才显示招呼按钮
        if (mContext instanceof MainActivity) {
            greetButton.setVisibility(View.VISIBLE);
        }
        // 招呼
        greetButton.setOnClickListener(v -> {
            // Greeting is logged under the "附近" page whatever pageSource is. It then opens the
            // chat with the author's id, nick and head image.
            UserApi.saveBehaviorLocally("附近", "", "点击附近动态", "打招呼", mine.userId);
            ActivityNavigator.openChatRoomAfterInfo(this.mContext, mine.userId, mine.nickName, mine.headImg, null);
        });

        avatarView.setOnClickListener(
                v -> {
                    // The profile-screen event takes precedence. On other screens, only the
                    // "HomeNear" page logs. Navigation to the author's profile happens in every
                    // case.
                    if (this.mContext instanceof OtherProfileActivityV2) {
                        UserApi.saveBehaviorLocally("个人页面", null, "点击", "点击动态", "头像", mine.userId);
                    } else if (TextUtils.equals(pageSource, "HomeNear")) {
                        UserApi.saveBehaviorLocally("附近", null, "点击附近动态", "头像", mine.userId);
                    }
                    ActivityNavigator.openOtherProfile(this.mContext, mine.userId);
                });

        // 绑定会员信息相关
        MemberViewUtils.bindMember(
                mine.member,
                memberLabelView,
                avatarView,
                nickTextView,
                "#666666");

        // 置顶标签
        if (mine.toppingSort > 0) {
            // Any positive toppingSort marks the post as pinned and shows the sticky-top icon.
            stickyIcon.setVisibility(View.VISIBLE);
            stickyIcon.setImageResource(R.mipmap.ic_dynamic_sticky_top);
        } else {
            stickyIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a payload string into a counter-only refresh. "flower" redraws the flower counter and
     * "heart" the like counter, each with its animation. Any other string, and null, changes
     * nothing.
     */
    private void dispatchPayload(
            String payload,
            TextView tv_flower,
            ImageView iv_flower,
            TextView tv_praise,
            ImageView iv_prise,
            DynamicNewInfoListBean item) {
        if (TextUtils.equals(payload, "flower")) {
            bindFlower(tv_flower, iv_flower, item);
        } else if (TextUtils.equals(payload, "heart")) {
            bindPraise(tv_praise, iv_prise, item);
        }
    }

    private void bindImages(DynamicNineView nineView, int payload) {
        // Passes the parsed payload integer straight to the nine-image view.
        nineView.refreshImage(payload);
    }

    private void bindFlower(
            TextView tv_flower, ImageView iv_flower, DynamicNewInfoListBean item) {
        // Same "" concatenation as the like counter, so the number is shown rather than treated as
        // a resource id.
        tv_flower.setText(item.flowerNum + "");
        // Unlike isHeart, isFlower is a String and counts as sent only when it equals "1".
        if (TextUtils.equals(item.isFlower, "1")) {
            // 已赠送
            iv_flower.setImageResource(R.mipmap.ic_dynamic_flower_send);
            DensityUtils.createPriseAnimate(iv_flower);
        } else {
            iv_flower.setImageResource(R.mipmap.ic_dynamic_flower_no_send);
        }
    }

    /**
     * 绑定动作信息，包括时间，距离，阅读量，动作行为
     */
    private void bindActions(
            final TextView timeTextView,
            final View dividerTop,
            final TextView distanceTextView,
            final TextView readTextView,
            final TextView tv_flower,
            final ImageView iv_flower,
            final ImageTextView tv_msg,
            final TextView tv_praise,
            final ImageView iv_prise,
            final DynamicNewInfoListBean item,
            final int position,
            final View transmit,
            final View flower,
            final View msg,
            final View heart) {
        // 绑定时间信息
        if ("choose".equals(pageSource)) {
            // On the "choose" page both the time and its divider are hidden. Every other source,
            // including null, shows the relative time.
            dividerTop.setVisibility(View.GONE);
            timeTextView.setText("");
        } else {
            // The label comes from TimeUtils.getRelativeLabel applied to item.timeDiff, with "刚刚"
            // as its second argument.
            timeTextView.setText(TimeUtils.getRelativeLabel(item.timeDiff, "刚刚"));
            dividerTop.setVisibility(View.VISIBLE);
        }

        // 距离信息
        distanceTextView.setText(item.distance);

        // 阅读量
        readTextView.setText(item.viewCount + "阅读");

        // 送花
        if (TextUtils.equals(item.isFlower, "1")) {
            // 已赠送
            iv_flower.setImageResource(R.mipmap.ic_dynamic_flower_send);
        } else {
            // 未赠送
            iv_flower.setImageResource(R.mipmap.ic_dynamic_flower_no_send);
        }
        // The full bind sets the icons without animation. The pop animation only runs on the
        // flower and heart payload refreshes.
        tv_flower.setText(item.flowerNum + "");

        // 评论数
        tv_msg.setText("" + item.commentCount);

        // 点赞
        tv_praise.setText(item.heartCount + "");
        // Same liked / not-liked icons as bindPraise, but with no animation on a full bind.
        if (item.isHeart == 1) {
            // 已赞
            iv_prise.setImageResource(R.mipmap.ic_dynamic_praise_ok);
        } else {
            // 未赞
            iv_prise.setImageResource(R.mipmap.ic_dynamic_praise_no);
        }

        // 点赞
        heart.setOnClickListener(
                v -> {
                    // The guard requires a listener, no like already in progress, and a post not
                    // yet liked. There is no unlike path from this button.
                    if (actionListener != null
                            && !item.isHearting
                            && item.isHeart != 1) {
                        // Set before calling out so a fast second tap is ignored. Nothing in this
                        // adapter clears isHearting.
                        item.isHearting = true;
                        // 如果没点赞则点赞
                        actionListener.onHeartClick(item, position);
                        if (TextUtils.equals(pageSource, "HomeNear")) {
                            UserApi.saveBehaviorLocally("附近", null, "点击附近动态", "点赞", item.userId);
                        }
                    }
                });

        // 送花
        flower.setOnClickListener(
                v -> {
                    // 没送花时才送花
                    if (actionListener != null
                            && !item.isFlowering
                            && !TextUtils.equals(item.isFlower, "1")) {
                        // The same pattern as the heart guard. onFlowerClick marks isFlowering,
                        // notifies the listener, then logs on the "HomeNear" page.
                        onFlowerClick(item, position);
                    }
                });

        // 转发
        transmit.setOnClickListener(v -> {
            // The two logging checks are independent. On a profile screen whose pageSource is also
            // "HomeNear", one tap records both events before the forward screen opens.
            if (this.mContext instanceof OtherProfileActivityV2) {
                UserApi.saveBehaviorLocally("个人页面", null, "点击", "点击动态", "转发", item.userId);
            }
            if (TextUtils.equals(pageSource, "HomeNear")) {
                UserApi.saveBehaviorLocally("附近", null, "点击附近动态", "转发", item.userId);
            }
            ActivityNavigator.openTransmitDynamic(this.mContext, item);
        });

        // The comment button logs in the same way as forward, then opens this post's own detail
        // screen.
        msg.setOnClickListener(v -> {
            if (this.mContext instanceof OtherProfileActivityV2) {
                UserApi.saveBehaviorLocally("个人页面", null, "点击", "点击动态", "评论", item.userId);
            }
            if (TextUtils.equals(pageSource, "HomeNear")) {
                UserApi.saveBehaviorLocally("附近", null, "点击附近动态", "评论", item.userId);
            }
            // The same detail call as the forward card, but with this post's id, so comments open
            // on this post.
            ActivityNavigator.openDynamicDetail(this.mContext, item.id, "", pageSource);
        });
    }

    private void onFlowerClick(DynamicNewInfoListBean item, int position) {
        // Order matters: sendFlower flags the item and notifies the host before the click is
        // logged.
        sendFlower(item, position);
        if (TextUtils.equals(pageSource, "HomeNear")) {
            UserApi.saveBehaviorLocally("附近", null, "点击附近动态", "送花", item.userId);
        }
    }

    /**
     * Visibility choices such as time and tags read pageSource at bind time. The click lambdas
     * read it again when tapped, so changing it affects later binds and all later clicks.
     */
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * Its public itemView field points at the same view as the inherited
     * RecyclerView.ViewHolder.itemView.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageTextView newMsgText;

        public MessageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The new-message text lives in the view with id tv_msg.
            newMsgText = (ImageTextView) itemView.findViewById(R.id.tv_msg);
        }
    }

    static class RecommendViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        /**
         * The constructor installs a two-column GridLayoutManager. convert builds this holder on
         * every type-3 bind, before bindRecommend decides whether to skip.
         */
        public RecommendViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rcv);
            recyclerView.setLayoutManager(
                    new GridLayoutManager(recyclerView.getContext(), 2));
        }
    }

    /** 简单的动态信息. */
    public static class NormalDynamicViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds view references for type-7 rows: the shared header and action bar plus the
         * new-user card views read by bindNormalNewUser.
         */
        private TextView nickName;
        private SexAndAgeView sexAge;
        private VipLevelView vipLevel;
        private MemberLabelView memberLabel;
        private TextView content;
        private ImageView contentImage;
        private CircleImageView newUserIcon;
        private TextView newUserNick;
        private TextView newUserInfo;
        private TagFlowLayout topicTags;
        private TextView timeText;
        private View dividerTop;
        private TextView distanceText;
        private TextView readCountText;
        private View transmitView;
        private View flowerView;
        private View msgView;
        private View heartView;
        private ImageView flowerIcon;
        private ImageView praiseIcon;
        private TextView flowerCount;
        private ImageTextView msgCount;
        private TextView praiseCount;
        /**
         * stickyTopIcon and avatar are public; the other fields are private, reached only from
         * this enclosing adapter.
         */
        public ImageView stickyTopIcon;
        public AvatarView avatar;
        private Button greetButton;

        public NormalDynamicViewHolder(View itemView) {
            super(itemView);
            // The same ids as the other post layouts, so bindUserHeader and bindActions can serve
            // every post holder.
            avatar = (AvatarView) itemView.findViewById(R.id.avatarView);
            nickName = (TextView) itemView.findViewById(R.id.tv_nick);
            sexAge = (SexAndAgeView) itemView.findViewById(R.id.v_sex_age);
            vipLevel = (VipLevelView) itemView.findViewById(R.id.vipView);
            memberLabel = (MemberLabelView) itemView.findViewById(R.id.memberView);
            AppCompatButton attention = (AppCompatButton) itemView.findViewById(R.id.btn_attention);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            ConstraintLayout layoutImageView = (ConstraintLayout) itemView.findViewById(R.id.v_content);
            contentImage = (ImageView) itemView.findViewById(R.id.iv_bg_new_user);
            newUserIcon = (CircleImageView) itemView.findViewById(R.id.iv_icon_new_user);
            newUserNick = (TextView) itemView.findViewById(R.id.tv_nick_new_user);
            newUserInfo = (TextView) itemView.findViewById(R.id.tv_info_new_user);
            topicTags = (TagFlowLayout) itemView.findViewById(R.id.flowlayout);
            CircleImageView avatar = (CircleImageView) itemView.findViewById(R.id.iv_icon);
            TextView nick = (TextView) itemView.findViewById(R.id.tv_nick_skill);
            ImageView online = (ImageView) itemView.findViewById(R.id.iv_living);
            ImageTextView followTotal = (ImageTextView) itemView.findViewById(R.id.tv_action);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            dividerTop = itemView.findViewById(R.id.v_line1);
            distanceText = (TextView) itemView.findViewById(R.id.tv_distance);
            View line2 = itemView.findViewById(R.id.v_line2);
            readCountText = (TextView) itemView.findViewById(R.id.tv_read_count);
            View vLineBottom = itemView.findViewById(R.id.v_line_bottom);
            transmitView = itemView.findViewById(R.id.v_transmit);
            flowerView = itemView.findViewById(R.id.v_flower);
            msgView = itemView.findViewById(R.id.v_msg);
            heartView = itemView.findViewById(R.id.v_heart);

            flowerIcon = (ImageView) itemView.findViewById(R.id.iv_flower);
            praiseIcon = (ImageView) itemView.findViewById(R.id.iv_prise);

            flowerCount = (TextView) itemView.findViewById(R.id.tv_flower);
            msgCount = (ImageTextView) itemView.findViewById(R.id.tv_msg);
            praiseCount = (TextView) itemView.findViewById(R.id.tv_praise);
            ImageView forward = (ImageView) itemView.findViewById(R.id.iv_share);
            stickyTopIcon = (ImageView) itemView.findViewById(R.id.iv_sticky_top);
            ImageView lockIcon = (ImageView) itemView.findViewById(R.id.iv_lock);
            greetButton = (Button) itemView.findViewById(R.id.btn_greet);
        }
    }

    /** 内容只是图片的动态布局. */
    public static class ImageDynamicViewHolder {
        /**
         * A plain reference holder rather than a RecyclerView.ViewHolder. It is rebuilt from
         * itemView on every type-0 bind.
         */
        public DynamicNineView nineImageView;
        public AvatarView avatar;
        public TextView nickName;
        public SexAndAgeView sexAge;
        public VipLevelView vipLevel;
        public MemberLabelView memberLabel;
        public ReadMoreTextView content;
        public TagFlowLayout topicTags;
        public TextView timeText;
        public View dividerTop;
        public TextView distanceText;
        public TextView readCountText;
        public TextView flowerCount;
        public ImageView flowerIcon;
        public ImageTextView msgCount;
        public TextView praiseCount;
        public ImageView praiseIcon;
        public ImageView stickyTopIcon;
        public View transmitView;
        public View flowerView;
        public View msgView;
        public View heartView;
        private Button greetButton;

        public ImageDynamicViewHolder(View itemView) {
            avatar = (AvatarView) itemView.findViewById(R.id.avatarView);
            nickName = (TextView) itemView.findViewById(R.id.tv_nick);
            sexAge = (SexAndAgeView) itemView.findViewById(R.id.v_sex_age);
            vipLevel = (VipLevelView) itemView.findViewById(R.id.vipView);
            memberLabel = (MemberLabelView) itemView.findViewById(R.id.memberView);
            AppCompatButton attention = (AppCompatButton) itemView.findViewById(R.id.btn_attention);
            content = (ReadMoreTextView) itemView.findViewById(R.id.tv_content);
            nineImageView = (DynamicNineView) itemView.findViewById(R.id.v_content);
            topicTags = (TagFlowLayout) itemView.findViewById(R.id.flowlayout);
            CircleImageView avatar = (CircleImageView) itemView.findViewById(R.id.iv_icon);
            TextView nick = (TextView) itemView.findViewById(R.id.tv_nick_skill);
            ImageView online = (ImageView) itemView.findViewById(R.id.iv_living);

            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            dividerTop = itemView.findViewById(R.id.v_line1);
            distanceText = (TextView) itemView.findViewById(R.id.tv_distance);
            View line2 = itemView.findViewById(R.id.v_line2);
            readCountText = (TextView) itemView.findViewById(R.id.tv_read_count);
            flowerCount = (TextView) itemView.findViewById(R.id.tv_flower);
            flowerIcon = (ImageView) itemView.findViewById(R.id.iv_flower);
            msgCount = (ImageTextView) itemView.findViewById(R.id.tv_msg);
            praiseCount = (TextView) itemView.findViewById(R.id.tv_praise);
            praiseIcon = (ImageView) itemView.findViewById(R.id.iv_prise);
            ImageView forward = (ImageView) itemView.findViewById(R.id.iv_share);
            ImageTextView followTotal = (ImageTextView) itemView.findViewById(R.id.tv_action);

            transmitView = itemView.findViewById(R.id.v_transmit);
            flowerView = itemView.findViewById(R.id.v_flower);
            msgView = itemView.findViewById(R.id.v_msg);
            heartView = itemView.findViewById(R.id.v_heart);
            //全文处理
            content.setTrimCollapsedText("查看更多");
            // Sets the labels ReadMoreTextView shows for collapsing and expanding long text.
            content.setTrimExpandedText("收起");

            stickyTopIcon = (ImageView) itemView.findViewById(R.id.iv_sticky_top);
            // Enlarges the flower icon's touch area by 8, 8, 12 and 8 dp, converted to pixels and
            // passed in the order expandTouchArea takes them.
            DensityUtils.expandTouchArea(flowerIcon, DensityUtils.dpToPx(flowerIcon.getContext(), 8),DensityUtils.dpToPx(flowerIcon.getContext(), 8),DensityUtils.dpToPx(flowerIcon.getContext(), 12),DensityUtils.dpToPx(flowerIcon.getContext(), 8));
            topicTags.setTagMargin(0.001f, 0.001f, 5f, 0.001f);
            ImageView lockIcon = (ImageView) itemView.findViewById(R.id.iv_lock);
            greetButton = (Button) itemView.findViewById(R.id.btn_greet);
        }
    }

    /**
     * Holder for type-2 rows. It keeps the header, forward-preview and tag views as fields; the
     * action-bar views are looked up again by bindForwardDynamic.
     */
    public static class ForwardDynamicViewHolder extends RecyclerView.ViewHolder {
        public AvatarView avatar;
        public TextView nickName;
        public SexAndAgeView sexAge;
        public VipLevelView vipLevel;
        public MemberLabelView memberLabel;
        public ReadMoreTextView content;
        public ConstraintLayout reprintContainer;
        public RoundAngleImageView reprintImage;
        public TextView reprintDesc;
        public TagFlowLayout topicTags;
        public ImageView flowerIcon;
        public ImageView stickyTopIcon;
        private Button greetButton;

        public ForwardDynamicViewHolder(View itemView) {
            super(itemView);
            avatar = (AvatarView) itemView.findViewById(R.id.avatarView);
            nickName = (TextView) itemView.findViewById(R.id.tv_nick);
            sexAge = (SexAndAgeView) itemView.findViewById(R.id.v_sex_age);
            vipLevel = (VipLevelView) itemView.findViewById(R.id.vipView);
            memberLabel = (MemberLabelView) itemView.findViewById(R.id.memberView);
            AppCompatButton attention = (AppCompatButton) itemView.findViewById(R.id.btn_attention); // 关注
            content = (ReadMoreTextView) itemView.findViewById(R.id.tv_content); // 动态的信息
            // The forward preview's container, its thumbnail and its description are what
            // bindForwardContent fills in and makes clickable.
            reprintContainer = (ConstraintLayout) itemView.findViewById(R.id.v_content); // 被转发的动态信息
            reprintImage = (RoundAngleImageView) itemView.findViewById(R.id.iv_icon_transmit); // 被转发的图片信息
            reprintDesc = (TextView) itemView.findViewById(R.id.tv_desc); // 被转发的动态内容
            topicTags = (TagFlowLayout) itemView.findViewById(R.id.flowlayout); // 话题标签

            CircleImageView avatar = (CircleImageView) itemView.findViewById(R.id.iv_icon);
            TextView nick = (TextView) itemView.findViewById(R.id.tv_nick_skill);
            ImageView online = (ImageView) itemView.findViewById(R.id.iv_living);
            TextView timeText = (TextView) itemView.findViewById(R.id.tv_time);
            View dividerTop = itemView.findViewById(R.id.v_line1);
            TextView distanceText = (TextView) itemView.findViewById(R.id.tv_distance);
            View line2 = itemView.findViewById(R.id.v_line2);
            TextView readCountText = (TextView) itemView.findViewById(R.id.tv_read_count);
            TextView flowerCount = (TextView) itemView.findViewById(R.id.tv_flower);
            ImageTextView msgCount = (ImageTextView) itemView.findViewById(R.id.tv_msg);
            TextView praiseCount = (TextView) itemView.findViewById(R.id.tv_praise);
            ImageView forward = (ImageView) itemView.findViewById(R.id.iv_share);
            flowerIcon = (ImageView) itemView.findViewById(R.id.iv_flower);
            ImageView praiseIcon = (ImageView) itemView.findViewById(R.id.iv_prise);
            ImageTextView followTotal = (ImageTextView) itemView.findViewById(R.id.tv_action);
            // 全文处理
            content.setTrimCollapsedText("查看更多");
            // The same collapse and expand labels as the image post holder.
            content.setTrimExpandedText("收起");

            View transmitView = itemView.findViewById(R.id.v_transmit);
            View flowerView = itemView.findViewById(R.id.v_flower);
            View msgView = itemView.findViewById(R.id.v_msg);
            View heartView = itemView.findViewById(R.id.v_heart);

            // Same enlarged flower touch area as the image post holder.
            DensityUtils.expandTouchArea(flowerIcon, DensityUtils.dpToPx(flowerIcon.getContext(), 8),DensityUtils.dpToPx(flowerIcon.getContext(), 8),DensityUtils.dpToPx(flowerIcon.getContext(), 12),DensityUtils.dpToPx(flowerIcon.getContext(), 8));
            stickyTopIcon = (ImageView) itemView.findViewById(R.id.iv_sticky_top);
            topicTags.setTagMargin(0.001f, 0.001f, 5f, 0.001f);

            ImageView iv_lock = (ImageView) itemView.findViewById(R.id.iv_lock);
            greetButton = (Button) itemView.findViewById(R.id.btn_greet);
        }
    }

    /**
     * Holds the icon, description and two counter views that bindTopic fills for type-4 rows.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public RoundAngleImageView topicImage;
        public TextView topicDesc;
        public TextView topicCount;
        public TextView topicJoin;

        public TopicViewHolder(View itemView) {
            super(itemView);
            topicImage = (RoundAngleImageView) itemView.findViewById(R.id.iv);
            topicDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            topicCount = (TextView) itemView.findViewById(R.id.tv_count);
            View line = itemView.findViewById(R.id.v_line);
            topicJoin = (TextView) itemView.findViewById(R.id.tv_join);
        }
    }

    /**
     * Holds the single Banner view configured by bindBanner for type-8 rows.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.v_banner);
        }
    }
}
