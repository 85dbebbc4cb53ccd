/*
 * Shows a live ranking of chat rooms as a three-place podium above a scrolling list, and lets the
 * user follow a room's owner, open their profile or enter a live room. A RankPresenter loads the
 * ranking when the fragment starts and on every pull-to-refresh, and answers through showResult.
 * showResult fills the podium fields via bindRankData and rebuilds the list rows inside a
 * LinearLayout from the adapter. Follow requests go to the same presenter with a type flag, 0 for
 * a podium slot and 1 for a list row, and loadRealRank uses that flag and the position to hide the
 * right follow icon. ButterKnife binds the view fields in createView and unbinds them in
 * onDestroyView, so they are only usable between those two calls.
 */
package com.elnedex.yuebaobao.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.bumptech.glide.Priority;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.eventbus.EventRealRankRule;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespRealRank;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.presenter.RankPresenter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.presenter.view.RealRankView;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomRealRankAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's RealRankView and as the adapter's OnRankItemListener, so callbacks
 * from the presenter and from list rows both arrive here.
 */
public class ChatRoomRealRankFragment extends BaseFragment implements RealRankView, ChatRoomRealRankAdapter.OnRankItemListener {
    /**
     * Podium views: the first, second and third slots each have a head image, follow icon, name,
     * online count, live badge and member label, and only the first slot also has a background
     * image.
     */
    @Bind(R.id.iv_first_head_bg)
    ImageView mIvFirstHeadBg;
    @Bind(R.id.iv_first_head)
    ImageView mIvFirstHead;
    @Bind(R.id.iv_first_collect)
    ImageView mIvFirstCollect;
    @Bind(R.id.tv_first_name)
    TextView mTvFirstName;
    @Bind(R.id.tv_first_online)
    TextView mTvFirstOnline;
    @Bind(R.id.iv_second_head)
    ImageView mIvSecondHead;
    @Bind(R.id.iv_second_collect)
    ImageView mIvSecondCollect;
    @Bind(R.id.tv_second_name)
    TextView mTvSecondName;
    @Bind(R.id.tv_second_online)
    TextView mTvSecondOnline;
    @Bind(R.id.iv_third_head)
    ImageView mIvThirdHead;
    @Bind(R.id.iv_third_collect)
    ImageView mIvThirdCollect;
    @Bind(R.id.tv_third_name)
    TextView mTvThirdName;
    @Bind(R.id.tv_third_online)
    TextView mTvThirdOnline;
    /**
     * Receives one row view per list entry, added in index order, so child i is the row for
     * rankList item i; loadRealRank relies on this match.
     */
    @Bind(R.id.lv)
    LinearLayout mLv;
    @Bind(R.id.sv)
    NestedScrollView mSv;
    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;
    @Bind(R.id.layout_sv_content)
    LinearLayout mLayoutSvContent;
    @Bind(R.id.ll_first)
    LinearLayout mLlFirst;
    @Bind(R.id.ll_second)
    LinearLayout mLlSecond;
    @Bind(R.id.ll_third)
    LinearLayout mLlThird;
    /**
     * Background column inside mSvBoardBg, sized by showResult to the total height of the rows and
     * scrolled in step with mSv.
     */
    @Bind(R.id.layout_board_bg)
    LinearLayout mLayoutBoardBg;
    @Bind(R.id.sv_board_bg)
    NestedScrollView mSvBoardBg;
    @Bind(R.id.iv_empty_image)
    ImageView mIvEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;
    /**
     * Empty and error panel that showLoading fills in and shows in place of mLayoutContent.
     */
    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;
    @Bind(R.id.layout_content)
    View mLayoutContent;
    @Bind(R.id.iv_live_first)
    ImageView mIvLiveFirst;
    @Bind(R.id.rl_live_first)
    RelativeLayout mRlLiveFirst;
    @Bind(R.id.iv_live_second)
    ImageView mIvLiveSecond;
    @Bind(R.id.rl_live_second)
    RelativeLayout mRlLiveSecond;
    @Bind(R.id.iv_live_third)
    ImageView mIvLiveThird;
    @Bind(R.id.rl_live_third)
    RelativeLayout mRlLiveThird;
    @Bind(R.id.memberViewFirst)
    MemberLabelView memberLabelViewFirst;
    @Bind(R.id.memberViewSecond)
    MemberLabelView memberLabelViewSecond;
    @Bind(R.id.memberViewThird)
    MemberLabelView memberLabelViewThird;

