/*
 * Holds the string constants that TestService's Retrofit annotations refer to: two base hosts, the
 * relative endpoint paths, and two absolute file links. Paths under /fzcy go with
 * Authorization-header calls and paths under /api with apiToken-query calls in TestService.
 */
package com.velbevo.basedetect.api;

public interface HostUrl {
    /**
     * 项目域名
     */
    String HOST_URL = "https://203.0.113.10:8083";
    /**
     * An alternate base host using plain HTTP on another port. Every path below except the two
     * file links is relative, so it combines with whichever base host the client uses.
     */
    String HOST_URL_TEST = "http://203.0.113.20:12002";

    //登录
    String HOST_LOGIN = "/api/member/memberUser/login";

    //快捷登录
    String HOST_CODELOGIN = "/api/member/memberUser/codeLogin";

    //注册
    String HOST_REGISTER = "/api/member/memberUser/register";
    //修改密码
    String HOST_Modify_Password = "/fzcy/app/user/editPassword.do";
    //修改信息
    String HOST_Modify_Data = "/fzcy/app/user/edit.do";
    //用户信息
    String HOST_User = "/fzcy/app/user/userInfo.do";
    //案件反馈
    String HOST_Process = "/fzcy/app/cargo/query.do";
    //消息列表
    String HOST_Message = "/fzcy/app/msg/query.do";
    //系统消息列表
    String HOST_Notice = "/fzcy/app/file/query.do";
    //系统获取当前未读的消息
    String HOST_Num = "/fzcy/app/msg/queryNoReadNum.do";
    //国外案件
    String HOST_Process_Type = "/fzcy/app/cargo/checktype.do";
    /**
     * Used by getProcessDetail, which adds cargoId and countryId as query parameters.
     */
    String HOST_Process_Detail = "/fzcy/app/cargo/checkflow.do";
    /**
     * Used by getProcessData, which adds checkFlowId to the same two parameters as the detail
     * call.
     */
    String HOST_Process_Data = "/fzcy/app/cargo/checkRequire.do";

