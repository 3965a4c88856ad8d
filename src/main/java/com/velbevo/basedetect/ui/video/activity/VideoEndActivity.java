/*
 * Shows the summary after a voice or video call: the other party's avatar, name and duration from
 * the MyUserModel passed to start(), plus a coin figure from the duration in whole started minutes
 * times a per-minute cost. App.userBean.getType() picks the layout. Type "1" shows the cast_in row
 * and hides the follow button. Other types show the button, and only type "0" asks the server
 * whether the party is already followed.
 */
package com.velbevo.basedetect.ui.video.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.BaseActivity;
import com.velbevo.basedetect.bean.ArtistInfo;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.ui.dynamic.presenter.DynamicPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoEndActivity extends BaseActivity<DynamicPresenter> {

    @BindView(R.id.video_cast_lin)
    LinearLayout video_cast_lin;
    @BindView(R.id.avl_back)
    LinearLayout avl_back;
    @BindView(R.id.avl_gz)
    TextView avl_gz;
    @BindView(R.id.video_end_head)
    CircleImageView video_end_head;
    @BindView(R.id.video_end_name)
    TextView video_end_name;
    @BindView(R.id.video_end_time)
    TextView video_end_time;
    @BindView(R.id.video_cast_in)
    TextView video_cast_in;
    @BindView(R.id.video_cast_out)
    TextView video_cast_out;
    @BindView(R.id.video_end_title)
    TextView video_end_title;

    /**
     * The call record passed in the "data" extra; it supplies image, names, allTime, thType and
     * userId.
     */
    private MyUserModel chatData;
    /**
     * User read from SPUtil under "UseBean"; only its token is used, by getData.
     */
    private MyUserModel userBean;
    private ArtistInfo artistInfo;

    /**
     * Billable minutes computed in initialize; stays 0 when allTime is neither 5 nor 7 characters
     * long.
     */
    private int Mins;

    /**
     * initialize reads the model back with getSerializable under this same "data" key.
     */
    public static void start(Context context, MyUserModel data) {
        context.startActivity(new Intent(context, VideoEndActivity.class).putExtra("data", data));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横竖屏切换的时候会回调
        L.d("onConfigurationChanged");
    }

    /**
     * Fetches the other party's artist info with the stored token. A conStatus of "1" shows the
     * followed label and disables the button; anything else enables it with the follow prompt.
     * Until the response arrives, the button keeps its layout state.
     */
    private void getData() {
        ParamModel paramModel = new ParamModel();
        paramModel.setUserId(chatData.getUserId());

        getPresenter().getArtistInfo(userBean.getToken(), paramModel)
                .subscribe(new RxCallback<ArtistInfo>() {
                    @Override
                    public void onSuccess(ArtistInfo artistInfo) {
                        VideoEndActivity.this.artistInfo = artistInfo;
                        if (VideoEndActivity.this.artistInfo.getConStatus().equals("1")) {
                            avl_gz.setText("已关注");
                            avl_gz.setEnabled(false);
                        } else {
                            avl_gz.setText("关注她");
                            avl_gz.setEnabled(true);
                        }
                    }
                });
    }

    @Override
    protected void initialize() {
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        // getExtras() is null if the activity was started without extras, which makes this line
        // throw; start() always adds one.
        chatData = (MyUserModel) getIntent().getExtras().getSerializable("data");

        if (App.userBean.getType().equals("0")) {
            getData();
        }

        setOrientationPortrait(true);

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.top_logo);
        Glide.with(getContext())
                .load(chatData.getImg())
                .apply(options)
                .into(video_end_head);

        // user_nickname is used when it has non-blank text; otherwise nickName is shown as is.
        if (chatData.getUser_nickname() != null && !chatData.getUser_nickname().trim().equals("")) {
            video_end_name.setText(chatData.getUser_nickname());
        } else {
            video_end_name.setText(chatData.getNickName());
        }
        video_end_time.setText(chatData.getAllTime());
        // Bill by started minutes: "H:MM:SS" or "MM:SS", rounding up partial minutes
        if (chatData.getAllTime().length() == 7) {
            // Seven characters means H:MM:SS. For example, "1:05:30" gives hour 1, minute 5 and
            // second 30, so Mins = 5 + 60 + 1 = 66.
            String[] timeSet = chatData.getAllTime().split(":");
            int hour = Integer.parseInt(timeSet[0]);
            int minute = Integer.parseInt(timeSet[1]);
            int second = Integer.parseInt(timeSet[2]);

            if (second == 0) {
                Mins = minute + hour * 60;
            } else {
                Mins = minute + hour * 60 + 1;
            }

        } else if (chatData.getAllTime().length() == 5) {
            // Five characters means MM:SS: "03:00" gives 3 and "03:01" gives 4. Other lengths,
            // such as a two-digit hour, leave Mins unchanged, and non-numeric parts make parseInt
            // throw.
            String[] timeSet = chatData.getAllTime().split(":");
            String minuten = timeSet[0];
            int secounds = Integer.parseInt(timeSet[1]);
            if (secounds == 0) {
                Mins = Integer.parseInt(minuten);
            } else {
                Mins = Integer.parseInt(minuten) + 1;
            }
        }

        // For type "1", cast_out shows getZbSum() and cast_in shows getYhSum() joined by + with
        // this call's cost; the follow button is hidden.
        if (App.userBean.getType().equals("1")) {
            video_end_title.setText("主播表现十分出色，么么哒");
            video_cast_lin.setVisibility(View.VISIBLE);
            avl_gz.setVisibility(View.GONE);
            video_cast_out.setText(App.userBean.getZbSum() + "");

            // thType "1" prices minutes at getVoiceCost(), anything else at getVideoCost();
            // Integer.valueOf throws on non-integer text. For example, 66 minutes at "10" gives
            // 660.
            if (chatData.getThType().equals("1")) {
                video_cast_in.setText((App.userBean.getYhSum() + (Mins * Integer.valueOf(App.userBean.getVoiceCost()))) + "");
            } else {
                video_cast_in.setText((App.userBean.getYhSum() + (Mins * Integer.valueOf(App.userBean.getVideoCost()))) + "");
            }
        } else {
            video_end_title.setText("视频结束啦，休息一下吧");
            video_cast_lin.setVisibility(View.GONE);
            avl_gz.setVisibility(View.VISIBLE);

            // Same cost formula as the type "1" branch, but shown in cast_out.
            if (chatData.getThType().equals("1")) {
                video_cast_out.setText((App.userBean.getYhSum() + (Mins * Integer.valueOf(App.userBean.getVoiceCost()))) + "");
            } else {
                video_cast_out.setText((App.userBean.getYhSum() + (Mins * Integer.valueOf(App.userBean.getVideoCost()))) + "");
            }
        }
    }

    @Override
    @OnClick({R.id.avl_back, R.id.avl_gz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avl_back:
                finish();
                break;
            case R.id.avl_gz:
                // Follows the user with chatData's userId, using App.userBean's token rather than
                // the SPUtil copy used in getData.
                ParamModel paramModel = new ParamModel();
                paramModel.setArtistId(chatData.getUserId());
                getPresenter()
                        .addConcern(App.userBean.getToken(), paramModel)
                        .subscribe(new RxCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                // Disables the button so the follow cannot be sent twice, then
                                // toasts the string the server returned.
                                avl_gz.setText("已关注");
                                avl_gz.setEnabled(false);
                                ToastUtil.s(s);
                            }
                        });
                break;
            default:

                break;
        }
    }

    @Override
    public com.softgarden.baselibrary.base.BaseActivity getBaseActivity() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(final MessageMyEvent messageEvent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_line_end;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initPlayerDisplayData() {

    }
}
