package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The list adapter of BaseDataAdapter (rows, inflater, item clicks through OnItemClickListener),
 * with the accessors its list and inflater are read through under these names.
 */
public abstract class SelectableListAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseDataAdapter<T, VH> {

    public SelectableListAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /**
     * Returns the inflater the base class keeps, so callers inflate with that same instance.
     */
    public LayoutInflater getInflater() {
        return inflater;
    }

    /** The backing list itself, not a copy. */
    public List<T> getDataList() {
        // Rows shown from this list change only after a notify call.
        return items;
    }
}
