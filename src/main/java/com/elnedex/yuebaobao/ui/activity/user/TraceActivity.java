/*
 * Shows either the who-viewed-me page or the user's own footprint page, chosen by the isTrace
 * intent extra. The user's membership status decides which fragment fills the root container.
 * onCreate binds the title, registers for events and runs initPage, which sets the title actions
 * and asks MemberPresenter to load the member; the answer arrives in showData. Membership reloads
 * come from EventFreshTrackPage at any time, and from a type "48" system notice until access has
 * been granted once.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.eventbus.EventFreshTrackPage;
import com.elnedex.yuebaobao.eventbus.EventLookMeSuccess;
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.presenter.MemberPresenter;
import com.elnedex.yuebaobao.presenter.view.LoadableView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.fragment.user.LookAndTrace2MemberFragment;
import com.elnedex.yuebaobao.ui.fragment.user.TraceCommonFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 谁看过我  我的足迹
 */
public class TraceActivity extends BaseActivity implements LoadableView<RespMember> {
    @Bind(R.id.title)
    TitleView mTitle;
    private MemberPresenter tracePresenter;
    /**
     * Set only when showData grants full access. After that, system notices no longer trigger
     * reloads.
     */
    private boolean memberVerified = false;
    boolean isTrace;//默认false,表谁看过我, true表现在的足迹
    /**
     * Static, so every instance shares it and it holds the label of whichever page ran initPage
     * last. It tags the logged behaviour records.
     */
    private static String pageTitle = "";

    @Override
    protected void initData() {
    }

    /**
     * Needs mTitle bound and the content view set, so it runs at the end of onCreate. It is also
     * the only place tracePresenter is created.
     */
    private void initPage() {
        isTrace = getIntent().getBooleanExtra("isTrace", false);
        pageTitle = isTrace ? "我的足迹" : "谁看过我";
        UserApi.saveBehaviorLocally(pageTitle, null, "浏览", "");

        if (isTrace) {
            mTitle.setTitleText("我的足迹");
            mTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
                @Override
                public void onBackClick(View view) {
                    finishActivity();
                }

                @Override
                public void onExtraClick(View view) {
                }
            });
        } else {
            mTitle.setTitleText("谁看过我");
            // Only the who-viewed-me page shows this extra text. Its click is logged and then
            // handed to ActivityNavigator.openTraceOn.
            mTitle.setExtraText("我的足迹", null);
            mTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
                @Override
                public void onBackClick(View view) {
                    finishActivity();
                }

                @Override
                public void onExtraClick(View view) {
                    UserApi.saveBehaviorLocally(pageTitle, null, "点击", "我的足迹");
                    ActivityNavigator.openTraceOn(TraceActivity.this);
                }
            });
        }
        tracePresenter = new MemberPresenter();
        tracePresenter.setView(this);
        tracePresenter.loadMember();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.layout_look_trace_common);
        ButterKnife.bind(this);
        // Registration comes before initPage, so events posted during the first load are received.
        registerEventBus();
        initPage();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter created in initPage and stops event delivery before the base
        // class tears down.
        tracePresenter.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {

    }

    @Subscribe
    public void onEventMainThread(EventSystemNoticeMsg msg) {
        if (!memberVerified) {
            if (TextUtils.equals(msg.msgType, "48")) {
                if (tracePresenter != null) tracePresenter.loadMember();
            }
        }
    }

    /**
     * Example: isUserMember "1" with isExpire "0" takes the first branch, shows
     * TraceCommonFragment with just isTrace, posts EventLookMeSuccess and sets memberVerified. On
     * the who-viewed-me page, isUserMember "3" or isExpire "1" together with isTrial "1" adds the
     * trial flag and trialEndTime. Any other case, including a null member, shows
     * LookAndTrace2MemberFragment.
     */
    @Override
    public void showData(RespMember member) {
        Bundle b = new Bundle();
        b.putBoolean("isTrace", isTrace);
        if (member != null && !TextUtils.equals("3", member.isUserMember) && !TextUtils.equals("1", member.isExpire)) {
            TraceCommonFragment fragment = new TraceCommonFragment();
            fragment.setArguments(b);
            getSupportDelegate().loadRootFragment(R.id.root, fragment, false, false);
            EventBus.getDefault().post(new EventLookMeSuccess());
            memberVerified = true;
        } else {
            if (member != null && !isTrace && TextUtils.equals("1", member.isTrial)) {
                b.putString("isTrial", member.isTrial);
                b.putString("endTime", member.trialEndTime);
                TraceCommonFragment fragment = new TraceCommonFragment();
                fragment.setArguments(b);
                getSupportDelegate().loadRootFragment(R.id.root, fragment, false, false);
            } else {
                LookAndTrace2MemberFragment fragment = new LookAndTrace2MemberFragment();
                fragment.setArguments(b);
                getSupportDelegate().loadRootFragment(R.id.root, fragment, false, false);
            }
        }
    }

    /**
     * Reloads even after memberVerified is set, so each event runs showData again and reloads the
     * root fragment.
     */
    @Subscribe
    public void onEventMainThread(EventFreshTrackPage event) {
        if (tracePresenter != null){
            tracePresenter.loadMember();
        }
    }

    @Override
    public android.content.Context getContext4() {
        return fragmentHost;
    }
}
