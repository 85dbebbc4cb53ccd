/*
 * Holds a list of strings under data, like the two in the sample.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespReportConfig {

    /**
     * data : ["1123","441"]
     */

    public List<String> data;
}
