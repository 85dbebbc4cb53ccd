package com.elnedex.yuebaobao.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.callback.ResponseCallback;
import com.elnedex.yuebaobao.db.entity.ChildModelEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.model.ChildModelConfig;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespDesc;
import com.elnedex.yuebaobao.net.bean.resp.RespWindowItem;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Money and text formatting, input checks, the minor-protection limits on paying, the filter
 * menus of the bill pages and the description texts fetched from the server.
 */
public class AppUtils2 {

    /**
     * Eleven digits with a leading 1; callers trim the input first.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");

    // ---- minor protection ----

    /**
     * True while minor protection is on for the logged-in user: the service is switched on and
     * the user has set protection with a password.
     */
    private static boolean isChildModeOn() {
        // Protection counts only when the service switch is 1 and the user's stored entry has
        // state 1 and a password.
        if (ChildModelConfig.getInstance().minor_protection_status != 1) {
            return false;
        }
        ChildModelEntity entity = DaoManager.getChildModelDao().getByUserId(UserSession.getInstance().getUserId());
        return entity != null && entity.getState() == 1 && !TextUtils.isEmpty(entity.getPassword());
    }

    /**
     * Whether the account may pay; under minor protection without the recharge right, says why
     * and answers false.
     */
    public static boolean canRecharge() {
        // Mind the values: recharge is blocked when its status is 0, while gifts below are blocked
        // when theirs is 1.
        if (isChildModeOn() && ChildModelConfig.getInstance().minor_protection_recharge_status == 0) {
            ToastUtils.show("青少年模式下无法充值");
            return false;
        }
        return true;
    }

    /**
     * Whether the account may spend on gifts; under minor protection with spending closed, says
     * why and answers false.
     */
    public static boolean canSendGift() {
        if (isChildModeOn() && ChildModelConfig.getInstance().minor_protection_cost_status == 1) {
            ToastUtils.show("青少年模式下无法送礼");
            return false;
        }
        return true;
    }

    // ---- descriptions ----

    public static void fetchDescription(String descriptionId, final ResponseCallback<RespDesc> callback) {
        // The callback must not be null. Network errors reach it with code -1; API errors keep the
        // server's code.
        UserApi.getRedPackageDescription(descriptionId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespDesc>() {
                    @Override
                    public void onSuccess(RespDesc result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        callback.onError(msg, code);
                    }

                    @Override
                    public void onNetError(String msg) {
                        callback.onError(msg, -1);
                    }
                });
    }

    /**
     * Same as fetchDescription.
     */
    public static void fetchDesc(String descriptionId, ResponseCallback<RespDesc> callback) {
        fetchDescription(descriptionId, callback);
    }

    public static void getGiftLuckDescription(String descriptionId, ResponseCallback<RespDesc> callback) {
        fetchDescription(descriptionId, callback);
    }

    // ---- money ----

    private static String trim(BigDecimal value) {
        // toPlainString avoids exponent form: 10000 cents is 1E+2 after stripping and shows as
        // "100".
        String text = value.stripTrailingZeros().toPlainString();
        // A zero with a minus sign shows as "0".
        return "-0".equals(text) ? "0" : text;
    }

    /**
     * An amount in cents as yuan, without trailing zeros: 12350 gives "123.5".
     */
    public static String formatAmount(long cents) {
        return trim(BigDecimal.valueOf(cents).movePointLeft(2));
    }

