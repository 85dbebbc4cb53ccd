/*
 * Builds the app's HTTP calls to its backend, one static method per call. Each method fills the
 * options of a fresh request object from its arguments and sometimes adds a signature from
 * RetrofitProvider.signParams. It then passes the object as the @Body of a method on the nested
 * ApiService interface, whose @POST path picks the endpoint. The methods share no state of their
 * own: each one fetches the common Retrofit instance and creates a new service proxy from it. Some
 * results go through RxSchedulers.applyIoMainSchedulers before they are returned and others come
 * back exactly as Retrofit built them, so a caller has to know which kind it holds. In every
 * signed method, signParams is called only after all other options have been assigned.
 */
package com.elnedex.yuebaobao.api;

import android.text.TextUtils;

import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;
import com.elnedex.yuebaobao.net.bean.req.ReqAssistantHelp;
import com.elnedex.yuebaobao.net.bean.req.ReqAttention;
import com.elnedex.yuebaobao.net.bean.req.ReqAttire;
import com.elnedex.yuebaobao.net.bean.req.ReqBackpack;
import com.elnedex.yuebaobao.net.bean.req.ReqBindPhone;
import com.elnedex.yuebaobao.net.bean.req.ReqBindValidateCode;
import com.elnedex.yuebaobao.net.bean.req.ReqBlackList;
import com.elnedex.yuebaobao.net.bean.req.ReqBlackResult;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomFastList;
import com.elnedex.yuebaobao.net.bean.req.ReqDoHeart;
import com.elnedex.yuebaobao.net.bean.req.ReqEachotherOrder;
import com.elnedex.yuebaobao.net.bean.req.ReqExchangeDiamondIncome;
import com.elnedex.yuebaobao.net.bean.req.ReqFeedBack;
import com.elnedex.yuebaobao.net.bean.req.ReqHeartList;
import com.elnedex.yuebaobao.net.bean.req.ReqIDAuth;
import com.elnedex.yuebaobao.net.bean.req.ReqImLoginError;
import com.elnedex.yuebaobao.net.bean.req.ReqIncomeDiamondHistory;
import com.elnedex.yuebaobao.net.bean.req.ReqIncomeDiamondList;
import com.elnedex.yuebaobao.net.bean.req.ReqIncomeHistory;
import com.elnedex.yuebaobao.net.bean.req.ReqLoginSetUserInfo;
import com.elnedex.yuebaobao.net.bean.req.ReqMeInCome;
import com.elnedex.yuebaobao.net.bean.req.ReqMember;
import com.elnedex.yuebaobao.net.bean.req.ReqMyContactList;
import com.elnedex.yuebaobao.net.bean.req.ReqOpenAccount;
import com.elnedex.yuebaobao.net.bean.req.ReqOtherProfile;
import com.elnedex.yuebaobao.net.bean.req.ReqPhotoDelete;
import com.elnedex.yuebaobao.net.bean.req.ReqPhotoOrderUpdate;
import com.elnedex.yuebaobao.net.bean.req.ReqPhotoUpdate;
import com.elnedex.yuebaobao.net.bean.req.ReqPhotoUpload;
import com.elnedex.yuebaobao.net.bean.req.ReqReceiveTask;
import com.elnedex.yuebaobao.net.bean.req.ReqRemoveFan;
import com.elnedex.yuebaobao.net.bean.req.ReqReport;
import com.elnedex.yuebaobao.net.bean.req.ReqReportConfig;
import com.elnedex.yuebaobao.net.bean.req.ReqSelectAccount;
import com.elnedex.yuebaobao.net.bean.req.ReqTrace;
import com.elnedex.yuebaobao.net.bean.req.ReqTraceWithoutMember;
import com.elnedex.yuebaobao.net.bean.req.ReqUseAccount;
import com.elnedex.yuebaobao.net.bean.req.ReqUserAddRemark;
import com.elnedex.yuebaobao.net.bean.req.ReqUserDetail;
import com.elnedex.yuebaobao.net.bean.req.ReqUserEmblem;
import com.elnedex.yuebaobao.net.bean.req.ReqUserInfo;
import com.elnedex.yuebaobao.net.bean.req.ReqUserLevel;
import com.elnedex.yuebaobao.net.bean.req.ReqUserProfileAudioDelete;
import com.elnedex.yuebaobao.net.bean.req.ReqUserProfileAudioGuide;
import com.elnedex.yuebaobao.net.bean.req.ReqUserProfileAudioUpload;
import com.elnedex.yuebaobao.net.bean.req.ReqUserWearEmblem;
import com.elnedex.yuebaobao.net.bean.req.ReqWithdrawHistory;
import com.elnedex.yuebaobao.net.bean.req.RespProfileAudioGuide;
import com.elnedex.yuebaobao.net.bean.req2.ReqAttentionState;
import com.elnedex.yuebaobao.net.bean.req2.ReqBackpackGift;
import com.elnedex.yuebaobao.net.bean.req2.ReqBackpackList;
import com.elnedex.yuebaobao.net.bean.req2.ReqBackpackTaskInfo;
import com.elnedex.yuebaobao.net.bean.req2.ReqBackpackTitle;
import com.elnedex.yuebaobao.net.bean.req2.ReqBackpackUse;
import com.elnedex.yuebaobao.net.bean.req2.ReqBackpackV2;
import com.elnedex.yuebaobao.net.bean.req2.ReqChangePhone;
import com.elnedex.yuebaobao.net.bean.req2.ReqGiftAll;
import com.elnedex.yuebaobao.net.bean.req2.ReqGiveProp;
import com.elnedex.yuebaobao.net.bean.req2.ReqHeart;
import com.elnedex.yuebaobao.net.bean.req2.ReqIdentityBanner;
import com.elnedex.yuebaobao.net.bean.req2.ReqInviteFriendsList;
import com.elnedex.yuebaobao.net.bean.req2.ReqP2PInfo;
import com.elnedex.yuebaobao.net.bean.req2.ReqReceiveHeart;
import com.elnedex.yuebaobao.net.bean.req2.ReqSharePhotoWall;
import com.elnedex.yuebaobao.net.bean.req2.ReqSignInRemind;
import com.elnedex.yuebaobao.net.bean.req2.ReqVerifyPhone;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.ReqInviteFriend;
import com.elnedex.yuebaobao.net.bean.resp.ReqUpdateProfile;
import com.elnedex.yuebaobao.net.bean.resp.ReqUseFootPrintCanMy;
import com.elnedex.yuebaobao.net.bean.resp.RespAssistantHelp;
import com.elnedex.yuebaobao.net.bean.resp.RespAttention;
import com.elnedex.yuebaobao.net.bean.resp.RespAttentionState;
import com.elnedex.yuebaobao.net.bean.resp.RespAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackGift;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackList;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackPropUse;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackTaskInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackTitle;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackV2;
import com.elnedex.yuebaobao.net.bean.resp.RespBindPhone;
import com.elnedex.yuebaobao.net.bean.resp.RespBindValidateCode;
import com.elnedex.yuebaobao.net.bean.resp.RespBlackList;
import com.elnedex.yuebaobao.net.bean.resp.RespBlackResult;
import com.elnedex.yuebaobao.net.bean.resp.RespBuyAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomFastList;
import com.elnedex.yuebaobao.net.bean.resp.RespDoHeart;
import com.elnedex.yuebaobao.net.bean.resp.RespEachotherOrder;
import com.elnedex.yuebaobao.net.bean.resp.RespExchangeDiamondIncome;
import com.elnedex.yuebaobao.net.bean.resp.RespFeedBack;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftAll;
import com.elnedex.yuebaobao.net.bean.resp.RespHeart;
import com.elnedex.yuebaobao.net.bean.resp.RespHeartList;
import com.elnedex.yuebaobao.net.bean.resp.RespIDAuth;
import com.elnedex.yuebaobao.net.bean.resp.RespImLoginError;
import com.elnedex.yuebaobao.net.bean.resp.RespIncomeDiamondHistory;
import com.elnedex.yuebaobao.net.bean.resp.RespIncomeDiamondList;
import com.elnedex.yuebaobao.net.bean.resp.RespIncomeHistory;
import com.elnedex.yuebaobao.net.bean.resp.RespIndentityBanner;
import com.elnedex.yuebaobao.net.bean.resp.RespInviteFriendsList;
import com.elnedex.yuebaobao.net.bean.resp.RespLoginSetUserInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespMeInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.net.bean.resp.RespOpenAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespOtherProfile;
import com.elnedex.yuebaobao.net.bean.resp.RespP2PInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespPhotoOrderUpdate;
import com.elnedex.yuebaobao.net.bean.resp.RespPhotoUpload;
import com.elnedex.yuebaobao.net.bean.resp.RespProfileAudioUpload;
import com.elnedex.yuebaobao.net.bean.resp.RespReceiveHeart;
import com.elnedex.yuebaobao.net.bean.resp.RespReceiveTask;
import com.elnedex.yuebaobao.net.bean.resp.RespReceiveTaskBox;
import com.elnedex.yuebaobao.net.bean.resp.RespRemoveFan;
import com.elnedex.yuebaobao.net.bean.resp.RespReport;
import com.elnedex.yuebaobao.net.bean.resp.RespReportConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespSelectAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespSendAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespSendGiveProp;
import com.elnedex.yuebaobao.net.bean.resp.RespTask;
import com.elnedex.yuebaobao.net.bean.resp.RespTrace;
import com.elnedex.yuebaobao.net.bean.resp.RespTraceWithoutMember;
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;
import com.elnedex.yuebaobao.net.bean.resp.RespUseAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespUseAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespUserAddRemark;
import com.elnedex.yuebaobao.net.bean.resp.RespUserDetail;
import com.elnedex.yuebaobao.net.bean.resp.RespUserEmblem;
import com.elnedex.yuebaobao.net.bean.resp.RespUserInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespUserLevel;
import com.elnedex.yuebaobao.net.bean.resp.RespUserWearEmblem;
import com.elnedex.yuebaobao.net.bean.resp.RespWebToken;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawHistory;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Holds only static helpers and no instance state. It extends RetrofitProvider, yet every call
 * still names RetrofitProvider explicitly, so the inheritance adds nothing to how these methods
 * resolve. Returning from a helper does not send anything: with Retrofit's RxJava adapter the
 * request goes out when the returned Observable is subscribed, and each new subscription issues
 * the request again. Callers that subscribe twice therefore hit the server twice.
 */
