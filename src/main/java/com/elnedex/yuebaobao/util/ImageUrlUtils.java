/*
 * Builds image and resource URLs from stored object names, formats counts, durations and decimals
 * for display, and makes MD5 hex signatures. Object names become paths through buildImagePath,
 * which nests keys made of 19 digits under year/month/day folders; the URL helpers then prefix a
 * base host chosen from AgreementUrls. Values that already start with "http", or that look like
 * local file paths, skip path building. concat is the only method that uses shared state: every
 * call writes into one static builder.
 */
package com.elnedex.yuebaobao.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.net.util.SecretBase64;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUrlUtils {
    /**
     * Reused by every concat call and cleared at the start of each call; the strings concat
     * returns are fresh copies, so they are not touched by later calls.
     */
    private static StringBuilder sharedBuilder = new StringBuilder();

    public static String resolveUrl(String url, ImageStyle style) {
        return resolveImageUrl(url, style);
    }

    public static String toRemoteUrl(String objectName) {
        if (objectName.startsWith("http")) return objectName;
        if (objectName.contains("com.elnedex.yuebaobao") || objectName.startsWith("/storage/"))
            return objectName;

        String remoteUrl = "https://filehost.example";
        String path = buildImagePath(objectName, ImageStyle.NOTHING);
        return remoteUrl + path;
    }

    public static String toAbsoluteUrl(String objectNameOrUrl) {
        if (objectNameOrUrl.startsWith("http")) return objectNameOrUrl;
        if (objectNameOrUrl.contains("com.elnedex.yuebaobao") || objectNameOrUrl.startsWith("/storage/"))
            return objectNameOrUrl;

        String path = buildImagePath(objectNameOrUrl, ImageStyle.NOTHING);
        return AgreementUrls.getResourceBaseUrl() + path;
    }

    private static byte[] md5Bytes(String string) throws IOException {
        byte[] hash = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            hash = md.digest(string.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hash;
    }

    public static String decodeBase64(String base64) {
        if (TextUtils.isEmpty(base64)) return "";
        // Spaces are turned back into '+', which is part of the Base64 alphabet while a space is
        // not.
        base64 = base64.replaceAll(" ", "+");
        byte[] decoded = SecretBase64.decode(base64);

        // The bytes are decoded with the platform's default charset.
        return new String(decoded);
    }

    public static String prependHostUrl(String mediaKey) {
        String hostUrl = AgreementUrls.getImageBaseUrl();
        return hostUrl + mediaKey;
    }

    public static String formatCountWan(long count) {
        return formatCountWan(String.valueOf(count));
    }

    /**
     * Values over 100000 are shown in units of ten thousand with up to two decimals, e.g. "123456"
     * gives 12.3456, shown as "12.35w"; 100000 and below come back unchanged. A string that isn't
     * an int throws NumberFormatException.
     */
    public static String formatCountWan(String countString) {
        int count = Integer.parseInt(countString);
        if (count > 100000) {
            DecimalFormat format = new DecimalFormat("#.##");
            countString = format.format(count / 10000d) + "w";
        }
        return countString;
    }

    public static String formatCountWanCapped(String countString) {
        int count = Integer.parseInt(countString);
        if (count > 100000) {
            DecimalFormat format = new DecimalFormat("#.##");
            double w = count / 10000d;
            // Above 10000 units, i.e. counts over 100,000,000, the text is pinned at "9999.99w".
            if (w > 10000) {
                return "9999.99" + "w";
            }
            countString = format.format(w) + "w";
        }
        return countString;
    }

    public static String toFileUrl(String filePath) {
        return "file://" + filePath;
    }

    /** 以包名作前后缀生成MD5签名 */
    public static String signForUrl(String info) {
        // The package name is added on both sides of the input before hashing, so the same info
        // always yields the same 32-character uppercase hex string.
        return md5Hex("com.elnedex.yuebaobao" + info + "com.elnedex.yuebaobao");
    }

    /** 提现请求的MD5签名 */
    public static String signWithdrawal(String info) {
        // Uses a different suffix from signForUrl, so the two signatures never match for the same
        // info.
        return md5Hex("com.elnedex.yuebaobao" + info + "WITHDRAW_SECRET");
    }

    /**
     * Counts display width: each character outside the 0x00 to 0xFF range becomes two units, e.g.
     * "ab中" becomes "abaa", giving 4.
     */
    public static int getWidthUnits(String word) {
        if (TextUtils.isEmpty(word)) {
            return 0;
        }
        String replaced = word.replaceAll("[^\\x00-\\xff]", "aa");
        if (TextUtils.isEmpty(replaced)) {
            return word.length();
        } else {
            return replaced.length();
        }
    }

    public static int getUtf8ByteLength(String content) {
        int length = 0;
        if (!TextUtils.isEmpty(content)) {
            byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
            length = bytes != null ? bytes.length : 0;
        }
        return length;
    }

    /**
     * Only space characters are removed, so a string of tabs or newlines is not blank; a null word
     * throws.
     */
    public static boolean isBlank(String word) {
        String replaced = word.replaceAll(" ", "");
        return TextUtils.isEmpty(replaced);
    }

    /**
     * Falls back to returning the input unchanged if hashing throws IOException.
     */
    public static String md5Hex(String string) {
        try {
            byte[] hash = md5Bytes(string);
            return bytesToHex(hash);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return string;
    }

    /**
     * Uses "?" when the URL has no query yet and "&" otherwise, e.g. "a/b" becomes
     * "a/b?&projectId=ybb".
     */
    public static String appendProjectId(String url) {
        String append = "&projectId=ybb";
        if (TextUtils.equals("cn.ciciyy.cc", "cn.lanying.moyin")) {
            append = "&projectId=moyin";
        }
        if (!url.contains("?")) {
            append = "?" + append;
        }
        return url + append;
    }

    /**
     * Only strings with a dot after the first character are changed, e.g. "12.500" becomes "12.5"
     * and "3.000" becomes "3."; the second step then makes "3". "100" keeps its zeros.
     */
    public static String trimTrailingZeros(String decimal) {
        if (TextUtils.isEmpty(decimal)) return "";
        if (decimal.indexOf(".") > 0) {
            //去掉多余的0
            decimal = decimal.replaceAll("0+?$", "");
            //如最后一位是.则去掉
            decimal = decimal.replaceAll("[.]$", "");
        }
        return decimal;
    }

    public static String toCdnUrl(String objectName) {
        if (objectName.startsWith("http")) return objectName;

        String path = buildImagePath(objectName, ImageStyle.NOTHING);
        return AgreementUrls.getCdnBaseUrl() + path;
    }

    /**
     * Each byte becomes two uppercase hex digits, with a zero added for small values, e.g. 0x0a
     * gives "0A".
     */
    private static String bytesToHex(byte[] b) {
        StringBuilder hexValue = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            int val = ((int) b[i]) & 0xff;
            String hex = Integer.toHexString(val);
            if (hex.length() == 1) {
                hexValue.append("0");
            }
            hexValue.append(hex.toUpperCase());
        }
        return hexValue.toString();
    }

    /**
     * Only Integer, Long and String inputs are converted; any other type, null or an empty string
     * gives 0. A non-numeric string throws NumberFormatException.
     */
    public static long toLong(Object obj) {
        long value = 0;
        if (obj instanceof Integer) {
            value = Long.valueOf((Integer) obj);
        } else if (obj instanceof String) {
            String strVal = (String) obj;
            if (!TextUtils.isEmpty(strVal)) {
                value = Long.valueOf(strVal);
            }
        } else if (obj instanceof Long) {
            value = (Long) obj;
        }

        return value;
    }

    /**
     * Turns milliseconds into zero-padded minute and second strings, e.g. 125000 ms is 125 s,
     * giving {"02", "05"}; negatives count as 0, and minutes above 99 keep all their digits.
     */
    public static String[] toMinutesAndSeconds(int duration) {
        if (duration < 0) duration = 0;
        int totalSeconds = duration / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds - seconds) / 60;
        String[] minuteSecond = new String[2];
        String minutesStr = "" + minutes;
        if (minutesStr.length() == 1) {
            minutesStr = "0" + minutesStr;
        }
        minuteSecond[0] = minutesStr;

        String secondsStr = "" + seconds;
        if (secondsStr.length() == 1) {
            secondsStr = "0" + secondsStr;
        }
        minuteSecond[1] = secondsStr;

        return minuteSecond;
    }

    public static String buildImagePath(String key, ImageStyle style) {
        final String FORMAT1 = "/%s";
        final String FORMAT2 = "/%s/%s/%s/%s";

        String path;
        // Matches keys of exactly 19 digits beginning with "20", then a dot and a 3- or
        // 4-character extension.
        Pattern pattern = Pattern.compile("^20\\d{17}\\..{3,4}$");
        Matcher matcher = pattern.matcher(key);
        if (matcher.matches()) {
            // The first eight digits become three folders, e.g. "2000000000000000001.png" gives
            // "/2000/00/00/2000000000000000001.png"; other keys become "/" plus the key.
            String year = key.substring(0, 4);
            String month = key.substring(4, 6);
            String day = key.substring(6, 8);
            path = String.format(FORMAT2, year, month, day, key);
        } else {
            path = String.format(FORMAT1, key);
        }
        if (style != null) {
            // The style's value is appended straight after the file name; a null style adds
            // nothing.
            path += style.getValue();
        }
        return path;
    }

    public static String buildSongText(String roomName, String separator, String bannerMsg, String songName) {
        return concat(roomName, separator, bannerMsg, songName);
    }

    /**
     * Null words are skipped. All calls write into the same static builder, which is cleared
     * first.
     */
    public static String concat(String... words) {
        if (sharedBuilder.length() > 0) {
            sharedBuilder.delete(0, sharedBuilder.length());
        }

        if (words.length > 0) {
            for (int i = 0; i < words.length; i++) {
                if (words[i] != null) {
                    sharedBuilder.append(words[i]);
                }
            }
        }

        return sharedBuilder.toString();
    }

    /**
     * The values' texts one after another; null values are left out.
     */
    public static String append(Object... values) {
        StringBuilder builder = new StringBuilder();
        if (values != null) {
            for (Object value : values) {
                if (value != null) {
                    builder.append(value);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Only String, Integer and Long are converted; any other type, including null, gives "".
     */
    public static String toStringValue(Object obj) {
        String value = "";
        if (obj instanceof String) {
            value = (String) obj;
        } else if (obj instanceof Integer) {
            value = String.valueOf(obj);
        } else if (obj instanceof Long) {
            value = String.valueOf(obj);
        }

        return value;
    }

    /**
     * The address trimmed, with "http://" added when it names no scheme.
     */
    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        url = url.trim();
        if (!url.contains("://") && !url.startsWith("file:") && !url.startsWith("javascript:")) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * Returns "" for an empty key, leaves http(s) URLs unchanged, and turns local paths into file
     * URIs; any other key becomes a path under the image host.
     */
    public static String resolveImageUrl(String key, ImageStyle style) {
        if (TextUtils.isEmpty(key)) return "";

        if (key.startsWith("http")) return key;
        if (key.contains("com.elnedex.yuebaobao") || key.startsWith("/storage/")) {
            return "file://" + key; //拼接 File Uri
        }
        final String GIF = "gif";
        if (key.endsWith(GIF)) {
            style = ImageStyle.NOTHING; //gif不加样式
        }

        String path = buildImagePath(key, style);
        return AgreementUrls.getImageBaseUrl() + path;
    }

    /**
     * 保留两位小数的字符串，自动去除0
     */
    public static String formatDecimal(double amount) {
        // The "0.##" pattern drops trailing zeros, so 2.50 shows as "2.5" and 3.0 shows as "3".
        DecimalFormat format = new DecimalFormat("0.##");
        return format.format(amount);
    }

    /**
     * Unlike toLong, a Long input is not converted and gives 0.
     */
    public static int toInt(Object obj) {
        int intVal = 0;
        if (obj instanceof Integer) {
            intVal = (Integer) obj;
        } else if (obj instanceof String) {
            String strVal = (String) obj;
            if (!TextUtils.isEmpty(strVal)) {
                intVal = Integer.valueOf(strVal);
            }
        }

        return intVal;
    }

    /**
     * From 100000 up, divides by 10000 and rounds half-up to one decimal, keeping that decimal,
     * e.g. 123456 gives "12.3W" and 100000 gives "10.0W".
     */
    public static String formatCountW(long number) {
        if (number >= 100000) {
            BigDecimal amount = new BigDecimal(number);
            amount = amount.divide(new BigDecimal(10000), 1, RoundingMode.HALF_UP);
            return amount + "W";
        }
        return number + "";
    }

    public static String formatCountW(String number) {
        return formatCountW(toLong(number));
    }

    public static String formatCountW(int number) {
        if (number >= 100000) {
            BigDecimal amount = new BigDecimal(number);
            amount = amount.divide(new BigDecimal(10000), 1, RoundingMode.HALF_UP);
            return amount + "W";
        }

        return number + "";
    }

    /**
     * From 10000 up, shows thousands, e.g. 15000 gives "15k"; smaller numbers are shown as they
     * are with at most two decimals.
     */
    public static String formatCountK(double number) {
        if (number >= 10000) {
            number = number / 1000;
            return formatDecimal(number) + "k";
        } else {
            return formatDecimal(number);
        }
    }

    /**
     * Above 10000 uses "w" (units of ten thousand), above 1000 uses "k", with trailing decimal
     * zeros removed, e.g. 12345 gives "1.23w", 20000 gives "2w" and 1500 gives "1.5k"; 1000 and
     * below are shown as they are.
     */
    public static String formatCountWanOrK(long number) {
        String result = String.valueOf(number);
        Boolean target = null; //true 为万，false 为千

        if (number > 10000) {
            target = true;
        } else if (number > 1000) {
            target = false;
        }
        if (target != null) {
            // The ternary mixes int and float, so both branches divide as floats and the decimals
            // are kept.
            float value = number / (target ? 10000 : 1000f);
            DecimalFormat format = new DecimalFormat("0.00");
            result = format.format(value);

            // Splits off the last three characters (".dd") so that the zero and dot trimming
            // touches only the fraction.
            String point = result.substring(result.length() - 3);
            String ds = result.substring(0, result.length() - 3);
            while (point.length() > 0 && (point.endsWith("0") || point.endsWith("."))) {
                point = point.substring(0, point.length() - 1);
            }
            result = ds + point + (target ? "w" : "k");
        }
        return result;
    }

    public static SpannableStringBuilder buildReplySpannable(String name, String content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("回复 ");
        ssb.append(name);
        ssb.append("：");
        ssb.append(content);
        // Colours the whole text first; the name's span is then laid over it.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        String str = ssb.toString();
        // Takes the first place where the name appears, which normally comes right after the "回复 "
        // prefix.
        int index = str.indexOf(name);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF574D")), index, index + name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static String pokerImageUrl(int number) {
        String path = String.format(Locale.CHINA, "/expressionImg/poker/p_%d.png", number);
        return resolveImageUrl(path, ImageStyle.SIZE_ORIGINAL);
    }

    /**
     * With isBig set, inserts "_big" before the extension, e.g. ".../a.png" becomes
     * ".../a_big.png", but only when the last dot comes after the last slash.
     */
    public static String toBigImageUrl(String original, boolean isBig) {
        String url = resolveImageUrl(original, ImageStyle.NOTHING);
        if (isBig) {
            int index = url.lastIndexOf(".");
            if (index > url.lastIndexOf("/")) {
                url = url.substring(0, index) + "_big" + url.substring(index);
            }
        }
        return url;
    }

    public static String getSourceTag() {
        return String.valueOf(RoomDataCenter.getInstance().getRoomType());
    }

    public static String getTargetTag() {
        return RoomDataCenter.getInstance().getRoomId();
    }

    /**
     * Ids that have no case here, such as 22, give "".
     */
    public static String getCategoryName(int id) {
        String categoryName;
        switch (id) {
            case 0:
                categoryName = "推荐";
                break;
            case 1:
                categoryName = "派单";
                break;
            case 2:
                categoryName = "娱乐";
                break;
            case 3:
                categoryName = "交友";
                break;
            case 4:
                categoryName = "音乐";
                break;
            case 5:
                categoryName = "麦序";
                break;
            case 6:
                categoryName = "情感";
                break;
            case 7:
                categoryName = "约会";
                break;
            case 8:
                categoryName = "审核";
                break;
            case 9:
                categoryName = "聊天";
                break;
            case 10:
                categoryName = "星座";
                break;
            case 11:
                categoryName = "游戏";
                break;
            case 12:
                categoryName = "占卜";
                break;
            case 13:
                categoryName = "电台";
                break;
            case 14:
                categoryName = "赛事";
                break;
            case 15:
                categoryName = "美妆";
                break;
            case 16:
                categoryName = "旅行";
                break;
            case 17:
                categoryName = "健身";
                break;
            case 18:
                categoryName = "教学";
                break;
            case 19:
                categoryName = "体育";
                break;
            case 20:
                categoryName = "秀场";
                break;
            case 21:
                categoryName = "节日";
                break;
            case 23:
                categoryName = "陪伴";
                break;
            case 24:
                categoryName = "直播";
                break;
            case 997:
                categoryName = "附近";
                break;
            case 998:
                categoryName = "抢唱";
                break;
            case 999:
                categoryName = "关注";
                break;
            default:
                categoryName = "";
                break;
        }
        return categoryName;
    }

    /**
     * Ranks 1 to 6 map to titles; any other value gives "".
     */
    public static String getNobleTitle(int nobility) {
        String noble;
        switch (nobility) {
            case 1:
                noble = "男爵";
                break;
            case 2:
                noble = "子爵";
                break;
            case 3:
                noble = "伯爵";
                break;
            case 4:
                noble = "侯爵";
                break;
            case 5:
                noble = "公爵";
                break;
            case 6:
                noble = "国王";
                break;
            default:
                noble = "";
        }

        return noble;
    }
}
