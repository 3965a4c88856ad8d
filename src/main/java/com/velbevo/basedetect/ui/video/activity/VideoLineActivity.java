/*
 * Runs a one-to-one video or voice call: it reads the partner, price and free-trial options from
 * the intent, creates an RtcEngine once audio, camera and storage permissions are granted, and
 * joins the partner's channel with the local preview in the small frame and remote video in the
 * big one. While the call runs, a 60-second task polls the expense endpoint for type "0" accounts,
 * opening a top-up popup when time is short and starting a 60 s hang-up countdown when it runs
 * out. EventBus subscribers receive gift, text, end-call, close-call and pay events and append
 * lines to guardInfoList, which the RecyclerView shows. The hang-up button, back press, remote
 * leave, the balance and free-trial timers and a server close event all end through hangUpVideo,
 * which mutes streams, notifies the peer and server, and opens VideoEndActivity. A peer end-call
 * message opens the end screen directly, and onDestroy stops the poll and timers and destroys the
 * engine.
 */
package com.velbevo.basedetect.ui.video.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.tillusory.sdk.TiSDK;
import cn.tillusory.sdk.TiSDKManager;
import cn.tillusory.tiui.TiPanelLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.SPUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.BaseActivity;
import com.velbevo.basedetect.bean.ChargeInfo;
import com.velbevo.basedetect.bean.ConfigModel;
import com.velbevo.basedetect.bean.ExpenseInfo;
import com.velbevo.basedetect.bean.GiftAnimationModel;
import com.velbevo.basedetect.bean.MessageGiftEvent;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.MessagePop;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.NoticeInfo;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.Wallet;
import com.velbevo.basedetect.bean.WxRecharge;
import com.velbevo.basedetect.bean.custommsg.CustomMsg;
import com.velbevo.basedetect.bean.custommsg.CustomMsgPrivateGift;
import com.velbevo.basedetect.bean.custommsg.TIMMsgModel;
import com.velbevo.basedetect.business.CuckooCheckRateBusiness;
import com.velbevo.basedetect.business.CuckooVideoLineTimeBusiness;
import com.velbevo.basedetect.dao.GiftBeanDao;
import com.velbevo.basedetect.dao.bean.GiftBean;
import com.velbevo.basedetect.ui.common.Common;
import com.velbevo.basedetect.ui.dialog.InputTextDialog;
import com.velbevo.basedetect.ui.event.EImOnCloseVideoLine;
import com.velbevo.basedetect.ui.event.EImOnNewMessages;
import com.velbevo.basedetect.ui.event.EImOnPrivateMessage;
import com.velbevo.basedetect.ui.event.EImVideoCallEndMessages;
import com.velbevo.basedetect.ui.event.EWxPayResultCodeComplete;
import com.velbevo.basedetect.ui.im.IMHelp;
import com.velbevo.basedetect.ui.im.RequestConfig;
import com.velbevo.basedetect.ui.user.activity.RechargeActivity;
import com.velbevo.basedetect.ui.video.adapter.GiftInfoAdapter;
import com.velbevo.basedetect.ui.video.presenter.VideoPresenter;
import com.velbevo.basedetect.utils.BGTimedTaskManage;
import com.velbevo.basedetect.utils.DialogHelp;
import com.velbevo.basedetect.utils.TiSDKRender;
import com.velbevo.basedetect.utils.Utils;
import com.velbevo.basedetect.widget.CircleTextProgressbar;
import com.velbevo.basedetect.widget.GiftAnimationContentView;
import com.velbevo.basedetect.widget.GiftBottomDialog;
import com.velbevo.basedetect.widget.ShowPayPop;
import com.velbevo.basedetect.wxpay.WChatPayService;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频界面
 */
public class VideoLineActivity extends BaseActivity<VideoPresenter> implements CuckooVideoLineTimeBusiness.VideoLineTimeBusinessCallback, InputTextDialog.SendMsgListener {

    /**
     * Passed to Utils.initTransP in initData, right after the status bar is made translucent.
     */
    View top;
    /**
     * Big frame; it holds at most one SurfaceView, because setupRemoteVideo returns once it has a
     * child and switchVideoView clears it before adding one. In layout state 1 that child shows
     * the remote user and is tagged with the remote uid, which onRemoteUserVideoMuted compares
     * against.
     */
    @BindView(R.id.video_chat_big)
    FrameLayout video_chat_big;
    /**
     * Cover for the big frame, shown while the camera is off and the local preview sits in the big
     * frame (videoViewStatus 2).
     */
    @BindView(R.id.video_chat_big_bac)
    FrameLayout bigVideoViewBac;
    /**
     * Small overlay frame; every surface put in it calls setZOrderMediaOverlay(true) so it draws
     * above the big frame's surface.
     */
    @BindView(R.id.video_chat_small)
    FrameLayout video_chat_small;
    /**
     * Cover for the small frame, shown while the camera is off and the local preview sits in the
     * small frame (videoViewStatus 1).
     */
    @BindView(R.id.video_chat_small_bac)
    FrameLayout smallVideoViewBac;

    /**
     * Its selected state is the mute flag: onLocalAudioMuteClicked flips it and passes it straight
     * to muteLocalAudioStream.
     */
    @BindView(R.id.videochat_voice)
    ImageView isSoundOut;
    @BindView(R.id.close_video_chat)
    ImageView closeVideo;
    /**
     * The selected state only picks the icon; doCutCamera performs the actual switch.
     */
    @BindView(R.id.videochat_switch)
    ImageView cutCamera;
    @BindView(R.id.videochat_gift)
    ImageView videoGift;
    /**
     * Started in initData; showLiveLineEnd copies its displayed text into chatData as the call
     * duration.
     */
    @BindView(R.id.time_chat)
    Chronometer videoChatTimer;
    TextView tv_time_info;
    CircleImageView headImage;
    TextView nickName;
    TextView tv_follow;

    @BindView(R.id.root_view)
    RelativeLayout root_view;

    @BindView(R.id.tv_chat_unit_price)
    TextView tv_chat_unit_price;

    @BindView(R.id.tv_reward)
    TextView tv_reward;

    /**
     * Shows guardInfoList, the shared log of gift and chat lines, and is scrolled to the last
     * entry after each update.
     */
    @BindView(R.id.recycler_view)
    RecyclerView giftInfoRv;

    /**
     * pushGiftMsg and onNewMsgEventThread update the log only while this is non-null; its handler
     * starts in initData and stops in onStop.
     */
    GiftAnimationContentView mGiftAnimationContentView;

