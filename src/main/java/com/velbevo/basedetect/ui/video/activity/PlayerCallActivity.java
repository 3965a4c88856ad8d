/*
 * Caller's waiting screen. It reads the callee, channel, call type and join token from the intent,
 * and shows the callee with a video or voice hint. Hang up or back cancels the call once: an
 * end-call IM message goes to the callee, a hang-up request goes to the server, and the screen
 * closes when that request finishes either way. A reply event from the callee closes the screen
 * too, first opening VideoLineActivity unless the reply was a refusal.
 */
package com.velbevo.basedetect.ui.video.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.softgarden.baselibrary.network.RxCallback;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.BaseActivity;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.NoticeInfo;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.custommsg.CustomMsg;
import com.velbevo.basedetect.bean.custommsg.CustomMsgVideoCallReply;
import com.velbevo.basedetect.ui.event.EImVideoCallReplyMessages;
import com.velbevo.basedetect.ui.im.IMHelp;
import com.velbevo.basedetect.ui.video.presenter.VideoPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主叫等待界面：显示被叫方，等待对方回复（接听进入通话界面，拒绝则关闭），可取消呼叫
 */
public class PlayerCallActivity extends BaseActivity<VideoPresenter> {

    public static final String CALL_USER_INFO = "CALL_USER_INFO"; //被叫用户资料
    public static final String CALL_CHANNEL_ID = "CALL_CHANNEL_ID"; //频道号
    public static final String CALL_TYPE = "CALL_TYPE"; //1 视频，2 语音
    public static final String TO_TOKEN = "toToken"; //主叫加入频道的 token

    ImageView iv_bg;

    private MyUserModel callUser;
    private String channelId;
    private int callType;
    private String joinToken;
    /**
     * Set by cancelCall; from then on reply events are ignored, so a late accept cannot open the
     * call screen.
     */
    private boolean isCanceling;

    @Override
    protected void initialize() {
        callUser = (MyUserModel) getIntent().getSerializableExtra(CALL_USER_INFO);
        channelId = getIntent().getStringExtra(CALL_CHANNEL_ID);
        // 多数入口传 int，聊天页传 String "1"
        Object type = getIntent().getExtras().get(CALL_TYPE);
        callType = type == null ? 1 : Integer.parseInt(String.valueOf(type));
        joinToken = getIntent().getStringExtra(TO_TOKEN);

        RequestOptions options = new RequestOptions().error(R.mipmap.top_logo);
        Glide.with(this).load(callUser.getAvatar()).apply(options).into(iv_bg);
        Glide.with(this).load(callUser.getAvatar()).apply(options).into((CircleImageView) findViewById(R.id.call_player_img));
        ((TextView) findViewById(R.id.call_player_name)).setText(callUser.getUser_nickname());
        ((TextView) findViewById(R.id.call_player_hint)).setText(callType == 1 ? "正在等待对方接受视频邀请..." : "正在等待对方接受语音邀请...");
        setOnclickListener(R.id.call_hang_up);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.call_hang_up) {
            cancelCall();
        }
    }

    @Override
    public void onBackPressed() {
        cancelCall();
    }

    /**
     * 取消呼叫：通知对方并告知服务器挂断，完成后关闭
     */
    private void cancelCall() {
        if (isCanceling) {
            return;
        }
        isCanceling = true;
        // The IM end message is sent without waiting and its result is ignored; the server hang-up
        // below runs even if it fails.
        IMHelp.sendEndVideoCallMsg(callUser.getUserId(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage msg) {
            }
        });
        ParamModel paramModel = new ParamModel();
        paramModel.setChannelName(channelId);
        paramModel.setMsgType(String.valueOf(callType));
        paramModel.setToAccount(callUser.getUserId());
        getPresenter().getHangup(App.userBean.getToken(), paramModel, "android").subscribe(new RxCallback<NoticeInfo>() {
            @Override
            public void onSuccess(NoticeInfo data) {
                // Success and failure both close the screen, so a network error does not leave the
                // caller stuck here.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCallReplyEvent(EImVideoCallReplyMessages event) {
        CustomMsg customMsg = event.msg.getCustomMsg();
        // Drops the event when canceling, when it is not a call reply, or when it comes from
        // anyone other than the callee.
        if (isCanceling || !(customMsg instanceof CustomMsgVideoCallReply)
                || !callUser.getUserId().equals(customMsg.getSender().getUserId())) {
            return;
        }
        CustomMsgVideoCallReply reply = (CustomMsgVideoCallReply) customMsg;
        // A reply naming a different channel is ignored; one with no channel is still accepted.
        if (reply.getChannel() != null && !reply.getChannel().equals(channelId)) {
            return;
        }
        // Reply type "3" is a refusal; every other value, null included, counts as acceptance.
        if ("3".equals(reply.getReply_type())) {
            ToastUtils.showLong("对方拒绝了通话");
        } else {
            startVideoLine();
        }
        // Finishes in both cases; on acceptance the call screen has already been started, so it
        // replaces this one.
        finish();
    }

    /**
     * 对方接听：带上频道号和本方 token 进入通话界面
     */
    private void startVideoLine() {
        // The channel and join token travel to the call screen on the user model, not as separate
        // extras.
        callUser.setChannelId(channelId);
        callUser.setToToken(joinToken);
        // Fills img from avatar only when img is missing.
        if (callUser.getImg() == null) {
            callUser.setImg(callUser.getAvatar());
        }
        Intent intent = new Intent(this, VideoLineActivity.class);
        intent.putExtra(VideoLineActivity.CALL_USER_DATA, callUser);
        intent.putExtra(VideoLineActivity.CALL_TYPE, callType);
        intent.putExtra(VideoLineActivity.VIDEO_DEDUCTION, callType == 1 ? App.userBean.getVideoCost() : App.userBean.getVoiceCost());
        intent.putExtra(VideoLineActivity.FREE_TIME, 0);
        // The caller's side is passed as not charged and with no free time; the callee's accept
        // path passes true for the charge flag.
        intent.putExtra(VideoLineActivity.IS_NEED_CHARGE, false);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_call;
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
