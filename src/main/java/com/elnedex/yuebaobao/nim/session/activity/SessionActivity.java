/*
 * Base chat screen that reads the contact account and a forwarding config from the launch intent
 * and attaches the message fragment supplied by the subclass. Activity results and back presses go
 * to that fragment first. It stays registered with EventBus from onCreate to onDestroy, and on
 * system notices of type "12" it stores the new level and shows an upgrade dialog. Subclasses
 * provide createPresenter and may hook into initData2.
 */
package com.elnedex.yuebaobao.nim.session.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.chat.gift.MessageFragment2;
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.forward.ForwardConfig;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.widget.dialog.VipLevelUpdateDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 聊天控制汇总处
 */
public abstract class SessionActivity extends BaseActivity {

    public interface SessionListener {
        void onCustomAction();
    }

    // contact
    protected String account;

    // module
    protected MessageFragment2 sessionPresenter;

    private ForwardConfig customization;
    protected SessionListener sessionListener;

    @Override
    protected void initData() {
        super.initData();
        readIntentExtras();

        // The fragment is added only when createPresenter returns non-null; otherwise
        // sessionPresenter stays null, and the null checks below skip it.
        if (createPresenter() != null) {
            sessionPresenter = (MessageFragment2) addFragment(createPresenter());
        }
        initData2();
    }

    /**
     * Runs at the end of initData, once the extras are read and the message fragment is added.
     */
    protected void initData2() {
    }

    void readIntentExtras() {
        // Either extra may be absent; a missing customization stays null and is then skipped in
        // onActivityResult.
        account = getIntent().getStringExtra("account");
        customization = (ForwardConfig) getIntent().getSerializableExtra("customization");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result reaches the fragment before the forwarding config, and each only if it is
        // present.
        if (sessionPresenter != null) {
            sessionPresenter.onActivityResult(requestCode, resultCode, data);
        }

        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // 消息页已处理返回键时不再关闭页面
        if (sessionPresenter != null && sessionPresenter.onBackPressed()) {
            return;
        }

        // The back click is recorded only when the fragment did not consume the key.
        UserApi.saveBehaviorLocally("聊天页面","","点击","点击返回");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so notices arrive only while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**************************
     * abstract methods
     ******************************/

    protected abstract MessageFragment2 createPresenter();

    @Subscribe
    public void onEventMainThread(EventSystemNoticeMsg event) {
        if (event.msgType.equals("12")) {
            // curCostLevel must be an integer string, or parseInt throws NumberFormatException
            // before anything is stored.
            int curVipLevel = Integer.parseInt(event.msgEntity.curCostLevel);
            AccountManager.getInstance().persistDiamond(curVipLevel, true);
            //升级dialog
            if (!isFinishing() && !isDestroyed()) {
                VipLevelUpdateDialog vipLevelUpdateDialog = new VipLevelUpdateDialog(context);
                vipLevelUpdateDialog.setMessage(curVipLevel);
                vipLevelUpdateDialog.show();
            }
        }
    }
}
