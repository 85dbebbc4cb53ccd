/*
 * Shows every chat-room tab category from AppSettings as a four-column grid and closes when one is
 * picked or dismissed. initData builds tabList, hands it to HomeTabAdapter, and the item listener
 * indexes that same list by childPos, so the two must stay one list. Picking a tab logs a behavior
 * record, finishes the activity, and posts an EventScrollPage with the tab name. initView must
 * bind views before initData uses mRv.
 */
package com.elnedex.yuebaobao.ui.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventScrollPage;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.HomeTabAdapter;
import com.elnedex.yuebaobao.ui.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomTypeListActivity extends BaseActivity {

    @Bind(R.id.rv)
    RecyclerView mRv;

    private List<HTabEntity> tabList;
    
    private HomeTabAdapter adapter;

    /**
     * Copies the settings map's values into a fresh list, so the order starts as the map's
     * iteration order before the sort.
     */
    private void buildTabList() {
        tabList = new ArrayList<>();
        for (Map.Entry<String, HTabEntity> item : AppSettings.getTabEntityMap().entrySet()) {
            tabList.add(item.getValue());
        }

        // 按 position 排序
        Collections.sort(tabList, new Comparator<HTabEntity>() {
            @Override
            public int compare(HTabEntity o1, HTabEntity o2) {
                if (o1.position < o2.position) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }
    
    @Override
    public void finishActivity() {
        super.finishActivity();
        // Runs after finishing so the exit uses the fade-in and slide-out-to-top animations.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_to_top);
    }

    @Override
    protected void initData() {
        buildTabList();

        adapter = new HomeTabAdapter(fragmentHost, tabList, R.layout.item_chat_room_type_list);
        mRv.setLayoutManager(new GridLayoutManager(fragmentHost, 4, GridLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int parentPos, int childPos) {
                // event
                UserApi.saveBehaviorLocally("聊天室列表页", "", "点击", "", "全部分类", tabList.get(childPos).tabId);

                finishActivity();
                // Any subscriber on the default bus receives the chosen tab's name.
                EventBus.getDefault().post(new EventScrollPage(tabList.get(childPos).tabName));
            }
        });
        mRv.setAdapter(adapter);
    }
    
    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }
    

    @Override
    public void onBackPressed() {
        // event
        UserApi.saveBehaviorLocally("聊天室列表页", "", "点击", "", "全部分类", "关闭");
        // Logs the same close record as the close button and skips the default back handling,
        // since super is not called.
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor2(R.color.white);
        setContentView(R.layout.layout_chat_room_type_list);
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        // event
        UserApi.saveBehaviorLocally("聊天室列表页", "", "点击", "", "全部分类", "关闭");
        finishActivity();
    }
}
