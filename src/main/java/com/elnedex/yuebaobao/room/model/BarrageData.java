/*
 * Holds the display fields of one barrage item as mutable, nullable strings plus two integer
 * levels, filled through setters and read through getters. It implements the barrage library's
 * DataSource interface, whose only shown member, getType, reports the level field, so level
 * doubles as the item's type. No field is validated or given a default beyond Java's own: strings
 * start null and both integers start at 0.
 */
package com.elnedex.yuebaobao.room.model;

import com.orient.tea.barragephoto.model.DataSource;

import org.jetbrains.annotations.Nullable;

public final class BarrageData implements DataSource {
    @Nullable
    private String headImg;
    @Nullable
    private String expire;
    @Nullable
    private String emblemId;
    @Nullable
    private String emblemImageIcon;
    @Nullable
    private String userMember;
    @Nullable
    private String content;
    /**
     * Level and vipLevel are independent; setting one never changes the other, and only level
     * feeds getType.
     */
    private int level;
    private int vipLevel;
    @Nullable
    private String grade;

    @Nullable
    public final String getHeadImg() {
        return this.headImg;
    }

    public final void setHeadImg(@Nullable String headImg) {
        this.headImg = headImg;
    }

    @Nullable
    public final String getExpire() {
        return this.expire;
    }

    public final void setExpire(@Nullable String expire) {
        this.expire = expire;
    }

    @Nullable
    public final String getEmblemId() {
        return this.emblemId;
    }

    public final void setEmblemId(@Nullable String emblemId) {
        this.emblemId = emblemId;
    }

    @Nullable
    public final String getEmblemImageIcon() {
        return this.emblemImageIcon;
    }

    public final void setEmblemImageIcon(@Nullable String emblemImageIcon) {
        this.emblemImageIcon = emblemImageIcon;
    }

    @Nullable
    public final String getUserMember() {
        return this.userMember;
    }

    public final void setUserMember(@Nullable String userMember) {
        this.userMember = userMember;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getVipLevel() {
        return this.vipLevel;
    }

    public final void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Nullable
    public final String getGrade() {
        return this.grade;
    }

    public final void setGrade(@Nullable String grade) {
        this.grade = grade;
    }

    /**
     * The type is taken straight from level with no mapping, so two items with level 3 both report
     * type 3 whatever their vipLevel or grade, and an item whose level was never set reports 0.
     */
    @Override
    public int getType() {
        return this.level;
    }
}
