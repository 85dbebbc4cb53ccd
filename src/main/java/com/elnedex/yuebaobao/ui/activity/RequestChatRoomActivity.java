/*
 * Screen that lists chat-room types, lets the user open or apply for one, and submits a default
 * room request from the bottom button. initView binds the views and wires the adapter, title bar
 * and pull-to-refresh. initData creates the presenter and asks for the first page. The presenter
 * calls back into showList. A reset page replaces the list and stores defConfig, and later pages
 * are appended. A paged load-more footer drives further loadRequests calls. Applying on an item
 * branches on its checkStatus into one of three dialogs or a toast.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomRequestList;
import com.elnedex.yuebaobao.presenter.ChatRoomListPresenter;
import com.elnedex.yuebaobao.presenter.view.ChatRoomRequestView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseLoadMoreAdapter;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomRequestListAdapter;
import com.elnedex.yuebaobao.ui.view.DividerDecoration;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;

public class RequestChatRoomActivity extends BaseActivity implements ChatRoomRequestView, BaseLoadMoreAdapter.OnLoadMoreListener {
    @Bind(R.id.refreshLayout)
    YbbRefreshLayout mRefreshLayout;
    @Bind(R.id.v_bottom_bg)
    View mVBottomBg;
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.rcv)
    RecyclerView mRcv;
    @Bind(R.id.btn_send)
    AppCompatButton mBtnSend;

    private ChatRoomListPresenter presenter;
    private ChatRoomRequestListAdapter adapter;
    private FooterView footerView;
    /**
     * Default room settings taken from the last reset page. It stays null until such a page
     * arrives, and submitRequest then falls back to the default apply screen.
     */
    private RespChatRoomRequestList.DefConfig defConfig;

    @Override
    protected void initData() {
        presenter = new ChatRoomListPresenter();
        presenter.setView(this);

        // mRefreshLayout is used here, so ButterKnife.bind in initView must already have run. The
        // spinner started here is stopped when showList calls finishLoadMore or finishRefresh.
        presenter.loadRequests();
        mRefreshLayout.startRefreshing();

    }

    @Override
    protected void initView() {
        // This must come before any @Bind field is touched, since those fields stay null until it
        // runs.
        ButterKnife.bind(this);
        mLayoutTitle.setTitleTextColor(getResources().getColor(R.color.home_skill_name_text_color));
        LinearLayoutManager llm = new LinearLayoutManager(fragmentHost, RecyclerView.VERTICAL, false);
        mRcv.setLayoutManager(llm);
        // The adapter starts with an empty list. showList fills it later.
        adapter = new ChatRoomRequestListAdapter(getContext2(), new ArrayList<>());
        footerView = new FooterView(fragmentHost);
        footerView.setNoMoreText("暂无更多");
        footerView.setNoMoreTextViewColor(Color.parseColor("#cdcaff"));
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);
        // One-key open and open both go to the apply screen for the item's room type. Only one-key
        // open also closes this screen.
        adapter.setActionListener(new ChatRoomRequestListAdapter.ItemActionListener() {
            @Override
            public void onOneKeyOpen(RespChatRoomRequestList.ChatRoomRequestItemBean item) {
                ActivityNavigator.openApplyChatRoom(fragmentHost, item.roomType, item.typeName);
                finishActivity();
            }

            @Override
            public void onApply(RespChatRoomRequestList.ChatRoomRequestItemBean item) {
                handleCheckStatus(item);
            }

            @Override
            public void onOpen(RespChatRoomRequestList.ChatRoomRequestItemBean item) {
                ActivityNavigator.openApplyChatRoom(fragmentHost, item.roomType, item.typeName);
            }
        });
        mRcv.addItemDecoration(new DividerDecoration(0, DensityUtils.dpToPx(fragmentHost, 5)));
        mRcv.setAdapter(adapter);
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
                ActivityNavigator.openHtmlWebViewNoFullscreen(fragmentHost, AgreementUrls.getChatRoomRulesUrl(), "聊天室规则");
            }
        });
        mRefreshLayout.setOnYbbRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh hands control to the presenter's reset. The reset page then
                // comes back through showList.
                presenter.reset();
            }
        });
    }

    @Override
    public void showEmpty() {
        hideLoading2();
    }

    @Override
    public void hideEmpty() {
        showLoading3();
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.stopRefreshing();
    }

    @Override
    public void finishLoadMore() {
        // finishRefresh and finishLoadMore both stop the same refresh-layout spinner.
        mRefreshLayout.stopRefreshing();
    }

    @Override
    public void refreshRequests() {
        // When the presenter calls refreshRequests, this screen closes rather than reloading.
        finishActivity();
    }

    @OnClick({R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                submitRequest();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar colour is set before setContentView inflates the layout.
        setTitleBarColor();
        setContentView(R.layout.activity_request_chatroom);
    }

    /**
     * 提示进行身份认证
     */
    private void showVerifyDialog(RespChatRoomRequestList.ChatRoomRequestItemBean item) {
        // The room name goes through withRoomSuffix. The positive button opens identity
        // authentication, and the negative one only dismisses.
        String message = "申请开启" + withRoomSuffix(item.typeName) + "，需进行身份认证后可开启";
        DialogFactory.create(fragmentHost, message, "身份认证", "再考虑下",
                (dialog, which) -> ActivityNavigator.openIdAuth(fragmentHost),
                (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * 提示联系客服申请
     */
    private void showContactServiceDialog(RespChatRoomRequestList.ChatRoomRequestItemBean item) {
        String message = "开启" + withRoomSuffix(item.typeName) + "需联系聊天室客服申请，考核通过后方可开启";
        DialogFactory.create(fragmentHost, message, "联系客服", "再考虑下",
                (dialog, which) -> openSystemHelperChat(),
                (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public Context getContext2() {
        return this;
    }

    /**
     * 跳转到系统消息小助手
     */
    private void openSystemHelperChat() {
        // Avatar and nickname default to an empty string and "小助手". Saved notice JSON overrides
        // both, and a key missing from it yields null.
        String noticeString = AppSettings.getNoticeContent();
        String headImg = "";
        String nickName = "小助手";
        if (!TextUtils.isEmpty(noticeString)) {
            JSONObject noticeJo = JSON.parseObject(noticeString);
            headImg = noticeJo.getString("headImg");
            nickName = noticeJo.getString("nickName");
        }
        // 跳转到聊天页面
        String userId = "33333333";
        // The helper chat is always opened with this fixed user id.
        ActivityNavigator.openHelperChat(fragmentHost, userId, nickName, headImg);
    }


    @Override
    public void showList(RespChatRoomRequestList result, boolean reset) {
        // A reset page replaces the adapter data and refreshes defConfig. A later page is appended
        // instead.
        if (reset) {
            onListReset();
            defConfig = result.openChatRoom;
            finishLoadMore();
            if (!CollectionUtils.isNullOrEmpty(result.chatroomConfigList)) {
                adapter.setData(result.chatroomConfigList);
                adapter.notifyDataSetChanged();
            } else {
                showLoading();
            }
        } else {
            adapter.addData(result.chatroomConfigList);
            finishRefresh();
        }
        // A page shorter than rows counts as the last one. For example, 7 items with rows 10
        // disables load-more, and 10 of 10 leaves it on. A null chatroomConfigList also counts as
        // the last page.
        if (result.chatroomConfigList == null || result.chatroomConfigList.size() < result.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        adapter.addPlaceholders();
    }

    /**
     * 展示申请家族
     */
    private void showFamilyApplyDialog(RespChatRoomRequestList.ChatRoomRequestItemBean item) {
        String message = withRoomSuffix(item.typeName) + "仅可家族开启，是否申请家族？";
        DialogFactory.create(fragmentHost, message, "申请家族", "再考虑下",
                (dialog, which) -> ActivityNavigator.openHtmlWebViewNoFullscreen(fragmentHost, item.applyFamilyUrl, "申请家族"),
                (dialog, which) -> dialog.dismiss()).show();

    }

    /**
     * The item's checkStatus string selects the prompt. "5" asks for identity authentication, "2"
     * or "3" offers applying to a family, and "1" points to customer service. Any other value only
     * shows a toast.
     */
    private void handleCheckStatus(RespChatRoomRequestList.ChatRoomRequestItemBean item) {
        switch (item.checkStatus) {
            case "5":
                //认证身份
                showVerifyDialog(item);
                break;
            case "2":
            case "3":
                //申请家族
                showFamilyApplyDialog(item);
                break;
            case "1":
                //联系客服
                showContactServiceDialog(item);
                break;
            default:
                ToastUtils.show("暂时无法申请");
        }
    }

    /**
     * This appends "厅" unless the name already ends with it. For example, "K歌" becomes "K歌厅" and
     * "音乐厅" stays the same. A null or empty name gives "", so the dialog text then lacks a room
     * name.
     */
    private String withRoomSuffix(String roomName) {
        if (!TextUtils.isEmpty(roomName)) {
            if (!roomName.endsWith("厅")) {
                return roomName + "厅";
            }
            return roomName;
        } else {
            return "";
        }
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        // Load-more calls the same loadRequests as the first load. The presenter decides which
        // page comes next.
        presenter.loadRequests();
    }

    @Override
    public void showLoading() {
    }

    public void onListReset() {
    }

    private void submitRequest() {
        // Without a region or a defConfig from a reset page, this opens the default apply screen.
        // Otherwise it opens defConfig's room directly.
        String region = UserSession.getInstance().getRegion();
        if (TextUtils.isEmpty(region) || defConfig == null) {
            ActivityNavigator.openApplyChatRoomDefault(fragmentHost);
        } else {
            // roomIntroduce is sent only when isIntroduce is "1", and "" is sent otherwise. A null
            // duration becomes 0. Null gifts stay null, and otherwise they are serialized to JSON.
            // stopGift is serialized every time.
            presenter.openRoom(defConfig.roomId, defConfig.roomType, defConfig.roomName, defConfig.roomAnnouncement,
                    defConfig.isIntroduce, TextUtils.equals("1", defConfig.isIntroduce) ? defConfig.roomIntroduce : "",
                    defConfig.gamesContent, JSON.toJSONString(defConfig.stopGift), defConfig.duration == null ? 0 : defConfig.duration, defConfig.gifts == null ? null : JSON.toJSONString(defConfig.gifts), defConfig.seatNum, defConfig.isSendMsg,
                    defConfig.vipSetting);
        }
    }
}
