/*
 * Base activity that fixes the setup order for every screen and leaves empty protected hooks for
 * subclasses to fill. onCreate hands saved state to a lazily built BaseDelegate, registers on the
 * default EventBus, binds the layout with ButterKnife, builds a presenter from the subclass's
 * generic type argument and adds the activity to AppManager. The delegate also handles locale,
 * configuration, progress dialogs and generic errors. Lifecycle callbacks (start, stop, pause,
 * restart, resume) each call one hook, and onDestroy undoes the bindings. An incoming video call
 * event opens the call wait screen unless the App reports one is already waiting.
 */
package com.velbevo.basedetect.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonParseException;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.softgarden.baselibrary.base.BaseDelegate;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.network.ApiException;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.InstanceUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.ui.event.BGEventObserver;
import com.velbevo.basedetect.ui.event.BaseEvent;
import com.velbevo.basedetect.ui.event.EImVideoCallMessages;
import com.velbevo.basedetect.ui.manage.AppManager;
import com.velbevo.basedetect.ui.video.activity.CuckooVideoCallWaitActivity;
import com.velbevo.basedetect.utils.MyStatusBarUtil;

import java.lang.reflect.ParameterizedType;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity继承父类(改变状态栏)
 */
public abstract class BaseMyActivity<P extends IBasePresenter> extends RxAppCompatActivity implements View.OnClickListener,
        BGEventObserver, IBaseDisplay {

    public static final int REQUEST_CODE = 22136;
    /**
     * Request code that onActivityResult checks so that a successful result is passed on to
     * backFromLogin.
     */
    public static final int REQUEST_LOGIN = 0x1234;
    /**
     * Intent extra read as the int handed to backFromLogin; 0 is used when the extra or the result
     * intent is missing.
     */
    public static final String KEY_LOGIN_EVENT = "login_event";
    public static final String KEY_TYPE = "type";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DATA = "data";

    /**
     * Holds the simple name of the runtime subclass, not of BaseMyActivity.
     */
    public final String TAG = getClass().getSimpleName();

    /*使用委托*/
    protected BaseDelegate mBaseDelegate;
    /**
     * attachBaseContext runs before onCreate and calls this getter, so the delegate is built by
     * whichever call comes first rather than in onCreate.
     */
    public BaseDelegate getBaseDelegate() {
        if (mBaseDelegate == null) {
            mBaseDelegate = new BaseDelegate(this);
        }
        return mBaseDelegate;
    }

    private LogUtils.Builder mBuilder = new LogUtils.Builder();


    private LinearLayout rootLayout;


    protected QMUITipDialog tipD;

    protected Unbinder unbinder;
    private View statusBarView;
    /**
     * Set by initPresenter and null when createPresenter finds no type argument; onDestroy
     * detaches it and clears it.
     */
    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBaseCreate(savedInstanceState);
        getBaseDelegate().onCreate(savedInstanceState);
        // The subclass's context is later cast to Activity for AppManager and used for toasts, so
        // getNowContext must return an Activity or the cast below throws.
        context = getNowContext();

        // Registering works because this class declares @Subscribe methods; onDestroy unregisters
        // only if still registered.
        EventBus.getDefault().register(this);

        // initView runs before bindView calls setContentView, so layout views are not yet found
        // here; initPresenter runs before initialize so subclasses can use getPresenter there.
        initView();
        bindView();
        initImmersionBar();
        initPresenter();
        initialize();
        // These run after initialize, so they are applied on top of anything the subclass did to
        // the status bar during setup.
        MyStatusBarUtil.transparencyBar(this);
        MyStatusBarUtil.StatusBarLightMode(this);

        AppManager.getAppManager().addActivity((Activity) context);  // 加入list集合中
    }

    private void onBaseCreate(Bundle savedInstanceState) {
    }

    protected void bindView() {
        setContentView(getLayoutId());
        unbinder=ButterKnife.bind(this);
    }

    protected abstract int getLayoutId();

    protected abstract Context getNowContext();

    protected void initView() {
    }

    protected abstract void initPlayerDisplayData();

    protected abstract void initialize();

    protected void doStop() {

    }

    protected void doBack() {

    }

    protected void doLogout() {

    }

    public BaseMyActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View view) {
    }

    protected boolean isStatusBar() {
        return true;
    }

    /**
     * The idle handler returns false, so it runs once after the queue goes idle; the layout
     * listener it adds is never removed, and each call to this method adds one more.
     */
    public void changeStatusBar(final int resId) {
        // 在主线程空闲时设置状态栏背景，并在每次布局变化后重新设置
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {

            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar(resId);
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar(resId);
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Looks up the framework's own status bar background view by its "android" id name and caches
     * it; if the lookup finds nothing, the field stays null and the next call tries again.
     */
    public void initStatusBar(int resId) {
        if (statusBarView == null) {
            int statusBarBackgroundId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarBackgroundId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(resId);
        }
    }

    protected void initImmersionBar() {
    }

    @Override
    protected void onResume() {
        // The delegate gets onResume before the superclass, and refreshActivity runs after both on
        // every resume.
        getBaseDelegate().onResume();
        super.onResume();
        refreshActivity();
    }

    protected void refreshActivity() {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one the delegate returns, so locale and
        // configuration settings take effect from the first resource lookup.
        super.attachBaseContext(getBaseDelegate().attachBaseContext(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getBaseDelegate().onConfigurationChanged(newConfig);
    }

    /**
     * 设置是否为竖屏
     *
     * @param isPortrait
     */
    public void setOrientationPortrait(boolean isPortrait) {
        getBaseDelegate().setOrientationPortrait(isPortrait);
    }

    /**
     * 更改语言
     */
    public void changeLanguage(Locale locale) {
        getBaseDelegate().changeLanguage(locale, true);
    }

    /**
     * 判断新修改的语言与现语言是否一致
     */
    public boolean isEqualsLanguage(Locale oldLocale, Locale newLocale) {
        return getBaseDelegate().isEqualsLanguage(oldLocale, newLocale);
    }

    // 切换日夜模式
    @Override
    public void changeDayNightMode(boolean isDay) {
        getBaseDelegate().changeDayNightMode(isDay);
    }

    /**
     * 重建Activity
     */
    public void reload() {
        getBaseDelegate().reload();
    }

    /**
     * 显示权限不足提示对话框
     */
    public void showPermissionDialog() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.base_prompt_message)
                .setMessage(R.string.base_permission_lack)
                .setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                })
                .show();
    }

    /**
     * 跳转应用程序信息设置界面
     */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 沉浸式状态栏亮色模式（非夜间模式时）
     */
    public void setStatusBarLightMode() {
        // In night mode the status bar is left unchanged.
        if (!BaseSPManager.isNightMode()) {
            StatusBarUtil.setStatusBarLightModeWithNoSupport(this, true);
        }
    }

    /**
     * 沉浸式状态栏暗色模式（非夜间模式时）
     */
    public void setStatusBarDarkMode() {
        if (!BaseSPManager.isNightMode()) {
            StatusBarUtil.setStatusBarDarkMode(this);
        }
    }

    private Context context;

    @Override
    public void showProgressDialog() {
        getBaseDelegate().showProgressDialog();
    }

    @Override
    public void showProgressDialog(CharSequence title) {
        getBaseDelegate().showProgressDialog(title);
    }

    @Override
    public void hideProgressDialog() {
        getBaseDelegate().hideProgressDialog();
    }

    /**
     * Network failures map to fixed toast messages by type; ApiException goes to the overridable
     * onApiException, and anything else goes to the delegate.
     */
    @Override
    public void showError(Throwable e) {
        if (e instanceof ConnectException) {
            ToastUtil.s(getString(R.string.base_connect_failed));
        } else if (e instanceof UnknownHostException) {
            ToastUtil.s(getString(R.string.base_request_serve_failed));
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.s(getString(R.string.base_socket_timeout));
        } else if (e instanceof JsonParseException) {
            ToastUtil.s(getString(R.string.base_parse_failed));
            // Parse failures are the only case that also prints the stack trace.
            e.printStackTrace();
        } else if (e instanceof ApiException) {
            onApiException((ApiException) e);
        } else {
            getBaseDelegate().showError(e);
        }
    }

    @Override
    public void onApiException(ApiException e) {
        getBaseDelegate().showError(e);
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_LOGIN reaches backFromLogin; other codes or a cancelled
        // result are ignored here.
        if (resultCode == Activity.RESULT_OK) {
            if (REQUEST_LOGIN == requestCode) {
                backFromLogin(data != null ? data.getIntExtra(KEY_LOGIN_EVENT, 0) : 0);
            }
        }
    }

    protected void backFromLogin(int event) {

    }

    @Override
    protected void onDestroy() {
        // Cleanup order is unbind views, detach and drop the presenter, close the loading dialog,
        // then leave EventBus.
        super.onDestroy();
        // unbinder stays null if bindView was overridden without binding, hence the check.
        if (null != unbinder) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        hideLoadingDialog();
        if (EventBus.getDefault().isRegistered(BaseMyActivity.this)) {
            EventBus.getDefault().unregister(BaseMyActivity.this);
        }
    }

    protected void initPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * Reads the first type argument of the runtime class's direct generic superclass, so it only
     * finds a presenter when the concrete activity extends BaseMyActivity<SomePresenter> directly
     * with a plain class; otherwise it returns null and no presenter is attached.
     */
    public P createPresenter() {
        // 通过子类声明的泛型参数实例化Presenter
        if (this instanceof IBaseDisplay && getClass().getGenericSuperclass() instanceof ParameterizedType
                && ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments().length > 0) {
            Class presenterClass = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return (P) InstanceUtil.getInstance(presenterClass);
        }
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so display data is reloaded each time the screen becomes visible,
        // not only after onCreate.
        initPlayerDisplayData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hook that runs each time the activity stops.
        doStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hook that runs on every pause, the last callback guaranteed before the activity may be
        // killed.
        saveData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart only follows onStop, so doBack marks a return to a screen that had been
        // hidden.
        doBack();
    }

    protected void saveData() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected void log(String msg) {
        LogUtils.i(msg);
    }


    protected void finishNow() {
        // Closing goes through AppManager rather than finish(), matching the addActivity call in
        // onCreate.
        AppManager.getAppManager().finishActivity();

    }


    protected void showToastMsg(String msg) {
        // Uses the context saved in onCreate, so this must not be called before onCreate.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static Map<String, Object> getJsonObj(String res) {
        // The empty map is replaced by the parsed result on the next line.
        Map<String, Object> root = new HashMap<String, Object>();
        root = JSON.parseObject(res, new TypeReference<HashMap<String, Object>>() {
        });
        return root;
    }

    public static JSONObject getJson(String res) {
        return JSON.parseObject(res);
    }

    protected void setOnclickListener(View... views) {
        // Every view, including ones not in this layout, gets this activity as its click listener,
        // so onClick must tell them apart.
        if (views == null || views.length == 0) return;
        for (View v : views)
            v.setOnClickListener(this);
    }

    protected void setOnclickListener(int... ids) {
        if (ids.length == 0) return;
        for (int id : ids)
            findViewById(id).setOnClickListener(this);
    }

    /**
     * 给view设置id数组监听事件
     *
     * @param view
     * @param ids
     */
    protected void setOnclickListener(View view, int[] ids) {
        // Searches only inside the given view, e.g. a header or dialog layout, not the whole
        // window.
        if (ids.length == 0 || view == null) {
            return;
        }
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    protected void showLoadingDialog(String content) {
        // Any earlier dialog is dismissed first so at most one loading dialog is showing; if the
        // activity is finishing, no new one is created.
        if (tipD != null) {
            tipD.dismiss();
        }
        if (isFinishing()) return;
        tipD = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(content)
                .create();
        tipD.show();
    }

    protected void hideLoadingDialog() {
        // Dismisses but keeps the reference, so showLoadingDialog and onDestroy can call dismiss
        // on it again.
        if (tipD != null)
            tipD.dismiss();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
    }


    // 视频通话消息接受
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalVideoCallEvent(EImVideoCallMessages event) {
        // Every live BaseMyActivity is registered, so one event reaches each open screen; this
        // App-wide flag decides whether a wait screen is started.
        if (App.getInstances().isInVideoCallWait()) {
            return;
        }

        LogUtils.i("一对一通话", "收到消息一对一视频请求消息:" + event.msg.getCustomMsg().getSender().getUser_nickname());
        // Errors while starting the wait screen are logged and not rethrown, so the main-thread
        // event delivery continues.
        try {
            CuckooVideoCallWaitActivity.start(this, event.msg.getCustomMsg());
        } catch (Exception e) {
            LogUtils.i("一对一通话", "跳转接通电话页面错误error" + e.getMessage());
        }
    }


}
