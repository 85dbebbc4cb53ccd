/*
 * Lazily created, process-wide holder of a single int; it reads -1 until setValue is first called.
 */
package com.elnedex.yuebaobao.util;

public class IntValueHolder {
    private int value=-1;
    private static IntValueHolder instance;
    public static IntValueHolder getInstance(){
        if (instance==null){
            instance=new IntValueHolder();
        }
        return instance;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
