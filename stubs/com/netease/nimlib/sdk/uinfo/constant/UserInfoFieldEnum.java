// Stand-in for the IM SDK's profile fields (not served by any registry).
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name,
    AVATAR,
    SIGNATURE,
    GENDER,
    EMAIL,
    BIRTHDAY,
    MOBILE,
    EXTEND
}
