/*
 * Shows strings from an array or a string-array resource as centered rows of a ListView in a
 * popup. A row tap notifies up to two optional listeners, one with the row position and one with
 * the position counted from the end, then animates the popup out. The cancel text only animates
 * out. Both constructors set items before calling initView.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.adapter.SingleChoiceAdapter2;

/**
 * Title: 类似ios的弹出菜单
 */

public class ItemMenuPopWindow extends BasePopup {


    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;

    private String[] items;
    private OnItemSelectListener<Integer> selectCallback;
    /**
     * Receives count - 1 - position, which is the index counted from the last row.
     */
    private OnItemSelectListener<Integer> reversedSelectCallback;

    public ItemMenuPopWindow(Context context, String[] items) {
        super(context);
        this.items = items;
        initView(context);
    }

    @Override
    protected void onDismissed() {

        super.onDismissed();

    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        animateOut();
    }


    public void setReversedCallback(OnItemSelectListener<Integer> callback) {
        this.reversedSelectCallback = callback;
    }

    public void setOnItemSelectListener(OnItemSelectListener<Integer> callback) {
        this.selectCallback = callback;
    }


    @Override
    protected View createMenuView() {
        View view = inflater.inflate(R.layout.pop_item_menu, null, false);
        ButterKnife.bind(this, view);
        final SingleChoiceAdapter2 adapter = new SingleChoiceAdapter2(items);
        adapter.setGravity(Gravity.CENTER);
        adapter.setInflater(inflater);
        mLv.setAdapter(adapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (reversedSelectCallback != null) {
                    // With four rows, a tap on the first row gives 3 and a tap on the last row
                    // gives 0.
                    int index = adapter.getCount() - 1 - position;
                    reversedSelectCallback.onItemSelected(index);
                }

                // When both listeners are set, the reversed one is called first, and both run
                // before animateOut.
                if (selectCallback != null) {
                    selectCallback.onItemSelected(position);
                }
                animateOut();
            }
        });

        return view;
    }

    public ItemMenuPopWindow(Activity activity, int resId) {
        super(activity);
        // The array is loaded before initView, so it is in place when the menu view is built.
        this.items = activity.getResources().getStringArray(resId);
        initView(activity);
    }

}
