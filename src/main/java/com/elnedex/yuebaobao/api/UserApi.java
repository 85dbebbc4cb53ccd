/*
 * Builds the app's account, login, settings and analytics HTTP requests and returns them as RxJava
 * Observables from Retrofit. Each public static method fills a request object's options and common
 * fields. It then creates UserApiService from a Retrofit instance obtained through the inherited
 * getters and calls one endpoint. Several login and password methods join two values with ";",
 * encrypt the bytes with SecretUtil and encode them with SecretBase64. signParams is called only
 * after every options field is assigned. Behavior logs are either posted at once or appended to a
 * local file, and uploadCachedBehaviors later reads that file back and uploads it as one batch.
 * syncData keeps two static room JSON strings that persist between calls.
 */
package com.elnedex.yuebaobao.api;

import android.text.TextUtils;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.model.ExposureBean;
import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;
import com.elnedex.yuebaobao.net.bean.req.ReqBehavior;
import com.elnedex.yuebaobao.net.bean.req.ReqBehaviorBatch;
import com.elnedex.yuebaobao.net.bean.req.ReqDesc;
import com.elnedex.yuebaobao.net.bean.req.ReqDeviceIMEI;
import com.elnedex.yuebaobao.net.bean.req.ReqExposure;
import com.elnedex.yuebaobao.net.bean.req.ReqGetCaptcha;
import com.elnedex.yuebaobao.net.bean.req.ReqGetCaptchaV2;
import com.elnedex.yuebaobao.net.bean.req.ReqGuestReg;
import com.elnedex.yuebaobao.net.bean.req.ReqKeyBindUserPhone;
import com.elnedex.yuebaobao.net.bean.req.ReqLoginOut;
import com.elnedex.yuebaobao.net.bean.req.ReqManyUserLogin;
import com.elnedex.yuebaobao.net.bean.req.ReqMsgSetConfig;
import com.elnedex.yuebaobao.net.bean.req.ReqMsgSetting;
import com.elnedex.yuebaobao.net.bean.req.ReqOneKeyLogin;
import com.elnedex.yuebaobao.net.bean.req.ReqPhoneOrNoLogin;
import com.elnedex.yuebaobao.net.bean.req.ReqSearchBindPhone;
import com.elnedex.yuebaobao.net.bean.req.ReqSearchFriend;
import com.elnedex.yuebaobao.net.bean.req.ReqSmsLogin;
import com.elnedex.yuebaobao.net.bean.req.ReqSyncData;
import com.elnedex.yuebaobao.net.bean.req.ReqUpdatePayPwd;
import com.elnedex.yuebaobao.net.bean.req.ReqUpdateVisitorBlack;
import com.elnedex.yuebaobao.net.bean.req.ReqUploadPosition;
import com.elnedex.yuebaobao.net.bean.req.ReqValidateCode;
import com.elnedex.yuebaobao.net.bean.req.ReqValidatePayPwd;
import com.elnedex.yuebaobao.net.bean.req.ReqValidatePayPwdCode;
import com.elnedex.yuebaobao.net.bean.req.ReqVerifyCaptcha;
import com.elnedex.yuebaobao.net.bean.req.ReqVerifyCaptchaV2;
import com.elnedex.yuebaobao.net.bean.req2.ReqAnimationList;
import com.elnedex.yuebaobao.net.bean.req2.ReqApiLogin;
import com.elnedex.yuebaobao.net.bean.req2.ReqApiOtherLogin;
import com.elnedex.yuebaobao.net.bean.req2.ReqApiResetIDPassword;
import com.elnedex.yuebaobao.net.bean.req2.ReqApiResetPassword;
import com.elnedex.yuebaobao.net.bean.req2.ReqApiResetPasswordNew;
import com.elnedex.yuebaobao.net.bean.req2.ReqRealRank;
import com.elnedex.yuebaobao.net.bean.req2.ReqSystemConfig;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespAnimationList;
import com.elnedex.yuebaobao.net.bean.resp.RespBindPhone;
import com.elnedex.yuebaobao.net.bean.resp.RespCaptcha;
import com.elnedex.yuebaobao.net.bean.resp.RespDesc;
import com.elnedex.yuebaobao.net.bean.resp.RespGuestReg;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.bean.resp.RespLoginOut;
import com.elnedex.yuebaobao.net.bean.resp.RespMsgSetConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespMsgSetting;
import com.elnedex.yuebaobao.net.bean.resp.RespRealRank;
import com.elnedex.yuebaobao.net.bean.resp.RespResetPassword;
import com.elnedex.yuebaobao.net.bean.resp.RespSearchBindPhone;
import com.elnedex.yuebaobao.net.bean.resp.RespSearchFriends;
import com.elnedex.yuebaobao.net.bean.resp.RespSystemConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateVersion;
import com.elnedex.yuebaobao.net.bean.resp.RespValidateCode;
import com.elnedex.yuebaobao.net.bean.resp.RespValidatePayPwd;
import com.elnedex.yuebaobao.net.bean.resp.RespVisitorBlack;
import com.elnedex.yuebaobao.net.util.SecretBase64;
import com.elnedex.yuebaobao.net.util.SecretUtil;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * @description 用户API
 */
