/*
 * One price option for an attire: its day count, price, original price and a selection flag.
 */
package com.elnedex.yuebaobao.model;

import java.io.Serializable;

public class AttirePrice implements Serializable {
    public String id;
    public String dressId;
    public int day;
    public double price;
    public double originalPrice;

    public boolean isSelected = false;
}
