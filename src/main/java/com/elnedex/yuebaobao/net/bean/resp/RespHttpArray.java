/*
 * Response holding a list of host strings.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespHttpArray {
    public List<String> hosts;
}
