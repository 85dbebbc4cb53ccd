/*
 * Match wait data; getSecond converts the millisecond waitingTime to whole seconds.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespStartMatch {
    public long currentTimeMillis;

    public List<String> waitContent;//等待内容
    public String readyContent;//进入小秘书倒计时等待内容
    public int readyTimeOut;//进入小秘书倒计时*秒

    public int waitingTime;//等待中=>小秘书倒计时多少毫秒

    /**
     * Integer division truncates: 2500 gives 2, and anything under 1000 gives 0.
     */
    public int getSecond() {
        return waitingTime / 1000;
    }

}
