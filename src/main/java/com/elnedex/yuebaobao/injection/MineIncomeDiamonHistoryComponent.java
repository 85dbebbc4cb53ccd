/*
 * Injector for MineIncomeDiamonHistoryActivity. Its Builder is seeded with the activity and then
 * builds the component that injects it.
 */
package com.elnedex.yuebaobao.injection;

import com.elnedex.yuebaobao.ui.activity.user.MineIncomeDiamonHistoryActivity;

import dagger.android.AndroidInjector;

public interface MineIncomeDiamonHistoryComponent extends AndroidInjector<MineIncomeDiamonHistoryActivity> {

    abstract class Builder extends AndroidInjector.Builder<MineIncomeDiamonHistoryActivity> {

    }
}
