// Stand-in for the IM SDK's profile service (not served by any registry): keeps the profiles set
// by logged-in accounts in memory on this machine and answers queries from them.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserService {
    private static class Profile implements NimUserInfo {
        final String account;
        final Map<UserInfoFieldEnum, Object> fields = new EnumMap<>(UserInfoFieldEnum.class);

        Profile(String account) {
            this.account = account;
        }

        private String text(UserInfoFieldEnum field) {
            Object v = fields.get(field);
            return v == null ? null : String.valueOf(v);
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return text(UserInfoFieldEnum.Name);
        }

        @Override
        public String getAvatar() {
            return text(UserInfoFieldEnum.AVATAR);
        }

        @Override
        public String getSignature() {
            return text(UserInfoFieldEnum.SIGNATURE);
        }

        @Override
        public GenderEnum getGenderEnum() {
            Object v = fields.get(UserInfoFieldEnum.GENDER);
            return v instanceof Integer ? GenderEnum.genderOfValue((Integer) v) : GenderEnum.UNKNOWN;
        }

        @Override
        public String getEmail() {
            return text(UserInfoFieldEnum.EMAIL);
        }

        @Override
        public String getBirthday() {
            return text(UserInfoFieldEnum.BIRTHDAY);
        }

        @Override
        public String getMobile() {
            return text(UserInfoFieldEnum.MOBILE);
        }

        @Override
        public String getExtension() {
            Object v = fields.get(UserInfoFieldEnum.EXTEND);
            if (v instanceof Map) {
                return new JSONObject((Map<?, ?>) v).toString();
            }
            return v == null ? null : String.valueOf(v);
        }

        @Override
        public Map<String, Object> getExtensionMap() {
            String json = getExtension();
            if (json == null) {
                return null;
            }
            Map<String, Object> map = new HashMap<>();
            try {
                JSONObject object = new JSONObject(json);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, object.get(key));
                }
            } catch (JSONException e) {
                return null;
            }
            return map;
        }
    }

    private final Map<String, Profile> profiles = new HashMap<>();

    public synchronized InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String me = NIMClient.getService(AuthService.class).getAccount();
        if (me == null) {
            return InvocationFuture.failure(ResponseCode.RES_EUNKNOWN);
        }
        Profile profile = profiles.get(me);
        if (profile == null) {
            profile = new Profile(me);
            profiles.put(me, profile);
        }
        profile.fields.putAll(fields);
        return InvocationFuture.success(null);
    }

    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        if (accounts != null) {
            for (String account : accounts) {
                Profile profile = profiles.get(account);
                if (profile != null) {
                    found.add(profile);
                }
            }
        }
        return InvocationFuture.success(found);
    }

    public synchronized NimUserInfo getUserInfo(String account) {
        return profiles.get(account);
    }
}
