/*
 * Shows message settings as a list. initData reads the notification permission and asks the
 * presenter for the config. showResult puts an extra row first, showing whether app notifications
 * are on, and then builds the RecyclerView. Toggled switches go back to the presenter through
 * onSwitchChanged, and onResume re-reads the permission and updates that first row in place.
 */
package com.elnedex.yuebaobao.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespMsgSetConfig;
import com.elnedex.yuebaobao.presenter.MsgSettingPresenter;
import com.elnedex.yuebaobao.presenter.view.MsgSetConfigView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.MsgConfigAdapter;
import com.elnedex.yuebaobao.ui.adapter.MsgSettingAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.DividerDecoration;

public class MsgSettingActivity extends BaseActivity implements MsgSetConfigView, MsgSettingAdapter.OnSwitchChangedListener {
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.rv)
    RecyclerView mLayoutMsgSetContent;
    private MsgSettingPresenter presenter;
    private MsgConfigAdapter msgAdapter;
    /**
     * Cached result of refreshNotificationEnabled; the first row's status text is derived from it.
     */
    private boolean notificationEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_msg_setting);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission can change in system settings while the activity is paused, so the row is
        // refreshed on each resume. It is found by its typeName at index 0. Before showResult
        // runs, the adapter is null and nothing happens.
        if (null != msgAdapter && !CollectionUtils.isNullOrEmpty(msgAdapter.getData())) {
            RespMsgSetConfig.MsgConfigListEntity firstData = (RespMsgSetConfig.MsgConfigListEntity) msgAdapter.getData().get(0);
            if (null != firstData && TextUtils.equals(firstData.typeName, "接受推送通知")) {
                refreshNotificationEnabled();
                firstData.typeId = notificationEnabled ? "已开启" : "未开启";
                msgAdapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    protected void initData() {
        refreshNotificationEnabled();
        presenter = new MsgSettingPresenter();
        presenter.attachView(this);
        presenter.loadConfig();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mLayoutTitle.setOnActionClickListener(new TitleView.DefaultActionListener() {
            @Override
            public void onBackClick(View v) {
                super.onBackClick(v);
                finishActivity();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    private void setupRecyclerView(RespMsgSetConfig data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentHost);
        // A zero change duration makes notifyItemChanged(0) in onResume redraw the row without the
        // change animation.
        mLayoutMsgSetContent.getItemAnimator().setChangeDuration(0L);
        mLayoutMsgSetContent.setLayoutManager(layoutManager);

        DividerDecoration divider = new DividerDecoration(0, DensityUtils.dpToPx(fragmentHost, 10));
        mLayoutMsgSetContent.addItemDecoration(divider);

        msgAdapter = new MsgConfigAdapter(fragmentHost, data.msgConfigList);
        msgAdapter.setListener(this);
        mLayoutMsgSetContent.setAdapter(msgAdapter);
    }

    @Override
    public void showResult(RespMsgSetConfig data) {
        RespMsgSetConfig.MsgConfigListEntity firstData = new RespMsgSetConfig.MsgConfigListEntity();
        firstData.typeName = "接受推送通知";
        firstData.typeId = notificationEnabled ? "已开启" : "未开启";
        // Inserting at index 0 changes the response's own list, which then backs the adapter, so
        // onResume finds the row at position 0. msgConfigList must be non-null here.
        data.msgConfigList.add(0, firstData);
        setupRecyclerView(data);
    }

    @Override
    public void onSwitchChanged(RespMsgSetConfig.MsgListEntity msg) {
        // Only the id and isTrue of the toggled item are sent; the second argument is always null
        // here.
        presenter.saveMsgSetting(msg.id, null, msg.isTrue);
    }

    private void refreshNotificationEnabled() {
        notificationEnabled = NotificationManagerCompat.from(MsgSettingActivity.this).areNotificationsEnabled();
    }

    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
