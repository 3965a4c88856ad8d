/*
 * Declares the app's Retrofit endpoints, each returning an RxJava Observable of the parsed reply.
 * All methods except the two getData overloads wrap their payload in GankBaseBean, so
 * GankNetworkTransformer can check the code and unwrap the data. Paths under /fzcy authenticate
 * with an Authorization header, while /api paths take apiToken and often originCode as query
 * parameters. Login, registration, getPassword and getCoordinate send neither. Requests that
 * declare a JSON Content-Type header carry a ParamModel body.
 */
package com.velbevo.basedetect.api;

import com.softgarden.baselibrary.network.BaseBean;
import com.velbevo.basedetect.bean.ArtistInfo;
import com.velbevo.basedetect.bean.AttentionInfo;
import com.velbevo.basedetect.bean.BlackInfo;
import com.velbevo.basedetect.bean.ChargeInfo;
import com.velbevo.basedetect.bean.ConfigModel;
import com.velbevo.basedetect.bean.DetailInfo;
import com.velbevo.basedetect.bean.Disturb;
import com.velbevo.basedetect.bean.ExpenseInfo;
import com.velbevo.basedetect.bean.FileBean;
import com.velbevo.basedetect.bean.GankBaseBean;
import com.velbevo.basedetect.bean.GiftPayBean;
import com.velbevo.basedetect.bean.HomeInfo;
import com.velbevo.basedetect.bean.ImageBean;
import com.velbevo.basedetect.bean.ListBean;
import com.velbevo.basedetect.bean.MessageInfo;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.NoticeInfo;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.ParamMyModel;
import com.velbevo.basedetect.bean.PersonInfo;
import com.velbevo.basedetect.bean.ProcessData;
import com.velbevo.basedetect.bean.ProcessDetail;
import com.velbevo.basedetect.bean.ProcessType;
import com.velbevo.basedetect.bean.RechargeDetail;
import com.velbevo.basedetect.bean.SetModel;
import com.velbevo.basedetect.bean.SwInfo;
import com.velbevo.basedetect.bean.Tree;
import com.velbevo.basedetect.bean.UpdateMessage;
import com.velbevo.basedetect.bean.User;
import com.velbevo.basedetect.bean.UserBean;
import com.velbevo.basedetect.bean.Video;
import com.velbevo.basedetect.bean.VideoInfo;
import com.velbevo.basedetect.bean.Wallet;
import com.velbevo.basedetect.bean.WxRecharge;
import com.velbevo.basedetect.dao.bean.GiftBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TestService {
    /**
     * 登录
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_LOGIN)
    Observable<GankBaseBean<MyUserModel>> getLogin(@Query("originCode") String originCode, @Body ParamModel paramModel);
    /**
     * 快捷登录
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_CODELOGIN)
    Observable<GankBaseBean<MyUserModel>> getCodeLogin(@Query("originCode") String originCode, @Body ParamModel paramModel);

    /**
     * 自动登录
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_AUTO_LOGIN)
    Observable<GankBaseBean<MyUserModel>> getAutoLogin(@Body ParamModel paramModel);

    /**
     * 第三方登录
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_THIRD_LOGIN)
    Observable<GankBaseBean<MyUserModel>> getThirdLogin(@Body ParamModel paramModel);

    /**
     * 注册
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_REGISTER)
    Observable<GankBaseBean<UserBean>> getRegist(@Body ParamModel paramModel);


    /**
     * 获取消息列表
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_Message)
    Observable<GankBaseBean<MessageInfo>> getMessage(@Header("Authorization") String token, @Body ParamModel paramModel);

    /**
     * 获取系统消息
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_Notice)
    Observable<GankBaseBean<NoticeInfo>> getNotice(@Body ParamModel paramModel);

    /**
     * 获取一级字典
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_Country)
    Observable<GankBaseBean<NoticeInfo>> getCountry(@Body ParamModel paramModel);

    /**
     * 系统获取当前未读的消息
     */
    @GET(HostUrl.HOST_Num)
    Observable<GankBaseBean<String>> getNum(@Header("Authorization") String token);

    /**
     * 获取国外案件类型
     */
    @GET(HostUrl.HOST_Process_Type)
    Observable<GankBaseBean<ArrayList<ProcessType>>> getProcessType();

    /**
     * 获取国外案件详情
     */
    @GET(HostUrl.HOST_Process_Detail)
    Observable<GankBaseBean<ArrayList<ProcessDetail>>> getProcessDetail(@Query("cargoId") String cargoId, @Query("countryId") String countryId);

    /**
     * 获取国外案件所需资料
     */
    @GET(HostUrl.HOST_Process_Data)
    Observable<GankBaseBean<String>> getProcessData(@Query("cargoId") String cargoId, @Query("countryId") String countryId, @Query("checkFlowId") String checkFlowId);

    /**
     * 获取国外案件列表
     */
    @GET(HostUrl.HOST_Process)
    Observable<GankBaseBean<ArrayList<ProcessData>>> getProcess(@Query(value = "key", encoded = false) String key, @Query("checktypeId") String checkTypeId);

    /**
     * 获取附件列表
     */
    @GET(HostUrl.HOST_File)
    Observable<GankBaseBean<ArrayList<FileBean>>> getFile(@Query("id") String fileId);

    /**
     * 文件目录树
     */
    @GET(HostUrl.HOST_Tree)
    Observable<GankBaseBean<ArrayList<Tree>>> getTree();

    /**
     * 查看公告已读
     */
    @GET(HostUrl.HOST_Update)
    Observable<GankBaseBean<String>> getUpdate(@Header("Authorization") String token, @Query("id") String fileId);

    /**
     * 查看详情
     */
    @GET(HostUrl.HOST_Detail)
    Observable<GankBaseBean<String>> getDetail(@Query("id") String fileId);

    /**
     * 获取用户信息
     */
    @GET(HostUrl.HOST_User)
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    Observable<GankBaseBean<User>> getUser(@Header("Authorization") String token);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST(HostUrl.HOST_Modify_Password)
    Observable<GankBaseBean<String>> modifyPassword(@Header("Authorization") String token, @Field("password") String password, @Field("newpassword") String newPassword);

    /**
     * 上传图片
     */
    @Multipart
    @POST(HostUrl.HOST_Upload)
    Observable<GankBaseBean<String>> upload(@Header("Authorization") String token, @Part MultipartBody.Part file);

    /**
     * 上传图片
     */
    @POST(HostUrl.HOST_UserEditTx)
    Observable<GankBaseBean<String>> userEditTx(@Query("apiToken") String apiToken, @Query("originCode") String originCode, @Body RequestBody body);

    /**
     * 修改个人信息
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_Modify_Data)
    Observable<GankBaseBean<String>> modifyData(@Header("Authorization") String token, @Body ParamModel paramModel);

    /**
     * 首页
     */
    @POST(HostUrl.HOST_Home)
    Observable<GankBaseBean<HomeInfo>> getHome(@Query("apiToken") String apiToken);

    /**
     * 同城
     */
    @POST(HostUrl.HOST_HomeCity)
    Observable<GankBaseBean<HomeInfo>> getHomeTc(@Query("apiToken") String apiToken);

    /**
     * 新人
     */
    @POST(HostUrl.HOST_HomeNew)
    Observable<GankBaseBean<HomeInfo>> getHomeXr(@Query("apiToken") String apiToken);

    /**
     * 关注
     */
    @POST(HostUrl.HOST_HomeMy)
    Observable<GankBaseBean<HomeInfo>> getHomeGz(@Query("apiToken") String apiToken);

    /**
     * 我的信息
     */
    @POST(HostUrl.HOST_MyInfo)
    Observable<GankBaseBean<PersonInfo>> getMyInfo(@Query("apiToken") String apiToken, @Query("originCode") String originCode);

    /**
     * 首页艺人详情
     */
    @POST(HostUrl.HOST_ArtistInfo)
    Observable<GankBaseBean<ArtistInfo>> getArtistInfo(@Query("apiToken") String apiToken, @Body ParamModel paramModel);

    /**
     * 搜索艺人
     */
    @POST(HostUrl.HOST_Search)
    Observable<GankBaseBean<ArrayList<HomeInfo.UserInfoBean>>> getSearch(@Query("apiToken") String apiToken, @Body ParamModel paramModel);

    /**
     * 得到配置信息
     */
    @GET(HostUrl.HOST_Config)
    Observable<GankBaseBean<ConfigModel>> getConfig(@Query("apiToken") String apiToken);

    /**
     * 保存用户设置
     */
    @POST(HostUrl.HOST_UserEdit)
    Observable<GankBaseBean<String>> userEdit(@Query("apiToken") String apiToken, @Query("originCode") String originCode, @Body ParamModel param);

    /**
     * 勿扰模式
     */
    @POST(HostUrl.HOST_Disturb)
    Observable<GankBaseBean<Disturb>> getDisturb(@Query("apiToken") String apiToken, @Query("originCode") String originCode);

    /**
     * 关注
     */
    @POST(HostUrl.HOST_Attention)
    Observable<GankBaseBean<ArrayList<AttentionInfo>>> getAttention(@Query("apiToken") String apiToken, @Query("originCode") String originCode,@Body ParamMyModel myParam);

    /**
     * 添加关注
     */
    @POST(HostUrl.HOST_AddConcern)
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    Observable<GankBaseBean<String>> addConcern(@Query("apiToken") String apiToken, @Body ParamModel paramModel);

    /**
     * 取消关注
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_CancelConcern)
    Observable<GankBaseBean<String>> cancelConcern(@Query("apiToken") String apiToken
            , @Query("originCode") String originCode, @Body ParamModel paramModel);

    /**
     * 黑名单
     */
    @POST(HostUrl.HOST_BlackList)
    Observable<GankBaseBean<ArrayList<BlackInfo>>> getBlackList(@Query("apiToken") String apiToken, @Query("originCode") String originCode);

    /**
     * 加黑名单
     */
    @POST(HostUrl.HOST_PullBlack)
    Observable<GankBaseBean<String>> pullBlack(@Query("apiToken") String apiToken, @Query("originCode") String originCode, @Body ParamModel paramModel);

    /**
     * 取消黑名单
     */
    @POST(HostUrl.HOST_CancelBlack)
    Observable<GankBaseBean<String>> cancelBlack(@Query("apiToken") String apiToken, @Query("originCode") String originCode, @Body ParamModel paramModel);

    /**
     * 视频点赞，首页和朋友圈
     */
    @POST(HostUrl.HOST_DzConcern)
    Observable<GankBaseBean<String>> addDzConcern(@Query("apiToken") String apiToken, @Query("originCode") String originCode, @Body ParamModel paramModel);

    /**
     * 用户建议
     */
    @POST(HostUrl.HOST_UserAdvice)
    Observable<GankBaseBean<String>> userAdvice(@Query("apiToken") String apiToken, @Query("originCode") String originCode, @Body ParamModel paramModel);

    /**
     * 获取配置信息
     */
    @POST(HostUrl.HOST_KFSET)
    Observable<GankBaseBean<SetModel>> getKfSet(@Query("apiToken") String apiToken, @Query("originCode") String originCode);


    /**
     * 获取声网token
     */
    @POST(HostUrl.HOST_SwInfo)
    Observable<GankBaseBean<SwInfo>> getSwInfo(@Query("apiToken") String apiToken, @Query("originCode") String originCode);


    /**
     * 挂断
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_Hangup)
    Observable<GankBaseBean<NoticeInfo>> getHangup(@Query("apiToken") String apiToken, @Body ParamModel paramModel, @Query("originCode") String originCode);

    /**
     * 同意接收
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_Through)
    Observable<GankBaseBean<NoticeInfo>> getThrough(@Query("apiToken") String apiToken, @Body ParamModel paramModel);
    /**
     * 获取视频信息
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_VideoInfo)
    Observable<GankBaseBean<VideoInfo>> getVideoInfo(@Query("apiToken") String apiToken, @Body ParamModel paramModel);

    /**
     * 得到收益列表
     */
    @POST(HostUrl.HOST_RecordList)
    Observable<GankBaseBean<ArrayList<RechargeDetail>>> getReDetail(@Query("apiToken") String apiToken, @Query("originCode") String originCode);

    /**
     * 得到钱包账户
     */
    @POST(HostUrl.HOST_WalletAcct)
    Observable<GankBaseBean<Wallet>> getWallet(@Query("apiToken") String apiToken, @Query("originCode") String originCode);

    /**
     * 得到充值对应列表
     */
    @POST(HostUrl.HOST_WalletAcctList)
    Observable<GankBaseBean<ArrayList<ChargeInfo>>> getWalletlist(@Query("apiToken") String apiToken, @Query("originCode") String originCode);

    /**
     * 微信充值
     */
    @POST(HostUrl.HOST_RECHARGE)
    Observable<GankBaseBean<WxRecharge>> getRecharge(@Query("apiToken") String apiToken, @Query("originCode") String originCode, @Body ParamModel paramModel);

    /**
     * 修改密码
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_CHANGE_PASSWORD)
    Observable<GankBaseBean<String>> getPassword(@Body ParamModel paramModel);

    /**
     * 赠送礼物
     */
    @POST(HostUrl.HOST_PutGift)
    Observable<GankBaseBean<Wallet>> putGift(@Query("apiToken") String apiToken, @Query("originCode") String originCode, @Body ParamModel paramModel);


    /**
     * 赠送礼物列表
     */
    @POST(HostUrl.HOST_GiftInfo)
    Observable<GankBaseBean<ArrayList<GiftBean>>> getList(@Query("apiToken") String apiToken);

    /**
     * 赠送礼物列表
     */
    @POST(HostUrl.HOST_GiftInfo)
    Observable<GankBaseBean<ArrayList<GiftBean>>> getMyList(@Query("apiToken") String apiToken);

    /**
     * 赠送礼物支付列表
     */
    @POST(HostUrl.HOST_GetGiftInfo)
    Observable<GankBaseBean<ArrayList<GiftPayBean>>> getPayList(@Query("apiToken") String apiToken, @Query("originCode") String originCode, @Body ParamModel paramModel);

    /**
     * 扣费
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_Expense)
    Observable<GankBaseBean<ExpenseInfo>> getExpense(@Query("apiToken") String apiToken, @Body ParamModel paramModel, @Query("originCode") String originCode);

    /**
     * 聊天扣费
     */
    @POST(HostUrl.HOST_CHAT_RECHARGE)
    Observable<GankBaseBean<ExpenseInfo>> getChatRecharge(@Query("apiToken") String apiToken, @Query("originCode") String originCode, @Body ParamModel paramModel);

    /**
     * 获取帖子列表
     */
    @POST(HostUrl.HOST_DtList)
    Observable<GankBaseBean<ArrayList<ListBean>>> getDtList(@Query("apiToken") String apiToken, @Query("originCode") String originCode, @Body ParamModel paramModel);

    /**
     * 上传文件
     */
    @POST(HostUrl.HOST_UploadVideo)
    Observable<GankBaseBean<String>> uploadVideo(@Query("apiToken") String apiToken, @Body RequestBody file);

    /**
     * 获取朋友圈视频列表
     */
    @POST(HostUrl.HOST_LqList)
    Observable<GankBaseBean<ArrayList<Video>>> getLqList(@Query("apiToken") String apiToken, @Query("originCode") String originCode);

    /**
     * 获取版本号
     */
    @GET(HostUrl.HOST_Version)
    Observable<GankBaseBean<String>> getVersion();

    /**
     * 获取版本号
     */
    @POST(HostUrl.HOST_GETVERSION)
    Observable<GankBaseBean<UpdateMessage>> getVersion(@Query("apiToken") String apiToken
            , @Query("originCode") String originCode, @Body ParamModel paramModel);

    /**
     * 得到城市名字
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    @POST(HostUrl.HOST_Coordinate)
    Observable<GankBaseBean<String>> getCoordinate(@Body ParamModel paramModel);

    /**
     * 获取福利图片
     *
     * @param page     页数
     * @param pageSize 每页个数
     */
    @GET(HostUrl.HOST_Gank_Image)
    Observable<GankBaseBean<List<ImageBean>>> getImages(@Path("page") int page, @Path("pageSize") int pageSize);

    /**
     * 获取精选的数据
     *
     * @param page     页数
     * @param pageSize 每页个数
     */
    @GET(HostUrl.HOST_Tod_Work)
    Observable<GankBaseBean<ArrayList<DetailInfo>>> getTodayWork(@Path("page") int page, @Path("pageSize") int pageSize);

    /**
     * 获取福利图片
     */
    @POST(HostUrl.HOST_Gank_Image)
    Observable<BaseBean<List<ImageBean>>> getData();

    @POST
    Observable<BaseBean<List<ImageBean>>> getData(@Url String url);
}
