/*
 * Shows the system or official-notice messages of the account given by the "msg_account" intent
 * extra, in a vertical list fed by a ChatMessagePresenter. The presenter is built in initData from
 * the account that initView reads. It returns entities with their IMMessage counterparts through
 * showMessages or showSystemMessages, which keep messages, imMessages and the adapter's items in
 * step so that one list position indexes all three. Taps on an entry go to handleAction, which
 * routes them by action type to other screens or to chat-room entry. Long presses open a menu,
 * then a confirm dialog, that deletes the message from the list and from the NIM history.
 */
package com.elnedex.yuebaobao.ui.activity.msg;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.view.glide.ImageLoader;
import com.elnedex.yuebaobao.analytics.behavior.BehaviorTracker;
import com.elnedex.yuebaobao.app.AppSession;
import com.elnedex.yuebaobao.model.SystemMessageEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespNewUserMsgRoomId;
import com.elnedex.yuebaobao.presenter.ChatMessagePresenter;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.presenter.view.MessageListView;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.LocalMsgAdapter;
import com.elnedex.yuebaobao.ui.view.DividerDecoration;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.ListDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ResultCallback;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class LocalMsgActivity extends BaseActivity implements MessageListView<SystemMessageEntity> {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;

    @Bind(R.id.rcv)
    RecyclerView mRcv;

    @Bind(R.id.iv_empty_image)
    ImageView mIvEmptyImage;

    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;

    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;

    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;

    /**
     * Entities in display order. While it is empty, showMessages treats the next batch as the
     * first load, and a delete that empties it brings back the empty placeholder.
     */
    private List<SystemMessageEntity> messages = new ArrayList<>();
    /**
     * IM messages kept parallel to messages; a long-click position indexes this list directly to
     * find the message to delete.
     */
    private List<IMMessage> imMessages = new ArrayList<>();
    private LocalMsgAdapter adapter;
    /**
     * Account id from the intent. It is passed to the presenter and adapter, picks the empty-state
     * art, and names the P2P session whose unread count is cleared on destroy.
     */
    private String account;
    private String accountTitle;
    private ChatMessagePresenter presenter;

    /**
     * Shows the showEmpty state, then asks ChatRoomOpenPresenter to enter room from with the fixed
     * argument "7". The callback always calls hideLoading; only a non-null response caches its
     * showTxt under "DEFAULT_TEXT_KEY" and then enters the room.
     */
    private void requestChatRoom(String from) {
        showEmpty();
        ChatRoomOpenPresenter.enterRoom(from, "7", respChatRoomInCome -> {
            hideLoading();
            if (respChatRoomInCome != null) {
                MemoryCache.put("DEFAULT_TEXT_KEY", respChatRoomInCome.showTxt);
                showChatRoom(respChatRoomInCome);
            }
        });
    }

    /**
     * Completion routes to showLoading, which in this class shows the empty placeholder, not a
     * progress state.
     */
    @Override
    public void onLoadComplete() {
        showLoading();
    }

    @Override
    protected void initData() {
        // The presenter takes account as it is at this point, so initView must already have read
        // the intent extra; otherwise the presenter gets null.
        presenter = new ChatMessagePresenter(account);
        presenter.attachView(this);
        presenter.loadRecentMessages();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        account = getIntent().getStringExtra("msg_account");
        accountTitle = getIntent().getStringExtra("msg_account_title");
        mLayoutTitle.setTitleText(accountTitle);
        //自定义标题栏
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
            }
        });
        //初始化布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRcv.setLayoutManager(layoutManager);
        DividerDecoration decoration = new DividerDecoration(0, DensityUtils.dpToPx(this, 10));
        mRcv.addItemDecoration(decoration);
        adapter = new LocalMsgAdapter(this, messages, account);
        adapter.setOnMsgClickListener(this::handleAction);
        mRcv.setAdapter(adapter);
        // The adapter position is used as an index into imMessages, so this depends on that list
        // staying aligned with the adapter's rows.
        adapter.setOnItemLongClickListener((view, position, item, viewType) ->
                showDeleteMenu(imMessages.get(position), position));
    }

    @Override
    public void showLoading() {
        // Calls that arrive once the activity is finishing or destroyed return without touching
        // any views.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Despite its name, this hides the list and shows the empty-message image and text inside
        // the network error layout.
        mRcv.setVisibility(View.GONE);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mIvEmptyImage.setVisibility(View.VISIBLE);
        mTvEmptyText.setVisibility(View.VISIBLE);

        // Account "77777777" gets the official-notice image and text; every other account, null
        // included, gets the system-notice ones.
        if (TextUtils.equals(account, "77777777")) {
            ImageLoader.with(fragmentHost).load(
                    R.mipmap.ic_message_empty_official).into(mIvEmptyImage);
            mTvEmptyText.setText("喔唷~，暂时没有收到官方公告哦~");
        } else {
            ImageLoader.with(fragmentHost).load(
                    R.mipmap.icon_empty_message).into(mIvEmptyImage);
            mTvEmptyText.setText("喔唷~，暂时没有收到系统通知哦~");
        }
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(R.layout.activity_local_msg);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter and clears the NIM unread count of the P2P session for account
        // before the base teardown; views are unbound last.
        presenter.detachView();

        NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);

        super.onDestroy();

        ButterKnife.unbind(this);
    }

    /**
     * Routes a tapped message by its action type string, comparing against each value in turn; a
     * type with no matching branch has no effect.
     */
    private void handleAction(String actionType, String id, String from, String msg) {
        if (TextUtils.equals(actionType, "1")) {
            // 将id中的${userId}占位符替换为本地用户信息
            id = id.replace("${userId}", AppSession.getToken());
            ActivityNavigator.openHtmlWebViewNoFullscreen(fragmentHost, id, from);
        } else if (TextUtils.equals(actionType, "2")) {
            ActivityNavigator.openOtherProfile(fragmentHost, id);
        } else if (TextUtils.equals(actionType, "4")) {
            // The source label joins the current title text with "系统通知".
            ActivityNavigator.openDiamondRecharge(fragmentHost,
                    ImageUrlUtils.concat(new String[]{mLayoutTitle.getTitleText(), "系统通知"}), "浏览", "");
        } else if (TextUtils.equals(actionType, "6")) {
            // Here id is the room to enter, so the screen shows the showEmpty state until the room
            // response arrives.
            requestChatRoom(id);
        } else if (TextUtils.equals(actionType, "8")) {
            ActivityNavigator.noOpFirst(fragmentHost);
        } else if (TextUtils.equals(actionType, "10")) {

        } else if (TextUtils.equals(actionType, "14")) {
            ActivityNavigator.openChatRoomAfterInfo(fragmentHost, id, from, msg, "");
        } else if (TextUtils.equals(actionType, "16")) {
            ActivityNavigator.openHtmlWebViewMember(fragmentHost, id, "会员中心");
        } else if (TextUtils.equals(actionType, "17")) {
            // msg is parsed into the number passed on: null or empty gives 0 and "3" gives 3,
            // while non-numeric text makes parseInt throw NumberFormatException.
            ActivityNavigator.openAttire(fragmentHost,
                    TextUtils.isEmpty(msg) ? 0 : Integer.parseInt(msg));
        } else if (TextUtils.equals(actionType, "18")) {

        } else if (TextUtils.equals(actionType, "21")) {
            ActivityNavigator.openMineBackpack(fragmentHost);
        } else if(TextUtils.equals(actionType, "20")){
            ActivityNavigator.openDynamicMsg(fragmentHost);
        }
        else if (TextUtils.equals(actionType, "22")) {
            ActivityNavigator.openDynamicDetail(fragmentHost, id, "", "");
        } else if (TextUtils.equals(actionType, "23")) {
            ActivityNavigator.openUserDetail(fragmentHost);
        } else if (TextUtils.equals(actionType, "24")) {
            // Only the topic id is filled in; the bean's other fields keep their defaults.
            RespNewDynamicList.TopIcInfoBean topic = new RespNewDynamicList.TopIcInfoBean();
            topic.id = id;
            ActivityNavigator.openTopicDynamic(fragmentHost, topic);
        } else if(TextUtils.equals(actionType, "27")) {
            // Types "27" and "28" take the same path through the presenter.
            presenter.fetchChatRoom();
        } else if(TextUtils.equals(actionType, "28")) {
            presenter.fetchChatRoom();
        } else if(TextUtils.equals(actionType, "29")){
            ActivityNavigator.noOpSecond(getContext3());
        } else if (TextUtils.equals(actionType, "30")) {
            ActivityNavigator.openScoreCenter(getContext3(),0);
        }
    }


    private void showChatRoom(RespChatRoomInCome respChatRoomInCome) {
        RoomEntranceController.getInstance().enterChatRoom(fragmentHost, respChatRoomInCome);
    }

    @Override
    public void showMessages(List<SystemMessageEntity> items, List<IMMessage> msgs) {
        // The insert index is imMessages.size() (append) while messages is still empty, and 0
        // (prepend) after that. For example, a first batch of 3 fills indices 0-2, and a later
        // batch of 2 lands at 0-1, pushing the earlier ones to 2-4.
        imMessages.addAll(CollectionUtils.isNullOrEmpty(messages) ? imMessages.size() : 0, msgs);
        // An empty messages list marks the first batch: the whole list is refreshed, shown, and
        // the error or empty layout is hidden.
        if (CollectionUtils.isNullOrEmpty(messages)) {
            //第一次加载
            messages.addAll(items);
            adapter.getItems().addAll(0, items);
            adapter.notifyDataSetChanged();//刷新
            mRcv.setVisibility(View.VISIBLE);
            mLayoutNetworkError.setVisibility(View.INVISIBLE);
        } else {
            // Later batches go to the top of both lists and are announced as items.size() rows
            // inserted at 0, then the list jumps to the top.
            messages.addAll(0, items);
            adapter.getItems().addAll(0, items);
            adapter.notifyItemRangeInserted(0, items.size());
            mRcv.scrollToPosition(0);
        }
    }

    @Override
    public void showSystemMessages(List<SystemMessageEntity> items, List<IMMessage> msgs) {
        // imMessages is replaced outright, while the entities are added to the adapter followed by
        // its placeholders; messages is left untouched here.
        imMessages.clear();
        imMessages.addAll(msgs);
        adapter.addData(items);
        adapter.addPlaceholders();
        // A null or empty batch switches the screen to the empty placeholder.
        if (items == null || items.size() == 0) {
            showLoading();
        }
        mRcv.smoothScrollToPosition(0);
    }

    private void showDeleteConfirm(IMMessage msg, int position) {
        DialogFactory.createTwoButtonTextDialog(this,
                "确定删除当前消息吗？", "确认删除", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position was fixed when the long click opened the menu. The entity is
                        // removed by index from messages, but by identity from imMessages and the
                        // adapter items.
                        SystemMessageEntity item = messages.remove(position);
                        imMessages.remove(msg);
                        adapter.getItems().remove(item);
                        NIMClient.getService(MsgService.class).deleteChattingHistory(msg);
                        // Only the removed row is announced, and once no messages remain the empty
                        // placeholder is shown.
                        adapter.notifyItemRemoved(position);
                        if (messages.size() == 0) {
                            showLoading();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * The menu has a single entry, so any result leads to the confirmation dialog.
     */
    private void showDeleteMenu(IMMessage msg, int position) {
        ListDialog deleSystemMsgDialog = new ListDialog();
        deleSystemMsgDialog.setItems(new String[]{"删除该消息"});
        deleSystemMsgDialog.setListener(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                showDeleteConfirm(msg, position);
            }
        });
        deleSystemMsgDialog.show(getSupportFragmentManager(), "delete");
    }

    @Override
    public void showRoomId(RespNewUserMsgRoomId id) {
        // Enters the configured room. For accounts "77777777" and "99999999" it also records a
        // local behavior event carrying the room id and room type; other accounts only enter the
        // room.
        requestChatRoom(id.configChatRoomId);
        if (TextUtils.equals(account, "77777777")) {
            BehaviorTracker.saveBehaviorLocally("新用户登录消息", "", "点击消息", "",
                    "", id.configChatRoomId, id.roomType);
        } else if (TextUtils.equals(account, "99999999")) {
            BehaviorTracker.saveBehaviorLocally("首次获得礼物消息", "", "点击消息", "",
                    "", id.configChatRoomId, id.roomType);
        }
    }

    @Override
    public Context getContext3() {
        return LocalMsgActivity.this;
    }

    @Override
    public void showResult(Object bean) {
    }
}
