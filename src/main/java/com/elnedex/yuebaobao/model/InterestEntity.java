/*
 * Interest tag with a name and a selection flag for a pickable list.
 */
package com.elnedex.yuebaobao.model;

public class InterestEntity {
    public String name;
    public boolean isSelect;
}
