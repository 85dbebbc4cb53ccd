/*
 * Supplies a fixed array of strings to a list widget, one inflated row per string. setInflater
 * must be called before the list asks for views, because getView uses the inflater directly. A new
 * row is inflated on every call, with no reuse of convertView.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ciciyy.cc.R;

public class SingleChoiceAdapter extends BaseAdapter {

    private final String[] items;
    private LayoutInflater inflater;

    private int selectedGravity = -1;

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public SingleChoiceAdapter(String[] items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are stable only while the array stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View inflate = inflater.inflate(R.layout.item_single_choice, null, false);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        tvContent.setText(items[position]);
        // -1 leaves the layout's own gravity in place; any other value overrides it for the row.
        if (selectedGravity != -1) {
            tvContent.setGravity(selectedGravity);
        }
        return inflate;
    }
}