    //附件列表
    String HOST_File = "/fzcy/app/file/attchment.do";
    //图片
    String HOST_Picture = "http://203.0.113.10:8083/fzcy/app/showOrDownByurl.do?dbPath=";
    //文件
    String HOST_Mfile = "http://203.0.113.10:8083/fzcy/app/showOrDownByurl.do?down=1&dbPath=";
    //文件列表
    String HOST_UploadFile = "/api/sys/velbevoFile/getFile";
    //文件详情
    String HOST_Detail = "/fzcy/app/file/activity_content.do";
    //文件目录树
    String HOST_Tree = "/fzcy/app/file/queryFileFolderTree.do";
    //修改头像
    String HOST_Upload = "/fzcy/app/user/editPhoto.do";
    //版本号
    String HOST_Version = "/fzcy/app/sys/version.do";
    //首页
    String HOST_Home = "/api/cm/page/getHomePage";
    //同城
    String HOST_HomeCity = "/api/cm/page/getSameCityPage";
    //新人
    String HOST_HomeNew = "/api/cm/page/getNewPage";
    //关注
    String HOST_HomeMy = "/api/cm/page/getGuanZhuPage";
    //一级字典
    String HOST_Country = "/fzcy/app/noticeAttchment.do";
    //查看公告已读
    String HOST_Update = "/fzcy/app/msg/read.do";
    /**
     * Read by getConfig with a GET carrying only apiToken, and parsed into ConfigModel.
     */
    String HOST_Config = "/api/cm/configinfo/getUserConfigInfo";
    /**
     * Holds the same path as HOST_Config, but getKfSet reaches it with a POST that also sends
     * originCode, and parses the reply into SetModel.
     */
    String HOST_KFSET = "/api/cm/configinfo/getUserConfigInfo";
    /**
     * getSwInfo uses this to fetch a token; both apiToken and originCode are sent as query
     * parameters.
     */
    String HOST_SwInfo = "/api/cm/agroaToken/agroaToken";
    /**
     * getHangup sends a JSON ParamModel body here and reads back NoticeInfo.
     */
    String HOST_Hangup = "/api/cm/messagePush/msgEndInfo";
    String HOST_Through = "/api/cm/messagePush/msgAgreeInfo";
    /**
     * getVideoInfo posts a JSON ParamModel here and parses the reply into VideoInfo.
     */
    String HOST_VideoInfo = "/api/cm/messagePush/messageInfo";
    /**
     * getReDetail posts here with no body and reads a list of RechargeDetail.
     */
    String HOST_RecordList = "/api/wallet/walletAcct/getRecordList";
    String HOST_WalletAcct = "/api/wallet/walletAcct/getWalletAcct";
    String HOST_WalletAcctList = "/api/cm/amtList/getList";
    /**
     * getRecharge posts the chosen amount in a ParamModel body and receives WxRecharge.
     */
    String HOST_RECHARGE = "/api/wallet/walletAcct/recharge";
    /**
     * Unlike HOST_Modify_Password, this path is reached by getPassword with a JSON body and no
     * token.
     */
    String HOST_CHANGE_PASSWORD = "/api/member/memberUser/changePassword";
    /**
     * putGift's reply is parsed into Wallet, the same type getWallet returns.
     */
    String HOST_PutGift = "/api/cm/velbevoGift/putGift";
    /**
     * Both getList and getMyList post to this same path with only apiToken.
     */
    String HOST_GiftInfo = "/api/cm/velbevoGift/getList";
    String HOST_GetGiftInfo = "/api/cm/velbevoGift/giftPayList";
    /**
     * getExpense posts a JSON body here and reads ExpenseInfo; HOST_CHAT_RECHARGE below returns
     * the same type.
     */
    String HOST_Expense = "/api/cm/translate/translate";
    String HOST_CHAT_RECHARGE = "/api/cm/translate/chatCharge";
    //首页艺人详情
    String HOST_ArtistInfo = "/api/cm/page/getArtistInfo";
    //搜索艺人
    String HOST_Search = "/api/cm/search/searchArtist";
    //我的信息
    String HOST_MyInfo = "/api/member/memberUser/getInfo";
    //第三方登录
    String HOST_THIRD_LOGIN = "/api/cm/thirdparty/thirdpartyLogin";
    //自动登录
    String HOST_AUTO_LOGIN = "/api/member/memberUser/autoLogin";
    //勿扰模式
    String HOST_Disturb = "/api/cm/page/artistDisturb";
    //关注
    String HOST_Attention = "/api/sys/velbevoConcern/getInfo";
    //加关注
    String HOST_AddConcern = "/api/sys/velbevoConcern/addConcern";
    //取消关注
    String HOST_CancelConcern = "/api/sys/velbevoConcern/cancelConcern";
    //黑名单
    String HOST_BlackList = "/api/cm/velbevoBlacklist/getInfo";
    //加黑名单
    String HOST_PullBlack = "/api/cm/velbevoBlacklist/pullBlack";
    //取消黑名单
    String HOST_CancelBlack = "/api/cm/velbevoBlacklist/cancelBlack";
    //用户建议
    String HOST_UserAdvice = "/api/kefu/velbevoFeedback/addOpinion";
    //获取帖子列表
    String HOST_DtList = "/api/sys/velbevoFile/getInfo";
    //上传文件
    String HOST_UploadVideo = "/api/sys/velbevoFile/getVideo";
    //首页和朋友圈点赞
    String HOST_DzConcern = "/api/cm/velbevoLoveCircle/loveCircleThumbs";
    //朋友圈视频列表
    String HOST_LqList = "/api/cm/velbevoLoveCircle/getList";
    //获取版本号
    String HOST_GETVERSION = "/api/cm/versionChecking/versionChecking";
    //获取城市
    String HOST_Coordinate = "/api/city/sameCity/getCoordinate";
    //修改个人资料相关接口
    String HOST_UserEdit = "/api/cm/page/userEdit";
    /**
     * userEditTx posts a raw RequestBody here instead of a ParamModel.
     */
    String HOST_UserEditTx = "/api/cm/page/geturl";
    //福利图片
    String HOST_Tod_Work = "api/data/福利/{pageSize}/{page}";
    String HOST_Gank_Image = "api/data/福利/{pageSize}/{page}";
}
