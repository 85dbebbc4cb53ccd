/*
 * Shows a popup with two wheels: height in cm starting at 140 and weight in kg starting at 30,
 * preset from the strings passed in. createMenuView inflates the layout, binds the views, then
 * configures and fills the wheels. Cancel only animates the popup out. Confirm writes the chosen
 * pair as a tag on the button, animates out, and hands the button to the listener through the
 * handler 300 ms later.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.calendar.wheelview.WheelView;
import com.elnedex.calendar.wheelview.NumericWheelAdapter;

public class HeightAndWeightPop extends BasePopup {

    @Bind(R.id.btn_datetime_cancel)
    Button mBtnDatetimeCancel;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.btn_datetime_sure)
    Button mBtnDatetimeSure;
    @Bind(R.id.v_stature)
    WheelView mStatureView;
    @Bind(R.id.v_weight)
    WheelView mWeightView;
    @Bind(R.id.timePicker1)
    LinearLayout mTimePicker1;

    private final ViewClickListener listener;
    private String height, weight;

    public HeightAndWeightPop(Context context, String height, String weight, ViewClickListener listener) {
        super(context);
        this.listener = listener;
        // These are used only to preset the wheels. They are read when the wheel adapters are set
        // up, so they are assigned before initView.
        this.height = height;
        this.weight = weight;
        initView(context);
    }


    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * builds the popup. The message code chooses the action.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1212:
                    // 收起菜单
                    dismiss();
                    break;
                case 1213:
                    View v = (View) msg.obj;
                    listener.onClick(v);
                    break;
            }
        }

    };

    /**
     * 获取当前选中的key
     */
    private String getSelectedKey() {
        // Wheel indexes start at 0, so each adapter minimum is added back; indexes 25 and 20 give
        // "165-50". These offsets must match the ranges in setupWheelAdapters.
        return mStatureView.getCurrentItem()  + 140 + "-" + (mWeightView.getCurrentItem()+30);
    }

    @OnClick({R.id.btn_datetime_cancel, R.id.btn_datetime_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_datetime_cancel:
                animateOut();
                break;
            case R.id.btn_datetime_sure:
                //获取当前选中身高体重
                Message msg = handler.obtainMessage(1213);
                msg.obj = v;
                // The tag is set before the message is queued, so the listener can read the key
                // from v.getTag() when it runs.
                v.setTag(getSelectedKey());
                handler.sendMessageDelayed(msg, 300);
                animateOut();
                break;
            default:
                break;
        }
    }


    /**
     * 初始化身高体重滚轮
     */
    private void initWheels() {
        //过渡循环
        mStatureView.setCyclic(false);
        mStatureView.setEffectEnabled(false);
        mStatureView.setVisibleItems(5);

        mWeightView.setCyclic(false);
        mWeightView.setEffectEnabled(false);
        mWeightView.setVisibleItems(5);

        // getDimension returns pixels as a float, and the cast truncates it.
        int text_size = (int) context.getResources().getDimension(R.dimen.time_dialog_text_size);
        mStatureView.textSize = text_size;
        mWeightView.textSize = text_size;
    }

    /**
     * 设置适配器
     */
    private void setupWheelAdapters() {
        NumericWheelAdapter mStatureAdapter = new NumericWheelAdapter(140, 200);
        mStatureView.setAdapter(mStatureAdapter);
        mStatureView.setLabel("cm");
        // An empty or null height falls back to 165, which is index 25. A non-numeric string makes
        // parseInt throw NumberFormatException.
        mStatureView.setCurrentItem(Integer.parseInt(TextUtils.isEmpty(height)?"165":height)-140);

        NumericWheelAdapter mWeightAdapter = new NumericWheelAdapter(30,100);
        mWeightView.setAdapter(mWeightAdapter);
        mWeightView.setLabel("kg");
        mWeightView.setCurrentItem(Integer.parseInt(TextUtils.isEmpty(weight)?"50":weight)-30);
    }

    @Override
    protected View createMenuView() {
        View view = inflater.inflate(R.layout.pop_height_and_weight_select, null, false);
        // The bound fields stay null until this call, so the wheel setup must come after it.
        ButterKnife.bind(this, view);

        initWheels();
        setupWheelAdapters();
        return view;
    }

}