    private ChatRoomRealRankAdapter adapter;
    /**
     * The podium entries taken from the latest response by bindRankData, read later by click
     * handlers and live-badge listeners; null when the response had fewer entries.
     */
    private RespRealRank.RankListBean firstRank = null;
    private RespRealRank.RankListBean secondRank = null;
    private RespRealRank.RankListBean thirdRank = null;

    /**
     * Never reassigned: showResult clears and refills this instance, then asks the adapter for
     * rows by index.
     */
    private List<RespRealRank.RankListBean> rankList = new ArrayList<>();
    private RankPresenter realRankPresenter;

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated with no parent, so the layout's root params are not applied here; ButterKnife
        // binds the annotated fields against this view.
        View view = inflater.inflate(R.layout.fragment_chatroom_real_rank, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initData() {
        // The presenter reports back through this fragment, so setView must come before loadRank.
        realRankPresenter = new RankPresenter();
        realRankPresenter.setView(this);
        realRankPresenter.loadRank();
        //进来也要显示刷新状态
        mPtr.startRefreshing();
    }

    @Override
    protected void bindViews(View view) {
        // The adapter is only used to build rows, which showResult adds to mLv by hand instead of
        // a ListView.
        adapter = new ChatRoomRealRankAdapter(getContext(), rankList);
        adapter.setListener(this);
        // Keeps the background scroll view at the same offset as the content, so the background
        // column stays behind the rows it was sized for.
        mSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mSvBoardBg.scrollTo(scrollX, scrollY);
            }
        });
        // Pull-to-refresh only reloads; showResult stops the spinner when the answer arrives.
        mPtr.setOnYbbRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                realRankPresenter.loadRank();
            }
        });

    }

    @Override
    public void showLoading() {
        mLayoutContent.setVisibility(View.GONE);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mIvEmptyImage.setVisibility(View.VISIBLE);
        mTvEmptyText.setText("暂时没有聊天室在榜上");
        GlideApp.with(getActivity()).load(R.mipmap.icon_empty_chat_room).into(mIvEmptyImage);
        mBtnNetworkRefresh.setVisibility(View.VISIBLE);
        mBtnNetworkRefresh.setText("刷新");
        // The refresh button brings the refresh layout back, hides this panel, shows the spinner
        // and reloads, so the next showResult decides between content and empty again.
        mBtnNetworkRefresh.setOnClickListener(v -> {
            mPtr.setVisibility(View.VISIBLE);
            mLayoutNetworkError.setVisibility(View.GONE);
            mPtr.startRefreshing();
            realRankPresenter.loadRank();
        });
    }

    @Override
    public void hideLoading() {
        // Delegates to the inherited dismissLoading; onEnterRoom pairs it with showEmpty around
        // the room request.
        dismissLoading();
    }

    @Override
    public void onCollectClick(int position, RespRealRank.RankListBean bean) {
        // Called for list rows, so position is the row index and type 1 tells loadRealRank to look
        // the row up in mLv.
        realRankPresenter.followUser(bean.userId, position, 1);
    }

    @Override
    public void showEmpty() {
        // Delegates to the inherited showLoading4, which onEnterRoom uses as its waiting state.
        showLoading4();
    }

    public void showContent() {
        // Reverse of showLoading: the panel is hidden and the content shown again.
        mLayoutNetworkError.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.iv_first_collect, R.id.iv_second_collect, R.id.iv_third_collect, R.id.iv_first_head, R.id.iv_second_head, R.id.iv_third_head})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_first_collect: {
                // An entry already followed ("1") sends no request; any other value, including
                // null, does.
                if (TextUtils.equals(firstRank.isAttention, "1")) {
                    return;
                }
                // Position is the 1-based podium slot and type 0 marks a podium request, matching
                // the checks in loadRealRank.
                realRankPresenter.followUser(firstRank.userId, 1, 0);
                break;
            }
            case R.id.iv_second_collect: {
                if (TextUtils.equals(secondRank.isAttention, "1")) {
                    return;
                }
                realRankPresenter.followUser(secondRank.userId, 2, 0);
                break;
            }
            case R.id.iv_third_collect: {
                if (TextUtils.equals(thirdRank.isAttention, "1")) {
                    return;
                }
                realRankPresenter.followUser(thirdRank.userId, 3, 0);
                break;
            }
            case R.id.iv_first_head: {
                if (firstRank != null) {
                    // Head clicks check for null, so a hidden slot without an entry opens nothing.
                    openUserPage(firstRank.userId);
                }
                break;
            }
            case R.id.iv_second_head: {
                if (secondRank != null) {
                    openUserPage(secondRank.userId);
                }
                break;
            }
            case R.id.iv_third_head: {
                if (thirdRank != null) {
                    openUserPage(thirdRank.userId);
                }
                break;
            }
        }
    }


    @Override
    public void loadRealRank(String userId, int position, int type, boolean hasFollow) {
        // The success toast is shown for every callback, before either branch runs.
        ToastUtils.show("关注成功");
        // Type 0 hides the podium icon for slot 1, 2 or 3; other positions change no view.
        if (type == 0) {
            if (position == 1) {
                mIvFirstCollect.setVisibility(View.INVISIBLE);
            } else if (position == 2) {
                mIvSecondCollect.setVisibility(View.INVISIBLE);
            } else if (position == 3) {
                mIvThirdCollect.setVisibility(View.INVISIBLE);
            }
        } else if (type == 1) {
            // Marking the bean as followed keeps the data in line with the hidden icon.
            RespRealRank.RankListBean bean = (RespRealRank.RankListBean) adapter.getItem(position);
            bean.isAttention = "1";
            // Uses the adapter index as the child index of mLv, which holds because showResult
            // adds rows in index order and nothing else.
            View getChildAt = mLv.getChildAt(position);
            View iv = getChildAt.findViewById(R.id.iv_collect);
            iv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showResult(RespRealRank rankData) {
        // Stopped first so the spinner ends on both the empty path and the content path.
        mPtr.stopRefreshing();
        // Only the podium list is checked: with no top three the whole page shows the empty state,
        // even if rankList has entries.
        if (rankData == null || rankData.topThreeList == null || rankData.topThreeList.size() == 0) {
            showLoading();
            return;
        }
        showContent();
        //绑定排名状态
        bindRankData(rankData);

        // Old rows and old data are both dropped before the new ones are added, so a refresh
        // replaces rather than appends.
        mLv.removeAllViews();
        rankList.clear();

        rankList.addAll(rankData.rankList);

        for (int i = 0; i < rankList.size(); i++) {
            //由适配器生成每一行, 直接加入线性布局
            View item = adapter.getView(i, null, null);
            // Each row is tagged with its index.
            item.setTag(i);
            mLv.addView(item);
        }

        // Every row is taken to be 60dp tall; for example 7 rows at a density of 2 give 7 × 120px
        // = 840px for the background column.
        int itemHeight = DensityUtils.dpToPx(getActivity(), 60);
        int totalHeight = rankList.size() * itemHeight;
        ViewGroup.LayoutParams layoutParams = mLayoutBoardBg.getLayoutParams();
        // The cast needs mLayoutBoardBg's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        params.height = totalHeight;
        mLayoutBoardBg.setLayoutParams(params);
        mSv.setVisibility(View.VISIBLE);

        // The rule URL is posted on the default EventBus only when present, for whatever
        // subscriber shows the ranking rules.
        if (!TextUtils.isEmpty(rankData.realRankUrl)) {
            EventBus.getDefault().post(new EventRealRankRule(rankData.realRankUrl));
        }
    }

    /**
     * Consumes rankData.topThreeList: up to three entries are removed from its head into
     * firstRank, secondRank and thirdRank, so the list is empty afterwards and a second call on
     * the same response binds nothing new. A field with no entry to take is set to null and its
     * podium slot is hidden.
     */
    private void bindRankData(RespRealRank rankData) {
        // Attaches each member record to the first top-three entry and the first list entry with
        // the same userId; the break means a later duplicate userId in the same list gets none.
        if (rankData.memberList.size() > 0) {
            for (RespMember memberInfo : rankData.memberList) {
                for (RespRealRank.RankListBean rankListBean : rankData.topThreeList) {
                    if (TextUtils.equals(memberInfo.userId, rankListBean.userId)) {
                        rankListBean.respMember = memberInfo;
                        break;
                    }
                }
                for (RespRealRank.RankListBean rankListBean : rankData.rankList) {
                    if (TextUtils.equals(memberInfo.userId, rankListBean.userId)) {
                        rankListBean.respMember = memberInfo;
                        break;
                    }
                }
            }
        }
        // Removing at index 0 three times yields ranks in list order: a list of 2 fills firstRank
        // and secondRank and sets thirdRank to null.
        firstRank = rankData.topThreeList.isEmpty() ? null : rankData.topThreeList.remove(0);
        secondRank = rankData.topThreeList.isEmpty() ? null : rankData.topThreeList.remove(0);
        thirdRank = rankData.topThreeList.isEmpty() ? null : rankData.topThreeList.remove(0);
        // showResult has already rejected an empty podium list, so on that path firstRank is never
        // null here.
        if (firstRank == null) {
            return;
        }
        mLlFirst.setVisibility(View.VISIBLE);
        bindRoomInfo(firstRank.roomName, mTvFirstName, firstRank.headImg, mIvFirstHead, firstRank.onlineNumber, mTvFirstOnline);
        bindCollectState(firstRank.userId, firstRank.isAttention, mIvFirstCollect);
        // Only the first slot gets its avatar repeated as the header background.
        GlideApp.with(this).load(ImageUrlUtils.resolveUrl(firstRank.headImg, ImageStyle.SIZE_300)).into(mIvFirstHeadBg);
        if (TextUtils.equals(firstRank.roomState, "1")) {
            mRlLiveFirst.setVisibility(View.VISIBLE);
            GlideApp.with(getActivity()).load(R.mipmap.ic_chatroom_living).into(mIvLiveFirst);
            // The listener reads firstRank when clicked, not when set, so it uses the entry from
            // the latest response.
            mRlLiveFirst.setOnClickListener(v -> {
                if (firstRank != null) {
                    onEnterRoom(firstRank.roomId);
                }
            });
        }
        if (firstRank.respMember != null) {
            MemberViewUtils.bindMember(firstRank.respMember, memberLabelViewFirst, null, mTvFirstName);
        }
        // With no second entry the second and third slots are both hidden; INVISIBLE keeps their
        // space so the first slot does not move.
        if (secondRank == null) {
            mLlSecond.setVisibility(View.INVISIBLE);
            mLlThird.setVisibility(View.INVISIBLE);
            return;
        }
        mLlSecond.setVisibility(View.VISIBLE);
        bindRoomInfo(secondRank.roomName, mTvSecondName, secondRank.headImg, mIvSecondHead, secondRank.onlineNumber, mTvSecondOnline);
        bindCollectState(secondRank.userId, secondRank.isAttention, mIvSecondCollect);
        if (TextUtils.equals(secondRank.roomState, "1")) {
            mRlLiveSecond.setVisibility(View.VISIBLE);
            GlideApp.with(getActivity()).load(R.mipmap.ic_chatroom_living).into(mIvLiveSecond);
            mRlLiveSecond.setOnClickListener(v -> {
                if (secondRank != null) {
                    onEnterRoom(secondRank.roomId);
                }
            });
        }
        if (secondRank.respMember != null) {
            MemberViewUtils.bindMember(secondRank.respMember, memberLabelViewSecond, null, mTvSecondName);
        }
        // With two entries only the third slot is hidden.
        if (thirdRank == null) {
            mLlThird.setVisibility(View.INVISIBLE);
            return;
        }
        mLlThird.setVisibility(View.VISIBLE);
        bindRoomInfo(thirdRank.roomName, mTvThirdName, thirdRank.headImg, mIvThirdHead, thirdRank.onlineNumber, mTvThirdOnline);
        bindCollectState(thirdRank.userId, thirdRank.isAttention, mIvThirdCollect);
        if (TextUtils.equals(thirdRank.roomState, "1")) {
            mRlLiveThird.setVisibility(View.VISIBLE);
            GlideApp.with(getActivity()).load(R.mipmap.ic_chatroom_living).into(mIvLiveThird);
            mRlLiveThird.setOnClickListener(v -> {
                if (thirdRank != null) {
                    onEnterRoom(thirdRank.roomId);
                }
            });
        }
        if (thirdRank.respMember != null) {
            MemberViewUtils.bindMember(thirdRank.respMember, memberLabelViewThird, null, mTvThirdName);
        }
    }

    private void bindRoomInfo(String roomName, TextView tvFirstName, String headImg, ImageView ivFirstHead, int onlineNumber, TextView tvFirstOnline) {
        // The view parameters are named for the first slot but the method serves all three.
        tvFirstName.setText(roomName);
        GlideApp.with(this).load(ImageUrlUtils.resolveUrl(headImg, ImageStyle.SIZE_300)).placeholder(AvatarCache.getDefaultAvatarResId()).priority(Priority.HIGH).into(ivFirstHead);
        // The count gets the 人 suffix, so 25 shows as "25人".
        tvFirstOnline.setText(onlineNumber + "人");
    }

    private void bindCollectState(String userId, String isAttention, ImageView iv) {
        // The signed-in user's own entry never shows a follow icon, whatever its isAttention
        // value.
        if (TextUtils.equals(AccountManager.getInstance().getUserId(), userId)) {
            iv.setVisibility(View.INVISIBLE);
        } else {
            setCollectVisibility(iv, isAttention);
        }
    }

    private void setCollectVisibility(ImageView iv, String isAttention) {
        // Only "1" counts as followed; null or any other value shows the follow icon.
        if (TextUtils.equals(isAttention, "1")) {
            iv.setVisibility(View.INVISIBLE);
        } else {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.ic_hot_attention);
        }
    }

    @Override
    public void onEnterRoom(String roomId) {
        // Shows a loading state while entering the room, hides it in the callback and opens the room
        // with the answer.
        showEmpty();
        // The callback hides the waiting state and hands the returned room info to
        // RoomEntranceController with this fragment's activity.
        ChatRoomOpenPresenter.enterRoom(roomId, "99", roomInfo -> {
            hideLoading();
            RoomEntranceController.getInstance().enterChatRoom(getActivity(), roomInfo);
        });
    }

    @Override
    public void onUserClick(String userId) {
        openUserPage(userId);
    }

    public void openUserPage(String userId) {
        // The pending origin is set before navigation so it is in place when the profile screen
        // opens.
        ActivityNavigator.setPendingFrom(true, 4);
        ActivityNavigator.openOtherProfile(getActivity(), userId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbound after super so the fields no longer point at the destroyed views; createView
        // binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        // Exposes the fragment's own Lifecycle through the RealRankView interface.
        return getLifecycle();
    }
}
