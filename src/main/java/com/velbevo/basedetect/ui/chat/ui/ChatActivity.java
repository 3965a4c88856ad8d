/*
 * Runs a one-to-one chat screen. It reads a ChatInfo from the launching intent, puts a
 * ChatFragment into empty_view, and then reacts to EventBus events from the chat widgets for
 * gifts, top-ups and video calls. The wallet balance is fetched from the server, written into
 * App.userBean and announced with MessageMyEvent and MessageRefreshNum events. A gift is first
 * charged through the server, and only after that does it go out as a custom IM message through
 * ChatPresenter. A video call asks the server for the callee's line state and affordable minutes,
 * sends an IM call message, loads the callee's profile and opens PlayerCallActivity.
 */
package com.velbevo.basedetect.ui.chat.ui;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageBzMsg;
import com.tencent.qcloud.tim.uikit.modules.message.MessageChat;
import com.tencent.qcloud.tim.uikit.modules.message.MessageGiftMsg;
import com.tencent.qcloud.tim.uikit.modules.message.MessageMsg;
import com.tencent.qcloud.tim.uikit.modules.message.MessageRefreshMsg;
import com.tencent.qcloud.tim.uikit.modules.message.MessageRefreshNum;
import com.tencent.qcloud.tim.uikit.modules.message.MessageVideoMsg;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.AllPresenter;
import com.velbevo.basedetect.base.BaseActivity;
import com.velbevo.basedetect.bean.ChargeInfo;
import com.velbevo.basedetect.bean.MessageGiftEvent;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.MessagePop;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.VideoInfo;
import com.velbevo.basedetect.bean.Wallet;
import com.velbevo.basedetect.bean.WxRecharge;
import com.velbevo.basedetect.bean.custommsg.CustomMsgPrivateGift;
import com.velbevo.basedetect.dao.GiftBeanDao;
import com.velbevo.basedetect.dao.bean.GiftBean;
import com.velbevo.basedetect.ui.chat.presenter.ChatPresenter;
import com.velbevo.basedetect.ui.event.EImOnPrivateMessage;
import com.velbevo.basedetect.ui.event.EWxPayResultCodeComplete;
import com.velbevo.basedetect.ui.im.IMHelp;
import com.velbevo.basedetect.ui.user.activity.RechargeActivity;
import com.velbevo.basedetect.ui.video.activity.PlayerCallActivity;
import com.velbevo.basedetect.utils.DemoLog;
import com.velbevo.basedetect.utils.StatusBarUtil;
import com.velbevo.basedetect.widget.GiftBottomDialog;
import com.velbevo.basedetect.widget.ShowPayPop;
import com.velbevo.basedetect.wxpay.WChatPayService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Server requests go through getPresenter() from the base class, while the separate ChatPresenter
 * field handles only the IM conversation.
 */
public class ChatActivity extends BaseActivity<AllPresenter> {

    /**
     * Assigned only inside chat(), from the "chatInfo" extra. The gift, call and chat-cost
     * handlers all read the partner id from it.
     */
    private ChatInfo mChatInfo;
    private ChatFragment mChatFragment;
    private final static String TAG = ChatActivity.class.getSimpleName();

    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    /**
     * Gift catalogue read from the local database in initialize. Every gift dialog opened on this
     * screen reuses it.
     */
    private ArrayList<GiftBean> list;
    /**
     * Logged-in user restored from SharedPreferences under "UseBean". Its token authenticates each
     * server call here. Balance updates are written to App.userBean, not to this field.
     */
    private MyUserModel userBean;
    /**
     * Bound to the current partner id. Its only use in this class is sending the IM gift message.
     */
    private ChatPresenter presenter;
    /**
     * Recharge options from the server, handed to ShowPayPop.
     */
    private ArrayList<ChargeInfo> chargelist;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private GiftBeanDao giftBeanDao;
    /**
     * A new dialog is built each time the gift button event arrives.
     */
    private GiftBottomDialog giftBottomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    protected void initialize() {
        // Tints the status bar with the chat gray, using 0 as the extra argument.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_chat_color),0);
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        // chat() must run before the presenter is built, because it is the only place mChatInfo is
        // assigned. An intent without extras leaves mChatInfo null, and the screen then closes.
        chat(getIntent());
        if (mChatInfo == null) {
            finish();
            return;
        }
        // The presenter is built from the intent's chat id. A later onNewIntent swaps mChatInfo and
        // the fragment and builds it again.
        presenter = new ChatPresenter(mChatInfo.getId(), TIMConversationType.C2C);
        // The greenDAO session comes from the Application object, so the screen shares the
        // app-wide database session.
        giftBeanDao = ((App)getApplication()).getDaoSession().getGiftBeanDao();
        list = new ArrayList<>();
        // The catalogue is read once at start-up. A gift stored later will not appear until the
        // screen is created again.
        list = (ArrayList<GiftBean>) giftBeanDao.loadAll();
        // The first balance fetch lets balance displays show the current sum as soon as the screen
        // opens.
        getWallet();
    }

