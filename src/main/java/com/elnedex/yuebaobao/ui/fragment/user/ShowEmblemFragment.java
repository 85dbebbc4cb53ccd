/*
 * Shows the user's emblems in a three-column grid, or an empty-state picture and text when there
 * are none. createView inflates and binds the layout, bindViews creates EmblemPresenter and starts
 * loadEmblems, and the presenter answers through showResult. Tapping an emblem's status sends
 * wearEmblem; the answer arrives in showEmblemResult. That method stores the worn emblem in the
 * app-wide settings and rewrites the statuses in the adapter's list.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.bean.resp.RespUserEmblem;
import com.elnedex.yuebaobao.net.bean.resp.RespUserEmblem.EmblemListBean;
import com.elnedex.yuebaobao.presenter.EmblemPresenter;
import com.elnedex.yuebaobao.presenter.view.UserEmblemView;
import com.elnedex.yuebaobao.ui.adapter.EmblemAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.DividerDecoration;
import com.elnedex.yuebaobao.ui.widget.dialog.LoadingDialog;
import com.elnedex.yuebaobao.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;

public class ShowEmblemFragment extends InflatedFragment implements UserEmblemView {

    @Bind(R.id.rcv)
    RecyclerView recyclerView;
    @Bind(R.id.bg_iv)
    ImageView ivBg;
    @Bind(R.id.bg_tv)
    TextView tvBg;

    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void hideLoading() {
        // Closes both the base fragment's loading indicator and the shared LoadingDialog instance.
        dismissLoading();
        LoadingDialog.getInstance(getViewContext()).dismiss();
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    /**
     * Created on the first non-empty result and reused afterwards.
     */
    EmblemAdapter adapter;


    EmblemPresenter presenter;

    @Override
    public Lifecycle getLifecycleProvider() {
        return this.getLifecycle();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields when the fragment is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated without a parent; ButterKnife binds against this view, so the fields refer to
        // its children.
        view = inflater.inflate(R.layout.fragment_user_emblem, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // Creates the presenter after createView has bound the views that its callbacks update.
        presenter = new EmblemPresenter();
        presenter.attachView(this);

        presenter.loadEmblems();
    }

    @Override
    protected void initData() {

    }

    /**
     * 显示数据
     */
    @Override
    public void showResult(RespUserEmblem respUserEmblem) {
        // A null response, a null list or an empty list all show the empty state and hide the
        // grid.
        if (respUserEmblem == null || respUserEmblem.getEmblemList() == null || respUserEmblem.getEmblemList().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            ivBg.setVisibility(View.VISIBLE);
            tvBg.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            ivBg.setVisibility(View.GONE);
            // The first result builds the adapter, divider, three-column grid and status listener
            // once; later results are appended through addData.
            if (adapter == null) {
                adapter = new EmblemAdapter(getContext(), respUserEmblem.getEmblemList());
                recyclerView.setAdapter(adapter);
                recyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dpToPx(getContext(), 15)));
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
                adapter.setListener(new EmblemAdapter.OnStatusClickListener() {
                    @Override
                    public void onStatusClick(String id, String url, String status) {
                        // Passes the tapped emblem's id, url and status to the presenter; the
                        // outcome comes back in showEmblemResult.
                        presenter.wearEmblem(id, url, status);
                    }
                });
            } else {
                adapter.addData(respUserEmblem.getEmblemList());
            }
        }
    }

    /**
     * 显示业务结果
     */
    @Override
    public void showEmblemResult(String id, String url, String status) {
        // Status "1" stores this emblem's id and icon url in the app init settings; any other
        // status clears both.
        if (TextUtils.equals("1", status)) {
            AppSettings.getAppInit().emblemId = id;
            AppSettings.getAppInit().emblemImageIcon = url;
        } else {
            AppSettings.getAppInit().emblemId = null;
            AppSettings.getAppInit().emblemImageIcon = null;
        }
        // The matching emblem takes the new status. When the new status is "1", every other emblem
        // is set to "2", so only one keeps "1"; otherwise the others are left as they are.
        for (EmblemListBean emblemListBean : adapter.getEmblems()) {
            if (id.equals(emblemListBean.getId())) {
                emblemListBean.setEmblemStatus(status);
            } else {
                if (TextUtils.equals("1", status)) {
                    emblemListBean.setEmblemStatus("2");
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

}
