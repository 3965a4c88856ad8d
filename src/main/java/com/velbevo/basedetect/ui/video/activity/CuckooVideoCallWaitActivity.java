/*
 * Incoming-call screen for the callee. It reads the call message from the intent, copies the
 * channel and tokens onto the caller model, and shows the caller's name, then the avatar once
 * Tencent IM returns the profile. Accept asks the server first, then replies to the caller over IM
 * and opens VideoLineActivity. Decline replies "3" over IM and asks the server to hang up, and a
 * cancel event from the caller just closes the screen. isReplied lets only the first of these
 * three paths run, and the App's call-wait flag stays set from start until onDestroy.
 */
package com.velbevo.basedetect.ui.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.softgarden.baselibrary.network.RxCallback;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.BaseActivity;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.NoticeInfo;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.custommsg.CustomMsg;
import com.velbevo.basedetect.bean.custommsg.CustomMsgVideoCall;
import com.velbevo.basedetect.ui.event.EImVideoCallEndMessages;
import com.velbevo.basedetect.ui.im.IMHelp;
import com.velbevo.basedetect.ui.video.presenter.VideoPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 被叫来电界面：显示主叫方，接听（回复并进入通话界面）或拒绝
 */
public class CuckooVideoCallWaitActivity extends BaseActivity<VideoPresenter> {

    /**
     * Intent key for the serialized CustomMsg; start writes it and initialize reads it back as a
     * CustomMsgVideoCall.
     */
    private static final String CALL_MSG = "CALL_MSG";

    TextView call_player_msg;

    private CustomMsgVideoCall callMsg;
    private MyUserModel caller;
    /**
     * Set by the first of accept, decline or the caller's cancel; later taps, back presses and
     * cancel events are ignored.
     */
    private boolean isReplied;

    /**
     * 收到通话请求时打开；打开期间不再响应新的通话请求
     */
    public static void start(Context context, CustomMsg msg) {
        // Set before launching, not only in initialize, so the flag also covers the time until the
        // activity is created; onDestroy clears it.
        App.getInstances().setInVideoCallWait(true);
        Intent intent = new Intent(context, CuckooVideoCallWaitActivity.class);
        intent.putExtra(CALL_MSG, msg);
        // A non-activity context such as the application has no task to start into, so Android
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        App.getInstances().setInVideoCallWait(true);
        // start accepts any CustomMsg, but this cast requires the message to be a
        // CustomMsgVideoCall.
        callMsg = (CustomMsgVideoCall) getIntent().getSerializableExtra(CALL_MSG);
        caller = callMsg.getSender();
        // 主叫方的加入 token 与本方 token，与 IMHelp.sendVideoCallMsg 的写法对应
        caller.setChannelId(callMsg.getChannel());
        caller.setToToken(callMsg.getToToken());
        if (callMsg.getAgoraInfo() != null) {
            caller.setFromToken(callMsg.getAgoraInfo().getAgroaToken());
        }
        // call_type 1 gives the video wording; any other value, including 2, gives the voice
        // wording.
        call_player_msg.setText(caller.getUser_nickname() + (callMsg.getCall_type() == 1 ? " 邀请你视频通话" : " 邀请你语音通话"));
        setOnclickListener(R.id.call_accept, R.id.call_hang_up);
        loadCallerProfile();
    }

    private void loadCallerProfile() {
        // The profile lookup is asynchronous, and if it fails the avatar view keeps its layout
        // default.
        List<String> ids = Collections.singletonList(caller.getUserId());
        TIMFriendshipManager.getInstance().getUsersProfile(ids, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                // Skips the update if the screen is already closing or no profile came back for
                // the id.
                if (isFinishing() || profiles.isEmpty()) {
                    return;
                }
                caller.setAvatar(profiles.get(0).getFaceUrl());
                caller.setImg(profiles.get(0).getFaceUrl());
                Glide.with(CuckooVideoCallWaitActivity.this).load(caller.getAvatar())
                        .apply(new RequestOptions().error(R.mipmap.top_logo))
                        .into((CircleImageView) findViewById(R.id.call_player_img));
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.call_accept:
                accept();
                break;
            case R.id.call_hang_up:
                decline();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is treated as a decline; after a reply it does nothing, and the pending request
        // closes the screen.
        decline();
    }

    private ParamModel callParam() {
        ParamModel paramModel = new ParamModel();
        paramModel.setChannelName(callMsg.getChannel());
        paramModel.setMsgType(String.valueOf(callMsg.getCall_type()));
        paramModel.setToAccount(caller.getUserId());
        return paramModel;
    }

    /**
     * 接听：服务器确认后回复主叫方（1 视频，2 语音）并进入通话界面
     */
    private void accept() {
        if (isReplied) {
            return;
        }
        // Set before the request, so a second tap during the network call cannot send a second
        // accept.
        isReplied = true;
        getPresenter().getThrough(App.userBean.getToken(), callParam()).subscribe(new RxCallback<NoticeInfo>() {
            @Override
            public void onSuccess(NoticeInfo data) {
                // Normalises the type: 1 stays video and any other value becomes 2, voice. This
                // value picks the reply, the screen mode and which cost from the user bean is
                // passed on.
                int callType = callMsg.getCall_type() == 1 ? 1 : 2;
                IMHelp.sendReplyVideoCallMsg(caller, callMsg.getChannel(), String.valueOf(callType), caller.getUserId(), emptyCallBack());
                Intent intent = new Intent(CuckooVideoCallWaitActivity.this, VideoLineActivity.class);
                intent.putExtra(VideoLineActivity.CALL_USER_DATA, caller);
                intent.putExtra(VideoLineActivity.CALL_TYPE, callType);
                intent.putExtra(VideoLineActivity.VIDEO_DEDUCTION, callType == 1 ? App.userBean.getVideoCost() : App.userBean.getVoiceCost());
                // The callee starts with no free time and is the side charged, the opposite flag
                // to the one the caller's screen passes.
                intent.putExtra(VideoLineActivity.FREE_TIME, 0);
                intent.putExtra(VideoLineActivity.IS_NEED_CHARGE, true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // When accept fails no IM reply is sent; the screen just closes.
                super.onError(e);
                finish();
            }
        });
    }

    /**
     * 拒绝：回复 3 并告知服务器结束本次通话
     */
    private void decline() {
        if (isReplied) {
            return;
        }
        isReplied = true;
        // The IM reply goes out before the server request and whatever its result, so the caller
        // hears of the refusal even if the hang-up fails.
        IMHelp.sendReplyVideoCallMsg(caller, callMsg.getChannel(), "3", caller.getUserId(), emptyCallBack());
        getPresenter().getHangup(App.userBean.getToken(), callParam(), "android").subscribe(new RxCallback<NoticeInfo>() {
            @Override
            public void onSuccess(NoticeInfo data) {
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finish();
            }
        });
    }

    private static TIMValueCallBack<TIMMessage> emptyCallBack() {
        return new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage msg) {
            }
        };
    }

    /**
     * 主叫方取消了呼叫
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCallEndEvent(EImVideoCallEndMessages event) {
        // Closes only for a cancel from this call's caller; events from other users, or any that
        // arrive after a reply, are ignored.
        if (!isReplied && caller.getUserId().equals(event.msg.getCustomMsg().getSender().getUserId())) {
            isReplied = true;
            ToastUtils.showLong("对方已取消通话");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here rather than in accept or decline, so it is reset however the screen
        // finishes.
        App.getInstances().setInVideoCallWait(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call_wait;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    public com.softgarden.baselibrary.base.BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    protected void initPlayerDisplayData() {
    }
}