    @Override
    public com.softgarden.baselibrary.base.BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    protected Context getNowContext() {
        return this ;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(toolbar) keeps the toolbar clear of the status bar. keyboardEnable(true) lets
        // the layout adjust when the soft keyboard opens. When the navigation bar is shown or
        // hidden, the base class's initView runs again.
        ImmersionBar.with(this).titleBar(toolbar)
                .setOnNavigationBarListener(showNavigationBar -> initView())
                .keyboardEnable(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    /**
     * Answers a MessageMsg "msg" request with a MessageChat event. That event carries the partner
     * id, the chat cost taken from App.userBean and this screen's token. Any other message text is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageMsg message) {
        if (message.getMessage().equals("msg")) {
            EventBus.getDefault().post(new MessageChat(mChatInfo.getId(), App.userBean.getChatCost(),userBean.getToken()));
        }
    }

    /**
     * A MessageBzMsg with text "msg" loads the recharge options and opens the pay popup through
     * initWork.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageBzMsg message) {
        if (message.getMessage().equals("msg")) {
            initWork();
        }
    }

    /**
     * Sends the amount carried by the MessagePop as a recharge order and hands the reply to
     * payService. Unlike onWxMessageEvent, it does not check the lifecycle state first.
     */
    public void onShowMessageEvent(MessagePop message) {
        ParamModel paramModel = new ParamModel();
        paramModel.setAmt(message.getMessage());
        getPresenter().getRecharge(userBean.getToken(), "android", paramModel)
                .subscribe(new RxCallback<WxRecharge>() {
                    @Override
                    public void onSuccess(WxRecharge wxRecharge) {
                        payService(JSON.toJSONString(wxRecharge));
                    }
                });
    }

    /**
     * Runs when an existing instance receives a new intent. chat() replaces mChatInfo and the
     * fragment only if the intent has extras; otherwise the previous mChatInfo stays. Either way,
     * the presenter is rebuilt from whatever id mChatInfo now holds.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        DemoLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        chat(intent);
        presenter = new ChatPresenter(mChatInfo.getId(), TIMConversationType.C2C);
    }

    @Override
    protected void onResume() {
        DemoLog.i(TAG, "onResume");
        super.onResume();
    }

    /**
     * Handles two intent shapes. With an extras bundle, it reads "chatInfo" and mounts a fresh
     * ChatFragment. Without extras, it only logs the data Uri's query parameters and assigns
     * nothing, so mChatInfo keeps its earlier value.
     */
    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        DemoLog.i(TAG, "bundle: " + bundle + " intent: " + intent);
        if (bundle == null) {
            Uri data = intent.getData();
            if (data != null) {
                Set<String> set = data.getQueryParameterNames();
                if (set != null) {
                    for (String key : set) {
                        String param = data.getQueryParameter(key);
                        DemoLog.i(TAG, "oppo push scheme url key: " + key + " value: " + param);
                    }
                }
            }
        } else {
            // The "ext" value is only logged. Nothing else reads it.
            String ext = bundle.getString("ext");
            DemoLog.i(TAG, "huawei push custom data ext: " + ext);
            Set<String> set = bundle.keySet();
            if (set != null) {
                for (String key : set) {
                    // Bundle.getString returns null for a key whose value is not a String, so
                    // non-text extras are logged as null.
                    String value = bundle.getString(key);
                    DemoLog.i(TAG, "oppo push custom data key: " + key + " value: " + value);
                }
            }
            // A bundle without "chatInfo" gives null here. During start-up that makes initialize
            // finish the activity.
            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            mChatFragment = new ChatFragment();
            // The fragment receives the whole bundle, including "chatInfo", as its arguments.
            mChatFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the replace run even after the activity has saved its
            // state, for example from onNewIntent. The cost is that the transaction can be lost if
            // the state is restored.
            getFragmentManager().beginTransaction()
                    .replace(R.id.empty_view, mChatFragment)
                    .commitAllowingStateLoss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only gift events whose time is "0" are handled. The recipient id goes in as bid, the gift
     * count as num and the event's message as type. Once the server confirms, the balance is
     * updated, the gift is sent as an IM message and the chat is asked to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageGiftEvent message) {
        if (message.getTime().equals("0")) {
            ParamModel paramModel = new ParamModel();
            paramModel.setBid(message.getGift().getTo_user_id());
            paramModel.setNum(message.getGift().getNumber());
            paramModel.setType(message.getMessage());
            getPresenter().putGift(App.userBean.getToken(), "android", paramModel)
                    .subscribe(new RxCallback<Wallet>() {
                        @Override
                        public void onSuccess(Wallet balance) {
                            ToastUtil.s("送礼成功");
                            // The balance returned by putGift comes from getAmt, while the wallet
                            // fetch uses getBalance.
                            App.userBean.setSum(balance.getAmt());
                            // MessageMyEvent with "amt" tells balance views that App.userBean's
                            // sum changed.
                            EventBus.getDefault().post(new MessageMyEvent("", "amt", ""));
                            CustomMsgPrivateGift customMsgPrivateGift = new CustomMsgPrivateGift();
                            // The freshly built object is replaced by the event's own gift. The
                            // two setters below therefore modify the gift object held by the
                            // event.
                            customMsgPrivateGift = message.getGift();
                            customMsgPrivateGift.setFrom_msg(App.userBean.getNickName());
                            customMsgPrivateGift.setTo_msg(mChatInfo.getChatName());
                            TIMMessage timMessage = new TIMMessage();
                            TIMCustomElem timCustomElem = new TIMCustomElem();
                            // The custom element carries a fixed label as its description and the
                            // gift as fastjson bytes. The receiving side parses the gift back from
                            // those bytes.
                            timCustomElem.setDesc("[礼物]");
                            timCustomElem.setData(JSON.toJSONBytes(customMsgPrivateGift));
                            timMessage.addElement(timCustomElem);
                            // The IM message is sent only after the server has charged the gift,
                            // so a failed putGift sends nothing.
                            presenter.sendMessage(timMessage);
                            //发送礼物消息
                            EventBus.getDefault().post(new MessageRefreshMsg("", "msg", ""));
                        }
                    });
        }
    }

    //处理im 收到消息发送礼物消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivateGiftEvent(EImOnPrivateMessage eImOnPrivateMessage) {
        // An incoming private gift changes this user's balance, so the wallet is fetched again.
        LogUtils.i("收到消息发送礼物消息:" + eImOnPrivateMessage.customMsgPrivateGift.getFrom_msg());
        getWallet();
    }

    //处理礼物按钮
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgGiftEvent(MessageGiftMsg message) {
        // The wallet fetch is asynchronous, so the dialog opens before the new balance arrives.
        // The later MessageRefreshNum event carries it.
        getWallet();
        giftBottomDialog = new GiftBottomDialog(getContext(),mChatInfo.getId() ,list);
        // The dialog is opened for the chat partner with type 0 and an empty channel id.
        giftBottomDialog.setType(0);
        giftBottomDialog.setChanelId("");
        giftBottomDialog.show();
    }

    /**
     * Fetches the wallet and stores the balance in App.userBean. It then posts MessageMyEvent
     * ("amt") and MessageRefreshNum (with the balance) so that listeners update. The base
     * RxCallback handles failures, and neither event is posted then.
     */
    private void getWallet() {
        getPresenter().getWallet(userBean.getToken(), "android")
                .subscribe(new RxCallback<Wallet>() {
                    @Override
                    public void onSuccess(Wallet wallet) {
                        App.userBean.setSum(wallet.getBalance());
                        EventBus.getDefault().post(new MessageMyEvent("", "amt", ""));
                        EventBus.getDefault().post(new MessageRefreshNum(wallet.getBalance(), "", ""));
                    }
                });
    }

    //处理通话按钮
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgVideoEvent(MessageVideoMsg message) {
        // Users whose App.userBean type is "1" get a refusal toast instead of a call. Everyone
        // else places a call of type "1" to the chat partner.
        if (App.userBean.getType().equals("1")) {
            ToastUtil.s("主播不能主动发起通话！");
        } else {
            //通话
            callVideo(this, mChatInfo.getId(), "1");
        }

    }

    private void initWork() {
        // Fetches the recharge options for the pay popup. ShowPayPop is anchored to empty_view and
        // given the list.
        getPresenter().getWalletlist(userBean.getToken(), "android")
                .subscribe(new RxCallback<ArrayList<ChargeInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<ChargeInfo> chargeInfos) {
                        chargelist = new ArrayList<>();
                        chargelist = chargeInfos;
                        new ShowPayPop(getContext(), empty_view, chargelist);
                    }
                });
    }

    //发起微信支付
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxMessageEvent(MessagePop message) {
        // The call screen's pay popup posts MessagePop too; only this screen's own popup is handled.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        // The popup's amount string is sent as amt. The WxRecharge reply is serialised to JSON and
        // parsed again inside payService before WeChat pay starts.
        ParamModel paramModel = new ParamModel();
        paramModel.setAmt(message.getMessage());
        getPresenter().getRecharge(userBean.getToken(), "android", paramModel)
                .subscribe(new RxCallback<WxRecharge>() {
                    @Override
                    public void onSuccess(WxRecharge wxRecharge) {
                        payService(JSON.toJSONString(wxRecharge));
                        //调用微信支付
                    }
                });
    }

    /**
     * The argument is the recharge reply serialised as JSON. It is parsed back into a
     * JSONObject for the WeChat pay request.
     */
    private void payService(String rechargeJson) {
        WChatPayService wChatPayService = new WChatPayService(this);
        wChatPayService.callWxPay(JSON.parseObject(rechargeJson));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayCommon(EWxPayResultCodeComplete eWxPayCommon) {
        // Shows the pay result text and then refreshes the balance. The result code is not
        // checked, so the refresh happens after both success and failure.
        ToastUtils.showLong(eWxPayCommon.content);
        getWallet();//获取余额
    }

    /**
     * Fetches the balance and stores it in App.userBean without posting any event, unlike
     * getWallet.
     */
    private void initNum() {
        getPresenter().getWallet(userBean.getToken(), "android").
                subscribe(new RxCallback<Wallet>() {
                    @Override
                    public void onSuccess(Wallet wallet) {
                        App.userBean.setSum(wallet.getBalance());
                    }
                });
    }

    /**
     * Asks the server whether toUserId can take a call of this type. Every branch of the reply
     * dismisses the loading dialog. Reachable callees are called through an IM message, after
     * which PlayerCallActivity opens with the callee's profile. The other line codes give a toast.
     */
    private void callVideo(Context context, String toUserId, String type) {
        try {
            // The loading dialog stays on screen until the server answers or fails.
            QMUITipDialog tipD = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在接通...")
                    .create();
            tipD.show();
            ParamModel paramModel = new ParamModel();
            // From is this user, to is the callee, and msgType is the call type string.
            paramModel.setFromAccount(userBean.getUserId());
            paramModel.setMsgType(type);
            //接收人的userId
            paramModel.setToAccount(toUserId);
            getPresenter().getVideoInfo(userBean.getToken(), paramModel)
                    .subscribe(new RxCallback<VideoInfo>() {
                        @Override
                        public void onSuccess(VideoInfo data) {
                            // Line "1" means the callee can be called. getTime gives the minutes
                            // of interaction the caller's balance covers. For example, 0 blocks
                            // the call, 2 shows a warning dialog and 5 calls directly.
                            if (data != null && data.getLine() != null && data.getLine().equals("1")) {
                                if (data.getTime() == 0) {
                                    // With no minutes left, type "1" users only get a toast. Other
                                    // users are asked whether to open RechargeActivity.
                                    if (App.userBean.getType().equals("1")) {
                                        ToastUtil.s("对方余额不足");
                                    } else {
                                        new PromptDialog(context)
                                                .setTitle("余额不足，是否立即去充值？")
                                                .setPositiveButton("同意")
                                                .setNegativeButton("取消")
                                                .setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                                                    @Override
                                                    public void onButtonClick(PromptDialog dialog, boolean confirm) {
                                                        if (confirm){
                                                            RechargeActivity.start(context);
                                                        }
                                                    }
                                                }).show();
                                    }
                                    tipD.dismiss();
                                } else if (data.getTime() > 0 && data.getTime() < 3) {
                                    new PromptDialog(getContext())
                                            .setTitle("余额不足，余额只能进行" + data.getTime() + "分钟互动")
                                            .setPositiveButton("去充值")
                                            .setNegativeButton("继续呼叫")
                                            .setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                                                @Override
                                                public void onButtonClick(PromptDialog dialog, boolean confirm) {
                                                    if (confirm) {
                                                        RechargeActivity.start(context);
                                                    } else {
                                                        // type is parsed to an int for the IM call message,
                                                        // so "1" becomes 1. The call channel name comes from
                                                        // the server reply.
                                                        IMHelp.sendVideoCallMsg(data, data.getFromChannelName(), toUserId, Integer.valueOf(type), new TIMValueCallBack<TIMMessage>() {
                                                            @Override
                                                            public void onError(int i, String s) {
                                                                tipD.dismiss();
                                                                LogUtils.i("IM 一对一消息推送失败！");
                                                                ToastUtils.showLong("拨打通话失败！" + i);
                                                            }

                                                            @Override
                                                            public void onSuccess(TIMMessage timMessage) {
                                                                tipD.dismiss();
                                                                LogUtils.i("IM 一对一消息推送成功！");
                                                                List<String> identifiers = new ArrayList<>();
                                                                identifiers.add(toUserId);
                                                                // Once the call message is sent, the callee's
                                                                // profile is loaded, and PlayerCallActivity is
                                                                // started for each profile returned.
                                                                TIMFriendshipManager.getInstance().getUsersProfile(identifiers, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                                                                    @Override
                                                                    public void onError(int code, String desc) {
                                                                        TUIKitLog.e(TAG, "loadUserProfile err code = " + code + ", desc = " + desc);
                                                                        tipD.dismiss();
                                                                    }

                                                                    @Override
                                                                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                                                       for (TIMUserProfile result : timUserProfiles) {
                                                                            Log.e("result", "identifier: " + result.getIdentifier() + " nickName: " + result.getNickName());
                                                                            if (result != null) {
                                                                                // This local model shadows the field userBean. It
                                                                                // describes the callee, with id, nickname and avatar
                                                                                // from the IM profile, sex fixed at 1 and the two
                                                                                // tokens from the server reply.
                                                                                MyUserModel userBean = new MyUserModel();
                                                                                userBean.setUserId(result.getIdentifier());
                                                                                userBean.setUser_nickname(result.getNickName());
                                                                                userBean.setAvatar(result.getFaceUrl());
                                                                                userBean.setSex(1);
                                                                                userBean.setFromToken(data.getFromToken());
                                                                                userBean.setToToken(data.getToToken());
                                                                                Intent it = new Intent(context, PlayerCallActivity.class);
                                                                                it.putExtra("CALL_USER_INFO", userBean);
                                                                                it.putExtra("CALL_CHANNEL_ID", data.getFromChannelName());
                                                                                it.putExtra("CALL_TYPE", type);
                                                                                // The "toToken" extra carries the reply's fromToken
                                                                                // value, while CALL_USER_INFO holds both tokens.
                                                                                it.putExtra("toToken", data.getFromToken());
                                                                                context.startActivity(it);
                                                                            }
                                                                        }
                                                                    }

                                                                });
                                                            }
                                                        });

                                                    }
                                                }
                                            }).show();
                                    tipD.dismiss();
                                } else {
                                    // Any other minute count, 3 or more or negative, places the
                                    // call straight away. The steps match the "continue" branch
                                    // above.
                                    IMHelp.sendVideoCallMsg(data, data.getFromChannelName(), toUserId, Integer.valueOf(type), new TIMValueCallBack<TIMMessage>() {
                                        @Override
                                        public void onError(int i, String s) {
                                            tipD.dismiss();
                                            LogUtils.i("IM 一对一消息推送失败！");
                                            ToastUtils.showLong("拨打通话失败！" + i);
                                        }

                                        @Override
                                        public void onSuccess(TIMMessage timMessage) {
                                            tipD.dismiss();
                                            LogUtils.i("IM 一对一消息推送成功！");
                                            List<String> identifiers = new ArrayList<>();
                                            identifiers.add(toUserId);
                                            TIMFriendshipManager.getInstance().getUsersProfile(identifiers, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                                                @Override
                                                public void onError(int code, String desc) {
                                                    TUIKitLog.e(TAG, "loadUserProfile err code = " + code + ", desc = " + desc);
                                                    tipD.dismiss();
                                                }

                                                @Override
                                                public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                                    for (TIMUserProfile result : timUserProfiles) {
                                                        Log.e("result", "identifier: " + result.getIdentifier() + " nickName: " + result.getNickName());
                                                        if (result != null) {
                                                            MyUserModel userBean = new MyUserModel();
                                                            userBean.setUserId(result.getIdentifier());
                                                            userBean.setUser_nickname(result.getNickName());
                                                            userBean.setAvatar(result.getFaceUrl());
                                                            userBean.setSex(1);
                                                            userBean.setFromToken(data.getFromToken());
                                                            userBean.setToToken(data.getToToken());
                                                            Intent it = new Intent(context, PlayerCallActivity.class);
                                                            it.putExtra("CALL_USER_INFO", userBean);
                                                            it.putExtra("CALL_CHANNEL_ID", data.getFromChannelName());
                                                            it.putExtra("CALL_TYPE", type);
                                                            it.putExtra("toToken", data.getFromToken());
                                                            context.startActivity(it);
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            } else if (data != null && data.getLine() != null && data.getLine().equals("2")) {
                                ToastUtil.s("对方占线中");
                                tipD.dismiss();
                            } else if (data != null && data.getLine() != null && data.getLine().equals("3")) {
                                ToastUtil.s("对方开启了勿扰");
                                tipD.dismiss();
                            } else if (data != null && data.getLine() != null && data.getLine().equals("4")) {
                                ToastUtil.s("对方已被你拉黑");
                                tipD.dismiss();
                            } else {
                                ToastUtil.s("对方不在线");
                                tipD.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base callback handles the error first, then the loading dialog
                            // is closed.
                            super.onError(e);
                            tipD.dismiss();
                        }
                    });
        } catch (Exception e) {
            LogUtils.i("exception:" + e.toString());
        }
    }

    @Override
    protected void initPlayerDisplayData() {

    }
}
