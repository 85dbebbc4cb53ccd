// Stand-in for the IM SDK's gender values (not served by any registry).
package com.netease.nimlib.sdk.uinfo.constant;

public enum GenderEnum {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2);

    private final int value;

    GenderEnum(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    public static GenderEnum genderOfValue(Integer value) {
        if (value != null) {
            for (GenderEnum g : values()) {
                if (g.value == value) {
                    return g;
                }
            }
        }
        return UNKNOWN;
    }
}
