/*
 * Shows one artist's dynamic video full-screen with their profile, and lets the viewer like,
 * follow, send a gift, open the profile or start a one-to-one video call. initialize reads the
 * ArtistInfo passed by start under key "url", fills the views and starts a looping IjkVideoView
 * driven by a DouYinController. Clicks reach onClick through DynamicActivity_ViewBinding and
 * become DynamicPresenter requests. Gift choices come back as EventBus events on the main thread;
 * these charge the gift, then send it as a custom IM message. The activity registers with EventBus
 * in initialize and unregisters in onDestroy, which also releases the player.
 */
package com.velbevo.basedetect.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.ToolbarActivity;
import com.velbevo.basedetect.bean.ArtistInfo;
import com.velbevo.basedetect.bean.MessageGiftEvent;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.MessageRefreshGz;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.VideoInfo;
import com.velbevo.basedetect.bean.VideoModel;
import com.velbevo.basedetect.bean.Wallet;
import com.velbevo.basedetect.bean.custommsg.CustomMsgPrivateGift;
import com.velbevo.basedetect.ble.BLEManager;
import com.velbevo.basedetect.controller.DouYinController;
import com.velbevo.basedetect.dao.GiftBeanDao;
import com.velbevo.basedetect.dao.bean.GiftBean;
import com.velbevo.basedetect.ui.dynamic.adapter.RecyclerVideoSmallAdapter;
import com.velbevo.basedetect.ui.dynamic.presenter.DynamicPresenter;
import com.velbevo.basedetect.ui.host.activity.HostDetailActivity;
import com.velbevo.basedetect.ui.im.IMHelp;
import com.velbevo.basedetect.ui.user.activity.RechargeActivity;
import com.velbevo.basedetect.ui.video.activity.PlayerCallActivity;
import com.velbevo.basedetect.widget.GiftBottomDialog;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicActivity extends ToolbarActivity<DynamicPresenter> {

    private RecyclerVideoSmallAdapter recommendAdapter;
    private ArrayList<VideoModel> videos = new ArrayList<>();
    private IjkVideoView mIjkVideoView;
    private DouYinController mDouYinController;
    /**
     * Profile loaded from SPUtil under "UseBean" in initialize; callVideo uses its id and token,
     * while the other handlers read App.userBean instead.
     */
    private MyUserModel userBean;
    /**
     * Artist whose video is shown and which every handler reads; initialize takes it from the
     * intent extras, so the activity must be launched through start or with the same "url" extra.
     */
    private ArtistInfo artist;

    @BindView(R.id.video_play_video)
    FrameLayout video_play_video;
    @BindView(R.id.fclq_vidio_back)
    ImageView fclq_vidio_back;
    @BindView(R.id.love_player_img)
    ImageView love_player_img;
    @BindView(R.id.player_user_info)
    de.hdodenhof.circleimageview.CircleImageView player_user_info;
    @BindView(R.id.player_gz_img)
    ImageView player_gz_img;
    @BindView(R.id.player_gift)
    ImageView player_gift;
    @BindView(R.id.player_name)
    TextView player_name;
    @BindView(R.id.player_age)
    TextView player_age;
    @BindView(R.id.player_charm)
    TextView player_charm;
    @BindView(R.id.fclp_vidio_text)
    TextView fclp_vidio_text;
    @BindView(R.id.player_video_lin)
    LinearLayout player_video_lin;
    @BindView(R.id.player_holder)
    ImageView mCover;

    protected QMUITipDialog tipD;
    /**
     * C2C conversation with the gift recipient, reassigned each time a gift charge succeeds.
     */
    private TIMConversation conversation;
    private GiftBeanDao giftBeanDao;
    /**
     * Gift catalogue loaded from the local GiftBean table in initWork and handed to each
     * GiftBottomDialog.
     */
    private ArrayList<GiftBean> list;
    private GiftBottomDialog giftBottomDialog;

    /**
     * Puts the artist into the extras under the key "url", which initialize reads back with
     * getSerializable, so ArtistInfo has to be Serializable.
     */
    public static void start(Context context, ArtistInfo artist) {
        Intent intent = new Intent(context, DynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", artist);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_video_player;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }


    @Override
    protected void initialize() {
        // Registered first so MessageRefreshGz and MessageGiftEvent are delivered for the whole
        // life of the screen; onDestroy undoes it.
        EventBus.getDefault().register(this);
        artist = (ArtistInfo) getIntent().getExtras().getSerializable("url");
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        // ADJUST_PAN pans the window instead of resizing the video layout when the soft keyboard
        // opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initWork();
        fclq_vidio_back.setOnClickListener(view -> {
            finish();

        });
    }

    /**
     * Fills the header from artist, loads cover and avatar with Glide, builds and starts the
     * player, then loads the gift list. The thumbs-up and follow checks call equals on the values,
     * so getThumbsup and getConStatus must be non-null.
     */
    private void initWork() {
        player_name.setText(artist.getNick());
        // For example age 22 and charm level 5 are shown as "22岁" and "M.5".
        player_age.setText(artist.getAge() + "岁");
        player_charm.setText("M." + artist.getCharmLevel());
        if (artist.getTitle() != null) {
            fclp_vidio_text.setText(artist.getTitle());
        }
        // A thumbs-up value of "3" shows the filled heart and disables the button so it cannot be
        // liked again; any other value leaves it clickable.
        if (artist.getThumbsup().equals("3")) {
            love_player_img.setBackgroundResource(R.mipmap.lq_love_on);
            love_player_img.setEnabled(false);
        } else {
            love_player_img.setBackgroundResource(R.mipmap.lq_love_off);
            love_player_img.setEnabled(true);
        }
        //关注直接隐藏
        if (artist.getConStatus().equals("1")) {
            player_gz_img.setVisibility(View.GONE);
        } else {
            player_gz_img.setVisibility(View.VISIBLE);
        }
        // Each Glide request falls back to top_logo if its image fails to load.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.top_logo);
        Glide.with(getActivity()).load(artist.getDynamicImg()).apply(options).into(mCover);
        RequestOptions options1 = new RequestOptions();
        options1.error(R.mipmap.top_logo);
        Glide.with(getActivity()).load(artist.getImg()).apply(options1).into(player_user_info);

        //初始化IjkVideoView
        mIjkVideoView = new IjkVideoView(this);
        // Looping, so the clip restarts at its end instead of stopping.
        PlayerConfig playerConfig = new PlayerConfig.Builder().setLooping().build();
        mIjkVideoView.setPlayerConfig(playerConfig);
        //初始化DouYinController
        mDouYinController = new DouYinController(getActivity());
        mIjkVideoView.setVideoController(mDouYinController);

        // The player is built in code rather than in the layout, so it is attached to the
        // FrameLayout here.
        video_play_video.addView(mIjkVideoView);//添加至容器

        //设置视频地址，开始播放
        mIjkVideoView.setUrl(artist.getDynamicUrl());
        mIjkVideoView.setScreenScale(3);

        mDouYinController.setSelect(false);
        // Playback starts only after the URL, scale and controller state are set.
        mIjkVideoView.start();
        giftBeanDao = ((App) getApplication()).getDaoSession().getGiftBeanDao();
        list = new ArrayList<GiftBean>();
        // The empty list created above is replaced by the DAO result, so list holds whatever
        // loadAll returns from the gift table.
        list = (ArrayList<GiftBean>) giftBeanDao.loadAll();
    }

    /**
     * Keeps the follow button in step with follow changes posted elsewhere: message "1" hides it,
     * as conStatus "1" does in initWork, and any other value shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageRefreshGz event) {
        if (event.getMessage().equals("1")) {
            player_gz_img.setVisibility(View.GONE);
        } else {
            player_gz_img.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single click handler for the five views wired in DynamicActivity_ViewBinding, dispatched by
     * view id. Calls, gifts and follows are refused on the viewer's own artist page; likes and
     * opening the profile are not.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.player_video_lin:
                if (App.userBean.getUserId().equals(artist.getUserId())) {
                    ToastUtil.s("不能呼叫自己！");
                    return;
                }
                // Users of type "1" are refused before any request is made.
                if (App.userBean.getType().equals("1")) {
                    ToastUtil.s("主播不能主动发起通话！");
                    return;
                }
                callVideo(getContext(), artist.getUserId(), 1);
                break;
            case R.id.player_gift:
                if (App.userBean.getUserId().equals(artist.getUserId())) {
                    ToastUtil.s("不能给自己送礼物！");
                    return;
                }
                // A new dialog is built on every tap with the cached gift list and the artist as
                // recipient; type 5 matches the only getTime value that
                // onShowMessageEvent(MessageGiftEvent) acts on.
                giftBottomDialog = new GiftBottomDialog(getContext(), artist.getUserId(), list);
                giftBottomDialog.setType(5);
                giftBottomDialog.setChanelId("");
                giftBottomDialog.show();
                break;
            case R.id.player_user_info:
                HostDetailActivity.start(getContext(), artist.getUserId());
                break;
            case R.id.player_gz_img:
                if (App.userBean.getUserId().equals(artist.getUserId())) {
                    ToastUtil.s("不能关注自己！");
                    return;
                }
                ParamModel paramModel = new ParamModel();
                paramModel.setArtistId(artist.getUserId());
                // On success the follow button hides and the server's message is shown as a toast;
                // no onError is overridden here.
                getPresenter().addConcern(App.userBean.getToken(), paramModel).subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        player_gz_img.setVisibility(View.GONE);
                        ToastUtil.s(model);
                    }
                });
                break;
            case R.id.love_player_img:
                ParamModel param = new ParamModel();
                param.setBid(artist.getUserId());
                // Like request; on success the heart is switched on and disabled, the same state
                // initWork shows for thumbs-up "3".
                getPresenter().addDzConcern(App.userBean.getToken(), "android", param).subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        love_player_img.setBackgroundResource(R.mipmap.lq_love_on);
                        love_player_img.setEnabled(false);
                        ToastUtil.s(model);
                    }
                });
                break;
        }
    }


    /**
     * Charges a gift chosen in the dialog, then notifies the recipient over IM. Only events whose
     * time is "5" are handled; the request carries the recipient id, the count and the gift type
     * taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageGiftEvent event) {
        if (event.getTime().equals("5")) {
            ParamModel paramModel = new ParamModel();
            paramModel.setBid(event.getGift().getTo_user_id());
            paramModel.setNum(event.getGift().getNumber());
            paramModel.setType(event.getMessage());
            getPresenter().putGift(App.userBean.getToken(), "android", paramModel).subscribe(new RxCallback<Wallet>() {
                @Override
                public void onSuccess(Wallet model) {
                    ToastUtil.s("送礼成功");
                    // The returned wallet amount replaces the cached balance, and a MessageMyEvent
                    // tagged "amt" is posted so subscribers can refresh it.
                    App.userBean.setSum(model.getAmt());
                    EventBus.getDefault().post(new MessageMyEvent("", "amt", ""));
                    conversation = TIMManager.getInstance().getConversation(
                            TIMConversationType.C2C,
                            event.getGift().getTo_user_id());
                    CustomMsgPrivateGift customPrivateGift = new CustomMsgPrivateGift();
                    // The object created on the line above is dropped: the event's own gift is
                    // reused, and its from and to names are overwritten before it is serialized.
                    customPrivateGift = event.getGift();
                    customPrivateGift.setFrom_msg(App.userBean.getNickName());
                    customPrivateGift.setTo_msg(artist.getNick());
                    TIMMessage msg = new TIMMessage();
                    TIMCustomElem elem = new TIMCustomElem();
                    // The gift goes as JSON bytes in the custom element, with "[礼物]" as the
                    // display text and the sender's nickname, also JSON-encoded, as the extension.
                    elem.setData(JSON.toJSONBytes(customPrivateGift));
                    elem.setDesc("[礼物]");
                    elem.setExt(JSON.toJSONBytes(customPrivateGift.getFrom_msg()));
                    //将elem添加到消息
                    msg.addElement(elem);
                    // The send result is only logged; the gift has already been charged by this
                    // point and nothing here undoes that on failure.
                    conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                            //错误码code和错误描述desc，可用于定位请求失败原因
                            LogUtils.i("一对一视频礼物消息发送失败");
                        }

                        @Override
                        public void onSuccess(TIMMessage msg) {
                            LogUtils.i("一对一视频礼物消息发送SUCCESS");
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground and hides the controller's play
        // icon.
        mIjkVideoView.pause();
        if (mDouYinController != null)
            mDouYinController.getIvPlay().setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume does not call start on the player.
        if (mDouYinController != null)
            mDouYinController.setSelect(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, closes the BLEManager singleton, then unregisters from EventBus.
        mIjkVideoView.release();
        BLEManager.getInstance().close();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Starts a one-to-one call. It shows a loading tip and asks the server through getVideoInfo
     * for the callee's line state. On line "1" with time left it sends the call invitation over
     * IM, fetches the callee's profile and opens PlayerCallActivity; every other outcome only
     * shows a toast. Each exit path dismisses the tip.
     */
    private void callVideo(Context context, String toUserId, int callType) {
        final QMUITipDialog tipD = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在接通...")
                .create();
        try {
            tipD.show();
            ParamModel paramModel = new ParamModel();
            paramModel.setFromAccount(userBean.getUserId());
            // callType is sent as text; onClick passes 1.
            paramModel.setMsgType(callType + "");
            paramModel.setToAccount(toUserId);
            getPresenter().getVideoInfo(userBean.getToken(), paramModel).subscribe(new RxCallback<VideoInfo>() {
                @Override
                public void onSuccess(VideoInfo data) {
                    if (data != null && data.getLine() != null && data.getLine().equals("1")) {
                        // Zero time on an open line is treated as too little balance: a type "1"
                        // user gets a toast about the other party, others are offered a dialog
                        // that opens RechargeActivity.
                        if (data.getTime() == 0) {
                            if (App.userBean.getType().equals("1")) {
                                ToastUtil.s("对方余额不足");
                            } else {
                                new MaterialDialog.Builder(context)
                                        .content("余额不足，是否立即去充值？")
                                        .positiveText("同意")
                                        .negativeText("取消")
                                        .onPositive((dialog1, which) -> {
                                            RechargeActivity.start(context);
                                        }).show();
                            }
                            tipD.dismiss();
                            return;
                        }
                        IMHelp.sendVideoCallMsg(data, data.getFromChannelName(), toUserId, callType, new TIMValueCallBack<TIMMessage>() {
                            @Override
                            public void onError(int code, String desc) {
                                tipD.dismiss();
                                LogUtils.i("IM 一对一消息推送失败！");
                                ToastUtils.showLong("拨打通话失败！" + code);
                            }

                            @Override
                            public void onSuccess(TIMMessage msg) {
                                tipD.dismiss();
                                LogUtils.i("IM 一对一消息推送成功！");

                                List<String> users=new ArrayList<>();
                                users.add(toUserId);
                                TIMFriendshipManager.getInstance().getUsersProfile(users, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        TUIKitLog.e(TAG, "loadUserProfile err code = " + code + ", desc = " + desc);
                                        tipD.dismiss();
                                    }

                                    @Override
                                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                        // One PlayerCallActivity is started per returned profile.
                                        // Its intent carries a MyUserModel built from the profile
                                        // and both tokens, the sender's channel name, the call
                                        // type, and getFromToken again under "toToken".
                                        for (TIMUserProfile timUserProfile:timUserProfiles) {
                                            Log.e("result","identifier: "+timUserProfile.getIdentifier()+" nickName: "+timUserProfile.getNickName());
                                            if (timUserProfile!=null) {
                                                MyUserModel myUserModel = new MyUserModel();
                                                myUserModel.setUserId(timUserProfile.getIdentifier());
                                                myUserModel.setUser_nickname(timUserProfile.getNickName());
                                                myUserModel.setAvatar(timUserProfile.getFaceUrl());
                                                myUserModel.setSex(1);
                                                myUserModel.setFromToken(data.getFromToken());
                                                myUserModel.setToToken(data.getToToken());
                                                Intent intent = new Intent(context, PlayerCallActivity.class);
                                                intent.putExtra("CALL_USER_INFO", myUserModel);
                                                intent.putExtra("CALL_CHANNEL_ID", data.getFromChannelName());
                                                intent.putExtra("CALL_TYPE", callType);
                                                intent.putExtra("toToken", data.getFromToken());
                                                context.startActivity(intent);
                                            }
                                        }
                                    }
                                });
                            }
                        });

                    } else if (data != null && data.getLine() != null && data.getLine().equals("2")) {
                        // Line "2" toasts that the callee is busy, "3" that they have
                        // do-not-disturb on, "4" that the caller has blocked them; anything else,
                        // including null data or a null line, is reported as offline.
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
                    // Request failures go through RxCallback's own handling, then the tip is
                    // closed.
                    super.onError(e);
                    tipD.dismiss();
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing the request are only logged, and
            // then the tip is closed.
            LogUtils.i("exception:" + e.toString());
            if (tipD != null) {
                tipD.dismiss();
            }
        }
    }
}
