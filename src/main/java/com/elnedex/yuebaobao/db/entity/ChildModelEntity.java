/*
 * Holds a user's child-mode settings: user id, password, an integer state, the total time usable
 * in a period, a current-date value and the time the alert dialog was last set. All of it is read
 * and written through final getters and setters with no checks.
 */
package com.elnedex.yuebaobao.db.entity;

import org.jetbrains.annotations.NotNull;

public class ChildModelEntity {
    @NotNull
    private String userId="";
    @NotNull
    private String password="";
    /**
     * state, totalTime, currDate and alertDialogTime are primitives and start at 0 until they are
     * set.
     */
    private int state;
    private int totalTime;//时间段内可使用的总时长
    private long currDate;
    private long alertDialogTime;//上次设置提示框的时间


    public ChildModelEntity() {
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(@NotNull String userId) {
        this.userId = userId;
    }

    @NotNull
    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(@NotNull String password) {
        this.password = password;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final int getTotalTime() {
        return this.totalTime;
    }

    public final void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public final long getCurrDate() {
        return this.currDate;
    }

    public final void setCurrDate(long currDate) {
        this.currDate = currDate;
    }

    public final long getAlertDialogTime() {
        return alertDialogTime;
    }

    public final void setAlertDialogTime(long alertDialogTime) {
        this.alertDialogTime = alertDialogTime;
    }
}
