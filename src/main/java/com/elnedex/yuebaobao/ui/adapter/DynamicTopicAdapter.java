/*
 * Shows a list of topics in a single row type, inflating one item layout per row and filling it
 * from a DynamicTopicListBean. Each row loads a topic image, an optional small icon, the name and
 * content text, and a footer that joins the use and participant counts. No row type spans a full
 * grid row, so only the base adapter's header and footer do.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicTopicList;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

/**
 * The raw base type makes getItems return a raw List, so entries are cast to the bean type when
 * bound.
 */
public class DynamicTopicAdapter extends BaseRecyclerAdapter {
    public DynamicTopicAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected int getDataViewType(int position) {
        // Every data row uses type 0, so all rows share one holder layout.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_topic_list, parent, false);
        return new BaseViewHolder(context, view);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;

        // The entry at this position is cast to DynamicTopicListBean, so the list must hold only
        // those beans at the indexes bound here.
        RespDynamicTopicList.DynamicTopicListBean bean = (RespDynamicTopicList.DynamicTopicListBean) getItems().get(position);

        ImageView topicImg = (ImageView) holder.getView(R.id.image);
        String image = bean.getTopicIcon();
        // The default drawable is shown while the topic image loads.
        GlideApp
                .with(context)
                .load(ImageUrlUtils.resolveImageUrl(image, ImageStyle.SIZE_ORIGINAL))
                .placeholder(R.drawable.icon_image_load_default)
                .into(topicImg);

        holder.setTextIfNotEmpty(R.id.topicTv, bean.getName());

        ImageView topicIcon = (ImageView) holder.getView(R.id.topicIv);
        String smailIcon = bean.getSmailIconList();
        // Visibility is set in both branches because holders are reused, so a row without an icon
        // must undo an icon shown by an earlier row.
        if (!TextUtils.isEmpty(smailIcon)) {
            topicIcon.setVisibility(View.VISIBLE);
            GlideApp
                    .with(context)
                    .load(ImageUrlUtils.resolveImageUrl(smailIcon, ImageStyle.SIZE_ORIGINAL))
                    .into(topicIcon);
        } else {
            topicIcon.setVisibility(View.GONE);
        }

        holder.setTextIfNotEmpty(R.id.contentTv, bean.getContent());
        // 例：19条动态 | 1590人参与
        String use_count, user_num, footerTvContent;
        // The counts are joined without formatting, so the footer always has both labels even when
        // a count is zero.
        use_count = bean.getUseCount() + "条动态";
        user_num = bean.getUserNum() + "人参与";
        footerTvContent = use_count + " | " + user_num;
        holder.setTextIfNotEmpty(R.id.footerTv, footerTvContent);

    }

    @Override
    protected int[] getFullSpanTypes() {
        // An empty array means no data row spans a full grid row.
        return new int[0];
    }
}
