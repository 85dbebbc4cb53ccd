/*
 * Keeps the topic chosen for a new post in two parallel lists, the topic beans whose ids are sent
 * and the names shown as tags, and renders those names in a TagFlowLayout. Arguments seed a single
 * topic when bindViews runs. setTopic later replaces it with one chosen topic, rebuilds the tag
 * flow and posts EventResetTopic. getTopicIds turns the beans into the id string a subclass sends,
 * and a subclass must assign topicFlowLayout before calling initTopicFlow.
 */
package com.elnedex.yuebaobao.ui.fragment.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elnedex.yuebaobao.eventbus.EventResetTopic;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.flowlayout.FlowLayout;
import com.elnedex.yuebaobao.ui.view.flowlayout.TagAdapter;
import com.elnedex.yuebaobao.ui.view.flowlayout.TagFlowLayout;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public  abstract class DynamicTopicFragment extends BaseFragment {
    protected TagFlowLayout topicFlowLayout;
    /**
     * Display names fed to the tag adapter, normally kept in step with topics, though a subclass
     * may hold a placeholder name here while topics is empty.
     */
    protected List<String> topicNames = new ArrayList<>(1);
    protected List<RespNewDynamicList.TopicListBean> topics = new ArrayList<>();

    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String topicId = bundle.getString("topicId");
        String topicName = bundle.getString("topicName");
        // A topic is seeded only when both extras are non-empty; otherwise any names set up
        // earlier, such as a subclass placeholder, stay in place.
        if (TextUtils.isEmpty(topicId) || TextUtils.isEmpty(topicName)) {
            return;
        }
        RespNewDynamicList.TopicListBean bean = new RespNewDynamicList.TopicListBean();
        bean.id = topicId;
        bean.name = topicName;
        topics.clear();
        topics.add(bean);
        topicNames.clear();
        topicNames.add(topicName);
    }

    private TextView createTopicTag(String topic) {
        return DensityUtils.createTopicView(topic, getActivity());
    }

    protected String getTopicIds() {
        // Each non-empty id gets a leading comma and the first character is dropped at the end;
        // ids "3", "" and "7" give ",3,7" and then "3,7", while no usable ids give an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < topics.size(); i++) {
            RespNewDynamicList.TopicListBean bean = this.topics.get(i);
            if (bean != null && !TextUtils.isEmpty(bean.id)) {
                sb.append(",");
                sb.append(bean.id);
            }
        }
        String topicIds = sb.toString();
        if (!TextUtils.isEmpty(topicIds)) {
            topicIds = topicIds.substring(1);
        }
        return topicIds;
    }

    protected void initTopicFlow() {
        topicFlowLayout.setItemMargins(0.001f, 0.001f, 5f, 7f);
        TagAdapter<String> mAdapter = new TagAdapter<String>(topicNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return createTopicTag(s);
            }
        };
        topicFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                openTopicSelect();
                return false;
            }
        });
        topicFlowLayout.setAdapter(mAdapter);
    }

    protected void openTopicSelect() {
        ActivityNavigator.openChooseTopic(getActivity());
    }

    @Override
    protected void bindViews(View view) {
        initArguments();
    }

    /**
     * bean must not be null, since its name is read.
     */
    protected void setTopic(RespNewDynamicList.TopicListBean bean) {
        topics.clear();
        topicNames.clear();
        topics.add(bean);
        topicNames.add(bean.name);
        initTopicFlow();
        EventResetTopic eventTopic = new EventResetTopic();
        EventBus.getDefault().post(eventTopic);
    }

    public abstract void sendDynamic();

    public abstract void onPublishSuccess();
}
