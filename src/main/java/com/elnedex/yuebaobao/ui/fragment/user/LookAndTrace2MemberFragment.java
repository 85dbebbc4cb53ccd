/*
 * Shows non-members either who viewed them or their own footprints, with real counts, a horizontal
 * preview row and a button that leads to membership payment. createView inflates the layout and
 * binds the fields, and bindViews builds the adapter and the horizontal row. initData reads the
 * mode from the arguments, sets the labels and starts a TracePresenter, which reports back through
 * showData, showEmpty and hideLoading. showData relies on the adapter built in bindViews, and
 * onDestroyView releases the bound views.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespTraceWithoutMember;
import com.elnedex.yuebaobao.presenter.TracePresenter;
import com.elnedex.yuebaobao.presenter.view.TraceView;
import com.elnedex.yuebaobao.ui.adapter.FootPrintAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;

public class LookAndTrace2MemberFragment extends BaseFragment implements TraceView {

    private TracePresenter presenter;

    @Bind(R.id.rv)
    RecyclerView mRv;

    @Bind(R.id.leftTv)
    TextView leftTv;
    @Bind(R.id.middleTv)
    TextView middleTv;
    @Bind(R.id.rightTv)
    TextView rightTv;
    @Bind(R.id.topLay)
    LinearLayout topLay;
    @Bind(R.id.bbTv)
    TextView bbTv;
    @Bind(R.id.descTv)
    TextView descTv;
    @Bind(R.id.v_click)
    View mViewClick;

    private FootPrintAdapter adapter;

    /**
     * True selects footprint mode and false selects visitor mode; it only changes in initData.
     */
    private boolean isTrace = false;

    /**
     * Static, so every instance shares it and onViewClicked logs the title set by the fragment
     * that ran initData most recently.
     */
    private static String pageTitle = "";

    @Override
    protected void initData() {
        // Missing arguments or a missing key leave the mode false; the local variable shadows the
        // field, and only a true value is copied across.
        if (getArguments() != null) {
            boolean isTrace = getArguments().getBoolean("isTrace", false);
            if (isTrace) {
                this.isTrace = true;
            }
        }
        // A false mode gives the visitor title and a true mode gives the footprint title.
        pageTitle = (!isTrace ? "谁看过我" : "我的足迹");

        updateTexts();

        presenter = new TracePresenter();
        presenter.attachView(this);
        // The mode is handed to the presenter before reload asks for data.
        presenter.setFilterMember(isTrace);

        presenter.reload();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showEmpty() {
        showLoading4();
    }


    @Override
    public void showData(RespTraceWithoutMember data) {
        middleTv.setText(String.valueOf(data.getTotalCount()));//未开通会员也是显示真实的看过我与我看过的数量
        bbTv.setText(String.valueOf(data.getServiceTotalCount()));

        // Replaces the preview list, then tells the adapter to redraw it.
        adapter.setData(data.getSeeMyFootPrintList());
        adapter.notifyDataChanged();

        //有可用的试用道具时询问是否使用
        if ("1".equals(data.getHasTrial())) {
            DialogFactory.createTwoButtonTextDialog(getContext(),
                    "是否使用道具“谁看过我*48小时”?",
                    "确定",
                    "取消",
                    new DialogInterface.OnClickListener() {
                        // Confirming asks the presenter to use the trial item.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //使用当前功能
                            presenter.markTrackFresh();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //取消使用的话就不做任何处理
                        }
                    })

                    .show();
        }
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return this.getLifecycle();
    }

    private void updateTexts() {
        // The labels depend only on isTrace, so this must run after initData has set it.
        leftTv.setText(isTrace ? "过去看过" : "过去有");
        rightTv.setText(isTrace ? "个人" : "个人看过你");
        descTv.setText(isTrace ? "开通会员即可查看足迹" : "开通会员即可查看访客");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated binder's unbind, which sets the bound fields to null.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv)
    public void onViewClicked() {
        // Logs the click under the current pageTitle, then opens the membership payment screen.
        UserApi.saveBehaviorLocally(pageTitle, null, "点击", "立即开始");
        ActivityNavigator.openMemberPay(getContext());
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // With no parent passed, the layout params of the root element are not applied here.
        View view = inflater.inflate(R.layout.layout_look_me_member, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // The adapter starts with no data and is filled later by showData.
        adapter = new FootPrintAdapter(getContext(), null, R.layout.item_trace_without_member);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRv.setLayoutManager(mLayoutManager);
        mRv.setAdapter(adapter);

        // The log uses the visitor title every time, whatever isTrace is, unlike onViewClicked,
        // which uses pageTitle.
        mViewClick.setOnClickListener(v ->
                UserApi.saveBehaviorLocally("谁看过我", null, "点击", "无权限用户点击示范头像"));
    }
}
