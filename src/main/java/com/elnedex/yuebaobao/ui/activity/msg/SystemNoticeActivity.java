/*
 * Shows the system message session as a list and turns a tapped message into navigation. initView
 * binds the views and creates the P2pMessagePresenter for the fixed system session id. initData
 * then builds the adapter over the messages list and asks the presenter for history, which arrives
 * in showResult. Taps come back through onMessageClick. Room codes go through
 * ChatRoomOpenPresenter, with a loading dialog shown until its callback runs.
 */
package com.elnedex.yuebaobao.ui.activity.msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.model.SystemMessageEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.presenter.P2pMessagePresenter;
import com.elnedex.yuebaobao.presenter.view.SystemMessageView;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.SystemMessageAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeActivity extends BaseActivity implements SystemMessageView, SystemMessageAdapter.OnMessageActionListener {

    private SystemMessageAdapter messageAdapter;
    private P2pMessagePresenter presenter;
    private List<SystemMessageEntity> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_system_notice);
    }

    @Override
    protected void initData() {
        messageAdapter = new SystemMessageAdapter(fragmentHost, messages);
        messageAdapter.setClickListener(this);
        mRv.setAdapter(messageAdapter);

        // presenter is created in initView, so initView must have run before this line.
        presenter.loadHistory();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentHost);
        mRv.setLayoutManager(layoutManager);

        presenter = new P2pMessagePresenter();
        presenter.attachView(this);
        //系统消息id
        presenter.setSessionId("99999999");

        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's observation when the screen is destroyed.
        presenter.stopObserve();
    }

    @Override
    public void showResult(List<SystemMessageEntity> messages) {
        // this.messages is the list handed to the adapter, and the parameter of the same name is
        // the new batch. An empty list is filled and fully redrawn. Otherwise the batch goes in
        // front: for example, 3 new items added to 5 existing ones take positions 0 to 2, the old
        // items move to 3 to 7, and the list scrolls to the top.
        if (CollectionUtils.isNullOrEmpty(this.messages)) {
            this.messages.addAll(messages);
            messageAdapter.notifyDataSetChanged();
        } else {
            this.messages.addAll(0, messages);
            messageAdapter.notifyItemRangeInserted(0, messages.size());
            mRv.scrollToPosition(0);
        }
    }

    @Override
    public void onMessageClick(final String type, final String txt, String detailsUrls, String objId) {
        // The type picks the action; types 4 and 10, and any type not listed here, do nothing.
        if (TextUtils.equals(type, "1")) {
            // Type 1 treats txt as a URL template and fills every ${userId} placeholder with the
            // current session's user id before opening it.
            String url = txt.replace("${userId}", UserSession.getInstance().getUserId());
            ActivityNavigator.openHtmlWebView(fragmentHost, url, detailsUrls);
        } else if (TextUtils.equals(type, "2")) {
            ActivityNavigator.openOtherProfile(fragmentHost, txt);
        } else if (TextUtils.equals(type, "4")) {

        } else if (TextUtils.equals(type, "6")) {
            joinRoomByCode(txt);
        } else if (TextUtils.equals(type, "8")) {
            ActivityNavigator.noOpFirst(fragmentHost);
        } else if (TextUtils.equals(type, "10")) {

        } else if (TextUtils.equals(type, "29")) {
            ActivityNavigator.noOpSecond(fragmentHost);
        }
    }

    private void enterChatRoom(RespChatRoomInCome bean) {
        RoomEntranceController.getInstance().enterChatRoom(fragmentHost, bean);
    }

    private void joinRoomByCode(String roomId) {
        // showEmpty raises the loading dialog, and the callback dismisses it before checking the
        // result, so a null response still clears the dialog.
        showEmpty();
        ChatRoomOpenPresenter.enterRoom(roomId, "6", new ChatRoomOpenPresenter.RoomInComeCallback() {
            @Override
            public void onResult(RespChatRoomInCome bean) {
                hideLoading();
                if (bean == null) {
                    return;
                }
                // Stores the room's showTxt in MemoryCache under this key, then enters the room
                // with the same response.
                MemoryCache.put("DEFAULT_TEXT_KEY", bean.showTxt);
                enterChatRoom(bean);
            }
        });
    }

    @Override
    public void showEmpty() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Bind(R.id.layout_title) TitleView mLayoutTitle;
    @Bind(R.id.rv) RecyclerView mRv;

    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
