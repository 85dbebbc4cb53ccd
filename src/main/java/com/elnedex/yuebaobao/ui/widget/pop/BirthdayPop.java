/*
 * Shows a year, month and day wheel picker and hands the chosen date, as epoch milliseconds, to a
 * callback. Years run downward from maxBirthYear, eighteen below the current year, to 1950. So
 * wheel index 0 is the latest allowed year, and a year is recovered as maxBirthYear minus the
 * index. createMenuView binds the views, styles the wheels and fills them from the initial time;
 * listeners on the year and month wheels rebuild the day wheel for month length and leap years.
 * Confirming stores the millis in the button's tag and delivers the button to the callback 300 ms
 * later while the popup animates out.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.calendar.wheelview.ListWheelAdapter;
import com.elnedex.calendar.wheelview.NumericWheelAdapter;
import com.elnedex.calendar.wheelview.WheelChangedListener;
import com.elnedex.calendar.wheelview.WheelView;
import com.elnedex.yuebaobao.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择
 */
public class BirthdayPop extends BasePopup {
    @Bind(R.id.btn_datetime_cancel)
    Button mBtnDatetimeCancel;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.btn_datetime_sure)
    Button mBtnDatetimeSure;
    @Bind(R.id.timePicker1)
    LinearLayout mTimePicker1;

    @Bind(R.id.day)
    WheelView mYear;
    @Bind(R.id.hour)
    WheelView mMonth;
    @Bind(R.id.mins)
    WheelView mDay;
    private final BasePopup.ViewClickListener callback;
    private final int maxBirthYear;
    private static int minYear = 1950;
    /**
     * Static, so it is shared by every instance, and each constructor overwrites it with the
     * calendar year.
     */
    private static int currentYear = 2100;
    /**
     * Month numbers as strings, compared with String.valueOf(month index + 1); February is in
     * neither list and gets 28 or 29 days.
     */
    private static final String[] MONTHS_WITH_31_DAYS = new String[]{"1", "3", "5", "7", "8", "10", "12"};
    private static final String[] MONTHS_WITH_30_DAYS = new String[]{"4", "6", "9", "11"};
    /**
     * Initial date in epoch millis; 0 means none, and the picker then opens on maxBirthYear.
     */
    private final long initialTime;


    public BirthdayPop(Context context, BasePopup.ViewClickListener callback, long time) {
        super(context);
        this.callback = callback;
        currentYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
        maxBirthYear = currentYear - 18;
        this.initialTime = time;
        // maxBirthYear and initialTime are assigned before this call; populateWheels reads both,
        // so any view building started from here sees their values.
        this.initView(context);
    }

    /**
     * Message 1213 carries the confirm button in obj and passes it to the callback; 1212
     * dismisses. Built with the no-argument Handler constructor, it runs on the looper of the
     * thread that creates the popup.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1212:
                    dismiss();
                    break;
                case 1213:
                    View view = (View) msg.obj;
                    callback.onClick(view);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Rebuilds the date from wheel indexes: the year is maxBirthYear minus the year index, and
     * month and day are index plus 1, zero-padded by the "00" format. E.g. year index 2, month
     * index 0 and day index 8 give (maxBirthYear - 2)-01-09, parsed with yyyy-MM-dd.
     */
    private long getSelectedMillis() {
        DecimalFormat format = new DecimalFormat("00");
        String time = (maxBirthYear - mYear.getCurrentItem()) + "-" + format.format((mMonth.getCurrentItem() + 1)) + "-" + format.format(((mDay.getCurrentItem() + 1)));
        return TimeUtils.parseDateMillis(time, "yyyy-MM-dd");
    }

    /**
     * Cancel only animates out. Confirm reads the date into the button's tag at tap time, so the
     * receiver gets it from getTag() even if the wheels move during the 300 ms delay.
     */
    @OnClick({R.id.btn_datetime_cancel, R.id.btn_datetime_sure})
    public void onClick(View datePickerView) {
        switch (datePickerView.getId()) {
            case R.id.btn_datetime_cancel:
                animateOut();
                break;
            case R.id.btn_datetime_sure:
                Message obtain = handler.obtainMessage(1213);
                obtain.obj = datePickerView;
                datePickerView.setTag(getSelectedMillis());
                handler.sendMessageDelayed(obtain, 300);
                animateOut();
                break;
        }
    }

    @Override
    protected View createMenuView() {
        View pickerView = inflater.inflate(R.layout.pop_birthday_select, null, false);
        ButterKnife.bind(this, pickerView);
        initWheels();
        populateWheels();
        return pickerView;
    }

    /**
     * Makes each wheel non-cyclic and shadowless with five visible rows. It sets the text size
     * from the time_dialog_text_size dimension, truncated to whole pixels.
     */
    private void initWheels() {
        mYear.setCyclic(false);
        mYear.setShadowsEnabled(false);
        mYear.setVisibleItems(5);
        mMonth.setCyclic(false);
        mMonth.setShadowsEnabled(false);
        mMonth.setVisibleItems(5);
        mDay.setCyclic(false);
        mDay.setShadowsEnabled(false);
        mDay.setVisibleItems(5);
        int textSizeHour = (int) context.getResources().getDimension(R.dimen.time_dialog_text_size);
        mYear.textSize = textSizeHour;
        mMonth.textSize = textSizeHour;
        mDay.textSize = textSizeHour;
    }

    private void populateWheels() {
        final List<String> monthsWith31Days = Arrays.asList(MONTHS_WITH_31_DAYS);
        final List<String> monthsWith30Days = Arrays.asList(MONTHS_WITH_30_DAYS);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // With no initial time, the calendar keeps today's month and day but moves to
        // maxBirthYear.
        if (initialTime != 0) {
            calendar.setTimeInMillis(initialTime);
        } else {
            calendar.set(Calendar.YEAR, maxBirthYear);
        }
        final int initialYear = calendar.get(Calendar.YEAR);
        final int currentMonthIndex = calendar.get(Calendar.MONTH);
        final int currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        ArrayList<String> years = new ArrayList<>();
        int selectYear = 0;
        ListWheelAdapter adapter = new ListWheelAdapter();
        // Lists years in descending order; selectYear becomes the index of initialYear,
        // maxBirthYear - initialYear. E.g. initialYear = maxBirthYear - 5 gives index 5. A year
        // outside minYear..maxBirthYear leaves index 0, the latest year.
        for (int i = maxBirthYear; i >= minYear; i--) {
            if (i == initialYear) {
                selectYear = maxBirthYear - initialYear;
            }
            years.add(String.valueOf(i));
        }
        adapter.setItems(years);
        mYear.setAdapter(adapter);
        mYear.setLabel("年");
        mYear.setCurrentItem(selectYear);
        mMonth.setAdapter(new NumericWheelAdapter(1, 12));
        mMonth.setLabel("月");
        mMonth.setCurrentItem(currentMonthIndex);
        // Day count for the initial month: 31, 30, or for February 29 in a Gregorian leap year
        // (divisible by 4 but not 100, or divisible by 400) and 28 otherwise.
        if (monthsWith31Days.contains(String.valueOf(currentMonthIndex + 1))) {
            mDay.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (monthsWith30Days.contains(String.valueOf(currentMonthIndex + 1))) {
            mDay.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            if (initialYear % 4 == 0 && initialYear % 100 != 0 || initialYear % 400 == 0) {
                mDay.setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                mDay.setAdapter(new NumericWheelAdapter(1, 28));
            }
        }
        mDay.setLabel("日");
        mDay.setCurrentItem(currentDayOfMonth - 1);
        // Rebuilds the day wheel when the year changes, since February's length depends on the
        // year. A day past the new month length is clamped to its last day; e.g. day 29 in
        // February, moved to a non-leap year, gets a 28-day wheel with index 27 selected.
        WheelChangedListener wheelListenerYear = new WheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // the year wheel lists years in descending order from maxBirthYear
                int year_num = maxBirthYear - newValue;
                // Read before setAdapter replaces the day adapter, so the clamp compares against
                // the day the user had chosen.
                int day_curr = mDay.getCurrentItem() + 1;
                if (monthsWith31Days.contains(String.valueOf(mMonth.getCurrentItem() + 1))) {
                    mDay.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (monthsWith30Days.contains(String.valueOf(mMonth.getCurrentItem() + 1))) {
                    mDay.setAdapter(new NumericWheelAdapter(1, 30));
                    if (day_curr > 30) {
                        mDay.setCurrentItem(30 - 1);
                    }
                } else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0) {
                        mDay.setAdapter(new NumericWheelAdapter(1, 29));
                        if (day_curr > 29) {
                            mDay.setCurrentItem(29 - 1);
                        }
                    } else {
                        mDay.setAdapter(new NumericWheelAdapter(1, 28));
                        if (day_curr > 28)
                            mDay.setCurrentItem(28 - 1);
                    }
                }
            }
        };
        // Same rules as the year listener, but the month comes from the new index and the year
        // from the year wheel's current index. E.g. day 31 in January (index 0), moved to April
        // (index 3), gets a 30-day wheel with index 29 selected.
        WheelChangedListener wheelListenerMonth = new WheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                int month_num = newValue + 1;
                // 判断大小月及是否闰年,用来确定"日"的数据
                int day_curr = mDay.getCurrentItem() + 1;
                int year_num = maxBirthYear - mYear.getCurrentItem();
                if (monthsWith31Days.contains(String.valueOf(month_num))) {
                    mDay.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (monthsWith30Days.contains(String.valueOf(month_num))) {
                    mDay.setAdapter(new NumericWheelAdapter(1, 30));
                    if (day_curr > 30) {
                        mDay.setCurrentItem(30 - 1);
                    }
                } else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0) {
                        mDay.setAdapter(new NumericWheelAdapter(1, 29));
                        if (day_curr > 29) {
                            mDay.setCurrentItem(29 - 1);
                        }
                    } else {
                        mDay.setAdapter(new NumericWheelAdapter(1, 28));
                        if (day_curr > 28) {
                            mDay.setCurrentItem(28 - 1);
                        }
                    }
                }
            }
        };
        // Listeners are attached only after the initial items are set, so the setCurrentItem calls
        // above run without them.
        mYear.addChangingListener(wheelListenerYear);
        mMonth.addChangingListener(wheelListenerMonth);
    }

}
