/*
 * Feeds a fixed string array to a list widget as rows inflated from item_list_single_choice, with
 * one text gravity used for all rows. The array position also serves as the row id.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ciciyy.cc.R;

/**
 * 单项选择列表
 */
public class SingleChoiceAdapter2 extends BaseAdapter {
		private final String[] items;
	    /**
	     * This stays null until setInflater is called, which must happen before the list asks for
	     * a view because getView uses it directly.
	     */
	    private LayoutInflater inflater;
	    private int gravity = Gravity.CENTER;
	     
	    public SingleChoiceAdapter2(String[] items) {
	        this.items = items;
	    }
	     
	    public void setGravity(int gravity) {
	        this.gravity = gravity;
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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View inflateView = inflater.inflate(R.layout.item_list_single_choice, parent, false);
            TextView tvContent = (TextView) inflateView.findViewById(R.id.tv_content);
            ViewGroup.LayoutParams params = inflateView.getLayoutParams();
            // Passing parent to inflate gives the root its layout params from the XML, and those
            // params are then widened to fill the parent.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            inflateView.setLayoutParams(params);
            tvContent.setText(items[position]);
            // Gravity starts as Gravity.CENTER, and setGravity changes it for rows built after the
            // call.
            tvContent.setGravity(gravity);
            return inflateView;
		}

		public void setInflater(LayoutInflater inflater) {
			this.inflater = inflater;
		}

}
