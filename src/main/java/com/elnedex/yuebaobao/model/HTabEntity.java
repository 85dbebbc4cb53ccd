/*
 * Tab description with an id, name, icons, position and a selected flag.
 */
package com.elnedex.yuebaobao.model;

public class HTabEntity {
    public String tabId;
    public String tabName;
    public String tabIcon;
    public int position;
    public String tabTypeImage;
    public boolean select;
}
