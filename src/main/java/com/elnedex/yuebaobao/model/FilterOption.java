/*
 * Filter choice with an id and display text; subList, null unless set, nests child options into a
 * tree.
 */
package com.elnedex.yuebaobao.model;

import java.util.List;

public class FilterOption {
    public String id;
    public String text;
    public List<FilterOption> subList;

    public FilterOption(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
