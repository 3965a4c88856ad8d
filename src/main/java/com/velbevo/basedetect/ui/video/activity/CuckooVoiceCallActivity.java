/*
 * Voice-call screen: it sets up an empty message list, shows the other party's picture and name
 * from the user passed under VideoLineActivity.CALL_USER_DATA, and starts the call timer.
 */
package com.velbevo.basedetect.ui.video.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.base.BaseActivity;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.ui.video.adapter.GiftInfoAdapter;
import com.velbevo.basedetect.ui.video.presenter.VideoPresenter;
import com.velbevo.basedetect.widget.GiftAnimationContentView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 语音通话界面：显示对方资料、通话计时和消息列表
 */
public class CuckooVoiceCallActivity extends BaseActivity<VideoPresenter> {

    ImageView isSoundOut;
    ImageView videoGift;
    GiftAnimationContentView mGiftAnimationContentView;
    TextView chatUnitPrice;
    Chronometer videoChatTimer;
    CircleImageView headImage;
    TextView nickName;
    ImageView thisPlayerLoveme;
    TextView tv_time_info;
    TextView tv_reward;
    TextView tv_userCoin;
    RecyclerView giftInfoRv;
    TextView locationTv;
    TextView signTv;
    RelativeLayout voice_root_rel;

    @Override
    protected void initialize() {
        giftInfoRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; the adapter shows whatever list it holds, and setData
        // replaces it.
        giftInfoRv.setAdapter(new GiftInfoAdapter(new ArrayList<String>(), this));
        MyUserModel chatData = (MyUserModel) getIntent().getSerializableExtra(VideoLineActivity.CALL_USER_DATA);
        // Without a passed user, the picture and name keep their layout defaults, but the timer
        // still starts.
        if (chatData != null) {
            Glide.with(this).load(chatData.getImg()).apply(new RequestOptions().error(R.mipmap.top_logo)).into(headImage);
            // Falls back to getNickName only when user_nickname is null; an empty user_nickname is
            // still shown as it is.
            nickName.setText(chatData.getUser_nickname() != null ? chatData.getUser_nickname() : chatData.getNickName());
        }
        // No base is set, so the timer counts from the chronometer's default base, about when the
        // view was created, not from when the call connected.
        videoChatTimer.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_call;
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
