/*
 * Lets the user pick local songs and adds them to the recent-songs table. initView hosts a
 * SongsLocalFragment with the intent's "count" in its arguments, sends search keywords to it and
 * toggles its select mode from the select-all row. Submitting copies the fragment's songs into
 * RecentSongsEntity objects and inserts those whose location is not stored yet, then posts
 * EventRecentSongsUpdate and closes; on error the screen stays open. EventBus is registered in
 * onCreate and unregistered in onDestroy, and events received in between disable search, sync the
 * checkbox and submit button, or close the screen.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.dao.RecentSongsDao;
import com.elnedex.yuebaobao.db.entity.AllSongsEntity;
import com.elnedex.yuebaobao.db.entity.RecentSongsEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EventCloseBgm;
import com.elnedex.yuebaobao.eventbus.EventLocalSongsEmpty;
import com.elnedex.yuebaobao.eventbus.EventRecentSongsUpdate;
import com.elnedex.yuebaobao.eventbus.EventSongsLocalStateRefresh;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.nim.chatroom.fragment.SongsLocalFragment;
import com.elnedex.yuebaobao.presenter.LocalSongsPresenter;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.SearchView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SongsLocalActivity extends BaseActivity {

    @Bind(R.id.searchView)
    SearchView searchView;
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.allCb)
    CheckBox allCb;
    @Bind(R.id.cbLay)
    LinearLayout cbLay;
    @Bind(R.id.submitTv)
    TextView submitTv;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Created in initView; search, select-all and submit all call into it.
     */
    private SongsLocalFragment localSongsFragment;

    /**
     * Empty: all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    private void submitLocalSongs(List<AllSongsEntity> selected) {
        // The database work runs in the map step, with threading for it and the callbacks set by
        // RxSchedulers.applyIoMainSchedulers.
        Observable
                .just(selected)
                .map(entityList -> {
                    List<RecentSongsEntity> recentSongsEntities = new ArrayList<>();
                    // Fills recentSongsEntities from the selected songs.
                    LocalSongsPresenter.copyToRecent(recentSongsEntities, selected);
                    RecentSongsDao recentSongsDao = DaoManager.getRecentSongsDao();
                    // Stored rows are read once and compared against each new entity.
                    List<RecentSongsEntity> recentSongsEntityList = recentSongsDao.getAll();
                    // 只插入最近列表中还没有的歌曲
                    if (!CollectionUtils.isNullOrEmpty(recentSongsEntityList)) {
                        List<RecentSongsEntity> insertList = new ArrayList<>();
                        // Matching is by location only, e.g. stored A and B with selected B and C
                        // inserts just C.
                        for (RecentSongsEntity entity : recentSongsEntities) {
                            boolean isContains = false;
                            for (RecentSongsEntity entity1 : recentSongsEntityList) {
                                if (TextUtils.equals(entity1.getLocation(), entity.getLocation())) {
                                    isContains = true;
                                    break;
                                }
                            }
                            if (!isContains) {
                                insertList.add(entity);
                            }
                        }
                        recentSongsDao.insert(insertList);
                    } else {
                        // With an empty table, every copied entity is inserted.
                        recentSongsDao.insert(recentSongsEntities);
                    }
                    // The value is discarded; the subscriber only needs to know the step finished.
                    return new Object();
                })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(result -> {
                    EventBus.getDefault().post(new EventRecentSongsUpdate());
                    hideLoading2();
                    ToastUtils.show("提交成功");
                    finishActivity();
                }, throwable -> {
                    // On failure the screen stays open so the user can submit again.
                    hideLoading2();
                    ToastUtils.show("提交失败");
                });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setStatusBarColor2(R.color.white);
        title.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
            }
        });

        // The lambda reads localSongsFragment at search time, so assigning it further down in
        // initView is enough.
        searchView.setOnSearchListener(keyword -> localSongsFragment.filterSongs(keyword));

        searchView.setSearchTextColor(Color.parseColor("#ff574d"));

        Intent intent = getIntent();
        // Stays -1 when there is no intent or no extra, and is passed on unchanged to the
        // fragment.
        int count = -1;
        if (intent != null) {
            count = intent.getIntExtra("count", -1);
            // A count of 1 hides llBottom; any other value leaves it visible.
            if (count == 1) {
                llBottom.setVisibility(View.GONE);
            }
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        localSongsFragment = new SongsLocalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        localSongsFragment.setArguments(bundle);
        // Added under the tag "songLocal" into layout_song_local.
        fragmentTransaction.add(R.id.layout_song_local, localSongsFragment, "songLocal");
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_songs);
        // Registered once here; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(EventLocalSongsEmpty localSongsEmpty) {
        // Disables search and the select-all row once EventLocalSongsEmpty arrives.
        searchView.setEnable(false);
        cbLay.setEnabled(false);
    }

    @OnClick({R.id.cbLay, R.id.submitTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbLay:
                // Flips select-all, e.g. unchecked becomes checked and enables submit. The
                // fragment's select mode follows only when it is visible.
                boolean isSelect = allCb.isChecked();
                allCb.setChecked(!isSelect);
                submitTv.setEnabled(!isSelect);
                if (localSongsFragment != null && localSongsFragment.isVisible()) {
                    localSongsFragment.setSelectMode(!isSelect);
                }
                break;
            case R.id.submitTv:
                // Shows the loading state; both outcomes of submitLocalSongs call hideLoading2.
                showLoading3();
                submitLocalSongs(localSongsFragment.getSongs());
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(EventSongsLocalStateRefresh eventSongsLocalStateRefresh) {
        // Copies the checkbox and submit-button state carried by the event.
        allCb.setChecked(eventSongsLocalStateRefresh.allCbChecked);
        submitTv.setEnabled(eventSongsLocalStateRefresh.submitTvEnable);
    }

    @Subscribe
    public void onEventMainThread(EventCloseBgm eventCloseBgm){
        // Only finish "1" closes the screen; calling equals on the literal also covers a null
        // finish.
        if ("1".equals(eventCloseBgm.finish)){
            finishActivity();
        }
    }
}
