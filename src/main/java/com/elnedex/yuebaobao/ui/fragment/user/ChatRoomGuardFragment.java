/*
 * Shows the guard ranking for one user of a chat room as a paged, pull-to-refresh list, with a
 * card above it for the viewer's own rank. createView inflates and binds the views, and bindViews
 * registers on EventBus, sets the layout manager and attaches a GuardRankPresenter2. initData then
 * reads the arguments, builds the adapter and starts the first load, so it relies on bindViews
 * having run first. The presenter answers through showList, which fills in member and nobility
 * details on each row, then either replaces or appends the adapter data and turns load-more on or
 * off by page size. onDestroyView unbinds the views and unregisters from EventBus, after which
 * late results are dropped.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.eventbus.EventRefreshHotList;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespNewGuardRankList;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.presenter.GuardRankPresenter2;
import com.elnedex.yuebaobao.presenter.view.GuardRankView;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomNewGuardListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.dialog.GuardOpenDialog;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatRoomGuardFragment extends InflatedFragment
    implements GuardRankView,
        BaseRecyclerAdapter.OnLoadMoreListener,
        BaseRecyclerAdapter.OnItemClickListener<RespNewGuardRankList.GuardListBean> {

  @Bind(R.id.btn_network_refresh)
  Button mBtnNetworkRefresh;

  @Bind(R.id.iv_empty_image)
  ImageView mIvEmptyImage;

  @Bind(R.id.layout_network_error)
  RelativeLayout mLayoutNetworkError;

  @Bind(R.id.ptr)
  YbbRefreshLayout mPtr;

  @Bind(R.id.rv)
  RecyclerView mRv;

  @Bind(R.id.tv_empty_text)
  TextView mTvEmptyText;

  @Bind(R.id.mineCardView)
  CardView mineCardView;

  @Bind(R.id.avatar)
  FixCircleImageView avatar;

  @Bind(R.id.descTv)
  TextView descTv;

  @Bind(R.id.guardIv)
  ImageView guardIv;

  @Bind(R.id.guardDayTv)
  TextView guardDayTv;

  @Bind(R.id.guardLay)
  RelativeLayout guardLay;

  private ChatRoomNewGuardListAdapter adapter;
  private LinearLayoutManager layoutManager;
  private GuardRankPresenter2 presenter;

  /**
   * This list is handed to the adapter when it is built; after that, showList changes the data
   * only through the adapter's setData and addData.
   */
  private List<RespNewGuardRankList.GuardListBean> guardList = new ArrayList<>();
  private String userId;
  private String roomId;

  /**
   * Holds a string that showList parses with Integer.valueOf for the card colour, so it must be a
   * decimal integer; the default is "1".
   */
  private String chatRoomType;
  /**
   * Item clicks are wired up only when this argument is true; otherwise tapping a row does
   * nothing.
   */
  private boolean clickable;

  /**
   * Reuses the network error layout as the empty view, swapping in the empty-list image and text.
   */
  private void showEmptyState() {
    mIvEmptyImage.setImageResource(R.mipmap.icon_empty_contribute);
    mLayoutNetworkError.setVisibility(View.VISIBLE);
    mTvEmptyText.setText(R.string.guard_empty_other);
  }

  @Override
  protected void initData() {
    // All arguments are required, because getArguments() is dereferenced without a null check.
    userId = getArguments().getString("userId");
    roomId = getArguments().getString("roomId");
    chatRoomType = getArguments().getString("CHAT_ROOM_TYPE", "1");
    clickable = getArguments().getBoolean("clickable");
    adapter = new ChatRoomNewGuardListAdapter(getActivity(), guardList);
    adapter.setDarkTheme(true);
    FooterView loadMoreView = new FooterView(getActivity());
    adapter.setLoadMoreView(loadMoreView);
    adapter.setLoadMoreListener(this);
    if (clickable) {
      adapter.setOnItemClickListener(this);
    }
    mRv.setAdapter(adapter);
    // The presenter is given the user id whose guard ranking is loaded, before the first request.
    presenter.setKeyword(userId);
    // The spinner started here is stopped by finishLoadMore when the refresh result reaches
    // showList.
    mPtr.startRefreshing();
    presenter.loadGuardRank();
  }

  public void clearView() {
    // The null check keeps this from failing when it is called after unbind.
    if (mLayoutNetworkError != null && mLayoutNetworkError.getVisibility() == View.VISIBLE) {
      mLayoutNetworkError.setVisibility(View.GONE);
    }
  }

  @Override
  public Lifecycle getLifecycleProvider() {
    return getLifecycle();
  }

  public void refreshGuardList() {
    presenter.refresh();
  }

  /**
   * showList calls this after appending a later page, to reset the adapter's load-more state.
   */
  @Override
  public void finishRefresh() {
    adapter.resetLoadState();
  }

  @Override
  public void finishLoadMore() {
    // These null checks let the call survive a result that arrives after the views or adapter are
    // gone.
    if (mPtr != null) {
      mPtr.stopRefreshing();
    }
    if (adapter != null) {
      adapter.enableLoadMore();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
    // Unregistering here matches the register in bindViews, so refresh events stop reaching a
    // fragment whose views are cleared.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onEventMainThread(EventRefreshHotList event) {
    // Another part of the app posting EventRefreshHotList reloads this list through the
    // presenter's refresh.
    refreshGuardList();
  }

  @OnClick(R.id.btn)
  public void onViewClicked() {
    GuardOpenDialog guardOpenDialog = new GuardOpenDialog();
    Bundle bundle = new Bundle();
    bundle.putString("userId", userId);
    // Type "2" and the ranked user's id tell the dialog what to open; the listener logs again with
    // the type the dialog reports back.
    bundle.putString("type", "2");
    guardOpenDialog.setArguments(bundle);
    guardOpenDialog.setOpenListener(
        type -> {
          UserApi.saveBehaviorLocally(
              "聊天室页面", "", "点击", "守护榜", "开通", "成为守护", type, roomId, chatRoomType);
        });
    guardOpenDialog.show(getChildFragmentManager(), "guard");
    // This log entry is written when the dialog is shown, separately from the one written if the
    // user goes on to open a guard.
    UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "守护榜", "开通", roomId, chatRoomType);
  }

  @Override
  protected View createView(LayoutInflater inflater) {
    // Inflating with no parent means the layout's root layout parameters are not applied until the
    // fragment attaches the view.
    View view = inflater.inflate(R.layout.fragment_chat_room_guard_list, null, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void bindViews(View view) {
    EventBus.getDefault().register(this);
    layoutManager = new LinearLayoutManager(getActivity());
    mRv.setLayoutManager(layoutManager);
    presenter = new GuardRankPresenter2();
    presenter.attachView(this);
    // Pulling down reloads the list the same way as the refresh event.
    mPtr.setOnYbbRefreshListener(() -> refreshGuardList());
  }

  @Override
  public void showList(RespNewGuardRankList rankList, boolean isRefresh) {
    // The bound fields are cleared after unbind, so a result arriving after the view is gone is
    // ignored.
    if (mRv == null) {
      return;
    }

    // The row enrichment runs only on rows the server returned; each row takes the first member
    // and the first nobility entry whose userId matches. Rows with no match keep null for those
    // fields.
    if (!CollectionUtils.isNullOrEmpty(rankList.rankList)) {
      //写入成员信息
      if (!CollectionUtils.isNullOrEmpty(rankList.memberList)) {
        for (RespNewGuardRankList.GuardListBean bean : rankList.rankList) {
          for (RespMember member : rankList.memberList) {
            if (TextUtils.equals(bean.userId, member.userId)) {
              bean.respMember = member;
              break;
            }
          }
        }
      }
      //写入爵位
      if (!CollectionUtils.isNullOrEmpty(rankList.jueweiList)) {
        for (RespNewGuardRankList.GuardListBean bean : rankList.rankList) {
          for (RespNobility noble : rankList.jueweiList) {
            if (TextUtils.equals(bean.userId, noble.userId)) {
              bean.respNobility = noble;
              break;
            }
          }
        }
      }
    }

    // A refresh replaces the adapter data and stops the spinner, while a later page is appended.
    if (isRefresh) {
      clearView();
      finishLoadMore();
      // An empty refresh clears the old adapter data and shows the empty layout.
      if (CollectionUtils.isNullOrEmpty(rankList.rankList)) {
        adapter.setData(new ArrayList<>());
        showEmptyState();
      } else {
        adapter.setData(rankList.rankList);
      }
    } else {
      adapter.addData(rankList.rankList);
      finishRefresh();
    }

    // A page shorter than the requested row count is treated as the last one. For example, with
    // rows of 20, a page of 12 turns load-more off, while a full page of 20 leaves it on.
    if (CollectionUtils.isNullOrEmpty(rankList.rankList)
        || rankList.rankList.size() < rankList.rows) {
      adapter.disableLoadMore();
    } else {
      adapter.enableLoadMore();
    }
    // The avatar shows the signed-in session's head image, not the ranked user's, and is reloaded
    // on every page.
    GlideApp.with(getContext())
        .load(
            ImageUrlUtils.resolveImageUrl(
                UserSession.getInstance().getHeadImg(),
                ImageStyle.SIZE_ORIGINAL))
        .into(avatar);

    // The personal card is hidden when userId equals AppSettings.getToken(); in every other case
    // it is shown with the room's theme colour.
    if (!TextUtils.equals(userId, AppSettings.getToken())) {
      mineCardView.setVisibility(View.VISIBLE);
      mineCardView.setCardBackgroundColor(
          AppUtils2.getFilterTheme(Integer.valueOf(chatRoomType))[0]);
      if (rankList.myRank != null) {
        descTv.setText("我的排名：" + rankList.myRank.rowNo);
        guardLay.setVisibility(View.VISIBLE);
        // A rank of type 1 uses the guard badge set, and any other type uses the radio badge set;
        // both are looked up by the rank id.
        guardIv.setImageDrawable(
            rankList.myRank.type == 1
                ? DensityUtils.getGuardDrawable(getContext(), rankList.myRank.id)
                : DensityUtils.getRadioDrawable(getContext(), rankList.myRank.id));
        guardDayTv.setText(rankList.myRank.dueTime + " 过期");
      } else {
        descTv.setText("未守护TA或守护已过期");
        guardLay.setVisibility(View.GONE);
      }
    } else {
      mineCardView.setVisibility(View.GONE);
    }
    // Runs after every page, refresh or append, once the data and load-more state have been set.
    adapter.addPlaceholders();
  }

  @Override
  public void onItemClick(
      View view, int viewType, RespNewGuardRankList.GuardListBean item, int position) {
    // Rows with blackState 1 or 2 neither open a profile nor write a log entry.
    if (item.blackState == 1 || item.blackState == 2) {
      return;
    }
    ActivityNavigator.openOtherProfile(getActivity(), item.userId);
    UserApi.saveBehaviorLocally(
        "聊天室页面", "", "点击聊天室厅内榜单列表头像", roomId, chatRoomType, "守护榜", item.userId);
  }

  @Override
  public void onLoadMore(RecyclerView recyclerView) {
    // This is the same presenter call initData makes for the first load, and its result comes back
    // through showList.
    presenter.loadGuardRank();
  }
}
