/*
 * Request bean whose Options holds a single propId, null until set, with no apiVersion or
 * signature field.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 获取背包道具任务信息
 */
public class ReqBackpackTaskInfo extends BaseReqEntity {
  public Options options = new Options();

  public static class Options {
    public String propId;
  }
}
