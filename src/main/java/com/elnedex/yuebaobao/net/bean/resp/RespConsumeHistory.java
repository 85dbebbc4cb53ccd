/*
 * Holds one page of consumption records with a costType. Each entry carries an int amount, its own
 * costType and a long insdt.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespConsumeHistory {

    public int rows;
    public int rowStart;
    public String costType;
    public List<CostListBean> costList;

    public static class CostListBean {

        public int costRecharge;
        public String costType;
        public long insdt;
    }
}
