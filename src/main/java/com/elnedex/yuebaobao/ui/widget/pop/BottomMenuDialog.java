/*
 * Shows a full-width dialog anchored at the bottom of the screen, listing string items with the
 * selected one in the theme color, plus a cancel row. onCreate inflates the layout, sets up the
 * window and calls initListView; the adapter and the click handler it installs share
 * selectedIndex. Picking a different row updates selectedIndex, dismisses the dialog and then
 * reports the index to the listener. Picking the already selected row, or cancel, just dismisses.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.ciciyy.cc.R;

public class BottomMenuDialog extends AppCompatDialog {
    /**
     * Row labels; getCount treats null as an empty list.
     */
    private String[] items;
    /**
     * Row drawn in the theme color; an initIndex outside the item range highlights no row.
     */
    private int selectedIndex = 0;
    private TextView cancelView;
    /**
     * Set directly or through setOnItemSelectedListener; when it is null, a new selection is
     * stored but not reported.
     */
    public BottomMenuDialog.OnItemSelectedListener listener;
    private ListView listView;
    public BottomMenuDialog(Context context, String[] items, int initIndex) {
        super(context, R.style.BottomMenuStyle);

        this.items = items;
        this.selectedIndex = initIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final View contentView = View.inflate(getContext(), R.layout.dialog_bottom_menu, null);
        setContentView(contentView);

        listView = (ListView) contentView.findViewById(R.id.lv);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);

        // Window settings are applied after setContentView; zero decor padding and MATCH_PARENT
        // width make the menu span the screen edge to edge at the bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wl);
        getWindow().setWindowAnimations(R.style.BottomMenuAnim);
        setCanceledOnTouchOutside(true);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initListView();
    }

    private void initListView() {
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items != null ? items.length : 0;
            }

            @Override
            public Object getItem(int position) {
                return items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated on every call, without using convertView, so each row is
                // rebuilt from items and selectedIndex.
                View contentView = View.inflate(getContext(), R.layout.item_list_single_choice, null);
                TextView textView = (TextView) contentView.findViewById(R.id.tv_content);
                textView.setText(items[position]);
                textView.setGravity(Gravity.CENTER);
                int themeColor = getContext().getResources().getColor(R.color.app_theme_color);
                if(position == selectedIndex){
                    textView.setTextColor(themeColor);
                }else{
                    textView.setTextColor(Color.BLACK);
                }
                return contentView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reselecting the current row is not reported: with initIndex 2, tapping row 2
                // only dismisses, while tapping row 0 sets selectedIndex to 0, dismisses, then
                // calls onItemSelected(0).
                if(position == selectedIndex){
                    dismiss();
                }else{
                    selectedIndex = position;
                    dismiss();
                    if(listener != null){
                        listener.onItemSelected(position);
                    }
                }
            }
        });
    }

    /**
     * 条目选择监听器
     */
    public interface OnItemSelectedListener {
        /**
         * 条目选择通知
         */
        void onItemSelected(int index);
    }

    /**
     * 设置条目选择监听器
     */
    public void setOnItemSelectedListener(BottomMenuDialog.OnItemSelectedListener listener){
        this.listener = listener;
    }
}
