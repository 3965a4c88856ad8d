/*
 * Runs the login screen and its four ways in: password login, SMS-code login through SMSSDK,
 * WeChat authorization whose result comes back as a ParamModel event, and automatic login from the
 * session saved under "UseBean". initialize loads saved state, fills the inputs, may log in to
 * Tencent IM and then tries AutoLogin. SMS results travel from the SDK callback eh to mHandler as
 * message codes, and mHandler drives the countdown and starts doCodeLogin. Each successful login
 * stores the returned MyUserModel and a ConfigModel, fetches the gift list into the local database
 * and opens MainActivity. onDestroy unregisters the event and SDK callbacks and clears mHandler,
 * so late results have no target.
 */
package com.velbevo.basedetect.ui.start;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.softgarden.baselibrary.BaseApplication;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.MD5Util;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.bean.ConfigModel;
import com.velbevo.basedetect.bean.MyUser;
import com.velbevo.basedetect.bean.MyUserModel;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.dao.BlackBeanDao;
import com.velbevo.basedetect.dao.DaoSession;
import com.velbevo.basedetect.dao.GiftBeanDao;
import com.velbevo.basedetect.dao.bean.BlackBean;
import com.velbevo.basedetect.dao.bean.GiftBean;
import com.velbevo.basedetect.ui.im.RequestConfig;
import com.velbevo.basedetect.ui.im.SaveData;
import com.velbevo.basedetect.ui.im.TxLogin;
import com.velbevo.basedetect.ui.main.MainActivity;
import com.velbevo.basedetect.ui.webView.WebViewActivity;
import com.velbevo.basedetect.utils.OperationSDCard;
import com.velbevo.basedetect.utils.SPUtils;
import com.velbevo.basedetect.utils.StatusBarUtil;
import com.velbevo.basedetect.utils.StringUtils;
import com.velbevo.basedetect.utils.SysApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen bound to LoginPresenter. It is also its own click, checkbox and permission listener, so
 * those callbacks all land in this class and share its fields.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PermissionUtils.OnPermissionListener {
    /**
     * Request code passed to PermissionUtils.requestPermissions in checkUpPermission.
     */
    private static final int REQUEST_PERMISSION = 0;
    /**
     * The phone number field. Password login sends its raw text, while the SMS paths trim it
     * first.
     */
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.login_btn_login)
    Button btnLogin;
    @BindView(R.id.wechat_img)
    ImageView wechat_img;
    @BindView(R.id.regist_account)
    TextView regist_account;
    @BindView(R.id.retrieve_password)
    TextView retrieve_password;
    /**
     * SMS code input, visible only in code mode (type 1).
     */
    @BindView(R.id.al_code_edit)
    EditText al_code_edit;
    /**
     * Get-code button. During the countdown its label carries the seconds left, and it is disabled
     * until the count reaches zero.
     */
    @BindView(R.id.al_code)
    TextView al_code;
    @BindView(R.id.phone_code_login)
    TextView phone_code_login;
    @BindView(R.id.al_xy_text)
    TextView al_xy_text;
    /**
     * Shown in code mode and hidden in password mode, while zc_login_lin does the opposite.
     */
    @BindView(R.id.code_login_lin)
    LinearLayout code_login_lin;
    @BindView(R.id.zc_login_lin)
    LinearLayout zc_login_lin;
    /**
     * Set by onCheckedChanged and by the "isRememberPassword" preference in initialize. When true,
     * initialize fills both inputs from the remembered values.
     */
    boolean isRember;
    /**
     * Created in initialize with the WeChat app id; clickWeChat registers the app and sends the
     * auth request through it.
     */
    private IWXAPI api;
    /**
     * Session read from "UseBean" in initialize and used by doTXYunLogin and AutoLogin. The login
     * callbacks take a parameter with the same name, so they do not update this field.
     */
    private MyUserModel userBean;
    private GiftBeanDao giftBeanDao;
    private ArrayList<GiftBean> localList;
    /**
     * Holds the gift list most recently received by saveGiftList.
     */
    private ArrayList<GiftBean> list;
    /**
     * Blacklisted ids from the latest login response, which may be null.
     */
    private ArrayList<String> blist;
    /**
     * Loaded from the "User" preference in initialize and replaced by doLogin with a MyUser
     * carrying only the typed name.
     */
    private MyUser myUser;
    private BlackBeanDao blackBeanDao;

    /**
     * Starts the screen with a plain intent that has no extras or flags.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /*
    0表示密码登录，1表示验证码登录
    * */
    private int type = 0;
    /**
     * Null until the first get-code click. It is rebuilt on each such click and set back to null
     * by onDestroy and by a successful code login; eh and handleMessage both check for null.
     */
    private Handler mHandler;
    /**
     * Seconds left in the countdown. It starts at TOTAL and goes back to TOTAL once it reaches
     * zero.
     */
    private int mCount = TOTAL;
    private static final int TOTAL = 60;// 总共时间
    /**
     * SMSSDK callback registered when code mode is switched on. It turns results into mHandler
     * messages: 0 means the code was sent, 1 means the code was verified, and 2 means failure with
     * the event in arg1.
     */
    EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // onDestroy may clear mHandler on the main thread meanwhile, so it is read once
            Handler handler = mHandler;
            // Any result other than RESULT_COMPLETE is treated as a failure of the event it
            // reports.
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    // 校验验证码成功
                    HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
                    String country = (String) phoneMap.get("country");
                    String phone = (String) phoneMap.get("phone");
                    if (handler != null) {
                        // Message 1 makes the handler run doCodeLogin with the phone number
                        // currently in the username field.
                        handler.sendEmptyMessage(1);
                    }
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    //已经发送短信
                    if (handler != null) {
                        // Message 0 is the first countdown tick.
                        handler.sendEmptyMessage(0);
                    }
                }
            } else {
                if (handler != null) {
                    // Passing the event as arg1 lets case 2 choose between the get-code and
                    // wrong-code toasts.
                    handler.obtainMessage(2, event, 0).sendToTarget();
                }
            }
        }
    };

    @Override
    public void onClick(View view) {

        // Dispatches by view id; ids not listed fall to the empty default.
        switch (view.getId()) {
            case R.id.al_code:
                // In password mode the get-code button does nothing.
                if (type == 0) {
                    break;
                }
                // Once attached, the watcher enables the get-code button only when the text has
                // exactly 11 or 9 characters. For example, 10 characters disables it.
                username.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if ((!TextUtils.isEmpty(s) && s.length() == 11) || s.length() == 9) {
                            al_code.setEnabled(true);
                            al_code.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            al_code.setEnabled(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Created inside onClick, so it is bound to the main thread's looper and every
                // message, including those eh posts, is handled on the main thread.
                mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // A result that arrives after onDestroy finds the screen gone
                        if (mHandler == null) {
                            return;
                        }
                        switch (msg.what) {

                            // Each message 0 is one countdown tick: the first comes from eh, and
                            // later ones are posted by this case every 1000 ms.
                            case 0: {
                                // Worked example: the first tick takes mCount from 60 to 59 and
                                // shows "(59s)". The tick that takes it from 1 to 0 falls into the
                                // else branch and restores the button, so it stays disabled for
                                // about 59 seconds.
                                mCount = mCount - 1;
                                // In password mode a tick still lowers mCount but posts no next
                                // tick, so the countdown halts at that value.
                                if (type == 1) {
                                    if (mCount > 0) {
                                        al_code.setEnabled(false);
                                        al_code.setTextColor(getResources().getColor(R.color.white));
                                        al_code.setText("重新获取(" + mCount + "s)");
                                        if (mHandler != null) {
                                            // a second code sent while counting down starts no second countdown
                                            mHandler.removeMessages(0);
                                            mHandler.sendEmptyMessageDelayed(0, 1000);
                                        }
                                    } else {
                                        // At zero the label goes back to its idle text, mCount
                                        // returns to 60 and the button is enabled again.
                                        al_code.setText("获取验证码");
                                        al_code.setTextColor(getResources().getColor(R.color.white));
                                        mCount = TOTAL;
                                        if (al_code != null) {
                                            al_code.setEnabled(true);
                                        }

                                    }

                                }
                            }
                            break;
                            case 2:
                                // arg1 holds the SMSSDK event, so a failed code request and a
                                // rejected code give different toasts.
                                ToastUtil.s(msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE ? "获取验证码失败" : "验证码输入有误");
                                break;
                            case 1:
                                // Verification succeeded, so login runs with the phone number as
                                // it reads now, trimmed.
                                doCodeLogin(username.getText().toString().trim());
                                break;
                            case 3:
                                // Message 3, sent when switching into code mode, resets the label
                                // and enables the button; it does not reset mCount.
                                al_code.setText("获取验证码");
                                if (al_code != null) {
                                    al_code.setEnabled(true);
                                }
                                break;
                        }
                    }
                };
                // Runs after mHandler is assigned, so the messages eh posts have a target.
                getCode();
                break;
            case R.id.al_xy_text:
                // Opens the user agreement and privacy page in the in-app WebViewActivity.
                WebViewActivity.start(getActivity(), "用户协议、隐私政策", "http://docs.example/agreement_az1.html");
                break;
            case R.id.login_btn_login:
                // Password mode checks that both inputs are non-blank and then logs in with the
                // untrimmed text. Code mode calls changeEnable, which only submits the code; login
                // continues from eh's message 1.
                if (type == 0) {
                    // 执行登录
                    if (StringUtils.isBlank(username.getEditableText().toString())) {
                        ToastUtil.s("请输入账号！");
                        return;
                    }
                    if (StringUtils.isBlank(pwd.getEditableText().toString())) {
                        ToastUtil.s("请输入密码！");
                        return;
                    }
                    doLogin(username.getEditableText().toString(), pwd.getEditableText().toString());
                } else {
                    //验证码登录
                    changeEnable();

                }
                break;
            case R.id.phone_code_login:
                if (type == 0) {
                    //切换验证码登录
                    type = 1;
                    // Switches into code mode: shows the code views and hides the registration and
                    // forgot-password row.
                    phone_code_login.setText("密码登录");
                    code_login_lin.setVisibility(View.VISIBLE);
                    al_code_edit.setVisibility(View.VISIBLE);
                    al_code.setVisibility(View.VISIBLE);
                    zc_login_lin.setVisibility(View.GONE);

                    // Registration is needed before eh receives the results of getCode and
                    // changeEnable.
                    SMSSDK.registerEventHandler(eh);

                    // A handler left from an earlier code request is told to reset the get-code
                    // button.
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(3);
                    }
                } else {
                    //切换密码登录
                    type = 0;
                    // Switches back to password mode. eh stays registered and mHandler is kept, so
                    // a pending SMS result can still arrive.
                    phone_code_login.setText("验证码登录");
                    code_login_lin.setVisibility(View.GONE);
                    al_code_edit.setVisibility(View.GONE);
                    al_code.setVisibility(View.GONE);
                    zc_login_lin.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.regist_account:
                //注册
                RegistActivity.start(getActivity());
                break;
            case R.id.retrieve_password:
                //忘记密码
                ForgetPasswordActivity.start(getActivity());
                break;
            case R.id.wechat_img:
                // Only sends the authorization request; the login itself continues in
                // onShowMessageEvent when a ParamModel event arrives.
                clickWeChat();
                break;
            default:
                break;
        }
    }

    //验证码判断
    private void changeEnable() {
        // Reads the trimmed phone number and code and shows a toast for whichever is blank first.
        // The submit passes "86" as the country argument, and its result comes back through eh.
        String phone = username.getText().toString().trim();
        if (StringUtils.isBlank(phone)) {
            ToastUtil.s("请输入您的手机号！");
            return;
        }
        String code = al_code_edit.getText().toString().trim();
        if (StringUtils.isBlank(code)) {
            ToastUtil.s("请输入验证码！");
            return;
        }
        SMSSDK.submitVerificationCode("86", phone, code);
    }

    /**
     * 微信登录成功
     *
     * @param event 封装对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(ParamModel event) {
        // Main-thread EventBus subscriber, active from initialize until onDestroy, that logs in
        // with the third-party parameters in the event. Unlike the other login paths, it neither
        // rewrites the blacklist table nor sets a user id on the ConfigModel.
        getPresenter().getThirdLogin(event).subscribe(new RxCallback<MyUserModel>() {
            @Override
            public void onSuccess(MyUserModel userBean) {
                // The user is stored and then read back under the same key, so App receives the
                // object returned by SPUtil rather than the response object.
                SPUtil.putSerializableObject("UseBean", userBean);
                MyUserModel savedUser = new MyUserModel();
                savedUser = (MyUserModel) SPUtil.getSerializableObject("UseBean");
                L.d(savedUser.toString());
                ToastUtil.s("登录成功！");
                // The config takes its AgroaToken and channel name from the response, and uses the
                // user id as the Tencent identifier and the Tencent token as the usersig.
                ConfigModel configModel = new ConfigModel();
                configModel.setAgroaToken(userBean.getAgoraToken());
                configModel.setTencentIdentifier(userBean.getUserId());
                configModel.setTencentUsersig(userBean.getTencentToken());
                configModel.setChannelName(userBean.getAgoraChannelNo());
                ConfigModel.saveInitData(configModel);
                App.setUserBean(savedUser);
                // The gift fetch is asynchronous, so MainActivity starts without waiting for it.
                saveGiftList(userBean.getToken());
                MainActivity.start(getActivity());
            }
        });
    }


    /**
     * Only when WeChat is found does this register the app id and send a SendAuth request with
     * scope "snsapi_userinfo" and a fixed state string; otherwise it shows a toast.
     */
    private void clickWeChat() {
        if (isWxAppInstalledAndSupported(this)) {// 判断是否有安装微信客户端
            api.registerApp(getString(R.string.APP_ID_WX));
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);

        } else {
            ToastUtil.s("用户没有安装微信");
        }
    }

    // 判断手机是否安装微信客户端的方法
    public boolean isWxAppInstalledAndSupported(Context ctx) {
        // Checks installation only. It first asks the SDK, then scans the installed packages for
        // "com.tencent.mm" and returns true on the first match. For example, if the SDK says no
        // but the list contains that package, the result is true; it is false only when both
        // checks fail or the list is null.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(ctx, getString(R.string.APP_ID_WX));
        boolean isWXAppInstalled = msgApi.isWXAppInstalled();
        if (!isWXAppInstalled) {
            PackageInfo packageInfo;
            List<PackageInfo> packageInfos = ctx.getPackageManager().getInstalledPackages(0);
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    packageInfo = packageInfos.get(i);
                    if (packageInfo.packageName.equals("com.tencent.mm")) {
                        isWXAppInstalled = true;
                        return isWXAppInstalled;
                    }
                }
            }
        } else {
            return isWXAppInstalled;
        }
        return isWXAppInstalled;
    }


    //登陆（密码）
    private void doLogin(String phone, String pwd) {
        // The password is sent as MD5Util.ToMD5NOKey's hash, never as typed, together with the
        // platform argument "android".
        ParamModel paramModel = new ParamModel();
        paramModel.setMobile(phone);
        paramModel.setPassword(MD5Util.ToMD5NOKey(pwd));
        getPresenter().getLogin("android", paramModel).subscribe(new RxCallback<MyUserModel>() {

            @Override
            public void onSuccess(MyUserModel userBean) {
                // The empty list is replaced at once by the response value, which may be null; the
                // null check below covers that case.
                blist = new ArrayList<>();
                blist = userBean.getBlackList();

                DaoSession daoSession = ((App) getApplication()).getDaoSession();
                blackBeanDao = daoSession.getBlackBeanDao();
                // All rows are deleted before inserting, so the table holds only the ids from this
                // response, and a null or empty list leaves it empty.
                blackBeanDao.deleteAll();
                if (blist != null && blist.size() > 0) {
                    for (String s : blist) {
                        BlackBean upBean = new BlackBean();
                        upBean.setBlackId(s);
                        blackBeanDao.insert(upBean);
                    }
                }
                myUser = new MyUser();

                // The name is read from the input when the response arrives, not when the request
                // was sent.
                myUser.setName("" + username.getEditableText().toString());
                // "UseBean" is the key initialize and AutoLogin read on the next start, and "User"
                // supplies the prefilled name.
                SPUtil.putSerializableObject("UseBean", userBean);
                SPUtil.putSerializableObject("User", myUser);
                MyUserModel savedUser = new MyUserModel();
                savedUser = (MyUserModel) SPUtil.getSerializableObject("UseBean");
                L.d(savedUser.toString());
                ToastUtil.s("登录成功！");
                ConfigModel configModel = new ConfigModel();
                configModel.setAgroaToken(userBean.getAgoraToken());
                configModel.setTencentIdentifier(userBean.getUserId());
                configModel.setTencentUsersig(userBean.getTencentToken());
                configModel.setChannelName(userBean.getAgoraChannelNo());
                configModel.setUserId(userBean.getUserId());
                ConfigModel.saveInitData(configModel);
                App.setUserBean(savedUser);
                // Gift storage runs in its own request with the new token; MainActivity opens
                // right away.
                saveGiftList(userBean.getToken());
                MainActivity.start(getActivity());


            }
        });
    }

    //保存礼物列表，送礼弹窗从数据库读取
    private void saveGiftList(String token) {
        // The gift table is cleared and refilled in one transaction only when the fetch succeeds,
        // so a failed fetch keeps the old rows. The send-gift dialog reads from this table.
        getPresenter().getMyList(token).subscribe(new RxCallback<ArrayList<GiftBean>>() {
            @Override
            public void onSuccess(ArrayList<GiftBean> gifts) {
                list = gifts;
                giftBeanDao = ((App) getApplication()).getDaoSession().getGiftBeanDao();
                giftBeanDao.deleteAll();
                giftBeanDao.insertInTx(list);
            }
        });
    }

    //腾讯云服务登陆
    private void doTXYunLogin() {
        // Uses the saved session field, not a fresh response. Failures at either step are only
        // logged, and the screen carries on.
        TxLogin.loginIm(userBean.getUserId(), userBean.getTencentToken(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.i("腾讯云登录有误!" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.i("腾讯云登录成功!");
                TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                settings.setEnabled(true);
                settings.setC2cMsgRemindSound(Uri.parse("android.resource://" + App.getInstances().getPackageName() + "/" + R.raw.call_message));
                TIMManager.getInstance().setOfflinePushSettings(settings);
                // Runs only after IM login succeeds, so SaveData is updated only for a working IM
                // session.
                SaveData.loginSuccess(userBean);
                // Joins the group whose id RequestConfig holds, sending "androidGo" as the join
                // message.
                TIMGroupManager.getInstance().applyJoinGroup(RequestConfig.getConfigObj().getGroupId(), "androidGo", new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.i("加入广播大群失败!code==" + code + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.i("加入广播大群成功!");
                    }
                });
            }
        });
    }

    /**
     * 多选框选择点击
     *
     * @param compoundButton
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only keeps the flag in memory; nothing here writes it to preferences.
        isRember = isChecked;
    }

    //    权限申请
    private void checkUpPermission() {
        // The permission results arrive in onPermissionGranted or onPermissionDenied. The
        // notification check below runs at once, without waiting for them.
        PermissionUtils.requestPermissions(this,
                REQUEST_PERMISSION, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, this);
        // When notifications are off, a dialog offers a button that opens this app's settings
        // page.
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isOpened) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage("为了更好的软件体验请打开手机中的通知权限！")
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                            new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // GINGERBREAD and newer use the app details settings action
                                    // with a package URI; the FROYO branch targets the older
                                    // settings activity by class name.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setClassName("com.android.settings",
                                                "com.android.settings.InstalledAppDetails");
                                        intent.putExtra("com.android.settings.ApplicationPkgName",
                                                getPackageName());
                                    }
                                    startActivity(intent);
                                    dialog.dismiss();

                                }
                            }).show();
        }

    }

    /**
     * Setup on screen creation, in an order later steps rely on: EventBus is registered so the
     * WeChat event can arrive, the saved session is loaded before doTXYunLogin and AutoLogin read
     * it, and the inputs are filled before AutoLogin runs.
     */
    @Override
    protected void initialize() {
        StatusBarUtil.setTransparentForWindow(LoginActivity.this);
        // Registered here and unregistered in onDestroy, which bounds the time onShowMessageEvent
        // can fire.
        EventBus.getDefault().register(this);
        // Either value may be null when nothing is saved; every later use checks for that.
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        myUser = (MyUser) SPUtil.getSerializableObject("User");
        userBean = (MyUserModel) SPUtil.getSerializableObject("UseBean");
        // The third argument, true, asks the WeChat SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, getString(R.string.APP_ID_WX), true);
        checkUpPermission();

        // With type at its starting value of 0, this shows password mode.
        if (type == 0) {
            code_login_lin.setVisibility(View.GONE);
            al_code_edit.setVisibility(View.GONE);
            al_code.setVisibility(View.GONE);
        } else {
            code_login_lin.setVisibility(View.VISIBLE);
            al_code_edit.setVisibility(View.VISIBLE);
            al_code.setVisibility(View.VISIBLE);
        }
        SysApplication.getInstance().addActivity(this);
        setOrientationPortrait(true);
        //判断SDCARD是否存在
        String SDPATH = OperationSDCard.getSDPath();
        // BaseApplication.SDPATH gets a trailing slash so folder names can be appended.
        BaseApplication.SDPATH = SDPATH + "/";
        //动态创建文件夹
        String[] dir = {"/velbevo_img/"};
        // Each folder is created, with any missing parents, only when a storage path was found and
        // the folder does not already exist.
        if (SDPATH != null && !SDPATH.equals("")) {
            for (String d : dir) {
                File dd = new File(BaseApplication.SDPATH + d);
                if (!dd.exists()) {
                    dd.mkdirs();
                }
            }
        }

        // The username is filled by three sources, and the later ones win. For example, with saved
        // name "A", remembered name "B" and the remember flag set, the field ends up showing "B"
        // next to the remembered password.
        if (myUser != null && myUser.getName() != null && !myUser.getName().trim().equals("")) {
            username.setText(myUser.getName());
        }

        if (myUser != null && myUser.getKey() != null && !myUser.getKey().trim().equals("")) {
            pwd.setText(myUser.getKey());
        }
        //判断是否曾经选择过记住密码
        isRember = (boolean) SPUtils.get(this, "isRememberPassword", false);
        // A non-empty remembered username overrides the MyUser name, even when the remember flag
        // is off.
        String rUserName = (String) SPUtils.get(this, "rememberUsername", "");
        if (rUserName != null && !rUserName.equals("")) {
            username.setText(rUserName);
        }
        // Only when remembering was chosen is the password filled, and the username is set again
        // from the same preference.
        if (isRember) {
            pwd.setText((String) SPUtils.get(this, "rememberPassword", ""));
            username.setText((String) SPUtils.get(this, "rememberUsername", ""));
        }
        // IM login runs only when SaveData reports a login and the saved session has a non-blank
        // user id.
        if (SaveData.getInstance().isIsLogin()) {
            if (userBean != null && userBean.getUserId() != null && !userBean.getUserId().trim().equals("")) {
                doTXYunLogin();
            }
        }
        // Runs last, after the inputs have been filled from saved data.
        AutoLogin();
    }

    //自动登陆
    private void AutoLogin() {
        // Needs both a non-blank user id and a non-blank token from the saved session; otherwise
        // nothing happens and the user stays on this screen.
        if (userBean != null && userBean.getUserId() != null && !userBean.getUserId().trim().equals("") && userBean.getToken() != null && !userBean.getToken().trim().equals("")) {
            ParamModel paramModel = new ParamModel();
            paramModel.setToken(userBean.getToken());
            paramModel.setUserId(userBean.getUserId());
            // Success does what doLogin does, apart from saving a MyUser, and it opens
            // MainActivity through getContext.
            getPresenter().getAutoLogin(paramModel).subscribe(new RxCallback<MyUserModel>() {

                @Override
                public void onSuccess(MyUserModel userBean) {
                    blist = new ArrayList<>();
                    blist = userBean.getBlackList();

                    DaoSession daoSession = ((App) getApplication()).getDaoSession();
                    blackBeanDao = daoSession.getBlackBeanDao();
                    blackBeanDao.deleteAll();
                    if (blist != null && blist.size() > 0) {
                        for (String s : blist) {
                            BlackBean upBean = new BlackBean();
                            upBean.setBlackId(s);
                            blackBeanDao.insert(upBean);
                        }
                    }
                    // The refreshed user replaces the saved one, so the next start auto-logs in
                    // with this response's token.
                    SPUtil.putSerializableObject("UseBean", userBean);
                    MyUserModel savedUser = new MyUserModel();
                    savedUser = (MyUserModel) SPUtil.getSerializableObject("UseBean");
                    L.d(savedUser.toString());
                    ToastUtil.s("登录成功！");
                    ConfigModel configModel = new ConfigModel();
                    configModel.setAgroaToken(userBean.getAgoraToken());
                    configModel.setTencentIdentifier(userBean.getUserId());
                    configModel.setTencentUsersig(userBean.getTencentToken());
                    configModel.setChannelName(userBean.getAgoraChannelNo());
                    configModel.setUserId(userBean.getUserId());
                    ConfigModel.saveInitData(configModel);
                    App.setUserBean(savedUser);
                    saveGiftList(userBean.getToken());
                    // MainActivity starts before the gift fetch has finished.
                    MainActivity.start(getContext());
                }
            });
        }

    }

    //获取验证码执行登陆
    private void doCodeLogin(String phone) {
        // Only the phone number is sent, with no code or password. This runs only after SMSSDK has
        // verified the code and eh has posted message 1.
        ParamModel paramModel = new ParamModel();
        paramModel.setMobile(phone);
        // Success stores the same blacklist, user and config data as the password path.
        getPresenter().getCodeLogin("android", paramModel).subscribe(new RxCallback<MyUserModel>() {


            @Override
            public void onSuccess(MyUserModel userBean) {

                blist = new ArrayList<>();
                blist = userBean.getBlackList();

                DaoSession daoSession = ((App) getApplication()).getDaoSession();
                blackBeanDao = daoSession.getBlackBeanDao();
                blackBeanDao.deleteAll();
                if (blist != null && blist.size() > 0) {
                    for (String s : blist) {
                        BlackBean upBean = new BlackBean();
                        upBean.setBlackId(s);
                        blackBeanDao.insert(upBean);
                    }
                }
                SPUtil.putSerializableObject("UseBean", userBean);
                MyUserModel savedUser = new MyUserModel();
                savedUser = (MyUserModel) SPUtil.getSerializableObject("UseBean");
                L.d(savedUser.toString());
                ToastUtil.s("登录成功！");
                ConfigModel configModel = new ConfigModel();
                configModel.setAgroaToken(userBean.getAgoraToken());
                configModel.setTencentIdentifier(userBean.getUserId());
                configModel.setTencentUsersig(userBean.getTencentToken());
                configModel.setChannelName(userBean.getAgoraChannelNo());
                configModel.setUserId(userBean.getUserId());
                ConfigModel.saveInitData(configModel);
                App.setUserBean(savedUser);
                saveGiftList(userBean.getToken());

                // Clearing the handler drops pending countdown ticks, and any later SMS result
                // finds no handler.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler = null;
                }
                MainActivity.start(getActivity());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    //获取验证码
    private void getCode() {
        // The trimmed number is checked, so whitespace alone counts as empty.
        String phone = username.getText().toString().trim();
        // An empty number puts an error on the field and sends no request.
        if (TextUtils.isEmpty(phone)) {
            username.setError("请输入您的手机号");
            username.requestFocus();
            return;
        } else {

            username.requestFocus();
            // Passes "86" as the country argument, matching changeEnable. The result arrives in eh
            // as message 0 or 2.
            SMSSDK.getVerificationCode("86", phone);

        }
    }

    /**
     * Order matters: EventBus and the SMSSDK callbacks are released before the handler is cleared,
     * and clearing it removes queued ticks and makes the null check in handleMessage return.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, WeChat login events no longer reach onShowMessageEvent.
        EventBus.getDefault().unregister(this);
        getWindow().setBackgroundDrawable(null);
        // eh is removed, and then all SMSSDK event handlers are unregistered as well.
        SMSSDK.unregisterEventHandler(eh);
        SMSSDK.unregisterAllEventHandler();
        // Drops pending delayed ticks so they do not run against a destroyed screen.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        SysApplication.getInstance().removeActivity(this);
    }

    /**
     * Only shows a long toast; the permissions are not requested again.
     */
    @Override
    public void onPermissionDenied(String[] permissions) {
        ToastUtils.showLong("重要权限被拒绝,将影响功能使用,请去设置中打开");
    }

    /**
     * Granting needs no follow-up here.
     */
    @Override
    public void onPermissionGranted() {

    }
}
