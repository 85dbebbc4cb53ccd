/*
 * Callback pair that reports either a loaded LuckyBagEntity or a failure that carries no details.
 */
package com.elnedex.yuebaobao.socket.luckybag.callback;

import com.elnedex.yuebaobao.model.LuckyBagEntity;

public interface LuckyBagEntityCallback {

    void onSuccess(LuckyBagEntity luckyBag);

    void onError();

}
