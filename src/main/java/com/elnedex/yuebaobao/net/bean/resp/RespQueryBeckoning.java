/*
 * Carries a plain list of strings, null until assigned.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespQueryBeckoning {

    public List<String> list;
}
