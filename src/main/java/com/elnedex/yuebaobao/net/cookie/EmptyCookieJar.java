/*
 * Cookie jar that drops every cookie from responses and supplies none to requests, so the client
 * keeps no cookie state.
 */
package com.elnedex.yuebaobao.net.cookie;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.Collections;
import java.util.List;

/**
 * 设置一个空的 CookieJar
 */
public class EmptyCookieJar implements CookieJar {
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // An empty list means no Cookie header is added.
        return Collections.emptyList();
    }

}
