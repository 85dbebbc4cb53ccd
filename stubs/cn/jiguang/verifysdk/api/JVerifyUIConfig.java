// Stand-in for the JiGuang one-key login SDK (cn.jiguang.verifysdk): the service is unavailable
// here, so every call answers as an uninitialised SDK does and the app falls back to SMS login.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The settings for the auth page, kept as given (no page is shown here). */
public class JVerifyUIConfig {
    private final Map<String, Object> values;
    private final List<View> customViews;

    private JVerifyUIConfig(Builder b) {
        values = new HashMap<>(b.values);
        customViews = new ArrayList<>(b.customViews);
    }

    public Object get(String name) { return values.get(name); }
    public List<View> getCustomViews() { return customViews; }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String k, Object v) { values.put(k, v); return this; }

        public Builder setStatusBarTransparent(boolean v) { return put("statusBarTransparent", v); }
        public Builder setSloganTextColor(int v) { return put("sloganTextColor", v); }
        public Builder setSloganOffsetY(int v) { return put("sloganOffsetY", v); }
        public Builder setLogoOffsetY(int v) { return put("logoOffsetY", v); }
        public Builder setLogoHidden(boolean v) { return put("logoHidden", v); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setNavTransparent(boolean v) { return put("navTransparent", v); }
        public Builder setNavReturnImgPath(String v) { return put("navReturnImgPath", v); }
        public Builder setCheckedImgPath(String v) { return put("checkedImgPath", v); }
        public Builder setUncheckedImgPath(String v) { return put("uncheckedImgPath", v); }
        public Builder setNumberColor(int v) { return put("numberColor", v); }
        public Builder setLogBtnImgPath(String v) { return put("logBtnImgPath", v); }
        public Builder setLogBtnTextColor(int v) { return put("logBtnTextColor", v); }
        public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
        public Builder setLogBtnText(String v) { return put("logBtnText", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder setPrivacyCheckboxHidden(boolean v) { return put("privacyCheckboxHidden", v); }
        public Builder setPrivacyState(boolean v) { return put("privacyState", v); }
        public Builder setPrivacyTextCenterGravity(boolean v) { return put("privacyTextCenterGravity", v); }
        public Builder setAppPrivacyTwo(String name, String url) { put("appPrivacyTwoName", name); return put("appPrivacyTwoUrl", url); }
        public Builder setPrivacyTextSize(int v) { return put("privacyTextSize", v); }
        public Builder setAppPrivacyColor(int base, int link) { put("appPrivacyBaseColor", base); return put("appPrivacyLinkColor", link); }
        public Builder enableHintToast(boolean enable, Toast toast) { put("hintToastEnabled", enable); return put("hintToast", toast); }

        /**
         * finishFlag is ignored here; in the JiGuang SDK, true closes the auth page after the view
         * is clicked.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(view);
            if (view != null && callback != null) view.setOnClickListener(v -> callback.onClicked(v.getContext(), v));
            return this;
        }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            return addCustomView(view, false, callback);
        }

        public JVerifyUIConfig build() { return new JVerifyUIConfig(this); }
    }
}
