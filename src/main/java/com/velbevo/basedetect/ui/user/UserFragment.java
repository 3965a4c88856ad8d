/*
 * Profile page fragment: it reads the stored MyUserModel, fetches the profile through
 * UserPresenter, fills the header and counters and toggles host-only views, then saves the name
 * and image back and pushes them to the IM profile. The reload runs on setup, on each
 * onUserVisible, and on an "edit" MessageMyEvent delivered on the main thread while the view
 * exists. The disturb box and the beauty entry call the presenter, and the beauty path checks
 * audio, camera and storage permissions before starting LiveActivity. Other clicks open screens,
 * show a placeholder dialog, or share a web page through IWXAPI.
 */
package com.velbevo.basedetect.ui.user;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.SPUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.ToolbarFragment;
import com.velbevo.basedetect.bean.Disturb;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.PersonInfo;
import com.velbevo.basedetect.bean.SwInfo;
import com.velbevo.basedetect.ble.BLEManager;
import com.velbevo.basedetect.ui.user.activity.AttentionActivity;
import com.velbevo.basedetect.ui.user.activity.BlackListActivity;
import com.velbevo.basedetect.ui.user.activity.CustomerActivity;
import com.velbevo.basedetect.ui.user.activity.EditDataActivity;
import com.velbevo.basedetect.ui.user.activity.LiveActivity;
import com.velbevo.basedetect.ui.user.activity.MyGiftListActivity;
import com.velbevo.basedetect.ui.user.activity.MyVidioActivity;
import com.velbevo.basedetect.ui.user.activity.SettingActivity;
import com.velbevo.basedetect.ui.user.activity.WalletActivity;
import com.velbevo.basedetect.ui.user.present.UserPresenter;
import com.velbevo.basedetect.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends ToolbarFragment<UserPresenter> {

    /**
     * Request code handed to requestPermissions; 1 << 4 is 16.
     */
    private static final int PERMISSION_REQ_CODE = 1 << 4;
    CircleImageView userpage_img;//头像
    TextView userpage_nickname; //昵称
    TextView userpage_id_info; //ID
    ImageView host_logo_img;//主播专属标示
    TextView userpage_charm_info; //魅力等级
    TextView gz_number;//关注数
    TextView dt_number;//动态数
    TextView lw_number;//礼物数
    TextView ml_number;//魅力值
    RelativeLayout ll_beauty;
    RelativeLayout ll_disturb;
    CheckBox ll_disturb_check;
    TextView fu_my_share;//推荐给朋友

    /**
     * checkPermission needs all three granted before it starts LiveActivity, and
     * requestPermissions asks for this whole array.
     */
    private String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Side length in pixels of the square thumbnail that both share methods scale to.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Every share request built here uses this scene, and nothing in this class reassigns it.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private IWXAPI api;
    /**
     * Read from storage once in initEventAndData; its token goes with every presenter call here.
     * Server responses update App.userBean, not this field.
     */
    private MyUserModel userBean;
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_userpage;
    }

    /**
     * Passes an empty argument Bundle; the fragment takes no parameters.
     */
    public static UserFragment newInstance() {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // The API object must exist before share or myShare calls sendReq on it.
        api = WXAPIFactory.createWXAPI(getContext(), getString(R.string.APP_ID_WX), false);
        // Precondition: a MyUserModel must already be stored under "UseBean". If none is there,
        // userBean is null and the getType call below throws.
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        changeStatusBar(R.drawable.shape_title_bg);
        setToolbar(R.mipmap.fragment_top_bg);
        // equals is called on the stored string, so only an exact "1" shows the beauty entry.
        if (userBean.getType().equals("1")) {//1主播
            ll_beauty.setVisibility(View.VISIBLE);
        } else {
            ll_beauty.setVisibility(View.GONE);

        }
        // An empty argument keeps the head image the server returns.
        initWork("");
        ll_disturb_check.setOnClickListener(new View.OnClickListener() {//免扰模式
            @Override
            public void onClick(View view) {
                // Stops repeat taps while the request runs; both callbacks make the box clickable
                // again.
                ll_disturb_check.setClickable(false);
                getPresenter()
                        .getDisturb(userBean.getToken(), "android")
                        .subscribe(new RxCallback<Disturb>() {
                            @Override
                            public void onSuccess(Disturb disturb) {
                                App.userBean.setStatus(disturb.getStatus());
                                ll_disturb_check.setClickable(true);
                                // The check state follows the server's status, so the box shows
                                // the real result even if it differs from what the tap toggled it
                                // to.
                                if (disturb.getStatus().equals("1")) {
                                    ll_disturb_check.setChecked(true);

                                } else {
                                    ll_disturb_check.setChecked(false);

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ll_disturb_check.setClickable(true);
                                // On failure the box goes back to the last status kept in
                                // App.userBean, undoing the check state the tap set.
                                if (App.userBean.getStatus().equals("1")) {
                                    ll_disturb_check.setChecked(true);

                                } else {
                                    ll_disturb_check.setChecked(false);

                                }
                            }
                        });

            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids EventBus's error on registering the same subscriber twice when onStart
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroyView() {

        // Pairs with the registration in onStart so no event reaches views after they are
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageMyEvent message) {
        // Only "edit" messages trigger a reload; the message flag becomes the head image override.
        if (message.getMessage().equals("edit")) {
            initWork(message.getFlag());

        }
    }

    /**
     * Fetches the profile, updates App.userBean's type, saves the new name and image into the
     * stored model, renders, then pushes name and image to the IM profile. A non-empty headImg
     * changes only the displayed head image.
     */
    private void initWork(String headImg) {
        getPresenter()
                .getMyInfo(userBean.getToken(), "android")
                .subscribe(new RxCallback<PersonInfo>() {
                    @Override
                    public void onSuccess(PersonInfo personInfo) {
                        App.userBean.setType(personInfo.getType());
                        // The new instance is at once replaced by the stored one, so fields other
                        // than name and image keep their saved values.
                        MyUserModel myUserModel = new MyUserModel();
                        myUserModel = (MyUserModel) SPUtil.getSerializableObject("UseBean");
                        myUserModel.setNickName(personInfo.getNickName());
                        myUserModel.setImg(personInfo.getHeadImg());
                        // Saved before the override below, so storage keeps the server's image and
                        // not headImg.
                        SPUtil.putSerializableObject("UseBean", myUserModel);
                        // headImg must not be null, because equals is called on it.
                        if (!headImg.equals("")) {
                            personInfo.setHeadImg(headImg);
                        }
                        // A failed load shows top_logo in place of the head image.
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.error(R.mipmap.top_logo);
                        Glide.with(mContext)
                                .load(personInfo.getHeadImg())
                                .apply(requestOptions)
                                .into(userpage_img);

                        userpage_nickname.setText(personInfo.getNickName());
                        // A missing bid still shows the "ID " prefix with nothing after it.
                        if (personInfo.getBid() != null) {

                            userpage_id_info.setText("ID " + personInfo.getBid());
                        } else {
                            userpage_id_info.setText("ID ");
                        }
                        userpage_charm_info.setText("M."+personInfo.getCharmLevel());
                        gz_number.setText(personInfo.getFans());
                        dt_number.setText(personInfo.getDynamicNum());
                        lw_number.setText(personInfo.getGift() );
                        // A null charm value leaves the previous text in place rather than
                        // clearing it.
                        if (personInfo.getCharmValue()!=null){
                            ml_number.setText(personInfo.getCharmValue());

                        }
                        // Type "0" hides the disturb row and the host badge. Any other type shows
                        // the badge and checks the box only for state "1". Nothing in this method
                        // makes the disturb row visible again.
                        if (personInfo.getType().equals("0")) {//观众
                            ll_disturb.setVisibility(View.GONE);
                            host_logo_img.setVisibility(View.GONE);
                        } else {
                            host_logo_img.setVisibility(View.VISIBLE);
                            if (personInfo.getState().equals("1")) {
                                ll_disturb_check.setChecked(true);

                            }else {
                                ll_disturb_check.setChecked(false);

                            }
                        }
                        // Values come from myUserModel, so the IM profile gets the server's image
                        // even when headImg changed the displayed one.
                        HashMap<String, Object> profileMap = new HashMap<>();
                        profileMap.put("Tag_Profile_IM_Nick", myUserModel.getNickName());
                        profileMap.put("Tag_Profile_IM_Image", myUserModel.getImg());
                        // Both outcomes are only logged; the screen was already updated above.
                        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                Log.e("tag", "modifySelfProfile failed: " + code + " desc" + desc);
                            }

                            @Override
                            public void onSuccess() {
                                Log.e("tag", "modifySelfProfile success");

                            }
                        });
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads each time the fragment becomes visible, so the counts reflect changes made in
        // other screens.
        initWork("");
    }

    @Override
    protected void lazyLoad() {
        // Pan mode moves the window to keep the focused field visible instead of resizing it when
        // the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return builder.setTitle("").setTitleTextSize(20);
    }

    @Override
    public void onRefresh() {
    }

    public void onClick(View view) {
        // Dispatches by view id; any id not listed here does nothing.
        switch (view.getId()) {
            case R.id.count_attention_layout: // 关注
                AttentionActivity.start(getActivity());
                break;
            case R.id.count_dynamic_layout: // 动态
               MyVidioActivity.start(getContext());
                break;
            case R.id.count_gift_layout: // 礼物
                MyGiftListActivity.start(getActivity());
                break;
            case R.id.ll_certification: // 实名认证
                // Certification and buying VIP both show the same placeholder dialog.
                showPromptDialog();
                break;
            case R.id.ll_wallet: // 进入钱包
                WalletActivity.start(getContext());
                break;
            case R.id.userpage_edit_img: // 编辑用户资料
                EditDataActivity.start(getActivity());
                break;
            case R.id.ll_beauty: // 美颜
                // Fetches the stream settings first. The entry is disabled only once the response
                // arrives, and both branches of checkPermission enable it again within the same
                // call.
                getPresenter()
                        .getSwInfo(userBean.getToken(), "android")
                        .subscribe(new RxCallback<SwInfo>() {
                            @Override
                            public void onSuccess(SwInfo swInfo) {
                                ll_beauty.setEnabled(false);
                                checkPermission(swInfo);
                            }

                        });
                break;
            case R.id.ll_blacklist: // 屏蔽名单
                BlackListActivity.start(getContext());
                break;
            case R.id.ll_buy_vip:
                showPromptDialog();
                break;
            case R.id.ll_service: // 客服中心
                CustomerActivity.start(getContext());
                break;
            case R.id.ll_setting: // 设置
                SettingActivity.start(getContext());
                break;
            case R.id.fu_my_share: // 分享
                share();
                break;
        }
    }

    /**
     * Stops at the first permission not granted. When all are granted it opens LiveActivity with
     * swInfo; otherwise it asks for all three and does not start LiveActivity in this call.
     */
    private void checkPermission(SwInfo swInfo) {
        boolean granted = true;
        for (String per : PERMISSIONS) {
            if (!permissionGranted(per)) {
                granted = false;
                break;
            }
        }
        if (granted) {
            ll_beauty.setEnabled(true);
            LiveActivity.start(getContext(), swInfo);
        } else {
            ll_beauty.setEnabled(true);
            requestPermissions();
        }
    }

    /**
     * Checks against the fragment's context.
     */
    private boolean permissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // Requested through the host activity, so the result is delivered to the activity with
        // PERMISSION_REQ_CODE.
        ActivityCompat.requestPermissions(this.getActivity(), PERMISSIONS, PERMISSION_REQ_CODE);
    }

    private void showPromptDialog() {
        // Placeholder notice with a single confirm button; the click handler adds nothing beyond
        // the dialog's own handling.
        new PromptDialog(getContext())
                .setTitle("敬请期待!")
                .setPositiveButton("确定")
                .setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(PromptDialog dialog, boolean confirm) {

                    }
                }).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the BLEManager singleton when this fragment is destroyed.
        BLEManager.getInstance().close();
    }

    /**
     * 分享图片给微信好友
     */
    private void myShare() {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.top_logo);
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);//缩放到缩略图尺寸
        // Recycled only after the scaled thumbnail copy exists, because createScaledBitmap reads
        // from it.
        bmp.recycle();//回收
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        //transaction 唯一标识一个请求，message 为待发送的消息，scene 为分享目标
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags this request as "img" followed by the current millis.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        //调用api.sendReq分享
        api.sendReq(req);
    }

    private void share() {
        // Builds a fixed web page share with a fixed title and description and a top_logo
        // thumbnail scaled to a THUMB_SIZE square.
        String url = "http://www.qq.com";
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title Very Long Very Long Very Long Very Long Very Long Very Long Very Long Very Long Very Long Very Long";
        msg.description = "WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description Very Long Very Long Very Long Very Long Very Long Very Long Very Long";
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.top_logo);
        // The scaled copy is made before the source is recycled, as in myShare.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);

    }

    private String buildTransaction(final String type) {
        // A null type gives the bare millis; otherwise the type comes first, so "webpage" gives
        // "webpage" followed by the current millis. Two calls with the same type in the same
        // millisecond get equal values.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }




}
