/*
 * One selectable profession: a name and an isSelect flag that stays false until set.
 */
package com.elnedex.yuebaobao.model;

public class ProfessionEntity {
    public String name;
    public boolean isSelect;
}
