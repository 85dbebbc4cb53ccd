package com.elnedex.yuebaobao.ui.session;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * The recent chats list; subclasses give the row view.
 */
public abstract class BaseRecentAdapter<T extends RecentContact> extends RecyclerView.Adapter<ItemHolder> {

    protected final Context context;
    private final List<T> items;
    private final AdapterCallback callback;

    public BaseRecentAdapter(Context context, List<T> items, AdapterCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    protected abstract View createItemView(ViewGroup parent);

    public List<T> getItems() {
        return items;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is built as a P2pViewHolder, whatever the view type. createItemView supplies
        // its view.
        return new P2pViewHolder(createItemView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The callback goes in on every bind, so a recycled holder reports taps to this adapter's
        // callback.
        holder.bind(items.get(position), callback);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }
}
