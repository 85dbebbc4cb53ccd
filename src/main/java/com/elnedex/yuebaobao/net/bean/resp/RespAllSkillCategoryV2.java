/*
 * Same category layout as RespAllSkillCategory, but each category's services are shared
 * ServiceTypeEntity objects instead of a nested type.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.ServiceTypeEntity;

import java.util.List;

/**
 * desc:我的技能的类别
 */
public class RespAllSkillCategoryV2 {

    public List<ListEntity> list;

    public static class ListEntity {
        public String summaryImg;
        public String summaryImgNew;
        public String summary;
        public List<ServiceTypeEntity> serviceList;
    }
}
