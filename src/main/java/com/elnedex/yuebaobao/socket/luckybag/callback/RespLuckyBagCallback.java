/*
 * Callback pair that reports either a RespLuckyBag response or a failure that carries no details.
 */
package com.elnedex.yuebaobao.socket.luckybag.callback;

import com.elnedex.yuebaobao.net.bean.resp.RespLuckyBag;

public interface RespLuckyBagCallback {

    void onSuccess(RespLuckyBag respLuckyBag);

    void onError();

}
