package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.im.uikit.common.util.DensityUtil;
import com.elnedex.yuebaobao.net.bean.resp.RespMsgCenter;

import java.util.List;

/**
 * 消息中心tab
 */
public class MessageTabAdapter extends BaseRecyclerAdapter<RespMsgCenter.MessageListBean> {

    /**
     * Icons are indexed by position, so more than four items would overrun this array.
     */
    private int itemWidth;
    private int[] icons = {R.mipmap.ic_message_tab_type_notice, R.mipmap.ic_message_tab_type_system_message, R.mipmap.ic_message_tab_type_dating, R.mipmap.ic_message_tab_type_order};

    /**
     * The width is computed once here; an empty list divides by zero and throws.
     */
    public MessageTabAdapter(Context context, List list) {
        super(context, list);
        computeItemWidth();
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        BaseViewHolder vh = (BaseViewHolder) holder;
        // Each tab is forced to the computed equal width, replacing any layout params set by
        // inflation.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        vh.getRootView().setLayoutParams(layoutParams);

        RespMsgCenter.MessageListBean item = getItem(position);

        ImageView iconIv = vh.getView(R.id.iv_icon);
        GlideApp.with(context).load(Integer.valueOf(icons[position])).placeholder(AvatarCache.getDefaultAvatarResId()).into(iconIv);

        vh.setTextIfNotEmpty(R.id.tv_name, item.iconName);

        TextView countTv = vh.getView(R.id.tv_count);
        if (item.unReadCount > 0) {
            countTv.setVisibility(View.VISIBLE);
            int count = item.unReadCount;
            // Counts above 99 show as "99+", for example 150 becomes "99+".
            countTv.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            countTv.setText("");
            countTv.setVisibility(View.GONE);
        }
    }

    /**
     * Clears every unread count and redraws all tabs.
     */
    public void clearUnreadCounts() {
        for (int i = 0; i < getItemCount(); i++) {
            RespMsgCenter.MessageListBean item = getItem(i);
            item.unReadCount = 0;
        }
        notifyDataSetChanged();
    }

    // Splits the screen width evenly among the tabs
    public void computeItemWidth() {
        // For example a 1080 px screen and 4 tabs gives 270 px per tab; the remainder is dropped.
        itemWidth = DensityUtil.getScreenWidth() / data.size();
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_tab_top, null);
        return new BaseViewHolder(context, view);
    }

    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }
}
