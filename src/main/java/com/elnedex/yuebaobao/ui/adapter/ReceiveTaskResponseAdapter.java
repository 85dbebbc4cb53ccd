/*
 * Lists task reward items in a RecyclerView, with each row showing a count, an icon and the item
 * name. onCreateViewHolder inflates adapter_receive_task_item and saves the parent's Context.
 * onBindViewHolder uses that Context for Glide, loading whatever getResId returns into the icon
 * view. Unlike the prize adapter, every row loads an icon.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.net.bean.resp.RespUserLevel;

import java.util.List;

public class ReceiveTaskResponseAdapter extends RecyclerView.Adapter<ReceiveTaskResponseAdapter.ViewHolder> {

    /**
     * Caller-owned list; when it is null, the adapter reports zero items.
     */
    private List<RespUserLevel.TaskResponseItemBean> items;
    private Context context;

    public ReceiveTaskResponseAdapter(List<RespUserLevel.TaskResponseItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The count is turned into text by concatenation, so a count of 2 shows as "2".
        String num = items.get(position).getNum() + "";
        holder.mNumber.setVisibility(TextUtils.isEmpty(num) ? View.GONE : View.VISIBLE);
        holder.mNumber.setText(num);
        // Glide takes the return value of getResId as its model, using the context captured in
        // onCreateViewHolder.
        GlideApp.with(context).load(items.get(position).getResId()).into(holder.mIvGift);
        holder.mTvDescribe.setText(items.get(position).getItemName());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder needs a Context for Glide and receives only the
        // holder.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_receive_task_item, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_gift_bg)
        ImageView mIvGiftBg;
        @Bind(R.id.iv_gift)
        ImageView mIvGift;
        @Bind(R.id.tv_describe)
        TextView mTvDescribe;
        @Bind(R.id.number)
        TextView mNumber;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
