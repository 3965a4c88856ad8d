/*
 * Sets up process-wide services when the application starts and holds state that other screens
 * reach through the static sInstance. onCreate opens the greenDAO database, starts the IM SDK in
 * the main process only, and loads video-engine settings from preferences. One lifecycle callback
 * tracks the resumed activity in curActivity, which the forced-logout dialog needs as its context.
 * A second callback counts started activities to switch the IM SDK between foreground and
 * background and, while in the background, turns incoming messages into system notifications. The
 * RTC engine is created lazily by rtcEngine() and reports to one shared event handler that screens
 * register with.
 */
package com.velbevo.basedetect.app;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.mob.MobSDK;
import com.softgarden.baselibrary.BaseApplication;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMOfflinePushListener;
import com.tencent.imsdk.TIMOfflinePushNotification;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.custommsg.MsgModel;
import com.velbevo.basedetect.bean.custommsg.TIMMsgModel;
import com.velbevo.basedetect.dao.DaoMaster;
import com.velbevo.basedetect.dao.DaoSession;
import com.velbevo.basedetect.ui.chat.helper.ConfigHelper;
import com.velbevo.basedetect.ui.chat.ui.ChatActivity;
import com.velbevo.basedetect.ui.chat.utils.FileUtil;
import com.velbevo.basedetect.ui.common.LoginUtils;
import com.velbevo.basedetect.ui.event.EImOnCloseVideoLine;
import com.velbevo.basedetect.ui.event.EImOnNewMessages;
import com.velbevo.basedetect.ui.im.AppConfig;
import com.velbevo.basedetect.ui.im.BGEventManage;
import com.velbevo.basedetect.ui.im.JsonDataManage;
import com.velbevo.basedetect.ui.im.SDHandlerManager;
import com.velbevo.basedetect.ui.im.SaveData;
import com.velbevo.basedetect.ui.start.LoginActivity;
import com.velbevo.basedetect.ui.start.SplashActivity;
import com.velbevo.basedetect.ui.user.activity.rtc.AgoraEventHandler;
import com.velbevo.basedetect.ui.user.activity.rtc.EngineConfig;
import com.velbevo.basedetect.ui.user.activity.rtc.EventHandler;
import com.velbevo.basedetect.ui.user.activity.stats.StatsManager;
import com.velbevo.basedetect.utils.ContentUtils;
import com.velbevo.basedetect.utils.DemoLog;
import com.velbevo.basedetect.utils.PrefManager;
import com.velbevo.basedetect.utils.SPUtils;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class App extends BaseApplication {
    /**
     * Set in onCreate and returned by getInstances(), so it is null before the application has
     * been created.
     */
    public static App sInstance;
    /**
     * True after the last started activity stops outside a configuration change, and false again
     * as soon as one starts.
     */
    public static boolean isBack;
    /**
     * Only stored and returned by its getter and setter; nothing in this class reads it.
     */
    private TIMMsgModel pushVideoCallMessage;
    private boolean isInVideoCallWait;
    private boolean isInPrivateChatPage;
    public static final String tag = "QALBroadcastReceiver";
    /**
     * Static current user; the foreground check offers the re-login dialog only when this is
     * non-null.
     */
    public static MyUserModel userBean;
    private DaoSession mDaoSession;
    /**
     * Serves as the context for the single-argument forced-logout dialog and its button actions.
     */
    private Activity curActivity;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate touches classes that may live in a
        // secondary dex file.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code run by the init steps below can already reach the instance
        // through getInstances().
        sInstance = this;
        MobSDK.init(this);
        initDatabase();
        Utils.init(this);
        initTim();
        SaveData.init(this);
        initConfig();

        // Registered in every process, unlike StatisticActivityLifecycleCallback, which initTim
        // registers only in the main process.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // curActivity is set only between resume and pause, so it is null while the app is
                // in the background.
                curActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                curActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;

    /**
     * 设置greenDao
     */
    private void initDatabase() {
        // The helper, the writable database and the session stay open for the life of the process
        // and are handed out by getDb and getDaoSession.
        mHelper = new DaoMaster.DevOpenHelper(this, "notes-db", null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        // A single session is created here and shared by every caller of getDaoSession; it is null
        // until onCreate reaches this point.
        mDaoSession = mDaoMaster.newSession();
        JsonDataManage.init(this);
        SaveData.init(this);
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * 初始化 im
     */
    private void initTim() {
        // The app id is stored in ContentUtils in every process, before the main-process check
        // below.
        ContentUtils.TxContent.SDK_APPID = getResources().getInteger(R.integer.tencent_sdk_app_id);
        // Everything in this block runs only in the main process, so other processes get no IM
        // SDK, no offline push handling and no foreground or background tracking.
        if (SessionWrapper.isMainProcess(getApplicationContext())) {
            TUIKit.init(this, getResources().getInteger(R.integer.tencent_sdk_app_id), new ConfigHelper().getConfigs());
            this.registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
            TIMManager.getInstance().setOfflinePushListener(new TIMOfflinePushListener() {
                @Override
                public void handleNotification(TIMOfflinePushNotification timOfflinePushNotification) {

                    // Only pushes whose group option is ReceiveAndNotify produce a notification;
                    // pushes with any other option are dropped without one.
                    if (timOfflinePushNotification.getGroupReceiveMsgOpt() == TIMGroupReceiveMessageOpt.ReceiveAndNotify) {
                        //消息被设置为需要提醒
                        timOfflinePushNotification.doNotify(App.this.getApplicationContext(), R.mipmap.ic_launcher);
                        LogUtils.i("离线消息接受");
                    }
                }
            });
            // The user config with its status and message listeners is set before TIMManager.init
            // is called with the SDK config.
            initTimConfig();
            TIMSdkConfig config = new TIMSdkConfig(getResources().getInteger(R.integer.tencent_sdk_app_id));
            config.enableLogPrint(true)
                    .setLogLevel(4);
            TIMManager.getInstance().init(getApplicationContext(), config);
        }
    }

    private void initTimConfig() {
        TIMUserConfig userConfig = new TIMUserConfig();
        // Both events end in doAgainLogin, which shows nothing when no activity is resumed.
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                // The EImOnCloseVideoLine event is posted only when the account is forced offline,
                // not when the signature expires.
                BGEventManage.post(new EImOnCloseVideoLine());
                doAgainLogin("下线通知", "当前账号在其它设备登录,请重新登录!");
            }

            @Override
            public void onUserSigExpired() {
                doAgainLogin("下线通知", "当前用户签名过期,为了账户安全考虑请重新登录!");
            }
        });
        userConfig.enableReadReceipt(true);
        TIMManager.getInstance().setUserConfig(userConfig);
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {

            // Wraps the model in EImOnNewMessages and posts it on the default EventBus.
            private void postNewMessage(MsgModel model) {
                EImOnNewMessages eImOnNewMessages = new EImOnNewMessages();
                eImOnNewMessages.msg = model;
                EventBus.getDefault().post(eImOnNewMessages);
            }

            @Override
            public boolean onNewMessages(final List<TIMMessage> list) {
                LogUtils.i("msg发送方" + list.size());
                if (list != null) {
                    // Parsing and posting run on the background handler, so EventBus subscribers
                    // using the default thread mode are called on that thread.
                    SDHandlerManager.getBackgroundHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            for (final TIMMessage msg : list) {
                                TIMElemType eLastType = null;
                                for (int idx = 0; idx < msg.getElementCount(); ++idx) {
                                    TIMElem elem = msg.getElement(idx);
                                    LogUtils.i("msg发送方" + msg.getSender());
                                    TIMElemType eType = msg.getElement(idx).getType();

                                    // A custom element directly after a text element is skipped.
                                    // TIMMsgModel parses the whole message, so it is posted once,
                                    // for its first element that is not skipped.
                                    if (eLastType == TIMElemType.Text && eType == TIMElemType.Custom) {
                                        // 紧跟在文本之后的自定义元素跳过
                                    } else {
                                        if (AppConfig.DEBUG) {
                                            msg.getConversation();
                                        }


                                        // Messages in system conversations are never parsed or
                                        // posted; the conversation type is compared by its enum
                                        // name.
                                        if (!msg.getConversation().getType().toString().equals("System")) {

                                            boolean isCallCustomMsg = true;
                                            TIMMsgModel msgModel = new TIMMsgModel(msg, true);

                                            // The filtered values are compared as raw numbers; any
                                            // other value returned by getCustomMsgType is posted.
                                            if (msgModel.getCustomMsgType() == 12 || msgModel.getCustomMsgType() == 14 || msgModel.getCustomMsgType() == 13 || msgModel.getCustomMsgType() == 25 || msgModel.getCustomMsgType() == 23) {
                                                //这些类型的自定义消息不作为新消息分发
                                                isCallCustomMsg = false;
                                            }
                                            if (isCallCustomMsg) {
                                                postNewMessage(msgModel);
                                            }
                                        }

                                        eLastType = eType;
                                        // Leaving the element loop here means each message is
                                        // posted at most once, however many elements it has.
                                        break;
                                    }
                                }
                            }

                        }
                    });
                }
                // Returning false leaves the list available to the SDK's other message listeners
                // instead of consuming it.
                return false;
            }
        });
    }

    /**
     * 重新登录
     */
    private void doAgainLogin(String title, String msg) {
        // When the app is in the background there is no resumed activity, and the event is
        // dropped; nothing queues it to show later.
        if (curActivity == null) {
            return;
        }
        new PromptDialog(curActivity).setTitle(title).setContent(msg).setPositiveButton("确定").setNegativeButton("取消").
                setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(PromptDialog dialog, boolean positive) {
                        if (positive) {
                            // The positive button starts LoginActivity through Utils.goActivity
                            // and calls finish on what that returns; the negative button runs the
                            // logout path in LoginUtils instead.
                            com.velbevo.basedetect.utils.Utils.goActivity(curActivity, LoginActivity.class).finish();
                        } else {
                            LoginUtils.doLoginOut(curActivity);
                        }

                    }
                }).show();
    }

    /**
     * 重新登录
     */
    private void doAgainLogin(final Activity activity, String title, String msg) {
        // Used by the foreground check, which passes the activity being started because
        // curActivity is only set once an activity resumes, after onActivityStarted.
        new PromptDialog(activity).setTitle(title).setContent(msg).setPositiveButton("确定").setNegativeButton("取消").
                setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(PromptDialog dialog, boolean positive) {
                        if (positive) {
                            com.velbevo.basedetect.utils.Utils.goActivity(curActivity, LoginActivity.class).finish();
                        } else {
                            LoginUtils.doLoginOut(curActivity);
                        }
                    }
                }).show();
    }

    /**
     * Static accessor for sInstance; it returns null if called before onCreate.
     */
    public static App getInstances() {
        return sInstance;
    }

    public TIMMsgModel getPushVideoCallMessage() {
        return pushVideoCallMessage;
    }

    public void setPushVideoCallMessage(TIMMsgModel pushVideoCallMessage) {
        this.pushVideoCallMessage = pushVideoCallMessage;
    }

    public boolean isInPrivateChatPage() {
        return isInPrivateChatPage;
    }


    /**
     * 当前是否处于私聊页面
     */
    public void setInPrivateChatPage(boolean inPrivateChatPage) {
        isInPrivateChatPage = inPrivateChatPage;
    }


    public boolean isInVideoCallWait() {
        return isInVideoCallWait;
    }

    public void setInVideoCallWait(boolean inVideoCallWait) {
        isInVideoCallWait = inVideoCallWait;
    }


    /**
     * Counts activities that have started but not yet stopped; the count moving from 0 to 1 marks
     * entering the foreground and from 1 to 0 marks entering the background, with configuration
     * changes left out on both edges.
     */
    class StatisticActivityLifecycleCallback implements ActivityLifecycleCallbacks {
        /**
         * Remembers whether the last stop was for a configuration change, so the start of the
         * recreated activity that follows is not taken as returning to the foreground.
         */
        private boolean isChangingConfiguration;
        private int foregroundActivities = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            DemoLog.i("onActivityCreated", "onActivityCreated bundle: " + bundle);
            if (null != bundle) {
                //从保存的状态重建时重新走启动页
                Intent intent = new Intent(activity, SplashActivity.class);
                // NEW_TASK is required because this starts the splash screen from the application
                // context, not from the activity; the restored activity is not finished here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        @Override
        public void onActivityStarted(final Activity activity) {
            foregroundActivities++;
            // Example: A starts (count 1, foreground entry), B starts (2), A stops (1); only the
            // first start, with no configuration change pending, runs this block.
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                DemoLog.i("application", "application enter foreground");
                isBack = false;

                // The dialog is offered only with a stored user, outside LoginActivity, and when
                // getLoginStatus() returns 3.
                if (userBean != null && !(activity instanceof LoginActivity) && TIMManager.getInstance().getLoginStatus() == 3) {
                    doAgainLogin(activity, "下线通知", "当前账号在其它设备登录,请重新登录!");
                }

                TIMManager.getInstance().doForeground(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        DemoLog.e("err", "doForeground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        DemoLog.i("success", "doForeground success");
                    }
                });
                // Removing the listener stops message notifications while the app is visible;
                // onActivityStopped adds it back on the next entry into the background.
                TUIKit.removeIMEventListener(mIMEventListener);
            }
            // Cleared after each start, so the flag covers only the one start that follows a
            // configuration-change stop.
            isChangingConfiguration = false;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            foregroundActivities--;
            // A stop for a configuration change is not entering the background: the recreated
            // activity starts again at once, and that start is not taken as entering the foreground.
            if (foregroundActivities == 0 && !activity.isChangingConfigurations()) {
                DemoLog.i("application", "application enter background");
                isBack = true;
                // Unread counts of every conversation in the list are summed, with no filter on
                // conversation type, and handed to the SDK as the background unread count.
                int c2cUnread = 0;
                List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
                for (TIMConversation conversation : conversationList) {
                    c2cUnread += conversation.getUnreadMessageNum();

                }
                TIMBackgroundParam param = new TIMBackgroundParam();
                param.setC2cUnread(c2cUnread);
                TIMManager.getInstance().doBackground(param, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        DemoLog.e("doBackground", "doBackground err = " + code + ", desc = " + desc);

                    }

                    @Override
                    public void onSuccess() {
                        DemoLog.i("doBackground", "doBackground success");
                    }
                });
                // From here until the next foreground entry, new messages delivered to
                // mIMEventListener become system notifications.
                TUIKit.addIMEventListener(mIMEventListener);
            }
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        /**
         * Builds a one-line text summary for each message and shows it as a notification that
         * opens the sender's chat.
         */
        private IMEventListener mIMEventListener = new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {


                // The enabled_push preference defaults to true, so notifications appear until the
                // stored value is false.
                boolean enabled = (boolean) SPUtils.get(getInstances(), "enabled_push", true);
                if (!enabled) return;

                messages:
                for (TIMMessage msg : msgs) {
                    // Example: a text element "hi" followed by an image element gives the content
                    // "hi[图片]".
                    String content = "";
                    for (int i = 0; i < msg.getElementCount(); i++) {
                        TIMElem elem = msg.getElement(i);
                        if (elem.getType() == TIMElemType.Sound) {
                            content += "[语音]";
                        } else if (elem.getType() == TIMElemType.File) {
                            content += "[文件]";
                        } else if (elem.getType() == TIMElemType.Text) {
                            TIMTextElem e = (TIMTextElem) elem;
                            content += e.getText();
                        } else if (elem.getType() == TIMElemType.Image) {
                            content += "[图片]";
                        } else if (elem.getType() == TIMElemType.Face) {
                            content += "[表情]";
                        } else if (elem.getType() == TIMElemType.Custom) {
                            TIMCustomElem e = (TIMCustomElem) elem;
                            if (!TextUtils.isEmpty(e.getDesc())) {
                                content += e.getDesc();
                            }
                            // Once the text gathered so far contains 视频, this message gets no
                            // notification; later messages in the list still do.
                            if (content.contains("视频"))
                                continue messages;
                        } else if (elem.getType() == TIMElemType.Location) {
                            TIMLocationElem e = (TIMLocationElem) elem;
                            content += ("[位置信息]" + e.getDesc());
                        } else if (elem.getType() == TIMElemType.Video) {
                            content += "[视频]";
                        }

                    }
                    // The conversation peer becomes the chat id and the sender nickname the title;
                    // a message whose elements match none of the types above still gets a
                    // notification with empty content.
                    sendCustomHeadsUpViewNotification(getApplicationContext(), msg.getConversation().getPeer(), msg.getSenderNickname(), content);
                }
            }
        };
        /**
         * Starts at 1 and rises with each notification, so every notification gets a new id and
         * none replaces an earlier one; the counter restarts with the process.
         */
        private int mNotificationId = 1;

        public void sendCustomHeadsUpViewNotification(Context context, String id, String title, String msg) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            String CHANNEL_ID = "1";
            // From API 26 a notification must belong to a channel; creating a channel id that
            // already exists does not create a duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "离线通知", NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(mChannel);
            }


            // The tap target is a C2C chat whose id is the given peer and whose name is the title,
            // passed to ChatActivity under the chatInfo extra.
            ChatInfo mChatInfo = new ChatInfo();
            mChatInfo.setType(TIMConversationType.C2C);
            mChatInfo.setId(id);
            mChatInfo.setChatName(title);


            Intent notificationIntent = new Intent(context, ChatActivity.class);
            notificationIntent.putExtra("chatInfo", mChatInfo);


            // Each notification's request code is its id, so each has its own PendingIntent and
            // opens the chat with its own peer.
            PendingIntent contentIntent = PendingIntent.getActivity(context, mNotificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_vlian)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .setContentIntent(contentIntent);
            mNotificationManager.notify(mNotificationId++, notification.build());
        }
    }


    public static MyUserModel getUserBean() {
        return userBean;
    }

    public static void setUserBean(MyUserModel userBean) {
        App.userBean = userBean;
    }


    /**
     * Filled from preferences in initConfig and returned by engineConfig().
     */
    private EngineConfig mGlobalConfig = new EngineConfig();

    /**
     * The same handler instance is passed to the engine when it is created, and
     * registerEventHandler and removeEventHandler add or remove listeners on it, so screens can
     * register before the engine exists.
     */
    private AgoraEventHandler mHandler = new AgoraEventHandler();

    private StatsManager mStatsManager = new StatsManager();

    private RtcEngine mRtcEngine;

    private void initConfig() {
        // These values are read once in onCreate; this method is the only place in this class that
        // loads them.
        SharedPreferences pref = PrefManager.getPreferences(getApplicationContext());
        mGlobalConfig.setVideoDimenIndex(pref.getInt(
                "pref_profile_index", 2));
        // One flag drives both the engine config and StatsManager, so the two always agree on
        // whether stats are shown.
        boolean showStats = pref.getBoolean("pref_enable_stats", false);
        mGlobalConfig.setIfShowVideoStats(showStats);
        mStatsManager.enableStats(showStats);
    }

    public EngineConfig engineConfig() {
        return mGlobalConfig;
    }

    public RtcEngine rtcEngine() {
        // Created on the first call only; if create itself throws, the exception is printed and
        // null is returned, and the next call tries again, so callers must handle a null engine.
        if (mRtcEngine == null) {
            try {
                mRtcEngine = RtcEngine.create(getApplicationContext(), "YOUR_AGORA_APP_ID", mHandler);
                // Sets the live-broadcasting channel profile, turns on video and writes the engine
                // log to the file FileUtil prepares.
                mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
                mRtcEngine.enableVideo();
                mRtcEngine.setLogFile(FileUtil.initializeLogFile(this));
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        return mRtcEngine;
    }

    public StatsManager statsManager() {
        return mStatsManager;
    }

    public void registerEventHandler(EventHandler handler) {
        mHandler.addHandler(handler);
    }

    public void removeEventHandler(EventHandler handler) {
        mHandler.removeHandler(handler);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, not on production devices, so the
        // engine is not reliably released through this path.
        RtcEngine.destroy();
    }
}
