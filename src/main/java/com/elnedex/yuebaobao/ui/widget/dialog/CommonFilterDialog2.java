/*
 * A BaseDialog that lists the strings passed under "data" in its arguments. Tapping a row hands
 * the listener that row's string and then dismisses. Tapping cancelTv just dismisses. Cleanup runs
 * in onDismiss: the adapter is released and the listener is dropped, so after the first dismissal
 * no later tap can report a selection.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 筛选弹窗，点击返回选中的string
 */
public class CommonFilterDialog2 extends BaseDialog {
    @Bind(R.id.recyclerView)
    RecyclerView mRv;
    private FilterAdapter adapter;

    /**
     * -1 matches no position, so no row is tinted while it keeps this value.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayout() {
        return R.layout.dialog_common_filter;
    }

    @Override
    protected void initView() {
        // Without arguments, no adapter is set and the list stays empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            adapter = new FilterAdapter(getContext(), bundle.getStringArrayList("data"), R.layout.item_common_filter);
            mRv.setLayoutManager(new LinearLayoutManager(getContext()));
            mRv.setAdapter(adapter);
        }
    }


    /**
     * This runs on every dismissal, whether from a row tap, cancelTv or the system. release is
     * called before the reference is dropped.
     */
    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    /* -------------------------------- 数据适配器 -------------------------------- */
    private class FilterAdapter extends BaseRecyclerAdapter<String> {

        public FilterAdapter(Context context, List<String> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, int viewType, int position, String info) {
            holder.setText(R.id.tv, info);
            if (position == selectedIndex) {
                // Only the row whose position equals selectedIndex is drawn in the theme colour.
                holder.setTextColor(R.id.tv, CommonFilterDialog2.this.getResources().getColor(R.color.app_theme_color));
            }
            // The divider is hidden only on the last row. For 4 items, rows 0 to 2 show it and row
            // 3 does not.
            holder.setVisibility(R.id.line, position < getCount() - 1 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                // 回调选中的内容
                if (listener != null) {
                    // Reads the item from the adapter's data by position, so it reports the row's
                    // string as stored.
                    listener.onItemSelected(getData().get(position));
                }
                // Dismiss comes after the callback on purpose. onDismiss nulls the listener, so
                // dismissing first would mean the selection was never reported.
                CommonFilterDialog2.this.dismiss();
            });
        }
    }

    /* -------------------------------- 点击事件 -------------------------------- */
    private StringSelectListener listener;

    /**
     * The callback receives the chosen row's text rather than its index.
     */
    public interface StringSelectListener {
        void onItemSelected(String text);
    }

    /**
     * A later call replaces any listener set earlier.
     */
    public void setOnItemSelectedListener(StringSelectListener listener) {
        this.listener = listener;
    }

    /* -------------------------------- 点击事件 -------------------------------- */
    @OnClick(R.id.cancelTv)
    public void onViewClicked() {
        // Cancel just dismisses. onDismiss still runs and clears the adapter and listener.
        dismiss();
    }
}
