package com.elnedex.yuebaobao.router;

import com.elnedex.yuebaobao.util2.ActivityNavigator;

/**
 * The screen navigation of {@link ActivityNavigator}.
 */
public class Navigator extends ActivityNavigator {
}