    /**
     * Free-trial countdown given FREE_TIME seconds; hidden when that is 0 or when onFreeTimeEnd
     * fires, and onFreeTime writes the remaining count into it.
     */
    @BindView(R.id.progress_bar_time)
    CircleTextProgressbar progress_bar_time;

    TextView tv_userCoin;

    /**
     * Account loaded from SPUtil under "UseBean"; its token serves the wallet, charge-list and
     * recharge requests, while the gift, hangup and expense requests use App.userBean's token.
     */
    private MyUserModel userBean;
    TextView thisPlayerNumber;

    @BindView(R.id.iv_open_beauty)
    ImageView iv_open_beauty;

    private TiSDKManager tiSDKManager;

    private CuckooCheckRateBusiness cuckooCheckRateBusiness;
    /**
     * From CALL_TYPE, default 1; 1 selects video engine setup and ThType "2" on the end screen,
     * any other value voice setup and ThType "1".
     */
    private int callType;

    /**
     * The other party, from CALL_USER_DATA; supplies the channel id, join token and user id, and
     * is annotated and forwarded to VideoEndActivity when the call ends.
     */
    private MyUserModel chatData;

    /**
     * Per-minute price text from VIDEO_DEDUCTION, formatted into the unit-price label together
     * with the configured currency.
     */
    private String videoDeduction;
    /**
     * True selects initBeCallView, which hides the time, reward and coin labels; false selects
     * initCallView, which shows them.
     */
    private boolean isNeedCharge = false;

    /**
     * Remote uid recorded when its first frame is decoded; switchVideoView uses it to rebind the
     * remote stream to whichever frame it moves to.
     */
    private int videoUid;

    private String video_px;

    /**
     * Gift catalogue from the local GiftBeanDao, handed to each GiftBottomDialog.
     */
    private ArrayList<GiftBean> list;
    private GiftBeanDao giftBeanDao;
    private GiftInfoAdapter giftInfoAdapter;

    /**
     * Log of chat and gift lines that only grows; the adapter receives this same list and is
     * re-set after appends.
     */
    private List<String> guardInfoList = new ArrayList<>();

    private GiftBottomDialog giftBottomDialog;

    /**
     * Repeats every 60000 ms to request expense info; stopped in hangUpVideo and in onDestroy.
     */
    private BGTimedTaskManage getVideoTimeInfoTask;

    /**
     * 1 means local preview in the small frame and remote video in the big one; 2 means swapped.
     * switchVideoView flips it, and closeCamera uses it to pick which cover to show.
     */
    private int videoViewStatus = 1;

    /**
     * Replaced by a new dialog on each changeEditStatus(true); changeEditStatus(false) dismisses
     * the latest one.
     */
    private InputTextDialog inputTextDialog;

    /**
     * C2C conversation with chatData's user, used to send gift messages.
     */
    private TIMConversation conversation;

    private ImageView iv_video_chat_lucky_corn;

    /**
     * Local camera state, flipped at the end of closeCamera; switchVideoView reads it to keep the
     * cover on the frame holding the local preview.
     */
    private boolean isOpenCamera = true;

    private ImageView iv_close_camera;

    private ArrayList<ChargeInfo> chargelist;

    /**
     * Kept so onDestroy can cancel them: this one hangs up 3 s after the free time ends, the next
     * one 60 s after the balance runs out.
     */
    private CountDownTimer freeTimeEndTimer;
    private CountDownTimer timeOutTimer;

    /**
     * Requested together each time any single one of them is found missing.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final int PERMISSION_REQ_ID = 22;
    /**
     * The code every permission request here uses, and the only one onRequestPermissionsResult
     * acts on; it equals PERMISSION_REQ_ID.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID + 1;
    /**
     * Created in initSet, so it stays null until all permissions are granted;
     * operationVideoAndAudio and leaveChannel check for null, and onDestroy and doLogout reset it
     * after RtcEngine.destroy.
     */
    private RtcEngine mRtcEngine;
    /**
     * Canvases for the current small and big frames, replaced whenever switchVideoView rebuilds
     * the surfaces.
     */
    private VideoCanvas smallVideoCanvas,bigVideoCanvas;

    public static final String CALL_USER_DATA = "CALL_USER_DATA"; //当前通话用户资料
    public static final String CALL_TYPE = "CALL_TYPE"; //通话类型 1,2 (视频 or 音频)
    public static final String VIDEO_DEDUCTION = "VIDEO_DEDUCTION"; //主播视频扣费
    public static final String FREE_TIME = "FREE_TIME"; //显示免费看时间文字
    public static final String IS_NEED_CHARGE = "IS_NEED_CHARGE"; //是否需要执行收费逻辑
    public static final String VIDEO_PX = "VIDEO_PX"; //主播视频分辨率
    public static final String IS_BE_CALL = "IS_BE_CALL"; //主叫 被叫

