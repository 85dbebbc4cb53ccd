package com.elnedex.yuebaobao.ui.activity.gift;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespMountWall;
import com.elnedex.yuebaobao.presenter.MountWallPresenter;
import com.elnedex.yuebaobao.presenter.view.MountWallView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.MountWallAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * The mounts a user owns (extras "userId", "userNickName").
 */
public class MountWallActivity extends BaseActivity implements MountWallView {

    private MountWallAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set before the layout, whose setting runs initView and initData.
        setTitleBarColor();
        setContentView(R.layout.activity_mount_wall);
    }

    protected CharSequence getScreenTitle() {
        String nickName = getIntent().getStringExtra("userNickName");
        // Without a nickname the title is the plain "坐骑墙". Otherwise it is the nickname followed
        // by "的坐骑墙".
        return TextUtils.isEmpty(nickName) ? "坐骑墙" : nickName + "的坐骑墙";
    }

    @Override
    protected void initView() {
        TitleView title = findViewById(R.id.layout_title);
        title.setTitleText(getScreenTitle());
        title.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_mount);
        // Three mounts per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts empty; the first page replaces this list.
        adapter = new MountWallAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        String userId = getIntent().getStringExtra("userId");
        // A missing userId is sent as an empty string, never null.
        new MountWallPresenter(this, userId == null ? "" : userId).loadMountWall();
    }

    public void showMountWall(RespMountWall mountWall, boolean isFirstPage) {
        showList(mountWall, isFirstPage);
    }

    @Override
    public void showList(RespMountWall list, boolean isFirstPage) {
        // A page without a list leaves the shown mounts as they are, on any page.
        if (list.horseList == null) {
            return;
        }
        // The first page replaces the items; later pages append to them.
        if (isFirstPage) {
            adapter.setNewData(list.horseList);
        } else {
            adapter.addData(list.horseList);
        }
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    public void finishLoadMore() {
    }

    @Override
    public void finishRefresh() {
    }

    @NotNull
    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }
}
