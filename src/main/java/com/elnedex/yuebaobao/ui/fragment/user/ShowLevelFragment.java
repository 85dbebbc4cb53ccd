/*
 * Shows the user's level badges in a three-column grid, built from one RespUserLevel. createView
 * inflates, binds and registers on EventBus; bindViews creates UserLevelPresenter and requests the
 * level, which comes back through showResult. onDetach unregisters from EventBus.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespUserLevel;
import com.elnedex.yuebaobao.presenter.UserLevelPresenter;
import com.elnedex.yuebaobao.presenter.view.UserLevelView;
import com.elnedex.yuebaobao.prefs.LevelInfo;
import com.elnedex.yuebaobao.ui.adapter.LevelAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.LoadingDialog;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowLevelFragment extends InflatedFragment implements UserLevelView {

    @Bind(R.id.rcv)
    RecyclerView recyclerView;

    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        LoadingDialog.getInstance(getViewContext()).dismiss();
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return this.getLifecycle();
    }

    LevelAdapter adapter;


    UserLevelPresenter presenter;


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_user_level, null);
        ButterKnife.bind(this, view);

        // Checked first because registering an object that is already registered throws in
        // EventBus.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    protected void bindViews(View view) {
        presenter = new UserLevelPresenter();
        // The presenter is wired with setView and loads straight away, after createView has bound
        // the grid.
        presenter.setView(this);
        presenter.loadUserLevel();
    }

    @Override
    protected void initData() {

    }

    /**
     * 显示数据
     */
    @Override
    public void showResult(RespUserLevel respUserLevel) {
        // The order of entries fixes their grid order: type 2 only if jueweiId is positive and a
        // badge drawable exists for it, then type 0 always, then type 1 when isUserMember is "1"
        // or "2", then type 3 when anchorLevel is positive. Example: jueweiId 0, member "1" and
        // anchorLevel 5 give types 0, 1 and 3, which fill one row.
        List<LevelInfo> data = new ArrayList<>();
        if (respUserLevel.jueweiId > 0 && DensityUtils.getNobilityBadgeDrawable(getContext(), respUserLevel.jueweiId, respUserLevel.jueweiIsExpire) != null) {
            data.add(new LevelInfo(2, respUserLevel));
        }
        data.add(new LevelInfo(0, respUserLevel));
        if (TextUtils.equals(respUserLevel.isUserMember, "1") ||
                TextUtils.equals(respUserLevel.isUserMember, "2")) {
            data.add(new LevelInfo(1, respUserLevel));
        }
        if (respUserLevel.anchorLevel > 0) {//主播等级大于0时才添加
            data.add(new LevelInfo(3, respUserLevel));
        }
        // The adapter and grid are set up only when no adapter exists yet.
        if(this.adapter == null){
            this.adapter = new LevelAdapter(getContext(), data);
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3, GridLayoutManager.VERTICAL, false));
        }
    }
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }
}
