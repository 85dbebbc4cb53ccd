/*
 * A BaseDialog that lists the strings passed in its arguments under "data". Tapping a row reports
 * the row's index to the ItemSelectListener and then dismisses the dialog. Tapping cancelTv
 * dismisses without reporting anything. getLayout names the layout to inflate. initView builds the
 * adapter from the arguments. onDestroy drops the adapter and listener references.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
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

public class CommonFilterDialog extends BaseDialog {
    @Bind(R.id.recyclerView)
    RecyclerView mRv;
    private FilterAdapter adapter;

    /**
     * -1 matches no row, so with this value no row gets the theme colour.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayout() {
        return R.layout.dialog_common_filter;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // With no arguments, no adapter is created and the list shows nothing.
        if (bundle != null) {
            adapter = new FilterAdapter(getContext(), bundle.getStringArrayList("data"), R.layout.item_common_filter);
            mRv.setLayoutManager(new LinearLayoutManager(getContext()));
            mRv.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the listener means a stored callback is no longer held once the dialog is
        // destroyed.
        super.onDestroy();
        if (adapter != null) {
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
            // Only the row whose position equals selectedIndex gets the theme colour.
            if (position == selectedIndex) {
                holder.setTextColor(R.id.tv, CommonFilterDialog.this.getResources().getColor(R.color.app_theme_color));
            }
            // The divider is shown on every row except the last. With 3 items, rows 0 and 1 show
            // it and row 2 hides it.
            holder.setVisibility(R.id.line, position < getCount() - 1 ? View.VISIBLE : View.GONE);
            // The lambda captures the position this row was bound with.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener is told the index, not the string. The caller maps the index
                    // back to its own list.
                    listener.onItemSelected(position);
                }
                CommonFilterDialog.this.dismiss();
            });
        }
    }

    /* -------------------------------- 点击事件 -------------------------------- */
    private ItemSelectListener listener;

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    /**
     * Setting the listener again replaces the previous one.
     */
    public void setOnItemSelectedListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /* -------------------------------- 点击事件 -------------------------------- */
    @OnClick(R.id.cancelTv)
    public void onViewClicked() {
        dismiss();
    }
}
