/*
 * Groups services into sections. Each section carries summary text and images, plus its own list
 * of services with an id, a name, icons and an apply-state string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespAttestationSkillList {

    public List<SeviceListBean> seviceList;

    public static class SeviceListBean {
        public String summary;
        public String summaryImg;
        public String summaryImgNew;

        public List<ServiceListBean> serviceList;

        public static class ServiceListBean {
            public String serviceId;
            public String serviceName;
            public String serviceSmallIcon;
            public String serviceIcon;
            //0或null代表初始状态logo变灰，1代表可以直接申请Logo变亮，2审核成功 logo亮 3审核中logo变灰 4审核驳回logo亮
            public String applyState;
        }
    }
}
