/*
 * Data holder for a summary id, its text and a selected flag kept as a string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class HomeSummaryBean {

    public String summaryId;
    public String summary;
    public String selected;
}
