/*
 * Holds the background and text colour ints and the start and end text of a lucky-gift top banner.
 */
package com.elnedex.yuebaobao.model;

public class LuckyGiftTopBean {
    public int bgRes;
    public int textColor;
    public String startText;
    public String endText;
}