    public static String formatMoney(double cents) {
        // Rounds half up to whole cents: 1234.5 becomes 12.345, shown as "12.35".
        return trim(BigDecimal.valueOf(cents).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    public static String formatMoneyText(String cents) {
        if (TextUtils.isEmpty(cents)) {
            return "0";
        }
        try {
            // Empty text gives "0", and text that is not a number comes back unchanged.
            return trim(new BigDecimal(cents.trim()).movePointLeft(2));
        } catch (NumberFormatException e) {
            return cents;
        }
    }

    public static boolean floatEquals(float a, float b) {
        // Tolerance of one millionth.
        return Math.abs(a - b) < 1e-6f;
    }

    /**
     * The number in the text, or 0 when it is not a whole number.
     */
    public static int parseInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // Surrounding spaces are ignored; overflow or decimals give 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- input checks ----

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * Whether the phone number is valid; says so when it is not.
     */
    public static boolean validatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return false;
        }
        if (!isPhoneNumber(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 6 to 16 letters and digits, with at least one of each.
     */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * The text with all but its first 3 and last 4 characters masked.
     */
    public static String maskIdCard(String text) {
        // Seven or fewer characters would leave nothing to mask, so they are returned as they are.
        // "abcdefghij" gives "abc***ghij".
        if (text == null || text.length() <= 7) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.substring(0, 3));
        for (int i = 3; i < text.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(text.substring(text.length() - 4)).toString();
    }

    public static String getMaskIdCard(String text) {
        return maskIdCard(text);
    }

    // ---- dates ----

    public static long getTodayStartMillis() {
        // Midnight of today in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Full years from the birthday to today.
     */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        // A birthday in the future gives 0.
        return Math.max(age, 0);
    }

    /**
     * Day of each month on which its second sign starts. ZODIAC has 13 entries, so December from
     * the 22nd maps to the last Capricorn.
     */
    private static final int[] ZODIAC_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] ZODIAC = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * The star sign of a birthday; month from 1 to 12.
     */
    public static String getZodiacName(int month, int day) {
        // January 19 gives ZODIAC[0], Capricorn; January 20 gives ZODIAC[1], Aquarius. A month
        // outside 1 to 12 throws.
        return day < ZODIAC_START_DAY[month - 1] ? ZODIAC[month - 1] : ZODIAC[month];
    }

    // ---- views ----

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Uses the field's window token, so the field must be attached.
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Hides the view when the user id is the logged-in user's own.
     */
    public static void hideIfCurrentUser(String userId, View view) {
        // A null id matches a null session id and also hides the view.
        view.setVisibility(TextUtils.equals(userId, UserSession.getInstance().getUserId()) ? View.GONE : View.VISIBLE);
    }

    // ---- room and message types ----

    /**
     * A room type's theme for the gift count popup (ChatRoomSendNumPop.applyStyle): its background
     * colour, the chosen row's colour and the footer image.
     */
    public static int[] getFilterTheme(int roomType) {
        // Order: background, chosen row colour, footer image. Every room type gets the same theme.
        return new int[]{0xFF2B2340, 0xFF6A55C8, R.mipmap.ic_attire_buy_pop_footer};
    }

    /**
     * The seat counts a room of the type can be opened with.
     */
    public static List<Integer> getIdsForScene(String roomType) {
        // A new list on each call, so callers may change it; roomType does not change the answer.
        return new ArrayList<>(Arrays.asList(4, 6, 8));
    }

    /**
     * Order type "2" is the dispatch order, whose messages carry no action button.
     */
    public static boolean isSpecialOrderType(String orderType) {
        return TextUtils.equals("2", orderType);
    }

    /**
     * System message items of type "1" open a page; type "0" is plain text.
     */
    public static boolean isAllowedType(String listType) {
        return TextUtils.equals("1", listType);
    }

    /**
     * Where a gift record comes from: "1" a chat room, otherwise a private chat.
     */
    public static String getChatTypeName(String type) {
        return TextUtils.equals("1", type) ? "聊天室" : "私聊";
    }

    // ---- filter menus; an item's type is the filter sent to the server ----

    private static List<RespWindowItem> items(String... names) {
        List<RespWindowItem> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            RespWindowItem item = new RespWindowItem();
            item.name = names[i];
            // The type is the position, so reordering names changes the filter sent. In every menu
            // here "全部" is 0.
            item.type = i;
            list.add(item);
        }
        return list;
    }

    public static List<RespWindowItem> getBillFilters() {
        return items("全部", "收入", "支出");
    }

    public static List<RespWindowItem> getRefundFilters() {
        return items("全部", "充值", "退款");
    }

    public static List<RespWindowItem> getOrderIncomeFilters() {
        return items("全部", "订单收入", "礼物收入");
    }

    public static List<RespWindowItem> getTransferFilters(int pageType) {
        // pageType 1 lists withdrawal states; any other value gives the income and exchange list.
        return pageType == 1 ? items("全部", "提现中", "已到账", "已退回") : items("全部", "收入", "兑换");
    }
}
