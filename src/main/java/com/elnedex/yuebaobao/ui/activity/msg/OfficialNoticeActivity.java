/*
 * Lists system messages for a fixed session id and acts on taps according to message type.
 * initView binds the views, gives the RecyclerView a vertical LinearLayoutManager and creates a
 * P2pMessagePresenter attached to this view. initData then sets the adapter and asks the presenter
 * for history, so initView must run first or presenter is still null. Results come back through
 * showResult, and onDestroy stops the presenter's observation.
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

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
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

public class OfficialNoticeActivity extends BaseActivity implements SystemMessageView, SystemMessageAdapter.OnMessageActionListener {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.rv)
    RecyclerView mRv;

    private P2pMessagePresenter presenter;
    private SystemMessageAdapter adapter;
    /**
     * The adapter holds this same list, so showResult changes it in place and notifies the adapter
     * instead of replacing it.
     */
    private List<SystemMessageEntity> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_official_notice);
    }

    @Override
    protected void initData() {
        adapter = new SystemMessageAdapter(fragmentHost, messages);
        adapter.setClickListener(this);
        mRv.setAdapter(adapter);
        presenter.loadHistory();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragmentHost);
        mRv.setLayoutManager(linearLayoutManager);
        presenter = new P2pMessagePresenter();
        presenter.attachView(this);
        presenter.setSessionId("77777777");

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
    public void showEmpty() {

    }

    @Override
    public void showResult(List<SystemMessageEntity> messages) {
        // The check is on the list already shown, not on the incoming batch, so the first batch
        // fills the list with a full refresh.
        if (CollectionUtils.isNullOrEmpty(this.messages)) {
            this.messages.addAll(messages);
            adapter.notifyDataSetChanged();
        } else {
            // Later batches go in front: with 5 messages shown and 3 arriving, the new ones take
            // positions 0 to 2 and the old ones shift to 3 to 7.
            this.messages.addAll(0, messages);
            adapter.notifyItemRangeInserted(0, messages.size());
            //滚动到第一条
            mRv.scrollToPosition(0);
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's observation when the screen is destroyed; the presenter was
        // attached to this activity in initView.
        presenter.stopObserve();
    }

    @Override
    public void onMessageClick(String type, String value, String btnText, String h5title) {
        // Types are compared with TextUtils.equals, so a null type falls through every branch and
        // the tap does nothing, as does any unlisted type.
        if (TextUtils.equals(type, "1")) {
            // the URL may carry a ${userId} placeholder for the current user
            String actionValue = value.replace("${userId}", UserSession.getInstance().getUserId());
            ActivityNavigator.openHtmlWebViewNoFullscreen(fragmentHost, actionValue, btnText);
        } else if (TextUtils.equals(type, "2")) {
            //个人主页
            ActivityNavigator.openOtherProfile(fragmentHost, value);
        } else if (TextUtils.equals(type, "4")) {
            // no action for this type
        } else if (TextUtils.equals(type, "6")) {
            //语音房
            requestChatRoom(value);
        } else if (TextUtils.equals(type, "10")) {
            // no action for this type
        } else if (TextUtils.equals(type, "29")) {
            // Type "29" ignores value and btnText and passes only fragmentHost.
            ActivityNavigator.noOpSecond(fragmentHost);
        }
    }

    private void requestChatRoom(String roomId) {
        showEmpty();

        ChatRoomOpenPresenter.enterRoom(roomId, "4", come -> {
            hideLoading();
            // On a null response nothing more happens. Otherwise the response's showTxt is cached
            // under DEFAULT_TEXT_KEY before the room is entered, so the text is in place when the
            // room screen opens.
            if (come != null) {
                MemoryCache.put("DEFAULT_TEXT_KEY", come.showTxt);
                enterChatRoom(come);
            }
        });
    }

    private void enterChatRoom(RespChatRoomInCome come) {
        RoomEntranceController.getInstance().enterChatRoom(fragmentHost, come);
    }

    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
