package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 七日签到的结果
 */
public class RespSevenSignIn {
    public String remindDescribe;
    public String remindDescribeExt;
    public List<String> remindReplaceTextList;
    public String draw;
    public String skipType;
    public String ext;
    public String ext2;
}