public class UserApi extends RetrofitProvider {

    /**
     * Holds the JSON that syncData last stored for chatRoomType 1. Because it is static, it lasts
     * across calls and goes out with every later syncData request until a call with addMaskType 2
     * sets it back to null.
     */
    private static String maskedBallRoomJson;
    /**
     * Plays the same role as maskedBallRoomJson for chatRoomType 2. Every syncData request carries
     * both fields together.
     */
    private static String chatRoomJson;

    /**
     * Retrofit service interface, created anew on each wrapper call. Paths that start with "/"
     * resolve from the host root, while the two without a leading slash are appended to the base
     * URL's path. Some paths are declared twice, and the two methods differ only in their request
     * body class.
     */
    interface UserApiService {
        @POST("/api/app/appSms")
        Observable<RespValidateCode> postAppSms(@Body ReqValidateCode reqValidateCode);

        @POST("/api/app/oneKeyLogin")
        Observable<RespLogin> postOneKeyLogin(@Body ReqOneKeyLogin reqOneKeyLogin);

        @POST("/api/app/smsLogin")
        Observable<RespLogin> postSmsLogin(@Body ReqSmsLogin reqSmsLogin);

        @POST("/api/app/manyUserLogin")
        Observable<RespLogin> postManyUserLogin(@Body ReqManyUserLogin req);

        @POST("/api/app/apiLogin")
        Observable<RespLogin> postApiLogin(@Body ReqApiLogin reqApiLogin);

        @POST("/api/app/apiUserNoLogin")
        Observable<RespLogin> postApiUserNoLogin(@Body ReqApiLogin reqApiLogin);


        @POST("/api/app/apiThirdLogin")
        Observable<RespLogin> postApiThirdLogin(@Body ReqApiOtherLogin reqApiLogin);

        @POST("/api/app/apiThirdLoginEx")
        Observable<RespLogin> postApiThirdLoginEx(@Body ReqApiOtherLogin reqApiLogin);

        @POST("/api/app/guestReg")
        Observable<RespGuestReg> postGuestReg(@Body ReqGuestReg reqGuestReg);

        @POST("/api/app/updatePayPwd")
        Observable<BaseResponseEntity> postUpdatePayPwd(@Body ReqUpdatePayPwd reqUpdatePayPwd);

        @POST("/api/app/validatePayPwdCode")
        Observable<BaseResponseEntity> postValidatePayPwdCode(@Body ReqValidatePayPwdCode reqUpdatePayPwd);

        @POST("/api/app/validatePayPwd")
        Observable<RespValidatePayPwd> postValidatePayPwd(@Body ReqValidatePayPwd req);

        @POST("/api/app/phoneOrNoLogin")
        Observable<RespLogin> postPhoneOrNoLogin(@Body ReqPhoneOrNoLogin req);

        @POST("/api/userExtend/realRankList")
        Observable<RespRealRank> postRealRankList(@Body ReqRealRank reqRealRank);

        @POST("/api/userExtend/visitorBlack")
        Observable<RespVisitorBlack> postVisitorBlack(@Body BaseReqEntity req);

        @POST("/api/userExtend/oneKeyBindUserPhone")
        Observable<RespBindPhone> postBindUserPhone(@Body ReqKeyBindUserPhone req);

        /**
         * A plain GET with no body whose response is read as a String. It needs a Retrofit with a
         * scalar converter, which fetchLoginProtocolPage supplies.
         */
        @GET("/st/app/loginProtocol/phoneLogin.html")
        Observable<String> fetchLoginProtocolPage();

        @POST("/api/app/checkUpgrade")
        Observable<RespUpdateVersion> checkUpgrade(@Body BaseReqEntity baseEntity);

        @POST("/api/userExtend/updateVisitorBlack")
        Observable<Object> postUpdateVisitorBlack(@Body ReqUpdateVisitorBlack req);

        /**
         * With no leading slash, Retrofit resolves this path relative to the base URL's path
         * instead of from the host root; postSearchFriend below is the same.
         */
        @POST("api/userExtend/searchBindPhone")
        Observable<RespSearchBindPhone> postSearchBindPhone(@Body ReqSearchBindPhone req);

        @POST("api/app/friendSearch")
        Observable<RespSearchFriends> postSearchFriend(@Body ReqSearchFriend req);

        @POST("/api/app/appLogout")
        Observable<RespLoginOut> postLogout(@Body ReqLoginOut req);

