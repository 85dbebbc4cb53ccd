/*
 * Holds profile and session data returned after registration, including the token and IM password;
 * numeric fields stay 0 when not assigned.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespRegister {
    public int age;
    public String nickName;
    public int costLevel;
    public String interest;
    public String imPwd;
    public String headImg;
    public String descr;
    public double exchange;
    public String constellation;
    public String isVeritified;
    public String isService;
    public String userId;
    public int income;
    public String token;
    public int recharge;
    public String profession;
    public String sex;
}
