package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 提现协议列表
 */
public class RespWithdrawAgreement {
    private List<ServiceAgreementBean> serviceAgreement;

    public List<ServiceAgreementBean> getServiceAgreement() {
        return serviceAgreement;
    }

    public static class ServiceAgreementBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