        @POST("/api/config/animationList")
        Observable<RespAnimationList> postAnimationList(@Body ReqAnimationList req);

        @POST("/api/config/systemConfigV2")
        Observable<RespSystemConfig> postSystemConfig(@Body ReqSystemConfig req);

        @POST("/api/msg/msgConfigList")
        Observable<RespMsgSetConfig> postMsgConfigList(@Body ReqMsgSetConfig req);

        @POST("/api/msg/editMsgConfig")
        Observable<RespMsgSetting> postEditMsgConfig(@Body ReqMsgSetting req);

        @POST("/api/app/apiUpdatePwd")
        Observable<RespResetPassword> postApiUpdatePwd(@Body ReqApiResetIDPassword req);

        @POST("/api/app/apiForgetPwd")
        Observable<RespResetPassword> postApiForgetPwd(@Body ReqApiResetPassword req);

        /**
         * Uses the same endpoint as postApiForgetPwd but takes the ReqApiResetPasswordNew body
         * built by resetPasswordByPhone.
         */
        @POST("/api/app/apiForgetPwd")
        Observable<RespResetPassword> postApiForgetPwdNew(@Body ReqApiResetPasswordNew req);

        @POST("/api/user/reportImeiInfo")
        Observable<BaseResponseEntity> postReportImeiInfo(@Body ReqDeviceIMEI reqDeviceIMEI);

        @POST("/api/redPackage/getDescription")
        Observable<RespDesc> postRedPackageDescription(@Body ReqDesc req);

        //行为统计
        @POST("/apiv1/user/behavior")
        Observable<BaseResponseEntity> postBehavior(@Body ReqBehavior req);

        @POST("/apiv1/user/behavior/batch")
        Observable<BaseResponseEntity> postBehaviorBatch(@Body ReqBehaviorBatch req);

        //曝光打点
        @POST("/apiv1/statistics/exposure")
        Observable<BaseResponseEntity> postExposure(@Body ReqExposure req);

        //更新位置
        @POST("/apiv1/sys/getlocal")
        Observable<String> postLocalPosition(@Body ReqUploadPosition req);

        //同步数据
        @POST("/api/more/syncData")
        Observable<BaseResponseEntity> postSyncData(@Body ReqSyncData req);

        /**
         * getImgCode here and validateImgCode below each have two methods. Each pair differs only
         * in the request class, the original or V2.
         */
        @POST("/api/app/getImgCode")
        Observable<RespCaptcha> postImgCode(@Body ReqGetCaptcha req);

        @POST("/api/app/getImgCode")
        Observable<RespCaptcha> postImgCodeV2(@Body ReqGetCaptchaV2 req);

        @POST("/api/app/validateImgCode")
        Observable<Object> postValidateImgCode(@Body ReqVerifyCaptcha req);

        @POST("/api/app/validateImgCode")
        Observable<Object> postValidateImgCodeV2(@Body ReqVerifyCaptchaV2 req);
    }

