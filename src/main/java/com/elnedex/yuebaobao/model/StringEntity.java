/*
 * Selectable text item; the one-argument constructor leaves isSelected at its default of false.
 */
package com.elnedex.yuebaobao.model;

public class StringEntity {
    public String str;
    public boolean isSelected;

    public StringEntity(String str) {
        this.str = str;
    }

    public StringEntity(String str, boolean isSelected) {
        this.str = str;
        this.isSelected = isSelected;
    }
}
