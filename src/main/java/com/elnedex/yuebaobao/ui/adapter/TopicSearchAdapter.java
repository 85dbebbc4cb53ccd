/*
 * Lists topic search results with each name wrapped in '#' marks, coloring in the theme color
 * every character whose position appears in item.index. A row flagged showIsCreate offers creating
 * a custom tag and shows a create icon; other rows show their dynamic count and a transparent
 * image. All rows share one view type and none spans the full width.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.ui.view.ImageTextView;

import java.util.List;

public class TopicSearchAdapter extends BaseLoadMoreAdapter<RespNewDynamicList.TopicListBean> {

    private int mainColor;

    public TopicSearchAdapter(Context context, List<RespNewDynamicList.TopicListBean> list) {
        super(context, list);
        // Resolved once here so every bind reuses the same theme color.
        mainColor = context.getResources().getColor(R.color.app_theme_color);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        TopicViewHolder viewHolder = (TopicViewHolder) holder;
        RespNewDynamicList.TopicListBean item = getItem(position);
        String name = "#" + item.name + "#";

        viewHolder.tagView.setText(name);
        SpannableString spannableString = new SpannableString(name);
        if (item.index != null) {
            for (int i = 0; i < item.index.length; i++) {
                int index = item.index[i];
                // Indexes count from the bare name, so 1 is added to skip the leading '#'.
                // Example: name "ab" with index 1 gives "#ab#" and start 2, coloring 'b'.
                int start = index + 1;
                // Keeps spans off both '#' marks: for "#ab#" (length 4) only starts 1 and 2 pass,
                // and a negative index is dropped.
                if (start >= 1 && start + 1 < name.length()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(mainColor);
                    spannableString.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        viewHolder.tagView.setText(spannableString);

        if (item.showIsCreate) {
            viewHolder.descView.setText("生成自定义标签");
            viewHolder.tagView.setImage(R.mipmap.ic_topic_tag_create);
        } else {
            // amount is joined as is in front of the count suffix.
            viewHolder.descView.setText(item.amount + "条动态");
            // A transparent drawable replaces any create icon left on a recycled row.
            viewHolder.tagView.setImage(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_topic_search, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {
        public ImageTextView tagView;
        public TextView descView;

        public TopicViewHolder(View view) {
            super(view);

            tagView = (ImageTextView) view.findViewById(R.id.tv_topic);
            descView = (TextView) view.findViewById(R.id.tv_desc);
        }
    }
}