    /**
     * Setup runs in a fixed order: beauty SDK for type "1" users, reset of the per-call gift
     * totals, initData, then the permission checks. initData must come first because initSet reads
     * callType and chatData, which initData fills in.
     */
    @Override
    protected void initialize() {

        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");

        // Only type "1" accounts get the beauty panel overlay; the same check gates frame-observer
        // registration in joinChannel and its teardown in leaveChannel.
        if (App.userBean.getType().equals("1")) {
            TiSDK.init("YOUR_TISDK_KEY", this);
            TiSDK.setLog(true);
            addContentView(new TiPanelLayout(this).init(TiSDKManager.getInstance()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Per-call gift totals start at zero; the gift handlers add to them during the call.
        App.userBean.setZbSum(0);
        App.userBean.setYhSum(0);
        initData();

        // && short-circuits, so at most one permission request is raised per call. All three
        // checks pass the same request code, 22. If any permission is not yet granted, initSet
        // runs from onRequestPermissionsResult once the user has granted them all.
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID_RECORD_AUDIO) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID_RECORD_AUDIO) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[2], PERMISSION_REQ_ID_RECORD_AUDIO)) {
            initSet();
        }

    }

    /**
     * Returns true when the permission is already granted. Otherwise it requests the whole
     * REQUESTED_PERMISSIONS array, not just this one, and returns false so the caller stops
     * checking.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Starts the call only when every entry in grantResults is granted; a denial, an empty result
     * or another request code leaves setup not started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQ_ID_RECORD_AUDIO || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        initSet();
    }

    /**
     * Reads the call extras and gift list, wires views and listeners, starts the free-trial
     * countdown and chronometer, builds the minute poll, and loads partner data and wallet. It
     * runs before any permission check, so nothing here touches mRtcEngine directly.
     */
    private void initData() {
        chatData = (MyUserModel) getIntent().getSerializableExtra(CALL_USER_DATA);
        video_px = getIntent().getStringExtra(VIDEO_PX);
        giftBeanDao = ((App) getApplication()).getDaoSession().getGiftBeanDao();
        list = new ArrayList<>();
        // The loadAll result replaces the empty list created just above.
        list = (ArrayList<GiftBean>) giftBeanDao.loadAll();

        QMUIStatusBarHelper.translucent(this);
        Utils.initTransP(top);

        iv_close_camera = findViewById(R.id.iv_close_camera);
        iv_video_chat_lucky_corn = findViewById(R.id.iv_video_chat_lucky_corn);
        video_chat_small.setOnClickListener(this);
        video_chat_big.setOnClickListener(this);
        iv_video_chat_lucky_corn.setOnClickListener(this);

        iv_open_beauty.setOnClickListener(this);
        progress_bar_time.setProgressColor(getResources().getColor(R.color.admin_color));
        progress_bar_time.setOutLineColor(getResources().getColor(R.color.transparent));
        mGiftAnimationContentView.startHandel();

        // CALL_TYPE defaults to 1 (video) when the extra is missing.
        callType = getIntent().getIntExtra(CALL_TYPE, 1);

        videoDeduction = getIntent().getStringExtra(VIDEO_DEDUCTION);
        // For VIDEO_DEDUCTION "20" the label reads "20", then the currency from RequestConfig,
        // then "/分钟".
        tv_chat_unit_price.setText(String.format(Locale.getDefault(), "%s%s/分钟", videoDeduction, RequestConfig.getConfigObj().getCurrency()));

        videoChatTimer.setTextColor(getResources().getColor(R.color.white));
        String videoCallMsgAlert = ConfigModel.getInitData().getVideo_call_msg_alert();
        if (!TextUtils.isEmpty(videoCallMsgAlert)) {
            ToastUtils.showLong(videoCallMsgAlert);
        }

        giftInfoRv.setLayoutManager(new LinearLayoutManager(this));
        giftInfoAdapter = new GiftInfoAdapter(guardInfoList, this);
        giftInfoRv.setAdapter(giftInfoAdapter);

        // FREE_TIME is in seconds; 30 becomes 30000 ms for the progress bar, while 0 hides the bar
        // instead of starting it.
        int freeTime = getIntent().getIntExtra(FREE_TIME, 0);
        isNeedCharge = getIntent().getBooleanExtra(IS_NEED_CHARGE, false);

        progress_bar_time.setTimeMillis(freeTime * 1000);
        if (freeTime == 0) {
            progress_bar_time.setVisibility(View.GONE);
        } else {
            progress_bar_time.start();
        }
        if (isNeedCharge) {
            initBeCallView();
            initBeCallAction();
        } else {
            initCallView();
            initCallAction();
        }

        // Uses chatData's user id as the peer, so CALL_USER_DATA must be in the intent by this
        // point.
        conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.C2C, chatData.getUserId());

        videoChatTimer.start();
        // Each 60000 ms tick calls requestGetVideoCallTimeInfo, which does nothing unless the
        // local account type is "0".
        getVideoTimeInfoTask = new BGTimedTaskManage();
        getVideoTimeInfoTask.setTime(60000);
        getVideoTimeInfoTask.setTimeTaskRunnable(new BGTimedTaskManage.BGTimeTaskRunnable() {
            @Override
            public void onRunTask() {
                requestGetVideoCallTimeInfo();
            }
        });
        getVideoTimeInfoTask.startRunnable(true);
        requestUserData();

        getWallet();
    }

    /**
     * Reached only once all permissions are granted; the engine is created before joinChannel
     * because joinChannel uses it.
     */
    private void initSet(){
        setOnclickListener(isSoundOut, closeVideo, cutCamera, videoGift,
                headImage, tv_follow, iv_close_camera);

        // CALL_TYPE 1 is video; any other value takes the voice-only path and hides the camera
        // toggle with its word.
        if (callType == 1) {
            initAgoraEngineAndJoinChannel();
        } else {
            initAgoraVoiceEngineAndJoinChannel();
            ((View) iv_close_camera.getParent()).setVisibility(View.GONE);
        }

        joinChannel();
    }

    /**
     * Creates a video engine bound to mRtcEventHandler, rethrowing any creation failure as a
     * RuntimeException that carries the stack trace. Video is encoded at 640x360 and 15 fps in
     * fixed portrait, and the local preview goes to the small frame, matching videoViewStatus 1.
     */
    private void initAgoraEngineAndJoinChannel() {
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID",
                    mRtcEventHandler);
            mRtcEngine.setLogFilter(io.agora.rtc.Constants.LOG_FILTER_DEBUG);
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
        mRtcEngine.enableVideo();
        mRtcEngine.enableAudio();
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));

        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        video_chat_small.addView(surface);
        // The local uid is App.userBean's uid parsed as an Integer; a non-numeric uid throws
        // NumberFormatException here.
        smallVideoCanvas = new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, Integer.valueOf((App.userBean.getUid())));
        mRtcEngine.setupLocalVideo(smallVideoCanvas);
        Log.e("initstatus", "初始化本地视图");
    }

    /**
     * Voice variant with the same engine creation and error handling, but video is disabled and no
     * local surface is created.
     */
    private void initAgoraVoiceEngineAndJoinChannel() {
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID",
                    mRtcEventHandler);
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
        mRtcEngine.disableVideo();
        mRtcEngine.enableAudio();
    }

    private void initCallView() {
        tv_chat_unit_price.setVisibility(View.GONE);
        tv_time_info.setVisibility(View.VISIBLE);
        tv_reward.setVisibility(View.VISIBLE);
        tv_userCoin.setVisibility(View.VISIBLE);
    }

    /**
     * Variant used when isNeedCharge is true: all four info labels are hidden.
     */
    private void initBeCallView() {
        tv_chat_unit_price.setVisibility(View.GONE);
        tv_time_info.setVisibility(View.GONE);
        tv_reward.setVisibility(View.GONE);
        tv_userCoin.setVisibility(View.GONE);
    }

    /**
     * super.onClick runs first; ids without a case here fall through with no action.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.close_video_chat:
                logoutChat();
                break;

            case R.id.videochat_switch:
                // The icon toggle comes first, then the real camera switch and the beauty-renderer
                // flag.
                onSwitchCameraClicked();
                doCutCamera();
                break;
            case R.id.videochat_gift:
                clickOpenGiftDialog();
                break;
            case R.id.videochat_voice:
                onLocalAudioMuteClicked();
                break;
            case R.id.this_player_img:
                Common.jumpUserPage(this, chatData.getUserId());
                break;

            case R.id.say_rl:
                changeEditStatus(true);
                break;

            case R.id.this_player_loveme:
                doLoveHer();
                break;

            case R.id.video_chat_small:
                switchVideoView();
                break;

            case R.id.iv_close_camera:
                closeCamera();
                break;
        }
    }

    /**
     * true creates and shows a fresh input dialog with this activity as its send listener; false
     * dismisses the current one if it is showing.
     */
    protected void changeEditStatus(boolean isShow) {
        if (isShow) {
            inputTextDialog = new InputTextDialog(VideoLineActivity.this);
            inputTextDialog.show();
            inputTextDialog.setSendMsgListener(VideoLineActivity.this);
        } else {
            if (inputTextDialog.isShowing()) {
                inputTextDialog.dismiss();
            }
        }
    }

    /**
     * Runs on the first decoded remote frame. The child-count guard keeps a single remote view
     * even if frames are decoded again; the surface is tagged with the uid so mute events can
     * match it, and the uid is stored for later swaps.
     */
    private void setupRemoteVideo(int uid) {
        if (video_chat_big.getChildCount() >= 1) {
            return;
        }

        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setTag(uid);
        video_chat_big.addView(surface);
        videoUid = uid;
        bigVideoCanvas = new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid);
        mRtcEngine.setupRemoteVideo(bigVideoCanvas);
    }

    /**
     * Any remote user going offline clears the big frame and ends the call through hangUpVideo.
     */
    private void onRemoteUserLeft() {
        video_chat_big.removeAllViews();

        hangUpVideo();
    }

    /**
     * Acts only when the big frame's surface carries this uid as its tag. After a swap the big
     * frame holds the untagged local surface, so remote mute events then change nothing.
     */
    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        SurfaceView surface = (SurfaceView) video_chat_big.getChildAt(0);

        if (surface == null){
            return;
        }

        Object tag = surface.getTag();
        if (tag != null && (Integer) tag == uid) {
            surface.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Turning the camera off stops local capture and shows the cover over the frame holding the
     * local preview, the small one in state 1 and the big one in state 2. Turning it on hides both
     * covers and makes the small frame visible.
     */
    private void closeCamera() {
        if (isOpenCamera) {
            mRtcEngine.enableLocalVideo(false);
            if (videoViewStatus == 1) {
                smallVideoViewBac.setVisibility(View.VISIBLE);
                bigVideoViewBac.setVisibility(View.GONE);
            } else {
                smallVideoViewBac.setVisibility(View.GONE);
                bigVideoViewBac.setVisibility(View.VISIBLE);
            }
            iv_close_camera.setImageResource(R.mipmap.ic_close_camera);
            ToastUtils.showLong("摄像头已关闭");
        } else {
            mRtcEngine.enableLocalVideo(true);
            video_chat_small.setVisibility(View.VISIBLE);
            smallVideoViewBac.setVisibility(View.GONE);
            bigVideoViewBac.setVisibility(View.GONE);
            iv_close_camera.setImageResource(R.mipmap.ic_open_camera);
            ToastUtils.showLong("摄像头已打开");
        }
        isOpenCamera = !isOpenCamera;
    }

    /**
     * Unbinds both canvases and rebuilds both surfaces instead of moving them. From state 1 the
     * remote uid goes to the small frame and the local preview (uid 0) to the big one, giving
     * state 2; from state 2 the reverse restores state 1.
     */
    private void switchVideoView() {
        video_chat_small.removeAllViews();
        video_chat_big.removeAllViews();
        // The old bindings are cleared before the new canvases are set.
        mRtcEngine.setupLocalVideo(null);
        mRtcEngine.setupRemoteVideo(null);

        // The big frame may have been hidden by onUserEnableVideo or onUserEnableLocalVideo, so it
        // is shown again for the new layout.
        video_chat_big.setVisibility(View.VISIBLE);

        if (videoViewStatus == 1) {
            SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
            surface.setTag(videoUid);
            video_chat_small.addView(surface);
            surface.setZOrderMediaOverlay(true);
            smallVideoCanvas = new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, videoUid);
            mRtcEngine.setupRemoteVideo(smallVideoCanvas);

            SurfaceView surface2 = RtcEngine.CreateRendererView(getBaseContext());
            video_chat_big.addView(surface2);
            bigVideoCanvas = new VideoCanvas(surface2, VideoCanvas.RENDER_MODE_HIDDEN, 0);
            mRtcEngine.setupLocalVideo(bigVideoCanvas);
            videoViewStatus = 2;
        } else {
            SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
            video_chat_small.addView(surface);
            surface.setZOrderMediaOverlay(true);
            smallVideoCanvas = new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0);
            mRtcEngine.setupLocalVideo(smallVideoCanvas);

            SurfaceView surface2 = RtcEngine.CreateRendererView(getBaseContext());
            surface2.setTag(videoUid);
            video_chat_big.addView(surface2);
            bigVideoCanvas = new VideoCanvas(surface2, VideoCanvas.RENDER_MODE_HIDDEN, videoUid);
            mRtcEngine.setupRemoteVideo(bigVideoCanvas);
            videoViewStatus = 1;
        }

        //摄像头关闭时,按当前画面位置显示对应的遮挡图层
        if (!isOpenCamera) {
            if (videoViewStatus == 1) {
                smallVideoViewBac.setVisibility(View.VISIBLE);
                bigVideoViewBac.setVisibility(View.GONE);
            } else {
                smallVideoViewBac.setVisibility(View.GONE);
                bigVideoViewBac.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Joins with chatData's token and channel id, empty optional info and the own uid parsed from
     * App.userBean; type "1" users also register the beauty frame observer.
     */
    private void joinChannel() {
        mRtcEngine.joinChannel(chatData.getToToken(), chatData.getChannelId(), "", Integer.valueOf(App.userBean.getUid()));
        if (App.userBean.getType().equals("1")) {
            TiSDKRender.registerVideoFrameObserver();
        }
    }

    /**
     * Toggles the selection and icon, then passes the selected state to muteLocalAudioStream, so
     * selected means muted.
     */
    public void onLocalAudioMuteClicked() {
        if (isSoundOut.isSelected()) {
            isSoundOut.setSelected(false);
            isSoundOut.setImageResource(R.drawable.icon_call_unmute);
        } else {
            isSoundOut.setSelected(true);
            isSoundOut.setImageResource(R.drawable.icon_call_muted);
        }
        mRtcEngine.muteLocalAudioStream(isSoundOut.isSelected());
    }

    public void onSwitchCameraClicked() {
        if (cutCamera.isSelected()) {
            cutCamera.setSelected(false);
            cutCamera.setImageResource(R.mipmap.icon_switch_camera);
        } else {
            cutCamera.setSelected(true);
            cutCamera.setImageResource(R.mipmap.icon_switch_my_camera);
        }
    }

    /**
     * For type "1" users the beauty renderer's front-camera flag is flipped to follow the switch.
     */
    private void doCutCamera() {
        mRtcEngine.switchCamera();
        if (App.userBean.getType().equals("1")) {
            TiSDKRender.isFrontCamera = !TiSDKRender.isFrontCamera;
        }
    }

    /**
     * true mutes local audio and video and all remote streams; false unmutes all four. It does
     * nothing before the engine exists.
     */
    private void operationVideoAndAudio(boolean pause) {
        if (mRtcEngine != null) {
            mRtcEngine.muteLocalAudioStream(pause);
            mRtcEngine.muteLocalVideoStream(pause);
            mRtcEngine.muteAllRemoteVideoStreams(pause);
            mRtcEngine.muteAllRemoteAudioStreams(pause);
        }
    }

    /**
     * Leaves only when an engine exists; type "1" users also unregister the frame observer and
     * destroy the beauty manager.
     */
    private void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            if (App.userBean.getType().equals("1")) {
                TiSDKRender.unregisterVideoFrameObserver();
                TiSDKManager.getInstance().destroy();
            }
        }
    }

    /**
     * Ends the call without waiting on the network: streams are muted, an end-call IM message and
     * a hangup request go out, then the activity finishes and VideoEndActivity opens. The hangup
     * result only shows a toast if it later succeeds, and the minute poll is stopped last.
     */
    private void hangUpVideo() {
        ParamModel paramModel = new ParamModel();
        paramModel.setChannelName(chatData.getChannelId());
        // Channel id, message type "1" and the partner's id identify the call to the hangup
        // endpoint.
        paramModel.setMsgType("1");
        paramModel.setToAccount(chatData.getUserId());

        //关闭所有语音,视频,避免在loading时,存在通话中
        operationVideoAndAudio(true);

        showLoadingDialog("正在挂断...");

        // Both callbacks are empty, so the send result has no effect on the hang-up.
        IMHelp.sendEndVideoCallMsg(chatData.getUserId(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(TIMMessage msg) {
            }
        });

        getPresenter().getHangup(App.userBean.getToken(), paramModel, "android")
                .subscribe(new RxCallback<NoticeInfo>() {
                    @Override
                    public void onSuccess(NoticeInfo noticeInfo) {
                        ToastUtils.showLong("已挂断");
                    }
                });
        finish();
        showLiveLineEnd(1);
        hideLoadingDialog();

        if (getVideoTimeInfoTask != null) {
            getVideoTimeInfoTask.stopRunnable();
        }
    }

    /**
     * Handles a gift event only when its time field is "1". The server charges the gift; on
     * success the balance is updated and price × number is added to ZbSum for type "1" users or
     * YhSum for others (price 5, number "3" adds 15). The gift is then sent to the partner as a
     * custom IM message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageGiftEvent message) {
        if (message.getTime().equals("1")) {
            ParamModel param = new ParamModel();
            param.setBid(message.getGift().getTo_user_id());
            param.setNum(message.getGift().getNumber());
            param.setType(message.getMessage());

            getPresenter().putGift(App.userBean.getToken(), "android", param).subscribe(new RxCallback<Wallet>() {
                @Override
                public void onSuccess(Wallet wallet) {
                    ToastUtils.showLong("送礼成功");
                    App.userBean.setSum(wallet.getAmt());
                    if (App.userBean.getType().equals("1")) {
                        App.userBean.setZbSum(App.userBean.getZbSum() + message.getGift().getPrice() * Integer.valueOf(message.getGift().getNumber()));
                    } else {
                        App.userBean.setYhSum(App.userBean.getYhSum() + message.getGift().getPrice() * Integer.valueOf(message.getGift().getNumber()));
                    }

                    // The "amt" event tells other subscribers that the balance changed.
                    EventBus.getDefault().post(new MessageMyEvent("", "amt",""));

                    CustomMsgPrivateGift customMsgPrivateGift = new CustomMsgPrivateGift();
                    // The event's own gift object is annotated with the sender and receiver names
                    // and then sent.
                    customMsgPrivateGift = message.getGift();
                    customMsgPrivateGift.setFrom_msg(App.userBean.getNickName());
                    if (chatData.getUser_nickname() != null && !chatData.getUser_nickname().trim().equals("")) {
                        customMsgPrivateGift.setTo_msg(chatData.getUser_nickname());
                    } else {
                        customMsgPrivateGift.setTo_msg(chatData.getNickName());
                    }

                    TIMMessage msg = new TIMMessage();
                    TIMCustomElem elem = new TIMCustomElem();
                    // The data holds the gift as JSON bytes, desc is "[礼物]", and ext carries the
                    // sender nickname as JSON bytes.
                    elem.setData(JSON.toJSONBytes(customMsgPrivateGift));
                    elem.setDesc("[礼物]");
                    elem.setExt(JSON.toJSONBytes(customMsgPrivateGift.getFrom_msg()));

                    msg.addElement(elem);
                    conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                            //发送消息失败
                            LogUtils.i("一对一视频礼物消息发送失败");
                        }

                        @Override
                        public void onSuccess(TIMMessage message) {
                            TIMMsgModel msg = new TIMMsgModel(message);
                            EImOnNewMessages newMessagesEvent = new EImOnNewMessages();
                            newMessagesEvent.msg = msg;
                            // The re-posted event also reaches onNewMsgEventThread here; a custom
                            // gift element has no text, so it adds no log line.
                            EventBus.getDefault().post(newMessagesEvent);
                            //发送消息成功
                            LogUtils.i("一对一视频礼物消息发送SUCCESS");

                        }
                    });
                }
            });
        }
    }

    /**
     * Refreshes the wallet, then opens a gift dialog for the partner with the local catalogue,
     * type 1 and an empty channel id.
     */
    private void clickOpenGiftDialog() {
        getWallet();
        giftBottomDialog = new GiftBottomDialog(getContext(), chatData.getUserId(), list);
        giftBottomDialog.setType(1);
        giftBottomDialog.setChanelId("");
        giftBottomDialog.show();
    }

    /**
     * Handles two gift shapes. With a non-blank senderName it is a system notice shown under the
     * partner's avatar and name; otherwise the sender field supplies the avatar and name. Both add
     * a log line, type "1" users add received amounts to YhSum, and gifts sent by this user are
     * logged but not animated.
     */
    private void pushGiftMsg(CustomMsgPrivateGift customMsgPrivateGift) {
        GiftAnimationModel model = new GiftAnimationModel();

        if (customMsgPrivateGift.getSenderName() != null && !customMsgPrivateGift.getSenderName().trim().equals("")) {
            model.setUserAvatar(chatData.getAvatar());
            if (chatData.getUser_nickname() != null && !chatData.getUser_nickname().trim().equals("")) {
                model.setUserNickname(chatData.getUser_nickname());
            } else {
                model.setUserNickname(chatData.getNickName());
            }
            model.setMsg(customMsgPrivateGift.getSenderName() + customMsgPrivateGift.getGiftNumber());
        } else {
            model.setUserAvatar(customMsgPrivateGift.getSender().getImg());
            model.setUserNickname(customMsgPrivateGift.getSender().getNickName());
            model.setMsg("收到" + customMsgPrivateGift.getFrom_msg() + customMsgPrivateGift.getName() + "×" + customMsgPrivateGift.getNumber());
        }

        model.setGiftIcon(customMsgPrivateGift.getGiftImage());

        if (mGiftAnimationContentView != null) {
            if (customMsgPrivateGift.getSenderName() != null && !customMsgPrivateGift.getSenderName().trim().equals("")) {
                guardInfoList.add("系统消息:" + customMsgPrivateGift.getSenderName() + customMsgPrivateGift.getGiftNumber());
                if (App.userBean.getType().equals("1")) {
                    // money, when present, is added as is ("50" adds 50); otherwise price × number
                    // is added, so price 10 with number "2" adds 20.
                    if (customMsgPrivateGift.getMoney() != null) {
                        App.userBean.setYhSum(App.userBean.getYhSum() + Integer.valueOf(customMsgPrivateGift.getMoney()));
                    } else {
                        App.userBean.setYhSum(App.userBean.getYhSum() + customMsgPrivateGift.getPrice() * Integer.valueOf(customMsgPrivateGift.getNumber()));
                    }
                }

            } else {
                // Own gifts echoed back are logged as sent to to_msg and add nothing to YhSum.
                if (App.userBean.getUserId().equals(customMsgPrivateGift.getSender().getUserId())){
                    guardInfoList.add("系统消息:送给" + customMsgPrivateGift.getTo_msg() + customMsgPrivateGift.getName() + "×" + customMsgPrivateGift.getNumber());
                } else {
                    if (App.userBean.getType().equals("1")) {
                        if (customMsgPrivateGift.getMoney() != null) {
                            App.userBean.setYhSum(App.userBean.getYhSum() + Integer.valueOf(customMsgPrivateGift.getMoney()));
                        } else {
                            App.userBean.setYhSum(App.userBean.getYhSum() + customMsgPrivateGift.getPrice() * Integer.valueOf(customMsgPrivateGift.getNumber()));
                        }
                    }
                    guardInfoList.add("系统消息:收到" + customMsgPrivateGift.getFrom_msg() + customMsgPrivateGift.getName() + "×" + customMsgPrivateGift.getNumber());
                }
            }

            giftInfoAdapter.setData(guardInfoList);
            giftInfoAdapter.notifyDataSetChanged();

            // Scrolls so the newest line is visible; with a single entry this is position 0.
            giftInfoRv.scrollToPosition(guardInfoList.size() - 1);

            if (customMsgPrivateGift.getSenderName() != null && !customMsgPrivateGift.getSenderName().trim().equals("")) {
                mGiftAnimationContentView.addGift(model);
            } else {
                if (!App.userBean.getUserId().equals(customMsgPrivateGift.getSender().getUserId())){
                    mGiftAnimationContentView.addGift(model);
                }
            }
        }
    }

    /**
     * Only the dialog's positive action hangs up; dismissing the dialog keeps the call going.
     */
    private void logoutChat() {
        DialogHelp.getConfirmDialog(this, "确定要挂断视频？", (dialog, which) -> {
            hangUpVideo();
        }).show();
    }

    private void doLoveHer() {
    }

    /**
     * After the base class handling, leaves the channel and destroys the engine when the account
     * logs out.
     */
    @Override
    protected void doLogout() {
        super.doLogout();
        leaveChannel();
        RtcEngine.destroy();
        mRtcEngine = null;
    }

    private void initBeCallAction() {
    }

    private void initCallAction() {
    }

    /**
     * Low-balance path: hangs up first, then shows the top-up toast.
     */
    private void doBalance() {
        hangUpVideo();
        ToastUtils.showShort("余额不足,请先充值!");
    }

    /**
     * Runs only for type "0" accounts. Each response refreshes the wallet and balance, and time is
     * parsed as an integer: "0" or a missing time starts timeOut, "1" or "2" shows a toast with
     * time+1 (2 gives 3) and opens the top-up popup, and 3 or more does nothing.
     */
    private void requestGetVideoCallTimeInfo() {
        ParamModel paramModel = new ParamModel();
        paramModel.setMsgType("1");
        paramModel.setToAccount(chatData.getUserId());
        if(App.userBean.getType().equals("0")){
            getPresenter().getExpense(App.userBean.getToken(), paramModel, "android")
                    .subscribe(new RxCallback<ExpenseInfo>() {
                        @Override
                        public void onSuccess(ExpenseInfo expenseInfo) {
                            getWallet();
                            // fromBalance, when present, becomes the account sum; a non-numeric
                            // value throws NumberFormatException.
                            if(null != expenseInfo.getFromBalance() && App.userBean.getType().equals("0")) {
                                App.userBean.setSum(Integer.valueOf(expenseInfo.getFromBalance()));
                            }
                            if (null != expenseInfo.getTime()) {
                                if(App.userBean.getType().equals("0") && Integer.valueOf(expenseInfo.getTime())<3 ){
                                    if (expenseInfo.getTime().equals("0")) {
                                        timeOut();
                                    } else {
                                        ToastUtils.showLong("通话时长不足"+(Integer.valueOf(expenseInfo.getTime())+1)+"分钟,请及时充值");
                                        initWork();
                                    }
                                }

                            } else {
                                timeOut();
                            }
                        }
                    });
        }
    }

    /**
     * Loads the partner's avatar, falling back to top_logo on error, and shows user_nickname when
     * non-blank, otherwise nickName.
     */
    private void requestUserData() {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.top_logo);
        Glide.with(getContext()).load(chatData.getImg()).apply(options).into(headImage);

        if (chatData.getUser_nickname() != null && !chatData.getUser_nickname().trim().equals("")) {
            nickName.setText(chatData.getUser_nickname());
        } else {
            nickName.setText(chatData.getNickName());
        }
    }


    /**
     * Callback of CuckooVideoLineTimeBusiness.VideoLineTimeBusinessCallback; hangs up for low
     * balance.
     */
    @Override
    public void onCallbackNotBalance() {
        doBalance();
    }

    /**
     * Missing call record: shows a toast, then finishes without the end screen.
     */
    @Override
    public void onCallbackCallRecordNotFount() {
        showToastMsg("通话记录不存在");
        finishNow();
    }

    /**
     * The positive action opens RechargeActivity while the call continues.
     */
    @Override
    public void onCallbackCallNotMuch(String msg) {

        DialogHelp.getConfirmDialog(this, msg, (dialog, which) -> {
            //充值
            RechargeActivity.start(this);
        }).show();
    }

    @Override
    public void onCallbackEndVideo(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void onCallbackChargingSuccess() {

    }

    /**
     * Hides the loading dialog and opens the end screen.
     */
    @Override
    public void onHangUpVideoSuccess(int endType) {
        hideLoadingDialog();
        showLiveLineEnd(endType);
    }

    /**
     * Shows the remaining free time as plain number text.
     */
    @Override
    public void onFreeTime(long time) {
        progress_bar_time.setText(String.valueOf(time));
    }

    /**
     * Hangs up 3 s after the free period ends. The dialog button takes no action; onDestroy
     * cancels the timer.
     */
    @Override
    public void onFreeTimeEnd() {
        // Skipped when the activity is already finishing, so no dialog or timer is created during
        // teardown.
        if (!isFinishing()) {
            progress_bar_time.setVisibility(View.GONE);
            DialogHelp.getConfirmDialog(this, "免费试看结束，是否进行付费视频，3秒后自动退出视频", (dialog, which) -> {

            }).show();
            // 3000 ms in total, with 1000 ms ticks that do nothing.
            freeTimeEndTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    hangUpVideo();
                }
            }.start();
        }
    }

    /**
     * Back goes through the hang-up confirmation instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        logoutChat();
    }

    /**
     * Keeps the screen on only while the activity is in the foreground; onPause clears the flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Stops the gift animation handler once the activity is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mGiftAnimationContentView != null) {
            mGiftAnimationContentView.stopHandel();
        }
    }

    /**
     * Stops the minute poll and the hang-up timers before tearing down the engine, so no expense
     * request or hangup starts during or after teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getVideoTimeInfoTask != null) {
            getVideoTimeInfoTask.stopRunnable();
        }
        if (freeTimeEndTimer != null) {
            freeTimeEndTimer.cancel();
        }
        if (timeOutTimer != null) {
            timeOutTimer.cancel();
        }
        // leaveChannel runs before the static RtcEngine.destroy, and mRtcEngine is then nulled so
        // later null checks skip it.
        leaveChannel();
        RtcEngine.destroy();
        mRtcEngine = null;
    }

    /**
     * Shows the balance prompt and hangs up after 60 s; the dialog button does nothing. onDestroy
     * cancels the timer, so it does not hang up again after the call has ended by another path.
     */
    private void timeOut() {
        PromptDialog promptDialog = new PromptDialog(getContext());
        promptDialog.setTitle("余额不足，60秒后自动退出视频");
        promptDialog.setPositiveButton("确定")
                .setOnButtonClickListener((PromptDialog dialog, boolean confirmed) -> {

                }).show();

        // 60000 ms in total, with ticks that do nothing.
        timeOutTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hangUpVideo();
            }
        }.start();
    }

    /**
     * Stores the chronometer text and ThType ("2" video, "1" voice) on chatData and passes it to
     * VideoEndActivity as the "data" extra. endType is not read.
     */
    private void showLiveLineEnd(int endType) {
        chatData.setAllTime(videoChatTimer.getText().toString());
        chatData.setThType(callType == 1 ? "2" : "1");
        finish();
        Intent mIntent = new Intent(this, VideoEndActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", chatData);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_chat;
    }

    @Override
    protected Context getNowContext() {
        return VideoLineActivity.this;
    }

    @Override
    public com.softgarden.baselibrary.base.BaseActivity getBaseActivity() {
        return null;
    }

    /**
     * The peer ended the call: this goes straight to the end screen without sending a hangup, and
     * the poll and timers stop in onDestroy after finish. Errors raised inside the try are logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoCallEndThread(EImVideoCallEndMessages event) {

        LogUtils.i("收到消息一对一视频结束请求消息:" + event.msg.getCustomMsg().getSender().getUser_nickname());

        try {
            event.msg.getCustomMsg();
            showLiveLineEnd(1);
        } catch (Exception e) {
            LogUtils.i("收到消息一对一视频结束请求消息错误error" + e.getMessage());
        }

    }

    /**
     * Only gifts whose user_id matches the partner are shown; the wallet is refreshed afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivateGiftEvent(EImOnPrivateMessage message) {
        if (message.customMsgPrivateGift.getUser_id().equals(chatData.getUserId())) {
            pushGiftMsg(message.customMsgPrivateGift);
            LogUtils.i("收到消息发送礼物消息:" + message.customMsgPrivateGift.getFrom_msg());
            getWallet();
        }
    }

    /**
     * A null payload only leaves the channel and keeps the screen open; otherwise the server's
     * message is shown in a dialog and the call is hung up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseVideoEvent(EImOnCloseVideoLine messageEventLatest) {
        if (null == messageEventLatest.customMsgCloseVideo) {
            mRtcEngine.leaveChannel();
            return;
        }

        DialogHelp.getMessageDialog(this, messageEventLatest.customMsgCloseVideo.getMsg_content()).show();
        hangUpVideo();
        LogUtils.i("收到后台关闭视频消息:" + messageEventLatest.customMsgCloseVideo.getMsg_content());
    }

    /**
     * Uses userBean's token; the balance is written into App.userBean and an "amt" event is posted
     * for other listeners.
     */
    private void getWallet() {
        getPresenter().getWallet(userBean.getToken(), "android").subscribe(new RxCallback<Wallet>() {
            @Override
            public void onSuccess(Wallet wallet) {
                App.userBean.setSum(wallet.getBalance());
                EventBus.getDefault().post(new MessageMyEvent("", "amt",""));
            }
        });
    }

    /**
     * Engine callbacks may arrive off the main thread, so each handler switches to the UI thread
     * before touching views. As a field initializer it exists before initSet passes it to
     * RtcEngine.create.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Masks to an unsigned long for logging, so uid -1 prints as 4294967295.
                    Log.e("agora", "Join channel success, uid: " + (uid & 0xFFFFFFFFL));
                }
            });
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("agora", "First remote video decoded, uid: " + (uid & 0xFFFFFFFFL));
                    // setupRemoteVideo ignores repeats once the big frame has a view.
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hangs up whatever the uid and reason.
                    onRemoteUserLeft();
                }
            });
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserVideoMuted(uid, muted);
                }
            });
        }

        // Shows or hides the whole big frame for any uid, whatever that frame is currently
        // displaying.
        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (enabled) {
                        LogUtils.e("agora:onUserEnableVideo" + enabled);
                        video_chat_big.setVisibility(View.VISIBLE);
                    } else {
                        LogUtils.e("agora:onUserEnableVideo" + enabled);
                        video_chat_big.setVisibility(View.GONE);
                    }

                }
            });
        }

        // Same handling for the remote side toggling its own capture.
        @Override
        public void onUserEnableLocalVideo(int uid, boolean enabled) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (enabled) {
                        LogUtils.e("agora:onUserEnableLocalVideo" + enabled);
                        video_chat_big.setVisibility(View.VISIBLE);
                    } else {
                        LogUtils.e("agora:onUserEnableLocalVideo" + enabled);
                        video_chat_big.setVisibility(View.GONE);
                    }
                }
            });
        }

    };

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    public void onSendMsgListener(String msg) {
        // A blank message leaves the input dialog open. Otherwise the dialog is dismissed once the
        // send succeeds; a failed send is shown and keeps the text in the dialog.
        if (msg.trim().equals("")) {
            ToastUtils.showLong("消息为空!");
            return;
        }
        //发送消息
        Log.e("onSendMsgListener", msg);
        // Sends to the partner as C2C; on success the re-posted EImOnNewMessages reaches
        // onNewMsgEventThread, which adds the text to the log, and then the dialog closes.
        IMHelp.sendTextCallMsg(msg, chatData.getUserId(), TIMConversationType.C2C, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showLong("消息发送失败!");
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                TIMMsgModel msgModel = new TIMMsgModel(msg);
                EImOnNewMessages newMessagesEvent = new EImOnNewMessages();
                newMessagesEvent.msg = msgModel;
                EventBus.getDefault().post(newMessagesEvent);
                changeEditStatus(false);
            }
        });

    }

    /**
     * Builds one log line from a message. Elements are kept only when the message's conversation
     * peer is the partner, and only text elements contribute; a space is prepended when the last
     * element is not text. A text-only "hi" from the partner becomes "Name:hi", and text that
     * trims to empty adds nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEventThread(EImOnNewMessages event) {
        TIMMsgModel msgModel = (TIMMsgModel) event.msg;
        TIMMessage msg = msgModel.getTimMessage();
        // When this yields null or a model without a sender, the title comes from the IM sender
        // id: own nickname for own messages, otherwise the partner's name.
        CustomMsg customMsg = msgModel.parseToModel(CustomMsg.class);
        List<TIMElem> elems = new ArrayList<>();
        String chatDataTitle = "";
        if (msg != null) {
            boolean isTextType = false;

            for (int i = 0; i < msg.getElementCount(); i++) {
                if (msg.getConversation().getPeer().equals(chatData.getUserId())) {
                    elems.add(msg.getElement(i));
                }
                // 以最后一个元素的类型为准
                isTextType = msg.getElement(i).getType() == TIMElemType.Text;
            }
            SpannableStringBuilder builder = getString(elems, this);

            if (!isTextType) {
                builder.insert(0, " ");
            }

            if (null != customMsg && null != customMsg.getSender()) {
                chatDataTitle = customMsg.getSender().getNickName();
            } else {
                if (msgModel.getTimMessage().getSender().equals(App.userBean.getUserId())) { //自己的信息
                    chatDataTitle = App.userBean.getNickName();
                } else {
                    if (chatData.getUser_nickname() != null && !chatData.getUser_nickname().trim().equals("")) {
                        chatDataTitle = chatData.getUser_nickname();
                    } else {
                        chatDataTitle = chatData.getNickName();
                    }
                }
            }

            if (mGiftAnimationContentView != null) {
                if (!TextUtils.isEmpty(builder.toString().trim())) {
                    guardInfoList.add(chatDataTitle + ":" + builder.toString());
                    giftInfoAdapter.setData(guardInfoList);
                }
                // The adapter is notified and the list scrolled even when no line was added.
                giftInfoAdapter.notifyDataSetChanged();
                giftInfoRv.scrollToPosition(guardInfoList.size() - 1);
            } else {
                Log.e("giveMeMsg", "mGiftAnimationContentView = null");
            }

        }
    }


    /**
     * Concatenates the text of Text elements in order and ignores every other type; an empty list
     * gives an empty builder. context is not read.
     */
    public static SpannableStringBuilder getString(List<TIMElem> elems, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < elems.size(); i++) {
            TIMElem elem = elems.get(i);
            TIMElemType type = elem.getType();

            switch (type) {
                case Text:
                    TIMTextElem textElem = (TIMTextElem) elem;
                    Log.e("onSendMsgListener", textElem.getText());
                    builder.append(textElem.getText());

                    break;
                default:
                    break;
            }
        }

        return builder;
    }

    /**
     * Fetches the charge options and shows them in a ShowPayPop anchored at root_view.
     */
    private void initWork() {
        getPresenter().getWalletlist(userBean.getToken(), "android").subscribe(new RxCallback<ArrayList<ChargeInfo>>() {
            @Override
            public void onSuccess(ArrayList<ChargeInfo> chargeInfos) {
                chargelist = new ArrayList<ChargeInfo>();
                chargelist = chargeInfos;
                new ShowPayPop(getContext(), root_view, chargelist);

            }
        });
    }

    /**
     * Requests a recharge order for the amount carried in the event's message and hands the
     * returned order to payService as JSON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessagePop message) {
        ParamModel paramModel = new ParamModel();
        paramModel.setAmt(message.getMessage());
        getPresenter().getRecharge(userBean.getToken(), "android", paramModel).subscribe(new RxCallback<WxRecharge>() {
            @Override
            public void onSuccess(WxRecharge payInfo) {
                payService(JSON.toJSONString(payInfo));
            }
        });
    }

    /**
     * 调用微信支付
     */
    private void payService(String orderInfoIsJson) {

        WChatPayService mPayService = new WChatPayService(this);
        // The order is turned into a JSON string and parsed back into a JSONObject, the form
        // callWxPay takes.
        JSONObject jsonObject = JSON.parseObject(orderInfoIsJson);

        mPayService.callWxPay(jsonObject);
    }

    /**
     * Shows the payment result text carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayCommon(EWxPayResultCodeComplete event) {
        ToastUtils.showLong(event.content);
    }


    private void initBoGoBeautySdk() {
    }
}
