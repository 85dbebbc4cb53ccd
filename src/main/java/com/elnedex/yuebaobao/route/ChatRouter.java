package com.elnedex.yuebaobao.route;

import com.elnedex.yuebaobao.util2.ActivityNavigator;

/**
 * The chat navigation of {@link ActivityNavigator}.
 */
public class ChatRouter extends ActivityNavigator {
}
