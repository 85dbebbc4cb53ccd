/*
 * Renders another user's profile details into a scrolling fragment. A caller hands over a
 * RespOtherProfile through setProfile, and initData turns its fields into badges, top-one avatars,
 * gift, mount and emblem lists, relation text and personal facts. Clicks on the contribution list,
 * gift wall, mount wall and remark button open other screens or a remark dialog. An entered remark
 * comes back as an EventProfileRemark over EventBus; it is saved through a network request,
 * written into the shared profile, shown, and rebroadcast as EventFreshRemark. EventBus
 * registration happens in bindViews and is undone in onDestroyView.
 */
package com.elnedex.yuebaobao.ui.fragment.home;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.eventbus.EventFreshRemark;
import com.elnedex.yuebaobao.eventbus.EventOpenGiftWindow;
import com.elnedex.yuebaobao.eventbus.EventProfileRemark;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackGift;
import com.elnedex.yuebaobao.net.bean.resp.RespOtherProfile;
import com.elnedex.yuebaobao.net.bean.resp.RespUserAddRemark;
import com.elnedex.yuebaobao.ui.adapter.OtherProfileGiftListAdapter;
import com.elnedex.yuebaobao.ui.adapter.ProfileMountAdapter2;
import com.elnedex.yuebaobao.ui.adapter.SignetAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.DirectViewFragment;
import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.PersonIdView;
import com.elnedex.yuebaobao.ui.view.SpaceItemDecoration;
import com.elnedex.yuebaobao.ui.view.home_view.HomeView;
import com.elnedex.yuebaobao.ui.widget.dialog.InputRemarkDialog;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fields below are bound by ButterKnife in createView; the single profile field is the shared
 * state every handler reads, and initData and onClick return early while it is null.
 */
