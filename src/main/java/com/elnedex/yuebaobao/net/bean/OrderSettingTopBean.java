/*
 * Builds the display text for an order-setting header: parse formats an hour range into
 * durationText and a repeat code into repeatText. The repeat text goes through
 * setRepetitionString, which may break it over two lines. The push, auth and main-take fields
 * start with fixed default strings and are only held here for other code to read or overwrite.
 */
package com.elnedex.yuebaobao.net.bean;

import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;

import java.util.Locale;

public class OrderSettingTopBean  {
    public String isOpenPartOrder;
    public String durationText = "";
    public String repeatText = "";
    public String chatRoomPush = "1";
    public String taskOrderPush = "1";
    public String mainTakeText = "";
    public String authService10001 = "2";

    /**
     * Sets both text fields. The two calls touch separate fields, so their order does not change
     * the result.
     */
    public void parse(int duration, int durationEnd, int repeat) {
        parseDuration(duration, durationEnd);
        parseRepeat(repeat);
    }

    public void parseDuration(int duration, int durationEnd) {
        // The start hour is printed first and the end hour second, so swapping the arguments
        // reverses the shown range.
        String durationOne = String.format(Locale.CHINA, "%02d:00", duration);
        // Both hours are zero-padded to two digits, so 9 and 18 give 09:00 and 18:00; values of
        // three or more digits print in full.
        String durationTwo = String.format(Locale.CHINA, "%02d:00", durationEnd);

        durationText = ImageUrlUtils.concat(durationOne, "至", durationTwo);
    }

    public void parseRepeat(int repeat) {
        String repeatString = TimeUtils.formatRepeat(repeat);
        repeatText = setRepetitionString(repeatString);
    }

    /**
     * Content of 17 or more characters is split into the first 8 characters, a newline, then
     * everything from index 9, so the character at index 8 is dropped; a 17-character string
     * becomes 8 characters, newline, 8 characters. Shorter content comes back unchanged, and null
     * content throws a NullPointerException.
     */
    public String setRepetitionString(String content) {
        if (content.length() >= 17) {
            return content.substring(0, 8) + "\n" + content
                    .substring(9);
        } else {
            return content;
        }

    }
}
