/*
 * Idle callback that, the first time its thread's message queue goes idle, requests the animation
 * list and hands the response to AnimationListCallback, then unregisters itself by returning
 * false.
 */
package com.elnedex.yuebaobao.service;

import android.os.MessageQueue;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;

final class AnimationIdleHandler implements MessageQueue.IdleHandler {
    public static final AnimationIdleHandler instance = new AnimationIdleHandler();


    @Override
    public final boolean queueIdle() {
        UserApi.getAnimationList().compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new AnimationListCallback());
        return false;
    }
}