public class ApiRequests extends RetrofitProvider {

    /**
     * 登录设置用户信息
     */
    public static Observable<RespLoginSetUserInfo> setLoginUserInfo(String nickname, String gender, String phone, String authcode, String headicon) {
        // The arguments are renamed on the way in: authcode becomes the sms field, headicon
        // becomes headImg and gender becomes sex. The request posts to the same bindUserPhoneEx
        // path that bindPhone uses. It uses a different request type that also carries the
        // nickname, sex and head image.
        ReqLoginSetUserInfo req = new ReqLoginSetUserInfo();
        req.options.phone = phone;
        req.options.sms = authcode;
        req.options.headImg = headicon;
        req.options.sex = gender;
        req.options.nickName = nickname;
        // No scheduler transformer is applied here, so the caller decides which threads the
        // request and its result run on.
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).loginSetUserInfo(req);
    }

    /**
     * 查看用户信息
     */
    public static Observable<RespUserInfo> getUserInfo(String identityId) {
        // One of the signed calls: the identity id is set first so that the options object already
        // holds it when it is handed to signParams.
        ReqUserInfo req = new ReqUserInfo();
        req.options.identityId = identityId;
        // Uses the signing group "user", as getAttentionState does. The backpack calls sign under
        // "pack" and the phone-change calls sign under "userExtend". Any option assigned after
        // this line would be set only after signParams had already received the object.
        req.options.signature = RetrofitProvider.signParams("user", req.options);
        // Unlike setLoginUserInfo just above, this result is passed through applyIoMainSchedulers
        // before the caller sees it.
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).fetchUserInfo(req).compose(RxSchedulers.<RespUserInfo>applyIoMainSchedulers());
    }

    /**
     * 用户自主认证
     */
    public static Observable<RespIDAuth> identityAuthWithPhotos(String certName, String certCardAccount, String certCardNo, String authPhoto1, String authPhoto2, String authPhoto3) {

        // The photo variant of identity verification. It sets type "1", while identityAuth posts
        // to the same endpoint with type "2". The certCardAccount argument is stored in the sex
        // field here, but in drawcashAccount in identityAuth. The three photos map in order:
        // authPhoto1 to identityPhoto, authPhoto2 to selfPhoto and authPhoto3 to identityConPhoto.
        ReqIDAuth req = new ReqIDAuth();
        req.options.name = certName;
        req.options.sex = certCardAccount;
        req.options.identityCode = certCardNo;
        req.options.identityPhoto = authPhoto1;
        req.options.selfPhoto = authPhoto2;
        req.options.identityConPhoto = authPhoto3;
        req.options.type = "1";
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).identityAuth(req);
    }

    /**
     * 用户自主认证
     */
    public static Observable<RespIDAuth> identityAuth(String certName, String certCardAccount, String certCardNo) {

        // Sets only name, identityCode, drawcashAccount and type "2". The photo and sex fields are
        // never touched and keep whatever ReqIDAuth starts them with.
        ReqIDAuth req = new ReqIDAuth();
        req.options.name = certName;
        req.options.identityCode = certCardNo;
        req.options.drawcashAccount = certCardAccount;
        req.options.type = "2";
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).identityAuth(req);
    }

    /**
     * 语音介绍引导词
     */
    public static Observable<RespProfileAudioGuide> getProfileAudioGuide() {
        // No options are filled in; the request object is sent with its initial contents.
        ReqUserProfileAudioGuide req = new ReqUserProfileAudioGuide();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).voiceIntroductionContent(req);
    }

    /**
     * 语音介绍上传
     */
    public static Observable<RespProfileAudioUpload> uploadProfileAudio(String voiceIntroduction, int duration) {
        // The duration is passed through as an int with no range check, so zero or a negative
        // value reaches the server unchanged.
        ReqUserProfileAudioUpload req = new ReqUserProfileAudioUpload();
        req.options.duration = duration;
        req.options.voiceIntroduction = voiceIntroduction;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).uploadVoiceIntroduction(req);
    }

    /**
     * 语音介绍删除
     */
    public static Observable<BaseResponseEntity> deleteProfileAudio(String voiceIntroduction, String verifyStatus) {
        // Both the audio reference and the caller's verify status are sent. The result is typed
        // only as BaseResponseEntity, with no specific payload type.
        ReqUserProfileAudioDelete req = new ReqUserProfileAudioDelete();
        req.options.verifyStatus = verifyStatus;
        req.options.voiceIntroduction = voiceIntroduction;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).deleteVoiceIntroduction(req);
    }

    /**
     * 认证横幅接口
     */
    public static Observable<RespIndentityBanner> getIdentityBanner() {
        // Sends a request with no options set and returns the result through
        // applyIoMainSchedulers.
        ReqIdentityBanner req = new ReqIdentityBanner();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).identityBanner(req).compose(RxSchedulers.<RespIndentityBanner>applyIoMainSchedulers());
    }

    /**
     * 查询账户
     */
    public static Observable<RespSelectAccount> selectAccount(String id, String identityId) {
        // Fills both id and identityId from the caller; neither is checked for null or empty.
        ReqSelectAccount req = new ReqSelectAccount();
        req.options.id = id;
        req.options.identityId = identityId;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).selectIdentity(req).compose(RxSchedulers.<RespSelectAccount>applyIoMainSchedulers());
    }

    /**
     * 使用账户
     */
    public static Observable<RespUseAccount> useAccount(String identityId) {
        // The parameter named identityId is stored in the id field, not in an identityId field.
        // The request posts to the userIdentityId path.
        ReqUseAccount req = new ReqUseAccount();
        req.options.id = identityId;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).userIdentity(req).compose(RxSchedulers.<RespUseAccount>applyIoMainSchedulers());
    }

    /**
     * 开通账户
     */
    public static Observable<RespOpenAccount> openAccount(String id) {
        // The id argument is stored as amId.
        ReqOpenAccount req = new ReqOpenAccount();
        req.options.amId = id;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).openIdentity(req).compose(RxSchedulers.<RespOpenAccount>applyIoMainSchedulers());
    }

    /**
     * 查看他人资料
     */
    public static Observable<RespOtherProfile> getOtherProfile(String userId, String from, String params) {
        // The user id is set unconditionally. The two optional parameters are copied only when
        // present.
        ReqOtherProfile req = new ReqOtherProfile();
        req.options.userId = userId;
        // TextUtils.isEmpty is true for both null and the empty string. Passing "" for from
        // therefore leaves the field at whatever ReqOtherProfile gives it, exactly as null would.
        // The same rule applies to params below.
        if (!TextUtils.isEmpty(from)) {
            req.options.from = from;
        }
        if (!TextUtils.isEmpty(params)) {
            req.options.params = params;
        }
        // Returned without a scheduler transformer.
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).profileInfo(req);
    }

    /**
     * 查看我的资料
     */
    public static Observable<RespUserDetail> getUserDetail() {
        // Takes no arguments; the request carries only what ReqUserDetail sets up itself.
        ReqUserDetail req = new ReqUserDetail();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).myProfileInfo(req).compose(RxSchedulers.<RespUserDetail>applyIoMainSchedulers());
    }

    /**
     * 更新用户资料N
     */
    public static Observable<RespUpdateProfile> updateProfile(String... params) {
        // Returns null instead of an Observable when params is null or has fewer than 12 entries,
        // so every caller must check for null before subscribing. For example, passing 11 strings
        // gives null and nothing is sent. Entries beyond index 11 are silently ignored.
        if (params == null || params.length < 12) {
            return null;
        }

        ReqUpdateProfile req = new ReqUpdateProfile();
        // The varargs are mapped purely by position: index 0 head image, 1 nickname, 2 sex, 3 age,
        // 4 constellation, 5 description, 6 profession, 7 interest, 8 birthday, 9 stature, 10
        // weight, 11 dating purpose. A call such as updateProfile(img, name, sex, "25", ...)
        // therefore sends "25" as the age. Reordering the arguments shifts every later field.
        req.options.headImg = params[0];
        req.options.nickName = params[1];
        req.options.sex = params[2];
        req.options.age = params[3];
        req.options.constellation = params[4];
        req.options.description = params[5];
        req.options.profession = params[6];
        req.options.interest = params[7];
        req.options.birthday = params[8];
        req.options.stature = params[9];
        req.options.weight = params[10];
        req.options.datingPurpose = params[11];
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).updateSelfInfo(req);
    }

    /**
     * 添加备注
     */
    public static Observable<RespUserAddRemark> addRemark(String remarkUserId, String remark) {
        // Uses setter methods on the options object instead of the direct field writes used
        // elsewhere. The two values are stored exactly as given.
        ReqUserAddRemark req = new ReqUserAddRemark();
        req.getOptions().setRemarkUserId(remarkUserId);
        req.getOptions().setRemark(remark);
        // The transformer is called without an explicit type witness, so its type parameter comes
        // from inference against the declared return type.
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).remarkUser(req).compose(RxSchedulers
                .applyIoMainSchedulers());
    }

    /**
     * 获取帮助
     */
    public static Observable<RespAssistantHelp> getAssistantHelp(String belongType) {
        ReqAssistantHelp req = new ReqAssistantHelp();
        // The belongType argument is sent under the name accountType.
        req.options.accountType = belongType;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).assistantHelp(req);
    }

    /**
     * 查询会员
     */
    public static Observable<RespMember> getMember(String memberId) {
        ReqMember req = new ReqMember();
        // Only null is tested here, not emptiness. An empty string is therefore still sent as the
        // user id, whereas in getOtherProfile an empty value would be skipped.
        if (memberId != null) {
            req.options.userId = memberId;
        }
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).memberInfo(req);
    }

    /**
     * 会员装扮列表
     */
    public static Observable<RespAttire> getMyDress() {
        // Sends a bare BaseReqEntity with no options. getDressUpAttire builds the same kind of
        // request and expects the same response type, but posts it to memberDressUp instead of
        // mydress.
        BaseReqEntity req = new BaseReqEntity();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).myDress(req);
    }

    /**
     * 购买装扮
     */
    public static Observable<RespBuyAttire> buyAttire(String dressid, int day) {
        // The day count is sent as an int; useStatus and toUser are left unset.
        ReqAttire req = new ReqAttire();
        req.options.dressId = dressid;
        req.options.day = day;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).purchaseDress(req);
    }

    /**
     * 会员使用装扮
     */
    public static Observable<RespUseAttire> useAttire(String dressId, boolean flag) {
        ReqAttire req = new ReqAttire();
        req.options.dressId = dressId;
        // Encodes the flag as a string: true sends "1" and false sends "2".
        req.options.useStatus = flag ? "1" : "2";
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).useMemberDress(req);
    }

    /**
     * IM登录出错后通知
     */
    public static Observable<RespImLoginError> imLoginError(String errorMessage) {
        ReqImLoginError req = new ReqImLoginError();
        // The caller's error text is sent as the reason field.
        req.options.reason = errorMessage;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).imLoginError(req);
    }

    /**
     * 查询礼物大礼品类
     */
    public static Observable<RespGiftAll> getGiftAll(String token) {
        ReqGiftAll req = new ReqGiftAll();
        // The argument named token is stored in the userId field.
        req.options.userId = token;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).searchGiftCategory(req);
    }

    /**
     * 用户上传照片
     */
    public static Observable<RespPhotoUpload> uploadPhoto(String filePath) {
        ReqPhotoUpload req = new ReqPhotoUpload();
        // Only the string is stored: no file is read at this point, so the value reaches the
        // server exactly as the caller passed it. updatePhoto fills the same photoImg field from a
        // parameter named base64.
        req.options.photoImg = filePath;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).photoUpload(req);
    }

    /**
     * 用户删除照片
     */
    public static Observable<RespPhotoUpload> deletePhoto(String userImgId) {
        // The photo id is sent as imgId. The response type is shared with uploadPhoto and
        // updatePhoto.
        ReqPhotoDelete req = new ReqPhotoDelete();
        req.options.imgId = userImgId;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).photoDelete(req);
    }

    /**
     * 用户后台换照片
     */
    public static Observable<RespPhotoUpload> updatePhoto(String base64, String userImgId) {
        // Sets both the new image string and the id of the photo it replaces.
        ReqPhotoUpdate req = new ReqPhotoUpdate();
        req.options.photoImg = base64;
        req.options.imgId = userImgId;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).photoReplace(req);
    }

    /**
     * 用户排序照片墙
     */
    public static Observable<RespPhotoOrderUpdate> sortPhotoWall(String photoIds) {
        ReqPhotoOrderUpdate req = new ReqPhotoOrderUpdate();
        // All photo ids travel in one string; any joining or ordering of several ids is up to the
        // caller.
        req.options.photoWalls = photoIds;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).photoSort(req);
    }

    /**
     * 绑定手机号验证码
     */
    public static Observable<RespBindValidateCode> bindValidateCode(String phone) {
        // Only the phone number is sent. The paired bindPhone call carries the code the user
        // receives.
        ReqBindValidateCode req = new ReqBindValidateCode();
        req.options.phone = phone;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).bindValidateCode(req);
    }

    /**
     * 绑定手机号
     */
    public static Observable<RespBindPhone> bindPhone(String phone, String authcode) {
        // Posts to bindUserPhoneEx, the same path as setLoginUserInfo, but with a request that
        // carries only the phone number and sms code.
        ReqBindPhone req = new ReqBindPhone();
        req.options.phone = phone;
        req.options.sms = authcode;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).bindPhoneEx(req);
    }

    /**
     * 黑名单
     */
    public static Observable<RespBlackList> getBlackList(int rowStart) {
        ReqBlackList req = new ReqBlackList();
        // The page size is fixed at 20, and rowStart is the start offset.
        // For example, passing 40 asks for the third page of 20.
        req.options.rows = 20;
        req.options.rowStart = rowStart;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).blackList(req);
    }

    /**
     * 黑名单拉黑
     */
    public static Observable<RespBlackResult> blackUser(String otherUserId, int blackState) {
        // The blackState int is passed through with no check; which values mean block or unblock
        // is decided by the server.
        ReqBlackResult req = new ReqBlackResult();
        req.options.toUserId = otherUserId;
        req.options.blackState = blackState;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).blackOther(req);
    }

    /**
     * follow
     */
    public static Observable<RespAttention> attentionUserDirect(String userId) {
        // Posts to the attentionUser path. attentionUser below builds the same request type but
        // posts it to noAttentionUser.
        ReqAttention req = new ReqAttention();
        req.options.toUserId = userId;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).attentionUserPost(req);
    }

    /**
     * 赠送会员特权
     */
    public static Observable<RespSendAttire> sendAttire(String dressid, int day, String userId) {
        // Builds the same ReqAttire as buyAttire and adds the recipient in toUser. It posts to
        // purchaseDressEx, and its result type differs from buyAttire's.
        ReqAttire req = new ReqAttire();
        req.options.dressId = dressid;
        req.options.day = day;
        req.options.toUser = userId;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).purchaseDressEx(req);
    }

    /**
     * 取消关注用户
     */
    public static Observable<RespAttention> attentionUser(String userId) {
        // Despite the method name, this posts to the noAttentionUser path. The response type is
        // the same as attentionUserDirect's.
        ReqAttention req = new ReqAttention();
        req.options.toUserId = userId;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).noAttentionUser(req);
    }

    /**
     * 我的背包
     */
    public static Observable<RespBackpack> getBackpack() {
        // No options are set on the request.
        ReqBackpack req = new ReqBackpack();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).backpackInfo(req);
    }

    /**
     * 用户信息页操作 对话
     */
    public static Observable<RespEachotherOrder> eachotherOrder(String chatId, String type) {
        // The chat partner id goes to chatUserId and the type argument goes to serviceId.
        ReqEachotherOrder req = new ReqEachotherOrder();
        req.options.chatUserId = chatId;
        req.options.serviceId = type;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).eachotherOrder(req);
    }

    /**
     * 会员装扮列表
     */
    public static Observable<RespAttire> getDressUpAttire() {
        // Same bare request as getMyDress, sent to memberDressUp.
        BaseReqEntity req = new BaseReqEntity();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).memberDressUp(req);
    }

    /**
     * 查询余额
     */
    public static Observable<RespMeInCome> getMeInCome() {
        // No options are set; the result comes back without a scheduler transformer.
        ReqMeInCome req = new ReqMeInCome();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).currentIncome(req);
    }

    /**
     * 余额明细
     */
    public static Observable<RespIncomeHistory> getIncomeHistory(int type, int rowStart) {
        ReqIncomeHistory req = new ReqIncomeHistory();
        // The page size is fixed at 20, and rowStart is the offset. For example, rowStart = 20
        // returns entries 21 to 40.
        req.options.rows = 20;
        req.options.rowStart = rowStart;
        // The type argument is sent as incomeType. This method takes type first and rowStart
        // second, the reverse of getWithdrawHistory.
        req.options.incomeType = type;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).incomeHistory(req);
    }

    /**
     * 申请提现历史
     */
    public static Observable<RespWithdrawHistory> getWithdrawHistory(int rowStart, int type) {
        // Pages are fixed at 20 rows, starting from rowStart. The argument order is rowStart then
        // type, the reverse of getIncomeHistory. Because both are ints, swapping them compiles and
        // silently sends the wrong values, so getWithdrawHistory(1, 0) asks for offset 1 with type
        // 0.
        ReqWithdrawHistory req = new ReqWithdrawHistory();
        req.options.rows = 20;
        req.options.rowStart = rowStart;
        req.options.withdrawType = type;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).withdrawCashHistory(req);
    }

    /**
     * 我收到的礼物
     */
    public static Observable<RespIncomeDiamondList> getIncomeDiamondList(int rowStart) {
        ReqIncomeDiamondList req = new ReqIncomeDiamondList();
        // The page size is fixed at 20, and rowStart is the start offset.
        req.options.rows = 20;
        req.options.rowStart = rowStart;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).incomeList(req);
    }

    /**
     * 礼物记录
     */
    public static Observable<RespIncomeDiamondHistory> getIncomeDiamondHistory(int rowStart, int type) {
        ReqIncomeDiamondHistory req = new ReqIncomeDiamondHistory();
        // The page size is fixed at 20, and rowStart is the start offset.
        req.options.rows = 20;
        req.options.rowStart = rowStart;
        // Same argument order as getWithdrawHistory: the second int is the type.
        req.options.incomeType = type;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).incomeDiamondHistory(req);
    }

    /**
     * 兑换钻石记录
     */
    public static Observable<RespIncomeDiamondList> getIncomeDiamondRecords(int rowStart) {
        ReqIncomeDiamondList req = new ReqIncomeDiamondList();
        // The page size is fixed at 20, and rowStart is the start offset. This builds the same
        // request type as getIncomeDiamondList but posts it to a different endpoint.
        req.options.rows = 20;
        req.options.rowStart = rowStart;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).incomeDiamondList(req);
    }

    /**
     * 赠送礼物
     */
    public static Observable<RespSendGiveProp> sendGiveProp() {
        // Sends a ReqGiveProp with nothing filled in; the method takes no gift, recipient or
        // count.
        ReqGiveProp req = new ReqGiveProp();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).sendGiveProp(req).compose(RxSchedulers.<RespSendGiveProp>applyIoMainSchedulers());
    }

    /**
     * 我的等级
     */
    public static Observable<RespUserLevel> getUserLevel() {
        // No options are set; the result is passed through applyIoMainSchedulers.
        ReqUserLevel req = new ReqUserLevel();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).myLevelInfo(req).compose(RxSchedulers.<RespUserLevel>applyIoMainSchedulers());
    }


    /**
     * 我的背包礼物
     */
    public static Observable<RespBackpackGift> getBackpackGift(String giftId, int type, String roomType) {
        ReqBackpackGift req = new ReqBackpackGift();
        // The int type is turned into a string, so 2 becomes "2". The giftId argument is stored as
        // searchTime, not as a gift id field.
        req.options.type = String.valueOf(type);
        req.options.roomType = roomType;
        req.options.searchTime = giftId;
        // Signed under "pack" after type, roomType and searchTime are all set.
        req.options.signature = RetrofitProvider.signParams("pack", req.options);
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).backpackGift(req);
    }

    /**
     * 私聊对象信息
     */
    public static Observable<RespP2PInfo> getP2PInfo(String impId, long lastActiveTime) {
        // The long lastActiveTime is sent as lastDynamicTime and the chat partner id as
        // chatUserId.
        ReqP2PInfo req = new ReqP2PInfo();
        req.options.chatUserId = impId;
        req.options.lastDynamicTime = lastActiveTime;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).eachotherOrderEx(req).compose(RxSchedulers.<RespP2PInfo>applyIoMainSchedulers());
    }


    /**
     * 领取任务
     */
    public static Observable<RespReceiveTask> receiveTask(String id) {
        // receiveTask and receiveTaskBox build the same ReqReceiveTask with only the id set. They
        // differ only in the endpoint they post to and the response type they expect.
        ReqReceiveTask req = new ReqReceiveTask();
        req.options.id = id;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).receiveTask(req).compose(RxSchedulers.<RespReceiveTask>applyIoMainSchedulers());
    }

    /**
     * 收集宝箱
     */
    public static Observable<RespReceiveTaskBox> receiveTaskBox(String id) {
        // Shares the request type with receiveTask but posts to receiveTaskBox.
        ReqReceiveTask req = new ReqReceiveTask();
        req.options.id = id;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).receiveTaskBox(req).compose(RxSchedulers.<RespReceiveTaskBox>applyIoMainSchedulers());
    }

    /**
     * 使用道具任务信息
     */
    public static Observable<RespBackpackTaskInfo> getBackpackTaskInfo(String propId) {
        // Only the prop id is sent; the result is passed through applyIoMainSchedulers.
        ReqBackpackTaskInfo req = new ReqBackpackTaskInfo();
        req.options.propId = propId;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).backpackTaskInfo(req).compose(RxSchedulers.<RespBackpackTaskInfo>applyIoMainSchedulers());
    }

    /**
     * 获取任务
     */
    public static Observable<RespTask> getTask() {
        // A bare BaseReqEntity with no options.
        BaseReqEntity req = new BaseReqEntity();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).getTask(req).compose(RxSchedulers.<RespTask>applyIoMainSchedulers());
    }

    /**
     * 移除粉丝
     */
    public static Observable<RespRemoveFan> removeFan(String fansUserId) {
        ReqRemoveFan req = new ReqRemoveFan();
        // Only the fan's user id is set, through the options setter.
        req.getOptions().setFansUserId(fansUserId);
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).dropFans(req).compose(RxSchedulers
                .<RespRemoveFan>applyIoMainSchedulers());
    }

    /**
     * 背包道具使用结果
     */
    public static Observable<RespBackpackPropUse> useBackpackProp(String amId) {
        ReqBackpackUse req = new ReqBackpackUse();
        req.options.amId = amId;
        // Signed under "pack" after amId, the only other option here, has been assigned.
        req.options.signature = RetrofitProvider.signParams("pack", req.options);
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).backpackPropUse(req).compose(RxSchedulers
                .<RespBackpackPropUse>applyIoMainSchedulers());
    }

    /**
     * 用户申请上墙
     */
    public static Observable<BaseResponseEntity> sharePhotoWall(String status) {
        // The status string is passed through unchecked. The result is only a BaseResponseEntity.
        ReqSharePhotoWall req = new ReqSharePhotoWall();
        req.options.status = status;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).sharePhotoWallPost(req).compose(RxSchedulers
                .<BaseResponseEntity>applyIoMainSchedulers());
    }

    /**
     * 用户签到自动推送控制接口
     */
    public static Observable<BaseResponseEntity> signInRemind(String status) {
        // Same shape as sharePhotoWall: one status string sent to a different endpoint.
        ReqSignInRemind req = new ReqSignInRemind();
        req.options.status = status;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).signInRemindPost(req).compose(RxSchedulers
                .<BaseResponseEntity>applyIoMainSchedulers());
    }

    /**
     * 用户心动信息
     */
    public static Observable<RespHeartList> getHeartList(String identityId, String visitUserId, String orderType) {
        // The arguments land in fields with unrelated names: identityId is set as the timestamp,
        // orderType as rows and visitUserId as rowStart.
        ReqHeartList req = new ReqHeartList();
        req.getOptions().setTimestamp(identityId);
        req.getOptions().setRows(orderType);
        req.getOptions().setRowStart(visitUserId);
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).heartList(req).compose(RxSchedulers
                .<RespHeartList>applyIoMainSchedulers());
    }

    /**
     * 用户是否心动
     */
    public static Observable<RespDoHeart> doHeart(String heartUserId, String type) {
        // The type argument is sent as thanksToMove, next to the target user id.
        ReqDoHeart req = new ReqDoHeart();
        req.getOptions().setHeartUserId(heartUserId);
        req.getOptions().setThanksToMove(type);
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).heartUser(req).compose(RxSchedulers
                .<RespDoHeart>applyIoMainSchedulers());
    }

    /**
     * 查看心动
     */
    public static Observable<RespReceiveHeart> receiveHeart(String heartUserId, String type) {
        ReqReceiveHeart req = new ReqReceiveHeart();
        // The type argument is sent as the status field.
        req.options.heartUserId = heartUserId;
        req.options.status = type;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).applyHeart(req).compose(RxSchedulers
                .<RespReceiveHeart>applyIoMainSchedulers());
    }

    /**
     * 道具背包称号
     */
    public static Observable<RespBackpackTitle> getBackpackTitle() {
        // No options are set; the result is passed through applyIoMainSchedulers.
        ReqBackpackTitle req = new ReqBackpackTitle();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).backpackTitle(req).compose(RxSchedulers
                .<RespBackpackTitle>applyIoMainSchedulers());
    }

    /**
     * Fills a report from seven arguments and returns it without a scheduler transformer. Two
     * values do not match their parameter names: reportTxt goes into reportImage and reportPics
     * goes into resJson. reportType is sent as reportItem and reportReason as reportContent.
     */
    public static Observable<RespReport> reportUser(String reportedUserId, String reportType,
                                           String reportReason, String reportTxt, boolean addBlack, String reportPics, String screenshot) {
        ReqReport req = new ReqReport();
        req.options.toUserId = reportedUserId;
        req.options.reportItem = reportType;
        req.options.reportContent = reportReason;
        req.options.reportImage = reportTxt;
        req.options.resJson = reportPics;
        req.options.screenshot = screenshot;
        // Sends "1" when addBlack is true and null otherwise, so an unblocked report sends null
        // for blackState instead of a second value.
        req.options.blackState = addBlack ? "1" : null;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).reportUser(req);
    }

    /**
     * The report type string is passed through and the result is passed through
     * applyIoMainSchedulers.
     */
    public static Observable<RespReportConfig> getReportConfig(String reportType) {
        ReqReportConfig req = new ReqReportConfig();
        req.options.reportType = reportType;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).reportTypeConfig(req).compose(RxSchedulers
                .<RespReportConfig>applyIoMainSchedulers());
    }

    /**
     * 反馈信息
     */
    public static Observable<RespFeedBack> feedback(String content, String phone) {
        // The content and phone are sent as given, with no length or format check.
        ReqFeedBack req = new ReqFeedBack();
        req.options.content = content;
        req.options.phone = phone;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).feedback(req);
    }

    /**
     * 获取web token
     */
    public static Observable<RespWebToken> getWebToken() {
        // A bare request; the token comes back in RespWebToken. This endpoint lives under /apiv1
        // rather than /api.
        BaseReqEntity entity = new BaseReqEntity();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).getWebToken(entity);
    }

    /**
     * 获取关注和粉丝列表
     */
    public static Observable<RespMyContactList> getContactList(String attentionType, int rowStart, String searchTime) {
        // Fills the list type, the search time string and the int offset. Unlike the other paged
        // calls, it sets no rows count.
        ReqMyContactList reqMyContactList = new ReqMyContactList();
        reqMyContactList.options.attentionType = attentionType;
        reqMyContactList.options.searchTime = searchTime;
        reqMyContactList.options.rowStart = rowStart;
        // Chooses an API version from the list type: "2" sends "3.0", "3" sends "3.0.5", and any
        // other value, null included, leaves apiVersion unset. Calling equals on the literal keeps
        // a null attentionType from throwing.
        if ("2".equals(attentionType)) {
            reqMyContactList.options.apiVersion = "3.0";
        } else if ("3".equals(attentionType)) {
            reqMyContactList.options.apiVersion = "3.0.5";
        }
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).friendList(reqMyContactList);
    }

    /**
     * 获取用户关注的状态 NEW
     */
    public static Observable<RespAttentionState> getAttentionState(String identityId) {
        // The identityId argument is sent as toUserId and then signed under "user". The result is
        // returned without a transformer.
        ReqAttentionState req = new ReqAttentionState();
        req.options.toUserId = identityId;
        req.options.signature = RetrofitProvider.signParams("user", req.options);
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).attentionStatus(req);
    }

    /**
     * 用户徽章
     */
    public static Observable<RespUserEmblem> getUserEmblem() {
        // No options are set; the result is passed through applyIoMainSchedulers.
        ReqUserEmblem req = new ReqUserEmblem();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).myEmblemInfo(req).compose(RxSchedulers
                .<RespUserEmblem>applyIoMainSchedulers());
    }

    /**
     * 佩戴徽章
     */
    public static Observable<RespUserWearEmblem> wearEmblem(String id, String emblemStatus) {
        ReqUserWearEmblem req = new ReqUserWearEmblem();
        // The emblem id and the wear status are both passed as strings.
        req.options.id = id;
        req.options.emblemStatus = emblemStatus;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).wearEmblem(req).compose(RxSchedulers
                .<RespUserWearEmblem>applyIoMainSchedulers());
    }


    /**
     * 钻石兑换收益
     */
    public static Observable<RespExchangeDiamondIncome> exchangeDiamondIncome(int diamondCount) {
        ReqExchangeDiamondIncome req = new ReqExchangeDiamondIncome();
        // The diamond count is sent as exchangeIncome with no check, so zero or a negative count
        // reaches the server.
        req.options.exchangeIncome = diamondCount;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).exchangeDiamondIncome(req);
    }

    /**
     * 核实手机号
     */
    public static Observable<Object> changePhoneVerify(String phoneNum, String code) {
        // Sends the phone number and code, signed under "userExtend" after both are set, to
        // replacePhoneStepOne. changePhone posts to replacePhoneStepTwo. Both return Observable of
        // Object, so the response body has no typed model and callers must inspect it themselves.
        ReqVerifyPhone req = new ReqVerifyPhone();
        req.options.phone = phoneNum;
        req.options.authCode = code;
        req.options.signature = RetrofitProvider.signParams("userExtend", req.options);
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).replacePhoneStepOne(req);
    }

    /**
     * 更换手机号
     */
    public static Observable<Object> changePhone(String oldNum, String newNum, String code) {
        // Carries old number, new number and code, signed under "userExtend" once all three are
        // assigned.
        ReqChangePhone req = new ReqChangePhone();
        req.options.oldPhone = oldNum;
        req.options.newPhone = newNum;
        req.options.authCode = code;
        req.options.signature = RetrofitProvider.signParams("userExtend", req.options);
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).replacePhoneStepTwo(req);
    }

    /**
     * 用户轨迹CanMy
     */
    public static Observable<Object> getFootPrintCanMy() {
        // No options are set. The response is untyped, like the phone-change calls.
        ReqUseFootPrintCanMy req = new ReqUseFootPrintCanMy();
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).useFootPrintCanMy(req).compose(RxSchedulers.<Object>applyIoMainSchedulers());
    }

    /**
     * 邀请朋友
     */
    public static Observable<Object> inviteFriends(String userIds, String roomId) {
        ReqInviteFriend req = new ReqInviteFriend();
        // Several user ids travel in one string along with the room id.
        req.options.invitationUserIds = userIds;
        req.options.roomId = roomId;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).invitationFriend(req).compose(RxSchedulers.<Object>applyIoMainSchedulers());
    }

    /**
     * 最近在聊的人
     */
    public static Observable<RespChatRoomFastList> getChatRoomFastList() {
        ReqChatRoomFastList req = new ReqChatRoomFastList();
        // Always asks for 3 entries; the caller cannot change the count.
        req.options.num = 3;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).chatRoomFastList(req).compose(RxSchedulers.<RespChatRoomFastList>applyIoMainSchedulers());
    }


    /**
     * 关注列表
     */
    public static Observable<RespInviteFriendsList> getInviteFriendsList(String attentionType, int rows, int rowStart) {
        // Unlike the fixed pages of 20 elsewhere, the caller chooses the page size here.
        ReqInviteFriendsList req = new ReqInviteFriendsList();
        req.options.attentionType = attentionType;
        req.options.rows = rows;
        req.options.rowStart = rowStart;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).chatRoomFriendList(req).compose(RxSchedulers.<RespInviteFriendsList>applyIoMainSchedulers());
    }

    /**
     * 用户轨迹
     */
    public static Observable<RespTraceWithoutMember> getFootprintWithoutMember(boolean flag) {
        ReqTraceWithoutMember req = new ReqTraceWithoutMember();
        // Encodes the flag as a string: true sends "2" and false sends "1", the same mapping
        // getFootprint uses.
        req.options.flag = flag ? "2" : "1";
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).nonMemberFootprint(req);
    }

    /**
     * 我的背包
     */
    public static Observable<RespBackpackList> getBackpackList(String backpackId, String rows, String rowstart,
                                                      String type, String roomType) {
        // The backpackId argument is stored as searchTime and roomType as typeId, and the paging
        // values are strings. The path here is api/pack/userBackpackGiftV1 with no leading slash,
        // while getBackpackGift and getBackpackV2 post to /api/pack/userBackpackGiftV1. Retrofit
        // resolves a leading-slash path from the host root and a relative one against the base
        // URL's path, so the two match only when the base URL has no path.
        ReqBackpackList req = new ReqBackpackList();
        req.options.searchTime = backpackId;
        req.options.rows = rows;
        req.options.rowStart = rowstart;
        req.options.type = type;
        req.options.typeId = roomType;
        req.options.signature = RetrofitProvider.signParams("pack", req.options);
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).backpackGiftList(req).compose(RxSchedulers.<RespBackpackList>applyIoMainSchedulers());
    }


    /**
     * 用户轨迹
     */
    public static Observable<RespTrace> getFootprint(boolean flag, int rowStart, int rows, long searchTime) {
        ReqTrace req = new ReqTrace();
        req.options.flag = flag ? "2" : "1";
        req.options.rowStart = rowStart;
        req.options.rows = rows;
        // The search time is sent as a long, while the paging values are ints.
        req.options.searchTime = searchTime;
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).footprint(req);
    }

    /**
     * 背包礼物
     */
    public static Observable<RespBackpackV2> getBackpackV2(String rowStart, String rows, String backpackId, String searchTime) {
        ReqBackpackV2 req = new ReqBackpackV2();
        // Fixes type at "1" and stores backpackId in typeId. The parameter order is rowStart,
        // rows, backpackId, searchTime, which differs from getBackpackList, and all four are
        // strings, so a misordered call still compiles.
        req.options.type = "1";
        req.options.typeId = backpackId;
        req.options.rowStart = rowStart;
        req.options.rows = rows;
        req.options.searchTime = searchTime;
        req.options.signature = RetrofitProvider.signParams("pack", req.options);
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).backpackGiftV2(req).compose(RxSchedulers.<RespBackpackV2>applyIoMainSchedulers());
    }

    /**
     * 心动列表
     */
    public static Observable<RespHeart> getHeart(int rows, int rowStart) {
        ReqHeart req = new ReqHeart();
        // Both ints are turned into strings, so getHeart(20, 40) sends rows "20" and rowStart
        // "40".
        req.options.rows = String.valueOf(rows);
        req.options.rowStart = String.valueOf(rowStart);
        return RetrofitProvider.getCommonRetrofit().create(ApiService.class).heartListEx(req).compose(RxSchedulers.<RespHeart>applyIoMainSchedulers());
    }

    /**
     * Retrofit builds this interface's implementation at runtime from the annotations. Each method
     * sends its request object as the body of a POST to the given path and returns the response,
     * parsed into the declared type, as an Observable. Some paths appear more than once:
     * bindUserPhoneEx serves two methods and userBackpackGiftV1 serves three, each with its own
     * request and response types. The paths without a leading slash resolve against the base URL's
     * path, while the others resolve from the host root.
     */
    interface ApiService {
        //登录设置用户信息
        @POST("/api/userExtend/bindUserPhoneEx")
        Observable<RespLoginSetUserInfo> loginSetUserInfo(@Body ReqLoginSetUserInfo params);

        //查看用户信息
        @POST("/api/user/getUserInfo")
        Observable<RespUserInfo> fetchUserInfo(@Body ReqUserInfo params);

        //用户自主认证
        @POST("/api/userExtend/identityVeritifiedExNew")
        Observable<RespIDAuth> identityAuth(@Body ReqIDAuth params);

        //查看我的资料
        @POST("/api/app/myProfileInfo")
        Observable<RespUserDetail> myProfileInfo(@Body ReqUserDetail params);

        //绑定手机号验证码
        @POST("/api/servicer/servicerSmsCase")
        Observable<RespBindValidateCode> bindValidateCode(@Body ReqBindValidateCode params);

        //绑定手机号
        @POST("/api/userExtend/bindUserPhoneEx")
        Observable<RespBindPhone> bindPhoneEx(@Body ReqBindPhone params);

        //语音介绍引导词列表
        @POST("/api/user/voiceIntroductionContent")
        Observable<RespProfileAudioGuide> voiceIntroductionContent(@Body ReqUserProfileAudioGuide params);

        //语音介绍上传
        @POST("/api/user/upLoadVoiceIntroduction")
        Observable<RespProfileAudioUpload> uploadVoiceIntroduction(@Body ReqUserProfileAudioUpload params);

        //语音介绍删除
        @POST("/api/user/delVoiceIntroduction")
        Observable<BaseResponseEntity> deleteVoiceIntroduction(@Body ReqUserProfileAudioDelete params);

        //认证横幅接口
        @POST("/api/user/identityVeritifiedBanner")
        Observable<RespIndentityBanner> identityBanner(@Body ReqIdentityBanner params);

        //查询账户
        @POST("/api/pack/selectIdentityId")
        Observable<RespSelectAccount> selectIdentity(@Body ReqSelectAccount params);

        //切换身份认证
        @POST("/api/pack/userIdentityId")
        Observable<RespUseAccount> userIdentity(@Body ReqUseAccount params);

        //开通账户
        @POST("/api/pack/openIdentityId")
        Observable<RespOpenAccount> openIdentity(@Body ReqOpenAccount params);

        //查看他人资料
        @POST("/api/user/profileInfoV")
        Observable<RespOtherProfile> profileInfo(@Body ReqOtherProfile params);

        //更新用户资料N
        @POST("/api/userExtend/updateSelfInfoN")
        Observable<RespUpdateProfile> updateSelfInfo(@Body ReqUpdateProfile params);

        //添加备注
        @POST("/api/userExtend/remarkUser")
        Observable<RespUserAddRemark> remarkUser(@Body ReqUserAddRemark params);

        //获取帮助
        @POST("/api/user/assistantHelp")
        Observable<RespAssistantHelp> assistantHelp(@Body ReqAssistantHelp params);

        //查询会员
        @POST("/api/member/memberInfo")
        Observable<RespMember> memberInfo(@Body ReqMember params);

        //会员装扮列表
        @POST("/api/member/mydress")
        Observable<RespAttire> myDress(@Body BaseReqEntity params);

        //购买装扮
        @POST("/api/member/purchaseDress")
        Observable<RespBuyAttire> purchaseDress(@Body ReqAttire params);

        //会员使用装扮
        @POST("/api/member/useMemberDress")
        Observable<RespUseAttire> useMemberDress(@Body ReqAttire params);

        //IM登录出错后通知
        @POST("/api/user/imLoginError")
        Observable<RespImLoginError> imLoginError(@Body ReqImLoginError params);

        //查询礼物大礼品类
        @POST("/api/userExtend/searchGiftCategory")
        Observable<RespGiftAll> searchGiftCategory(@Body ReqGiftAll params);

        //用户上传照片
        @POST("api/userExtend/userPhotoUpload")
        Observable<RespPhotoUpload> photoUpload(@Body ReqPhotoUpload params);

        //用户删除照片
        @POST("api/userExtend/userPhotoDelete")
        Observable<RespPhotoUpload> photoDelete(@Body ReqPhotoDelete params);

        //用户后台换照片
        @POST("api/userExtend/userPhotoReplace")
        Observable<RespPhotoUpload> photoReplace(@Body ReqPhotoUpdate params);

        //用户排序照片墙
        @POST("api/userExtend/userPhotoSort")
        Observable<RespPhotoOrderUpdate> photoSort(@Body ReqPhotoOrderUpdate params);

        //黑名单
        @POST("/api/user/blackList")
        Observable<RespBlackList> blackList(@Body ReqBlackList params);

        //黑名单拉黑
        @POST("/api/user/blackOther")
        Observable<RespBlackResult> blackOther(@Body ReqBlackResult params);

        //关注用户直接关注
        @POST("/api/user/attentionUser")
        Observable<RespAttention> attentionUserPost(@Body ReqAttention params);

        //会员装扮列表
        @POST("/api/member/memberDressUp")
        Observable<RespAttire> memberDressUp(@Body BaseReqEntity params);

        //赠送会员特权
        @POST("/api/member/purchaseDressEx")
        Observable<RespSendAttire> purchaseDressEx(@Body ReqAttire params);

        //取消关注用户
        @POST("/api/user/noAttentionUser")
        Observable<RespAttention> noAttentionUser(@Body ReqAttention params);

        //我的背包
        @POST("/api/pack/userBackpackInfo")
        Observable<RespBackpack> backpackInfo(@Body ReqBackpack params);

        //用户信息页操作 对话
        @POST("/api/user/eachotherOrder")
        Observable<RespEachotherOrder> eachotherOrder(@Body ReqEachotherOrder params);

        //查询余额
        @POST("/api/user/currentIncome")
        Observable<RespMeInCome> currentIncome(@Body ReqMeInCome params);

        //余额明细
        @POST("/api/user/incomeHistoryEx")
        Observable<RespIncomeHistory> incomeHistory(@Body ReqIncomeHistory params);

        //申请提现历史
        @POST("/api/user/withdrawCashHistoryEx")
        Observable<RespWithdrawHistory> withdrawCashHistory(@Body ReqWithdrawHistory params);

        //我收到的礼物
        @POST("/api/user/incomeList")
        Observable<RespIncomeDiamondList> incomeList(@Body ReqIncomeDiamondList params);

        //礼物记录
        @POST("/api/userExtend/incomeDiamondHistory")
        Observable<RespIncomeDiamondHistory> incomeDiamondHistory(@Body ReqIncomeDiamondHistory params);

        //兑换钻石记录
        @POST("/api/userExtend/incomeDiamondList")
        Observable<RespIncomeDiamondList> incomeDiamondList(@Body ReqIncomeDiamondList params);

        //赠送礼物
        @POST("/api/user/sendGiveProp")
        Observable<RespSendGiveProp> sendGiveProp(@Body ReqGiveProp params);

        //我的等级
        @POST("/api/app/myLevelInfo")
        Observable<RespUserLevel> myLevelInfo(@Body ReqUserLevel params);

        //我的背包礼物
        @POST("/api/pack/userBackpackGiftV1")
        Observable<RespBackpackGift> backpackGift(@Body ReqBackpackGift params);

        //私聊对象信息
        @POST("/api/user/eachotherOrderEx")
        Observable<RespP2PInfo> eachotherOrderEx(@Body ReqP2PInfo params);

        //领取任务
        @POST("/api/user/receiveTask")
        Observable<RespReceiveTask> receiveTask(@Body ReqReceiveTask params);

        //收集宝箱
        @POST("/api/user/receiveTaskBox")
        Observable<RespReceiveTaskBox> receiveTaskBox(@Body ReqReceiveTask params);

        //使用道具任务信息
        @POST("api/pack/getBackpackTaskInfo")
        Observable<RespBackpackTaskInfo> backpackTaskInfo(@Body ReqBackpackTaskInfo params);

        //获取任务
        @POST("/api/user/getTask")
        Observable<RespTask> getTask(@Body BaseReqEntity params);

        //移除粉丝
        @POST("/api/userExtend/dropFans")
        Observable<RespRemoveFan> dropFans(@Body ReqRemoveFan req);

        //背包道具使用
        @POST("/api/pack/backpackPropUse")
        Observable<RespBackpackPropUse> backpackPropUse(@Body ReqBackpackUse params);

        //用户申请上墙
        @POST("/api/newApi/user/sharePhotoWall")
        Observable<BaseResponseEntity> sharePhotoWallPost(@Body ReqSharePhotoWall req);

        //用户签到自动推送控制接口
        @POST("/api/signIn/signInRemind")
        Observable<BaseResponseEntity> signInRemindPost(@Body ReqSignInRemind req);

        //用户心动信息
        @POST("/api/userExtend/heartList")
        Observable<RespHeartList> heartList(@Body ReqHeartList req);

        //用户是否心动
        @POST("/api/userExtend/heartUser")
        Observable<RespDoHeart> heartUser(@Body ReqDoHeart params);

        //查看心动
        @POST("/api/userExtend/applyHeart")
        Observable<RespReceiveHeart> applyHeart(@Body ReqReceiveHeart req);

        //道具背包信息
        @POST("/api/pack/userBackpackType")
        Observable<RespBackpackTitle> backpackTitle(@Body ReqBackpackTitle req);

        //举报用户
        @POST("api/user/reportUser")
        Observable<RespReport> reportUser(@Body ReqReport params);

        //举报类型
        @POST("api/config/reportTypeConfiguration")
        Observable<RespReportConfig> reportTypeConfig(@Body ReqReportConfig req);

        //反馈信息
        @POST("/api/user/feedbackInfo")
        Observable<RespFeedBack> feedback(@Body ReqFeedBack params);

        //获取web token
        @POST("/apiv1/user/getwebtk")
        Observable<RespWebToken> getWebToken(@Body BaseReqEntity entity);

        //获取关注和粉丝列表
        @POST("/api/userExtend/friendListN")
        Observable<RespMyContactList> friendList(@Body ReqMyContactList params);

        //获取用户关注的状态 NEW
        @POST("/api/user/attentionStatus")
        Observable<RespAttentionState> attentionStatus(@Body ReqAttentionState params);

        //用户徽章
        @POST("/api/app/myEmblemInfo")
        Observable<RespUserEmblem> myEmblemInfo(@Body ReqUserEmblem params);

        //佩戴徽章
        @POST("/api/app/wearEmblem")
        Observable<RespUserWearEmblem> wearEmblem(@Body ReqUserWearEmblem params);

        //钻石兑换收益
        @POST("/api/userExtend/exchangeDiamondIncome")
        Observable<RespExchangeDiamondIncome> exchangeDiamondIncome(@Body ReqExchangeDiamondIncome params);

        //核实手机号
        @POST("api/userExtend/replacePhoneStepOne")
        Observable<Object> replacePhoneStepOne(@Body ReqVerifyPhone params);

        //更换手机号
        @POST("api/userExtend/replacePhoneStepTwo")
        Observable<Object> replacePhoneStepTwo(@Body ReqChangePhone params);

        //用户轨迹CanMy
        @POST("/api/pack/useFootPrintCanMy")
        Observable<Object> useFootPrintCanMy(@Body ReqUseFootPrintCanMy params);

        //邀请朋友
        @POST("/api/chatRoom/invitationFriend")
        Observable<Object> invitationFriend(@Body ReqInviteFriend params);

        //最近在聊的人
        @POST("/api/chatRoomExtend/getChatRoomFastList")
        Observable<RespChatRoomFastList> chatRoomFastList(@Body ReqChatRoomFastList params);

        //关注列表
        @POST("api/chatRoom/friendList")
        Observable<RespInviteFriendsList> chatRoomFriendList(@Body ReqInviteFriendsList params);

        //用户轨迹
        @POST("/api/member/nonMemberFootprint")
        Observable<RespTraceWithoutMember> nonMemberFootprint(@Body ReqTraceWithoutMember params);

        //背包道具
        @POST("api/pack/userBackpackGiftV1")
        Observable<RespBackpackList> backpackGiftList(@Body ReqBackpackList params);

        //用户轨迹
        @POST("/api/member/footprint")
        Observable<RespTrace> footprint(@Body ReqTrace params);

        //背包礼物
        @POST("/api/pack/userBackpackGiftV1")
        Observable<RespBackpackV2> backpackGiftV2(@Body ReqBackpackV2 params);

        //心动列表
        @POST("/api/userExtend/heartListEx")
        Observable<RespHeart> heartListEx(@Body ReqHeart heart);
    }
}
