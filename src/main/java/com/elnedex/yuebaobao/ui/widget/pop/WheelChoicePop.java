/*
 * Lets the user pick one string from a list on a wheel and reports the pick through a
 * ViewClickListener. createMenuView inflates the layout, binds the wheel and buttons, and wires
 * their clicks. setData then supplies the items, the callback and the first selection. Confirm and
 * cancel both animate the popup out; only confirm calls the callback.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.calendar.wheelview.ListWheelAdapter;
import com.elnedex.calendar.wheelview.WheelChangedListener;
import com.elnedex.calendar.wheelview.WheelView;

import java.util.List;

public class WheelChoicePop extends BasePopup implements WheelChangedListener {

	Context context3;
	View contentView;
	WheelView wheelView;
	TextView cancelButton;
	TextView confirmButton;
	protected int selectedIndex;
	private List<String> items;
	private String label;
	private ViewClickListener callback;

	public WheelChoicePop(Context context) {
		super(context);
		context3 = context;
		initView(context3);
	}

	public void bindViews() {
		cancelButton = (TextView) this.contentView.findViewById(R.id.tv_cancel_chose);
		confirmButton = (TextView) this.contentView.findViewById(R.id.tv_ok_money);
		wheelView = (WheelView) contentView.findViewById(R.id.id_province);

		// getDimension returns pixels as a float, and the cast truncates it: 15.75 becomes 15.
		int textSize = (int) context3.getResources().getDimension(R.dimen.time_dialog_text_size);
		wheelView.setCyclic(false);
		wheelView.textSize = textSize;
	}

	public void setListeners() {
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WheelChoicePop.super.animateOut();
				// items comes from setData, which must have run before confirm is tapped.
				// An empty list has nothing to hand to the callback.
				if (items.isEmpty()) {
					return;
				}
				// This index is used on items, so the wheel's adapter must hold that same list.
				int currentItem = wheelView.getCurrentItem();
				// the chosen item is handed to the callback as the view's tag
				v.setTag(items.get(currentItem));
				callback.onClick(v);
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WheelChoicePop.super.animateOut();
			}
		});
	}

	@Override
	protected View createMenuView() {
		// Inflate first, because bindViews() and setListeners() both dereference contentView.
		contentView = inflater.inflate(R.layout.pop_window_comment, null);
		setupDialogStyle();
		bindViews();
		setListeners();
		return contentView;
	}

	/**
	 * Needs wheelView from createMenuView. A selectedItem not in the list falls back to index 0.
	 * For items [a, b, c], "x" gives 0 and "c" gives 2.
	 */
	public void setData(List<String> items, ViewClickListener callback,String selectedItem) {
		this.items = items;
		this.callback = callback;

		selectedIndex = this.items.indexOf(selectedItem);
		if(selectedIndex < 0){
			selectedIndex = 0;
		}
		// The items and callback are stored even for an empty list, so a later confirm tap stops
		// at its empty check.
		if (this.items.isEmpty()) {
			return;
		}
		ListWheelAdapter adapter = new ListWheelAdapter();

		adapter.setItems(items);
		wheelView.setAdapter(adapter);
		wheelView.setVisibleItems(5);
		// This overrides the non-cyclic setting made in bindViews().
		wheelView.setCyclic(true);
		wheelView.setCurrentItem(selectedIndex);

		if (!TextUtils.isEmpty(label)) {
			wheelView.setLabel(label);
		}
	}

	/**
	 * Wheel movement is not tracked; confirm reads the current item when it is tapped.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

	}

}
