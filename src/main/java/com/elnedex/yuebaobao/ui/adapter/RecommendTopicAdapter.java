package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended topics row of the dynamic list: one cell per topic, opening that topic's
 * dynamics, and with haveMore a last "更多话题" cell opening the topic list.
 */
public class RecommendTopicAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final List<RespNewDynamicList.TopicListBean> topics;
    private final boolean haveMore;

    public RecommendTopicAdapter(Context context, List<RespNewDynamicList.TopicListBean> topics, boolean haveMore) {
        this.context = context;
        // A null list becomes an empty one, so size and get never meet null; with haveMore the row
        // then holds only the more cell.
        this.topics = topics == null ? new ArrayList<>() : topics;
        this.haveMore = haveMore;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_topic, parent, false);
        return new BaseViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageView icon = holder.getView(R.id.iv_topic_icon);
        TextView name = holder.getView(R.id.tv_topic_name);
        // Only the one extra cell from getItemCount reaches this branch, and only when haveMore is
        // set: for 3 topics, position 3.
        if (position >= topics.size()) {
            // The icon is hidden here and shown again below because a holder can move between the
            // more cell and a topic cell.
            icon.setVisibility(View.GONE);
            name.setText("更多话题");
            holder.getRootView().setOnClickListener(v -> ActivityNavigator.openDynamicTopicList(context));
            return;
        }
        RespNewDynamicList.TopicListBean topic = topics.get(position);
        icon.setVisibility(View.VISIBLE);
        GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(topic.topicIcon, ImageStyle.SIZE_100))
                .placeholder(R.drawable.icon_image_load_default)
                .into(icon);
        // The name is wrapped in # marks; a null name shows as "#null#".
        name.setText("#" + topic.name + "#");
        holder.getRootView().setOnClickListener(v -> {
            // The bean carries only id, dynamicType and name; its other fields stay at their
            // defaults.
            RespNewDynamicList.TopIcInfoBean bean = new RespNewDynamicList.TopIcInfoBean();
            bean.id = topic.id;
            bean.dynamicType = topic.dynamicType;
            bean.name = topic.name;
            ActivityNavigator.openTopicDynamic(context, bean);
        });
    }

    @Override
    public int getItemCount() {
        return topics.size() + (haveMore ? 1 : 0);
    }
}