    /**
     * Joins encryptAccount and deviceTag as "account;tag", encrypts and Base64-encodes the result,
     * and posts it to apiUserNoLogin. No scheduler transformer is composed here, unlike most
     * methods in this class.
     */
    public static Observable<RespLogin> loginByEncryptedAccount(String encryptAccount, String deviceTag) {
        ReqApiLogin reqObj = new ReqApiLogin();

        reqObj.common.userId = "";
        String account = null;
        try {
            account = encryptAccount + ";" + deviceTag;

            // getBytes() uses the platform default charset, which is UTF-8 on Android, so
            // non-ASCII account text is encrypted as UTF-8 bytes.
            account = SecretBase64.encode(SecretUtil.encryptMode(account.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        reqObj.options.account = account;
        // Signing comes after account is assigned, so the options object handed to signParams
        // already holds the encoded account.
        reqObj.options.signature = signParams("app", reqObj.options);

        return getCommonRetrofit()
                .create(UserApiService.class)
                .postApiUserNoLogin(reqObj);
    }

    /**
     * Sends the token and uid as plain option fields, with no encryption or signature, unlike the
     * account-based logins in this class.
     */
    public static Observable<RespLogin> loginManyUser(String token, String uid) {
        ReqManyUserLogin reqObj = new ReqManyUserLogin();

        reqObj.options.manyUserToken = token;
        reqObj.options.userId = uid;
        reqObj.common.userId = "";

        return getCommonRetrofit()
                .create(UserApiService.class)
                .postManyUserLogin(reqObj)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Builds the same encrypted and signed body as loginByEncryptedAccount but posts it to
     * apiLogin instead of apiUserNoLogin.
     */
    public static Observable<RespLogin> loginEncryptedAccountApi(String encryptAccount, String deviceTag) {
        ReqApiLogin reqObj = new ReqApiLogin();

        reqObj.common.userId = "";
        String account = null;
        try {
            account = encryptAccount + ";" + deviceTag;

            account = SecretBase64.encode(SecretUtil.encryptMode(account.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        reqObj.options.account = account;
        reqObj.options.signature = signParams("app", reqObj.options);
        reqObj.common.userId = "";

        return getCommonRetrofit()
                .create(UserApiService.class)
                .postApiLogin(reqObj);
    }

    /**
     * 发送短信验证码，类型 16
     */
    public static Observable<RespValidateCode> sendSmsCodeType16(String phone) {
        // deviceTag is filled from AppSettings.getChannel(). sendSmsCodeType15 builds the same
        // request except that smsCategory is "15" and it does not touch common.userId.
        ReqValidateCode reqObj = new ReqValidateCode();
        reqObj.options.phone = phone;
        reqObj.options.smsCategory = "16";
        reqObj.options.deviceTag = AppSettings.getChannel();
        reqObj.common.userId = "";
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postAppSms(reqObj)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * The one-key token is passed through unchanged in loginToken. bindPhoneByOneKey uses the same
     * field name but a different endpoint.
     */
    public static Observable<RespLogin> loginByOneKey(String oneKeyToken) {
        ReqOneKeyLogin reqObj = new ReqOneKeyLogin();
        reqObj.options.loginToken = oneKeyToken;
        reqObj.common.userId = "";
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postOneKeyLogin(reqObj)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 短信验证码登录
     */
    public static Observable<RespLogin> loginBySmsCode(String authCode, String phone) {
        ReqSmsLogin reqObj = new ReqSmsLogin();
        reqObj.options.authCode = authCode;
        reqObj.options.phone = phone;
        reqObj.common.userId = "";
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postSmsLogin(reqObj)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 上报设备IMEI码
     */
    public static Observable<BaseResponseEntity> reportDeviceImei(String deviceImei, String localId) {
        // A new Option object is assigned before filling, so the body carries only imei and oaid.
        // The localId argument is what lands in the oaid field.
        ReqDeviceIMEI reqObj = new ReqDeviceIMEI();
        reqObj.common.userId = "";
        reqObj.options = new ReqDeviceIMEI.Option();
        reqObj.options.imei = deviceImei;
        reqObj.options.oaid = localId;
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postReportImeiInfo(reqObj);
    }

    /**
     * 检查版本更新
     */
    public static Observable<RespUpdateVersion> checkUpgrade() {
        // Sends a bare BaseReqEntity with no options set here, and composes no scheduler
        // transformer.
        BaseReqEntity baseEntity = new BaseReqEntity();
        return getCommonRetrofit()
                .create(UserApiService.class)
                .checkUpgrade(baseEntity);
    }

    /**
     * 设置支付密码
     *
     * @param pwd       设置的密码
     * @param pwdMargin 设置的密码确认
     */
    public static Observable<BaseResponseEntity> updatePayPwd(String pwd, String pwdMargin) {
        ReqUpdatePayPwd req = new ReqUpdatePayPwd();
        // Both the password and its confirmation pass through ImageUrlUtils.signWithdrawal before
        // sending. Nothing in this method compares the two values.
        req.options.pwd = ImageUrlUtils.signWithdrawal(pwd);
        req.options.configPwd = ImageUrlUtils.signWithdrawal(pwdMargin);
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postUpdatePayPwd(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }


    /**
     * 校验支付密码
     */
    public static Observable<RespValidatePayPwd> validatePayPwd(String payPwd) {
        ReqValidatePayPwd req = new ReqValidatePayPwd();
        // Applies the same signWithdrawal transform that updatePayPwd applies to the value it
        // sets.
        req.options.pwd = ImageUrlUtils.signWithdrawal(payPwd);
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postValidatePayPwd(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 根据验证码校验支付密码
     */
    public static Observable<BaseResponseEntity> validatePayPwdByCode(String authCode) {
        ReqValidatePayPwdCode req = new ReqValidatePayPwdCode();
        req.options.authCode = authCode;
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postValidatePayPwdCode(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取真人榜列表
     */
    public static Observable<RespRealRank> getRealRankList() {
        ReqRealRank realRank = new ReqRealRank();
        // Signs the options exactly as ReqRealRank constructs them, since no field is assigned
        // here.
        realRank.options.signature = signParams("userExtend", realRank.options);
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postRealRankList(realRank);
    }

    public static Observable<String> fetchLoginProtocolPage() {
        // Uses a scalar Retrofit rooted at AgreementUrls.getWebBaseUrl() instead of the common
        // instance. It composes the computation-main transformer rather than
        // applyIoMainSchedulers.
        return getScalarRetrofit(AgreementUrls.getWebBaseUrl())
                .create(UserApiService.class)
                .fetchLoginProtocolPage()
                .compose(RxSchedulers.applyComputationMainSchedulers());
    }

    /**
     * 获取礼物动画列表
     */
    public static Observable<RespAnimationList> getAnimationList() {
        ReqAnimationList reqObj = new ReqAnimationList();
        reqObj.common.userId = "";
        // The stored gift update time is read from AppPrefs at call time and sent along.
        reqObj.options.giftUpdateVersionTime = AppPrefs.getGiftUpdateVersionTime();
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postAnimationList(reqObj);
    }

    /**
     * 推送列表
     */
    public static Observable<RespMsgSetConfig> getMsgSettingConfig() {
        // Sends a ReqMsgSetConfig with no fields set here, and composes no transformer.
        ReqMsgSetConfig reqObj = new ReqMsgSetConfig();
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postMsgConfigList(reqObj);
    }

    /**
     * 获取访客黑名单
     */
    public static Observable<RespVisitorBlack> getVisitorBlackList() {
        // Sends an empty BaseReqEntity, so the request carries no options.
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postVisitorBlack(new BaseReqEntity())
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 忘记密码重置
     */
    public static Observable<RespResetPassword> resetPasswordWithAccount(String phone, String authCode, String newPwd) {
        ReqApiResetPassword req = new ReqApiResetPassword();

        String account = null;
        try {
            // Joins the phone and the new password with ";" before encryption, so neither is sent
            // as its own plain field. authCode travels separately and is set before signing.
            account = phone + ";" + newPwd;
            account = SecretBase64.encode(SecretUtil.encryptMode(account.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        req.options.account = account;
        req.options.authCode = authCode;
        req.options.signature = signParams("app", req.options);
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postApiForgetPwd(req);
    }

    /**
     * 修改密码
     */
    public static Observable<RespResetPassword> resetIdPassword(String pwd) {
        ReqApiResetIDPassword req = new ReqApiResetIDPassword();
        // The new password is placed in options as given, without the encryption the reset methods
        // use, and is then signed.
        req.options.pwd = pwd;
        req.options.signature = signParams("app", req.options);
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postApiUpdatePwd(req);
    }

    /**
     * 搜索绑定的手机号
     */
    public static Observable<RespSearchBindPhone> searchBindPhone(String identityId) {
        ReqSearchBindPhone req = new ReqSearchBindPhone();
        // Only this search sets common.userId. searchFriends sends the same identityId field to
        // friendSearch without touching it.
        req.options.identityId = identityId;
        req.common.userId = "";
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postSearchBindPhone(req);
    }

    /**
     * 搜索好友
     */
    public static Observable<RespSearchFriends> searchFriends(String identityId) {
        ReqSearchFriend req = new ReqSearchFriend();
        req.options.identityId = identityId;
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postSearchFriend(req);
    }

    /**
     * 退出登录
     */
    public static Observable<RespLoginOut> logout() {
        // Sends a ReqLoginOut with no fields set here, and composes no transformer.
        ReqLoginOut req = new ReqLoginOut();
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postLogout(req);
    }

    public static Observable<RespGuestReg> guestRegister(String guestId) {
        ReqGuestReg reqObj = new ReqGuestReg();
        reqObj.common.userId = "";
        // The guestId argument goes into options.deviceId.
        reqObj.options.deviceId = guestId;
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postGuestReg(reqObj);
    }

    /**
     * 一键登录绑定手机号接口
     */
    public static Observable<RespBindPhone> bindPhoneByOneKey(String token) {
        ReqKeyBindUserPhone reqObj = new ReqKeyBindUserPhone();
        reqObj.options.loginToken = token;

        // Composes the computation-main transformer, like fetchLoginProtocolPage, rather than the
        // IO one used by the other logins.
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postBindUserPhone(reqObj)
                .compose(RxSchedulers.applyComputationMainSchedulers());
    }

    /**
     * The password first goes through ImageUrlUtils.signForUrl. Then "<phoneOrNo>;<signed password>"
     * is encrypted. The raw password is never put into the request.
     */
    public static Observable<RespLogin> loginByPhoneOrNo(String phoneOrNo, String password) {
        ReqPhoneOrNoLogin req = new ReqPhoneOrNoLogin();

        String secretPassword = ImageUrlUtils.signForUrl(password);

        String account = null;
        try {
            account = phoneOrNo + ";" + secretPassword;

            account = SecretBase64.encode(SecretUtil.encryptMode(account.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        req.options.account = account;
        req.common.userId = "";
        req.options.signature = signParams("app", req.options);
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postPhoneOrNoLogin(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * The description id is the only field set, and no transformer is composed.
     */
    public static Observable<RespDesc> getRedPackageDescription(String descriptionId) {
        ReqDesc req = new ReqDesc();
        req.options.descriptionId = descriptionId;

        return getCommonRetrofit()
                .create(UserApiService.class)
                .postRedPackageDescription(req);
    }

    /**
     * Only uid and token are encrypted together as "uid;token". The channel, avatar, nickname,
     * age, sex and phone go as plain options fields, all set before signParams is called.
     */
    public static Observable<RespLogin> loginByThirdParty(String uid, String channel, String token, String avatar, String nickName, String age, String sex, String phone) {
        ReqApiOtherLogin reqObj = new ReqApiOtherLogin();
        String account = null;
        try {
            account = uid + ";" + token;

            account = SecretBase64.encode(SecretUtil.encryptMode(account.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        reqObj.common.userId = "";
        reqObj.options.account = account;
        reqObj.options.type = channel;
        reqObj.options.headImgHD = avatar;
        reqObj.options.nickName = nickName;
        reqObj.options.age = age;
        reqObj.options.sex = sex;
        reqObj.options.udidPhone = phone;
        reqObj.common.userId = "";

        reqObj.options.signature = signParams("app", reqObj.options);
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postApiThirdLogin(reqObj);
    }

    /**
     * 记录行为日志到本地
     */
    public static void saveBehaviorLocally(String locationValue, String fromValue, String actionValue, String... params) {

        // Unlike buildBehavior, null or empty location, from and action values are skipped,
        // leaving those fields as ReqBehavior initialises them.
        ReqBehavior reqBehavior = new ReqBehavior();
        if (!TextUtils.isEmpty(locationValue)) {
            reqBehavior.options.location = locationValue;
        }

        if (!TextUtils.isEmpty(fromValue)) {
            reqBehavior.options.from = fromValue;
        }

        if (!TextUtils.isEmpty(actionValue)) {
            reqBehavior.options.action = actionValue;
        }

        // Copies at most four extra params and ignores the rest. For example, ("a", "b") sets
        // param to "a" and param02 to "b", and leaves param03 and param04 untouched.
        if (params != null && params.length > 0) {
            reqBehavior.options.param = params[0];
            if (params.length > 1) {
                reqBehavior.options.param02 = params[1];
            }

            if (params.length > 2) {
                reqBehavior.options.param03 = params[2];
            }

            if (params.length > 3) {
                reqBehavior.options.param04 = params[3];
            }
        }

        // Only the options object is serialized, not the whole request. uploadCachedBehaviors
        // parses these entries back as ReqBehavior.Option.
        String LOG = GsonUtil.toJson(reqBehavior.options);
        FileUtils.appendLogAndUpload(LOG);
    }

    /**
     * 行为统计上报
     *
     * @param param not required
     */
    public static void reportBehavior(String locationParam, String fromParam, String actionParam, String... param) {
        // Fire-and-forget: it subscribes immediately, and the callbacks ignore success and both
        // kinds of error. The caller gets no result, and failures are dropped.
        ReqBehavior req = buildBehavior(locationParam, fromParam, actionParam, param);
        req.common.userId = "";
        getNoCacheRetrofit()
                .create(UserApiService.class)
                .postBehavior(req)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<BaseResponseEntity>() {
                    @Override
                    public void onSuccess(BaseResponseEntity baseResponseEntity) {
                    }

                    @Override
                    public void onNetError(String msg) {
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                    }
                });
    }

    /**
     * 行为统计上报
     */
    public static Observable<BaseResponseEntity> reportBehaviorBatch(List<ReqBehavior.Option> behaviorParams) {
        // The caller's list is attached to options.data as is. Like reportBehavior, it goes
        // through the no-cache Retrofit.
        ReqBehaviorBatch req = new ReqBehaviorBatch();
        req.options.data = behaviorParams;
        return getNoCacheRetrofit()
                .create(UserApiService.class)
                .postBehaviorBatch(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    public static void uploadCachedBehaviors() {
        // A null or empty cache text means there is nothing to upload, so the method does nothing.
        String cacheAll = FileUtils.readAndClearLog();
        if (!TextUtils.isEmpty(cacheAll)) {
            // 缓存的日志以 "||" 分隔
            String[] splitArray = cacheAll.split("\\|\\|");
            if (splitArray.length > 0) {
                List<ReqBehavior.Option> behaviorOption = new ArrayList<>();

                // The try wraps the whole loop, so a parse that throws stops it at that entry.
                // With "A||B||bad||C", A and B are kept, and C is never parsed.
                try {
                    for (String str : splitArray) {
                        if (!TextUtils.isEmpty(str)) {
                            ReqBehavior.Option option = GsonUtil.fromJson(str, ReqBehavior.Option.class);
                            behaviorOption.add(option);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If no entry was parsed, the method returns without making a network call.
                if (behaviorOption.isEmpty()) {
                    return;
                }

                // 上报缓存的日志
                reportBehaviorBatch(behaviorOption)
                        .subscribe(new ResultSubscriber<BaseResponseEntity>() {
                            // All callbacks are empty, so entries taken from the cache are not
                            // saved again by this code when the upload fails.
                            @Override
                            public void onSuccess(BaseResponseEntity baseResponseEntity) {
                            }

                            @Override
                            public void onNetError(String msg) {
                            }

                            @Override
                            public void onApiError(int code, String msg, Object data) {
                            }
                        });
            }
        }
    }

    public static void uploadPosition(double lat, double lon) {
        ReqUploadPosition req = new ReqUploadPosition();

        // A zero coordinate becomes "0" rather than String.valueOf's "0.0". Since -0.0 == 0 is
        // true, it also becomes "0". A nonzero value such as 121.5 yields "121.5".
        req.options.lon = lon == 0 ? "0" : String.valueOf(lon);
        req.options.lat = lat == 0 ? "0" : String.valueOf(lat);
        // Fire-and-forget like reportBehavior: the response is read as a String, and every outcome
        // is ignored.
        getCommonRetrofit()
                .create(UserApiService.class)
                .postLocalPosition(req)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String o) {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {

                    }
                });
    }

    /**
     * Sends the token unencrypted in account, with uid as a separate field, to apiThirdLoginEx.
     * loginByThirdParty instead encrypts "uid;token" together.
     */
    public static Observable<RespLogin> loginByThirdPartyUid(String token, String channel, String uid) {

        ReqApiOtherLogin reqObj = new ReqApiOtherLogin();
        reqObj.common.userId = "";
        reqObj.options.account = token;
        reqObj.options.type = channel;
        reqObj.options.uid = uid;
        reqObj.options.signature = signParams("app", reqObj.options);

        return getCommonRetrofit()
                .create(UserApiService.class)
                .postApiThirdLoginEx(reqObj)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Assigns location, action and from directly, so null or empty arguments overwrite the
     * defaults, unlike saveBehaviorLocally. Extra params are capped at four in the same way.
     */
    private static ReqBehavior buildBehavior(String locationParam, String fromParam, String actionParam, String[] param) {
        ReqBehavior req = new ReqBehavior();
        req.options.location = locationParam; // 当前用户所处的页面
        req.options.action = actionParam; // 用户执行的动作
        req.options.from = fromParam; // 进入当前页的来源（上个页面）
        if (param != null && param.length > 0) {
            req.options.param = param[0];
            if (param.length > 1) {
                req.options.param02 = param[1];
            }
            if (param.length > 2) {
                req.options.param03 = param[2];
            }
            if (param.length > 3) {
                req.options.param04 = param[3];
            }
        }
        return req;
    }


    /**
     * 获取系统配置
     */
    public static Observable<RespSystemConfig> getSystemConfig() {
        // Sends a ReqSystemConfig with only common.userId touched, and composes no transformer.
        ReqSystemConfig reqObj = new ReqSystemConfig();
        reqObj.common.userId = "";
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postSystemConfig(reqObj);
    }

    /**
     * 推送开关设置
     */
    public static Observable<RespMsgSetting> saveMsgSettings(List<ReqMsgSetting.MsgConfigEntity> configArr) {
        ReqMsgSetting reqObj = new ReqMsgSetting();
        // The caller's list is attached directly as configArr, and no transformer is composed.
        reqObj.options.configArr = configArr;
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postEditMsgConfig(reqObj);
    }

    /**
     * 设置访客黑名单状态
     */
    public static Observable<Object> updateVisitorBlack(int blackState) {
        ReqUpdateVisitorBlack reqObj = new ReqUpdateVisitorBlack();
        // The blackState value is passed through with no range check in this method.
        reqObj.options.blackState = blackState;
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postUpdateVisitorBlack(reqObj)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 曝光打点
     */
    public static Observable<BaseResponseEntity> reportExposure(String from, List<ExposureBean> data) {
        // The exposure list is first serialized to a JSON string, so it travels as a string field
        // inside the body rather than as a nested array. This is the only method here that
        // composes applyIoSchedulers.
        String dataJson = GsonUtil.toJson(data);
        ReqExposure req = new ReqExposure();
        req.options.from = from;
        req.options.data = dataJson;
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postExposure(req)
                .compose(RxSchedulers.applyIoSchedulers());
    }

    /**
     * 记录不带附加参数的行为日志到本地
     */
    public static void saveBehaviorLocally(String locationValue, String fromValue, String actionValue) {
        // Passing a lone null to the varargs parameter makes params itself null, not an array
        // holding a null. The params != null guard in the four-argument overload handles that.
        saveBehaviorLocally(locationValue, fromValue, actionValue, null);
    }

    /**
     * 获取图形验证码
     */

    public static Observable<RespCaptcha> requestCaptcha(ReqGetCaptcha req) {
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postImgCode(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    public static Observable<RespCaptcha> requestCaptchaWithUser(ReqGetCaptcha req) {
        // Changes common.userId on the caller's request object before posting, while
        // requestCaptcha sends the object unchanged. The other WithUser variants follow the same
        // pattern.
        req.common.userId = "";
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postImgCode(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取图形验证码
     */

    public static Observable<RespCaptcha> requestCaptchaV2(ReqGetCaptchaV2 req) {
        // Posts to the same getImgCode endpoint as requestCaptcha, but with the V2 request class.
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postImgCodeV2(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    public static Observable<RespCaptcha> requestCaptchaV2WithUser(ReqGetCaptchaV2 req) {
        // Like requestCaptchaWithUser, but for the V2 request class.
        req.common.userId = "";
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postImgCodeV2(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }


    /**
     * 发送短信验证码，类型 15
     */
    public static Observable<RespValidateCode> sendSmsCodeType15(String phone) {
        ReqValidateCode reqObj = new ReqValidateCode();
        reqObj.options.phone = phone;
        reqObj.options.smsCategory = "15";
        // Leaves common.userId as ReqValidateCode initialises it, unlike sendSmsCodeType16.
        reqObj.options.deviceTag = AppSettings.getChannel();
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postAppSms(reqObj)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 验证图形验证码
     */

    public static Observable<Object> verifyCaptcha(ReqVerifyCaptcha req) {
        // The response is typed as Object, so the caller gets whatever the converter produces,
        // with no typed bean.
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postValidateImgCode(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    public static Observable<Object> verifyCaptchaWithUser(ReqVerifyCaptcha req) {
        // Like verifyCaptcha, but first overwrites common.userId on the caller's request.
        req.common.userId = "";
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postValidateImgCode(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 验证图形验证码
     */

    public static Observable<Object> verifyCaptchaImageV2(ReqVerifyCaptchaV2 req) {
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postValidateImgCodeV2(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    public static Observable<Object> verifyCaptchaImageV2WithUser(ReqVerifyCaptchaV2 req) {
        // The V2 counterpart of verifyCaptchaWithUser.
        req.common.userId = "";
        return getCommonRetrofit()
                .create(UserApiService.class)
                .postValidateImgCodeV2(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }


    /**
     * 忘记密码重置
     */
    public static Observable<RespResetPassword> resetPasswordByPhone(String phone, String authCode, String accountId, String pwd, String updatePayPwd) {
        ReqApiResetPasswordNew req = new ReqApiResetPasswordNew();

        String account = null;
        try {
            // TextUtils.equals is null-safe, so a null updatePayPwd takes the else branch. For
            // example, with phone "p", accountId "42" and type "1", the plain account is "p;42".
            // With any other type and pwd "x", it is "x;42".
            if (TextUtils.equals("1", updatePayPwd)) {
                account = phone + ";" + accountId;
            } else {
                account = pwd + ";" + accountId;
            }

            account = SecretBase64.encode(SecretUtil.encryptMode(account.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        req.common.userId = "";
        req.options.account = account;
        req.options.authCode = authCode;
        // The phone is also sent in plain as authPhone, and the type flag as type, both set before
        // signing.
        req.options.authPhone = phone;
        req.options.type = updatePayPwd;
        req.options.signature = signParams("app", req.options);

        return getCommonRetrofit()
                .create(UserApiService.class)
                .postApiForgetPwdNew(req);
    }

    public static Observable<BaseResponseEntity> syncData(String chatRoomId, int chatRoomType, int addMaskType) {
        ReqSyncData req = new ReqSyncData();
        // addMaskType 1 stores a room and 2 clears one, while any other value leaves both fields
        // as they were. A chatRoomType other than 1 or 2 changes nothing either.
        if (1 == addMaskType) {
            //保存房间id
            if (chatRoomType == 1) {
                JSONObject json = new JSONObject();
                try {
                    json.put("roomId", chatRoomId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For example, a chatRoomId of "r1" is stored as {"roomId":"r1"}.
                maskedBallRoomJson = json.toString();
            } else if (chatRoomType == 2) {
                JSONObject json2 = new JSONObject();
                try {
                    json2.put("roomId", chatRoomId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                chatRoomJson = json2.toString();
            }
        } else if (2 == addMaskType) {
            //清除房间id
            if (chatRoomType == 1) {
                maskedBallRoomJson = null;
            } else if (chatRoomType == 2) {
                chatRoomJson = null;
            }
        }
        // Both stored values are sent on every call. After syncData("a", 1, 1) and then
        // syncData("b", 2, 1), the second request carries both room JSON strings, and a cleared
        // slot is null in the request object.
        req.options.refreshMaskedBallLiveTime = maskedBallRoomJson;
        req.options.refreshChatRoomLiveTime = chatRoomJson;
        return getNoCacheRetrofit()
                .create(UserApiService.class)
                .postSyncData(req);
    }
}