public class OtherProfileInfoFragment extends DirectViewFragment implements HomeView.HomeViewListener {
    @Bind(R.id.tv_vip_level)
    ImageTextView tvVipLevel;
    @Bind(R.id.tv_id_value)
    PersonIdView tvIdValue;
    @Bind(R.id.tv_register_value)
    TextView tvRegisterValue;
    @Bind(R.id.tv_interest_value)
    TextView tvInterestValue;
    @Bind(R.id.tv_sign_value)
    TextView tvSignValue;
    @Bind(R.id.tv_profess_value)
    TextView tvProfessValue;
    @Bind(R.id.tv_xingzuo_value)
    TextView tvXingzuoValue;
    @Bind(R.id.tv_relation_value)
    TextView tvRelationValue;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_interest)
    TextView tvInterest;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_profess)
    TextView tvProfess;
    @Bind(R.id.tv_xingzuo)
    TextView tvXingzuo;
    @Bind(R.id.tv_relation)
    TextView tvRelation;
    @Bind(R.id.tv_other_info)
    TextView tvOtherInfo;
    @Bind(R.id.iv_diamond_head)
    CircleImageView ivDiamondHead;
    @Bind(R.id.iv_score_head)
    CircleImageView ivScoreHead;
    @Bind(R.id.iv_diamond_head_bg)
    ImageView ivDiamondHeadBg;
    @Bind(R.id.iv_score_head_bg)
    ImageView ivScoreHeadBg;
    @Bind(R.id.iv_gift_next)
    ImageView ivGiftNext;
    @Bind(R.id.iv_contribute_next)
    ImageView ivContributeNext;
    @Bind(R.id.tv_gift_wall)
    TextView tvGiftWall;
    @Bind(R.id.tv_contribute)
    TextView tvContribute;
    @Bind(R.id.tv_anchor)
    ImageTextView tvAnchor;
    @Bind(R.id.tv_member)
    ImageTextView tvMember;
    @Bind(R.id.layout_gift)
    RecyclerView layoutGift;
    @Bind(R.id.tv_nobility)
    ImageTextView tvNobility;
    @Bind(R.id.tv_user_info)
    TextView tvUserInfo;
    @Bind(R.id.sv)
    ScrollView mSv;
    @Bind(R.id.tv_gift_empty)
    TextView mTvGiftEmpty;
    @Bind(R.id.iv_guard_head)
    CircleImageView ivGuardHead;
    @Bind(R.id.iv_guard_head_bg)
    ImageView ivGuardHeadBg;

    /**
     * 备注
     */
    @Bind(R.id.tv_remark_value)
    TextView mTvRemarkValue;

    /**
     * Wraps the remark row; updateRemark shows it only when at least one of the two attention
     * flags equals "1".
     */
    @Bind(R.id.group_remark)
    Group mGroupRemark;

    /**
     * 备注编辑按钮
     */
    @Bind(R.id.iv_remark)
    ImageView ivRemark;

    /**
     * 座驾
     */
    @Bind(R.id.layout_mount)
    RecyclerView mRcvMount;

    /**
     * Wraps the mount row; initData hides it when horseList is null or empty and otherwise leaves
     * the layout's own visibility.
     */
    @Bind(R.id.group_mount)
    Group mGroupMount;

    /**
     * Horizontal list of emblems from profile.emblemList; it gets no adapter when that list is
     * null or empty.
     */
    @Bind(R.id.rv_signet)
    RecyclerView mSignetRv;

    @Bind(R.id.tv_dating_purpose_value)
    TextView mDatingPurpose;

    @Bind(R.id.tv_height_weight_value)
    TextView mHeightWeright;

    /**
     * Set by setProfile or updateRemark, and changed in place by onRemarkAdded so later dialogs
     * start from the saved remark.
     */
    private RespOtherProfile profile;

    @Override
    public View getScrollView() {
        // Returns the bound ScrollView, which is only available once createView has run
        // ButterKnife.bind.
        return mSv;
    }

    @Override
    protected void initData() {
        // Without a profile nothing is drawn and the views keep their layout defaults.
        if (profile == null) {
            return;
        }

        //vip等级，超过1000时显示失效徽章
        int costLevel = profile.costLevel;
        Drawable vipLevelDrawable = null;
        // Levels above 1000 mark a disabled VIP badge: 1003 asks DensityUtils for pattern
        // "icon_vip_badge_disable_%s" with 3, while 3 asks for "icon_vip_badge_%s" with 3.
        if (costLevel > 1000) {
            vipLevelDrawable = DensityUtils.getChatMsgDrawable(getContext(), "icon_vip_badge_disable_%s", costLevel - 1000);
        } else {
            vipLevelDrawable = DensityUtils.getChatMsgDrawable(getContext(), "icon_vip_badge_%s", costLevel);
        }
        // When no drawable is found the badge is hidden, though its text is still set below.
        if (vipLevelDrawable != null) {
            tvVipLevel.setVisibility(View.VISIBLE);
            tvVipLevel.setImage(vipLevelDrawable);
        } else {
            tvVipLevel.setVisibility(View.GONE);
        }
        // The same 1000 offset is removed from the label, so 1003 and 3 both read "lv. 3".
        tvVipLevel.setText("lv. " + (profile.costLevel > 1000 ? profile.costLevel - 1000 : profile.costLevel));

        // isUserMember "1" selects the normal member icon and "2" the yearly one; isExpire equal
        // to "2" picks the active image, any other value the expired image. Any other isUserMember
        // value hides the badge. memberInfo itself is dereferenced without a null check.
        if (TextUtils.equals(profile.memberInfo.isUserMember, "1")) {
            tvMember.setVisibility(View.VISIBLE);
            if (TextUtils.equals("2", profile.memberInfo.isExpire)) {//非到期
                tvMember.setImage(R.mipmap.icon_profile_member_normal);
            } else {//到期
                tvMember.setImage(R.mipmap.icon_profile_member_normal_expire);
            }
            tvMember.setText("lv. " + profile.memberInfo.grade);
        } else if (TextUtils.equals(profile.memberInfo.isUserMember, "2")) {
            tvMember.setVisibility(View.VISIBLE);
            if (TextUtils.equals("2", profile.memberInfo.isExpire)) {//非到期
                tvMember.setImage(R.mipmap.icon_profile_member_year);
            } else {//到期
                tvMember.setImage(R.mipmap.icon_profile_member_year_expire);
            }
            tvMember.setText("lv. " + profile.memberInfo.grade);
        } else {
            tvMember.setVisibility(View.GONE);
        }
        tvIdValue.setFrom(1);
        tvIdValue.bind(profile.identityId, profile.idNoLevel, R.color.item_title_text_color);
        // Registration time is shown as year-month-day only.
        tvRegisterValue.setText(TimeUtils.formatDate(profile.insdt, "yyyy-MM-dd"));
        // Empty or null text fields in these rows fall back to "保密"; the profession also has
        // full-width slashes spaced out, so "A／B" becomes "A / B".
        tvInterestValue.setText(TextUtils.isEmpty(profile.interest) ? "保密" : profile.interest);
        // Line breaks are stripped before the emptiness test, so a signature made only of newlines
        // shows the default greeting; descr is called on directly and must be non-null.
        tvSignValue.setText(TextUtils.isEmpty(profile.descr.replaceAll("\n", "")) ? "我还没有签名，不过我想认识你~" : profile.descr.replaceAll("\n", ""));
        tvProfessValue.setText(TextUtils.isEmpty(profile.profession) ? "保密" : profile.profession.replaceAll("／", " / "));
        tvXingzuoValue.setText(TextUtils.isEmpty(profile.constellation) ? "保密" : profile.constellation);

        // The cost, score and guard slots follow one rule: skip when the entry or its headImg is
        // missing, load a fixed hidden-avatar resource when blackState is "2", otherwise load the
        // head image resolved at SIZE_100. A skipped slot keeps whatever the view already showed,
        // and topOneMap must be non-null.
        RespOtherProfile.TopOneMapBean.TopBean diamondTop = profile.topOneMap.costR;
        if (diamondTop != null && !TextUtils.isEmpty(diamondTop.headImg)) {
            if (!TextUtils.equals("2", profile.topOneMap.costR.blackState)) {//正常显示
                GlideApp
                        .with(ivDiamondHead)
                        .load(ImageUrlUtils.resolveImageUrl(profile.topOneMap.costR.headImg, ImageStyle.SIZE_100))
                        .into(ivDiamondHead);
            } else {//加入黑名单了隐藏
                GlideApp
                        .with(ivDiamondHead)
                        .load(R.mipmap.ic_hot_list_hide_avatar)
                        .into(ivDiamondHead);
            }
        }
        RespOtherProfile.TopOneMapBean.TopBean scoreTop = profile.topOneMap.scoreR;
        if (scoreTop != null && !TextUtils.isEmpty(scoreTop.headImg)) {
            if (!TextUtils.equals("2", profile.topOneMap.scoreR.blackState)) {//正常显示
                GlideApp
                        .with(ivScoreHead)
                        .load(ImageUrlUtils.resolveImageUrl(profile.topOneMap.scoreR.headImg, ImageStyle.SIZE_100))
                        .into(ivScoreHead);
            } else {//加入黑名单了隐藏
                GlideApp
                        .with(ivScoreHead)
                        .load(R.mipmap.ic_hot_list_hide_avatar)
                        .into(ivScoreHead);
            }
        }

        RespOtherProfile.TopOneMapBean.TopBean guardTop = profile.topOneMap.guardR;
        if (guardTop != null && !TextUtils.isEmpty(guardTop.headImg)) {
            if (!TextUtils.equals("2", profile.topOneMap.guardR.blackState)) {//正常显示
                GlideApp
                        .with(ivGuardHead)
                        .load(ImageUrlUtils.resolveImageUrl(profile.topOneMap.guardR.headImg, ImageStyle.SIZE_100))
                        .into(ivGuardHead);
            } else {//加入黑名单了隐藏
                GlideApp
                        .with(ivGuardHead)
                        .load(R.mipmap.ic_hot_list_hide_avatar)
                        .into(ivGuardHead);
            }
        }
        // Fills the gift grid or shows the empty text, depending on redPackageList.
        showGiftList(profile);

        // Both flags "1" give 好友, only isAttention gives 关注, only isReAttention gives 粉丝, and
        // neither gives 陌生人.
        if (TextUtils.equals(profile.isAttention, "1")) {
            if (TextUtils.equals(profile.isReAttention, "1")) {
                tvRelationValue.setText("好友");
            } else {
                tvRelationValue.setText("关注");
            }
        } else {
            if (TextUtils.equals(profile.isReAttention, "1")) {
                tvRelationValue.setText("粉丝");
            } else {
                tvRelationValue.setText("陌生人");
            }
        }
        // The nobility badge needs a positive jueweiId and a drawable for that id and expiry
        // state; its caption comes from ImageUrlUtils.getNobleTitle.
        if (profile.jueweiId > 0) {
            Drawable nobilityDrawable = DensityUtils.getNobilityBadgeDrawable(getContext(), profile.jueweiId, profile.jueweiIsExpire);
            if (nobilityDrawable != null) {
                tvNobility.setVisibility(View.VISIBLE);
                tvNobility.setImage(nobilityDrawable);
                tvNobility.setText(ImageUrlUtils.getNobleTitle(profile.jueweiId));
            } else {
                tvNobility.setVisibility(View.GONE);
            }
        } else {
            tvNobility.setVisibility(View.GONE);
        }

        //主播等级
        if (profile.anchorLevel > 0) {
            // Anchor level shows only when positive and a badge drawable exists, labelled like
            // "lv. 5".
            Drawable chatDrawable = DensityUtils.getChatLevelBadgeDrawable(getContext(), profile.anchorLevel);
            if (chatDrawable != null) {
                tvAnchor.setVisibility(View.VISIBLE);
                tvAnchor.setImage(chatDrawable);
                tvAnchor.setText("lv. " + profile.anchorLevel);
            } else {
                tvAnchor.setVisibility(View.GONE);
            }
        } else {
            tvAnchor.setVisibility(View.GONE);
        }

        // Reassigns profile to the same object and toggles the remark row from its attention
        // flags.
        updateRemark(profile);
        // 座驾
        if (!CollectionUtils.isNullOrEmpty(profile.horseList)) {
            // Mounts scroll horizontally with a spacing decoration of 7; the adapter also gets the
            // owner's userId and nickName.
            LinearLayoutManager mountLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mRcvMount.setLayoutManager(mountLayoutManager);
            ProfileMountAdapter2 mountAdapter = new ProfileMountAdapter2(profile.horseList, profile.userId, profile.nickName);
            mRcvMount.setAdapter(mountAdapter);
            mRcvMount.addItemDecoration(new SpaceItemDecoration(getContext(),7));
        } else {
            mGroupMount.setVisibility(View.GONE);
        }

        List<RespOtherProfile.EmblemListBean> emblemListBeanList = profile.emblemList;
        // An empty emblem list leaves the RecyclerView without adapter; unlike the mount row, no
        // group is hidden here.
        if (emblemListBeanList != null && emblemListBeanList.size() > 0) {
            LinearLayoutManager signetLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mSignetRv.setLayoutManager(signetLayoutManager);
            SignetAdapter signetAdapter = new SignetAdapter(profile.emblemList);
            mSignetRv.setAdapter(signetAdapter);
        }

        // 交友目的
        if (TextUtils.isEmpty(profile.datingPurpose)) {
            // Missing dating purpose shows "保密", like the other personal fields.
            mDatingPurpose.setText("保密");
        } else {
            mDatingPurpose.setText(profile.datingPurpose);
        }


        // Height and weight are joined by a slash, each with its unit or "保密": stature "170" with
        // empty weight gives "170cm/保密".
        StringBuilder heightAndWeight = new StringBuilder();
        if (TextUtils.isEmpty(profile.stature)) {
            heightAndWeight.append("保密");
        } else {
            heightAndWeight.append(profile.stature);
            heightAndWeight.append("cm");
        }
        heightAndWeight.append("/");
        if (TextUtils.isEmpty(profile.weight)) {
            heightAndWeight.append("保密");
        } else {
            heightAndWeight.append(profile.weight);
            heightAndWeight.append("kg");
        }
        mHeightWeright.setText(heightAndWeight.toString());
    }

    /**
     * Only stores the profile; nothing is redrawn until initData runs, so this must come first.
     */
    public void setProfile(RespOtherProfile infoProfile) {
        this.profile = infoProfile;
    }

    /**
     * One handler serves the remark button and three click areas, dispatched on view id.
     */
    @OnClick({R.id.iv_remark, R.id.click_contribute, R.id.click_gift, R.id.click_mount})
    public void onClick(View view) {
        // Clicks before a profile arrives are ignored.
        if (profile == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.click_contribute:

                //用户点击贡献榜
                UserApi.saveBehaviorLocally("个人页面", null, "点击", "点击资料", "点击贡献榜", profile.userId);

                // Logs the click locally, then opens the hot list for this profile's user.
                ActivityNavigator.openOtherHotList(getContext(), profile.userId, "0");
                break;
            case R.id.click_gift:
                // With gifts present, two behavior entries are logged and the gift wall opens for
                // this user. With none, the user's backpack gifts are fetched instead.
                if (!CollectionUtils.isNullOrEmpty(profile.redPackageList)) {

                    //点击礼物展墙 并且有礼物
                    UserApi.saveBehaviorLocally("个人页面", null, "点击礼物展墙", "有礼物", profile.userId);

                    UserApi.saveBehaviorLocally("个人页面", null, "点击", "点击资料", "点击礼物展墙", profile.userId);

                    ActivityNavigator.openGiftWall(getContext(), profile.userId, profile.nickName, profile.headImg);
                } else {
                    //点击礼物展墙 并且没有礼物

                    UserApi.saveBehaviorLocally("个人页面", null, "点击礼物展墙", "无礼物", profile.userId);

                    // Runs on IO with results on the main thread, and is tied to the lifecycle
                    // scope so callbacks stop once that scope ends.
                    ApiRequests.getBackpackGift("0", 3, "0")
                            .compose(RxSchedulers.applyIoMainSchedulers())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                            .subscribe(new ResultSubscriber<RespBackpackGift>() {
                                @Override
                                public void onSuccess(RespBackpackGift bean) {
                                    // Records whether the backpack holds any props under
                                    // "isHaveGift" before the chat room opens.
                                    AccountManager.putBoolean("isHaveGift", !CollectionUtils.isNullOrEmpty(bean.propList));
                                    // Posted sticky so a gift-window listener created after this
                                    // point, such as in the chat room opened next, still receives
                                    // it.
                                    EventBus.getDefault().postSticky(new EventOpenGiftWindow());
                                    ActivityNavigator.openChatRoomAfterInfo(getActivity(), profile.userId, profile.nickName, profile.headImg,
                                            null);
                                }

                                @Override
                                public void onApiError(int code, String msg, Object data) {
                                    ToastUtils.showToast(msg);
                                }

                                @Override
                                public void onNetError(String msg) {
                                    ToastUtils.showToastRes(R.string.net_error);
                                }
                            });
                }
                break;
            case R.id.click_mount:
                ActivityNavigator.openMountWall(getContext(), profile.userId, profile.nickName);
                break;
            case R.id.iv_remark:
                UserApi.saveBehaviorLocally("个人资料", "", "点击", "修改备注按钮");
                // The dialog starts from the stored remark, or an empty string when there is none.
                String currentRemark = "";
                if (profile != null && profile.remark != null) {
                    currentRemark = profile.remark;
                }
                InputRemarkDialog remarkDialog = new InputRemarkDialog(currentRemark);
                // The entered remark returns through the EventProfileRemark handler below, not
                // through this call.
                remarkDialog.show(getChildFragmentManager(), "ProfileInputRemarkDialog");
                break;
            default:
                break;
        }
    }

    /**
     * A non-empty redPackageList fills a five-column grid and hides the empty text; otherwise the
     * grid becomes INVISIBLE, keeping its space, and the empty text shows.
     */
    private void showGiftList(RespOtherProfile profile) {
        if (!CollectionUtils.isNullOrEmpty(profile.redPackageList)) {
            mTvGiftEmpty.setVisibility(View.GONE);
            layoutGift.setVisibility(View.VISIBLE);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
            layoutGift.setLayoutManager(manager);

            OtherProfileGiftListAdapter listAdapter = new OtherProfileGiftListAdapter(getContext(), profile.redPackageList);
            layoutGift.setAdapter(listAdapter);
        } else {
            layoutGift.setVisibility(View.INVISIBLE);
            mTvGiftEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before ButterKnife unbinds, so no remark event arrives once the bound views
        // are released.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Receives the entered remark text, reports the update and saves it for this profile's user;
     * profile is dereferenced here without a null check.
     */
    @Subscribe
    public void onEventMainThread(EventProfileRemark event) {
        String remark = event.getContent();
        reportEvent("个人资料", "", "更新信息", new String[]{"修改备注"});
        addRemark(remark, profile.userId);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated without a parent and bound immediately, so every @Bind field is set before
        // bindViews and initData use them.
        rootView = inflater.inflate(R.layout.fragment_other_profile_info_v2, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void bindViews(View view) {
        // Starts receiving EventProfileRemark; paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    /**
     * Stores the profile even when views are not bound yet, then returns early because
     * mGroupRemark is still null; a later initData shows the row.
     */
    public void updateRemark(RespOtherProfile infoProfile) {
        this.profile = infoProfile;
        if (mGroupRemark == null) {
            return;
        }

        if (TextUtils.equals(profile.isAttention, "1") || TextUtils.equals(profile.isReAttention, "1")) {
            mGroupRemark.setVisibility(View.VISIBLE);
            mTvRemarkValue.setText(profile.remark);
        } else {
            mGroupRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a loading indicator that each of the three callbacks dismisses; the request is
     * disposed at ON_DESTROY, after which no callback runs.
     */
    private void addRemark(String remark, String userId) {
        showLoading4();
        ApiRequests.addRemark(userId, remark)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespUserAddRemark>() {
                    @Override
                    public void onSuccess(RespUserAddRemark bean) {
                        dismissLoading();
                        onRemarkAdded(bean);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        dismissLoading();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        dismissLoading();
                        ToastUtils.showToastRes(R.string.net_error);
                    }
                });
    }

    /**
     * Writes the saved remark back into profile so the next dialog starts from it, updates the
     * text, and posts EventFreshRemark for other listeners.
     */
    private void onRemarkAdded(RespUserAddRemark bean) {
        profile.remark = bean.getRemark();
        mTvRemarkValue.setText(bean.getRemark());
        EventBus.getDefault().post(new EventFreshRemark(bean.getRemark()));
    }
}
