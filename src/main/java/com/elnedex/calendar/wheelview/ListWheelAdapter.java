package com.elnedex.calendar.wheelview;

import java.util.ArrayList;
import java.util.List;

/**
 * The strings of a list.
 */
public class ListWheelAdapter implements WheelAdapter {

    private List<String> items = new ArrayList<>();

    /**
     * A null list becomes an empty one, so the count is never taken on null. The given list is
     * kept as it is, not copied.
     */
    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        // Out of range gives null instead of throwing; WheelView skips rows whose text is null.
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }
}
