package com.elnedex.yuebaobao.model;

/**
 * 技能筛选实体
 */

public class SkillScreenEntity {
    /**
     * 等级
     */
    public int level;

    /**
     * 描述
     */
    public String desc;

    /**
     * 是否选择
     */
    public boolean isSelected = false;

}
