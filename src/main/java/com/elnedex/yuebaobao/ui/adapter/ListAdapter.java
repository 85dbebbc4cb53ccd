/*
 * Base class for BaseAdapter subclasses over a list supplied by the caller. It keeps the context,
 * an inflater created once from that context, and the list. Subclasses still supply getView.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.List;

/**
 * Simple abstract implementation for BaseAdapter.
 */
public abstract class ListAdapter<T> extends BaseAdapter {

	protected final Context context;

	protected final LayoutInflater inflater;

	protected final List<T> list;

	public ListAdapter(Context context, List<T> list) {
		this.list = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public Context getContext() {
		return context;
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	public List<T> getList() {
		return list;
	}
	
	@Override
	public int getCount() {
		// The list is dereferenced directly here, so a null list throws, while getItem returns
		// null for it.
		return list.size();
	}

	@Override
	public T getItem(int position) {
        // Returns null for a null or empty list instead of throwing.
        if (CollectionUtils.isNullOrEmpty(list)) return null;
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids change when items move.
		return position;
	}

}
