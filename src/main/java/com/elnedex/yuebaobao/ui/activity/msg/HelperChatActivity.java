/*
 * Opens a one-to-one chat screen. startWithFrom packs the contact account, the nickname and a
 * source code into an Intent. The activity shows that nickname in its title bar and hosts a
 * MessageFragment built from the same extras, with a P2P session type. From initData until
 * onDestroy it keeps "2" stored under the isAntiGarbage preference. The back key closes an input
 * panel in mode 2 before leaving the screen.
 */
package com.elnedex.yuebaobao.ui.activity.msg;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.chat.gift.MessageFragment;
import com.elnedex.yuebaobao.chat.gift.MessageFragment2;
import com.elnedex.yuebaobao.nim.session.activity.BaseMessageActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

public class HelperChatActivity extends BaseMessageActivity {

    /**
     * Injected by ButterKnife.bind in initViews; it is null before that call and is used in
     * initViews, initData and onNewIntent.
     */
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;

    /**
     * Source code read from the "from" extra in createMessageFragment, defaulting to 0, and passed
     * on to the fragment.
     */
    protected int from;
    /**
     * Kept so createMessageFragment reuses one instance and onKeyDown can reach its input panel.
     */
    private MessageFragment messageFragment;

    @Override
    protected void initData() {
        super.initData();
        String userName = getIntent().getStringExtra("nickName");
        mLayoutTitle.setTitleText(userName);
        // Stores the "2" marker; onDestroy resets it to an empty string.
        AppPrefs.putString("isAntiGarbage", "2");
    }

    @Override
    protected void initViews() {
        // Binding must come before the title bar is used below, or mLayoutTitle would still be
        // null.
        ButterKnife.bind(this);
        super.initViews();
        // Only for this one fixed account does the title get an extra icon, and the extra click
        // below repeats the same check before it opens that account's profile.
        if (TextUtils.equals("12345678", account)) {
            mLayoutTitle.setExtraDrawable(R.drawable.selector_msg_profile);
        }
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
                if (TextUtils.equals("12345678", account)) {
                    ActivityNavigator.openOtherProfile(fragmentHost, account);
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWindow runs before the layout is inflated from getLayoutResId.
        initWindow();
        setContentView(getLayoutResId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppPrefs.putString("isAntiGarbage", "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mode 2 is checked through the fragment's own input panel, but the inputPanel field is
        // the one that gets closed. Returning true consumes the key; in every other case the base
        // class handles it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (messageFragment != null) {
                MessageFragment2 messageActivity = messageFragment;
                // 输入面板处于模式2时，返回键先收起面板
                if (inputPanel != null
                        && messageActivity.getInputPanel().getPanelMode() == 2) {
                    inputPanel.closePanels(true);
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // FLAG_ACTIVITY_SINGLE_TOP can reuse the running instance. In that case only the title is
        // refreshed; the fragment and account are not rebuilt here.
        String userName = intent.getStringExtra("nickName");
        mLayoutTitle.setTitleText(userName);
    }

    /**
     * 开始聊天
     *
     * @param context 上下文
     * @param contactId  聊天对象账号
     * @param userName  标题显示的昵称
     */
    public static void start(Context context, String contactId, String userName) {
        // Uses source 0, the same value createMessageFragment falls back to when no "from" extra
        // is present.
        startWithFrom(context, contactId, userName, 0);
    }

    @Override
    protected MessageFragment createMessageFragment() {
        // Reuses the launch extras ("account", "nickName", "from") and overwrites "account" with
        // the activity's account field, then adds the session type.
        Bundle arg = getIntent().getExtras();
        arg.putString("account", account);
        arg.putSerializable("type", SessionTypeEnum.P2P);
        from = getIntent().getIntExtra("from", 0);
        arg.putInt("from", from);
        // The first call creates the fragment; later calls replace its arguments and container id
        // on the same instance.
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
        }
        messageFragment.setArguments(arg);
        messageFragment.setContainerId(R.id.message_fragment_container);
        return messageFragment;
    }

    /**
     * 开始聊天
     *
     * @param context 上下文
     * @param contactId  聊天对象账号
     * @param userName  标题显示的昵称
     * @param from      打开聊天界面的来源
     */
    public static void startWithFrom(Context context, String contactId, String userName, int from) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("nickName", userName);
        intent.setClass(context, HelperChatActivity.class);
        // If this activity is already on top, the Intent goes to onNewIntent instead of creating a
        // new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from", from);

        // 非Activity启动Activity时需要新的任务栈
        if (context instanceof Application) {
            // setFlags replaces the flags added above, so an Application context starts the
            // activity with NEW_TASK only.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Layout that onCreate inflates; it must contain layout_title and message_fragment_container.
     */
    protected int getLayoutResId() {
        return R.layout.activity_helper_chat;
    }
}
