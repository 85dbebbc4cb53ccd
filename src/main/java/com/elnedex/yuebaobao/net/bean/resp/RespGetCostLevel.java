/*
 * Response holder for spending level: total cost, current level, plus max and min cost values.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespGetCostLevel {
    public int totalCost;
    public int costLevel;
    public int costMax;
    public int costMin;
}
