/*
 * Shows the red packets passed in the fragment arguments as a two-column vertical grid, and opens
 * a detail dialog for the packet that is tapped. onCreateView inflates the layout, binds mRecycler
 * with ButterKnife and calls initData. initData creates the presenter before initRecycler, so the
 * item click listener always has a presenter to call. A click sends the packet's id and theme to
 * the presenter, and showDetail receives the detail with that theme, posts
 * CloseRedpacketDialogEvent and shows a DiamondRedpacketDialog. A single tap on the list itself
 * posts the same close event.
 */
package com.elnedex.yuebaobao.ui.fragment.redpacket;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.RedpacketTheme;
import com.elnedex.yuebaobao.net.bean.resp.RespDiamondRedpacketListEntity.RedBagListBean;
import com.elnedex.yuebaobao.net.bean.resp.RespRedpacketDetail;
import com.elnedex.yuebaobao.presenter.RedpacketDetailPresenter;
import com.elnedex.yuebaobao.presenter.view.RedpacketDetailView;
import com.elnedex.yuebaobao.ui.adapter.RedpacketAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.CloseRedpacketDialogEvent;
import com.elnedex.yuebaobao.ui.widget.dialog.DiamondRedpacketDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 钻石红包列表页面
 */

public class DiamondRedpacketListFragment extends BaseFragment implements RedpacketDetailView {

    @Bind(R.id.recycler)
    RecyclerView mRecycler;

    private List<RedBagListBean> redpacketList;
    private RedpacketAdapter adapter;
    private RedpacketDetailPresenter presenter;

    //event消费绑定监听
    private GestureDetector gestureDetector;


    @Override
    protected void bindViews(View view) {

    }

    /**
     * Needs mRecycler bound and presenter set. It reads the list from the argument key
     * "Redpacket_List" with an unchecked cast. getSerializable returns null when the key is
     * absent, and that null goes straight to the adapter.
     */
    private void initRecycler() {

        // 拿到数据
        redpacketList = (List<RedBagListBean>) getArguments().getSerializable("Redpacket_List");
        // item数据绑定
        adapter = new RedpacketAdapter(getContext(), redpacketList);
        adapter.setClickListener(new RedpacketAdapter.OnRedBagClickListener() {
            @Override
            public void onRedBagClick(RedBagListBean bean) {
                // The theme goes with the request, so the theme handed to showDetail can be passed
                // on to the dialog.
                presenter.loadRedpacketDetail(bean.redBagId, bean.theme);

            }

        });
        // 布局管理器
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        // Two spans in a vertical grid fill row by row: items 0 and 1 share the first row, and
        // items 2 and 3 the second.
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(adapter);

        //事件消费绑定监听
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {

            // A completed single tap on the list posts CloseRedpacketDialogEvent and reports the
            // tap as consumed.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                EventBus.getDefault().post(new CloseRedpacketDialogEvent());

                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            // onDown returns false, as onScroll and onFling do, so these gestures stay unconsumed
            // and the RecyclerView's own touch handling, scrolling included, still runs.
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

        });
        // Each touch that reaches the RecyclerView goes through the detector first. When this
        // listener returns true, the view's own onTouchEvent is skipped for that event.
        mRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

    }

    @Override
    protected void initData() {
        // The presenter must exist before initRecycler installs the click listener that calls it.
        // setView lets it report back through this fragment's RedpacketDetailView methods.
        presenter = new RedpacketDetailPresenter();
        presenter.setView(DiamondRedpacketListFragment.this);

        initRecycler();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        return rootView;
    }

    /**
     * The loading view.
     */
    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public Lifecycle getViewLifecycle() {
        // Gives the presenter the fragment's own lifecycle.
        return getLifecycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife.bind has to run before initData, because
        // initRecycler reads mRecycler.
        rootView = inflater.inflate(R.layout.fragment_diamond_redpacket_list, null);
        ButterKnife.bind(this, rootView);

        bindViews(rootView);
        // 初始化数据
        initData();
        return rootView;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecycler through the view binder, so the fragment does not hold the destroyed
        // view.
        ButterKnife.unbind(this);
    }


    @Override
    public void showResult(RespRedpacketDetail redpacketDetail) {
        // The presenter answers through showDetail, which also carries the theme.
    }

    @Override
    public void showDetail(RespRedpacketDetail redpacketDetail, RedpacketTheme theme) {

        // Posted before the new dialog is built, so any subscriber that closes the open red-packet
        // dialog acts before this one is shown.
        EventBus.getDefault().post(new CloseRedpacketDialogEvent());

        // A received amount of zero or less counts as no record: selfReceiveMoney 0 gives true,
        // and 12 gives false.
        boolean isNoRecord = redpacketDetail.selfReceiveMoney <= 0;

        DiamondRedpacketDialog redpacketDialog = new DiamondRedpacketDialog(getActivity(), R.style.Dialog_FullScreen_5, redpacketDetail, theme, isNoRecord);
        redpacketDialog.show();
    }
}
