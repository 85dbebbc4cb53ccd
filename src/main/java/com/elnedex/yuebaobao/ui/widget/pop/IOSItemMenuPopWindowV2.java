/*
 * Lists RespWindowItem entries in a vertical RecyclerView inside a popup. Tapping a row reports
 * its adapter position to the optional callback and then animates the popup out. The cancel text
 * only animates out.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespWindowItem;
import com.elnedex.yuebaobao.ui.adapter.WindowItemAdapter;

import java.util.List;

public class IOSItemMenuPopWindowV2 extends BasePopup {
    @Bind(R.id.rvc)
    RecyclerView rvc;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    private List<RespWindowItem> items;
    /**
     * May stay null. It is read at click time, so it can be set after construction.
     */
    private OnItemSelectListener<Integer> callback;

    public IOSItemMenuPopWindowV2(Context context, List<RespWindowItem> items) {
        super(context);
        this.items = items;
        initView(context);
    }

    public void setCallback(OnItemSelectListener<Integer> callback) {
        this.callback = callback;
    }

    @Override
    protected void onDismissed() {
        super.onDismissed();
    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        animateOut();
    }

    @Override
    protected View createMenuView() {
        View view = inflater.inflate(R.layout.pop_item_menu_ios_v2, null, false);
        ButterKnife.bind(this, view);
        // A LinearLayoutManager stacks the rows vertically, one per item.
        rvc.setLayoutManager(new LinearLayoutManager(context));

        WindowItemAdapter adapter = new WindowItemAdapter(items);
        rvc.setAdapter(adapter);
        adapter.setItemClickListener(position -> {
            // The callback is checked on every click, so without a callback a tap still closes the
            // menu but reports nothing.
            if (this.callback != null) {
                this.callback.onItemSelected(position);
            }
            animateOut();
        });

        return view;
    }
}
