package com.elnedex.calendar.wheelview;

/**
 * The whole numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Never negative: minValue 5 and maxValue 3 give 0 items, while 1 to 12 gives 12.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // Index 0 is minValue; with minValue 1, index 11 gives "12".
        return String.valueOf(minValue + index);
    }
}
