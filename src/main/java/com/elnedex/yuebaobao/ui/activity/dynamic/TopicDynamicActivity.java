package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.ui.activity.FragmentHostActivity;
import com.elnedex.yuebaobao.ui.fragment.dynamic.DynamicListFragment;

/**
 * The posts of one topic (the "data" extra); the list reports the topic's current details, which
 * the title shows.
 */
public class TopicDynamicActivity extends FragmentHostActivity {

    /**
     * Null until createFragment or updateTopic sets it.
     */
    private String topicId;

    private RespNewDynamicList.TopIcInfoBean topic() {
        // A missing extra, or one of another type, gives null, and the title falls back to "话题".
        Object data = getIntent().getSerializableExtra("data");
        return data instanceof RespNewDynamicList.TopIcInfoBean ? (RespNewDynamicList.TopIcInfoBean) data : null;
    }

    @Override
    protected CharSequence getScreenTitle() {
        RespNewDynamicList.TopIcInfoBean topic = topic();
        // A name such as 旅行 becomes "#旅行#".
        return topic == null || TextUtils.isEmpty(topic.name) ? "话题" : "#" + topic.name + "#";
    }

    @Override
    protected Fragment createFragment() {
        RespNewDynamicList.TopIcInfoBean topic = topic();
        if (topic != null) {
            // Must run before the arguments are built, or the list gets a null topic id.
            updateTopic(topic.id, topic.name, topic.type, topic.dynamicType);
        }
        DynamicListFragment fragment = new DynamicListFragment();
        Bundle args = new Bundle();
        args.putString("type", "topic");
        args.putString("value", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The topic as the list last reported it.
     */
    public void updateTopic(String id, String name, String type, String dynamicType) {
        this.topicId = id;
        // Before initView there is no title view. An empty name keeps the current title.
        if (titleView != null && !TextUtils.isEmpty(name)) {
            titleView.setTitleText("#" + name + "#");
        }
    }
}
