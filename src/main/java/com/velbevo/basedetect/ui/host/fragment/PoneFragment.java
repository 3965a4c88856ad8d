/*
 * Loads a process page's HTML from the presenter into a WebView inside a lazily loaded fragment.
 * newInstance puts the three strings into the arguments, and initEventAndData reads them into the
 * fields. lazyLoad creates the WebView, configures it in initWebView, requests getProcessData and
 * renders the result with loadText. Both visibility callbacks post a "frag" event with the fixed
 * value "0" over EventBus. The WebView exists from lazyLoad until onDestroyView.
 */
package com.velbevo.basedetect.ui.host.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.softgarden.baselibrary.network.RxCallback;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.api.RetrofitClient;
import com.velbevo.basedetect.bean.ImageBean;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.ui.host.ProcessPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PoneFragment extends BaseLazyFragment<ProcessPresenter> {

    /**
     * Each instance reads its own values from its arguments in initEventAndData.
     */
    private String str;
    private String cargoid;
    private String countryid;
    /**
     * Bound by PoneFragment_ViewBinding and set back to null on unbind.
     */
    FrameLayout mFrameLayout;
    ProgressBar mProgressBar;
    /**
     * Set in lazyLoad and cleared in onDestroyView; loadText and loadUrl expect it to be set.
     */
    WebView mWebView;
    /**
     * The arguments travel in the Bundle, so a recreated fragment keeps them too.
     */
    public static PoneFragment newInstance(String str,String cargoid,String countryid) {
        Bundle args = new Bundle();
        args.putString("str", str);
        args.putString("cargoid", cargoid);
        args.putString("countryid", countryid);
        PoneFragment fragment = new PoneFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // The second value is always "0" here, while PdetailFragment sends its own mynum; the same
        // event is posted from onFirstUserVisible.
        EventBus.getDefault().post(new MessageMyEvent("frag","0",""));
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        EventBus.getDefault().post(new MessageMyEvent("frag","0",""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initEventAndData() {
        // newInstance only fills the Bundle, so the fields get their values here, for new and
        // recreated instances alike.
        str = getArguments().getString("str");
        cargoid = getArguments().getString("cargoid");
        countryid = getArguments().getString("countryid");
    }
    @Override
    protected void lazyLoad() {
        // A fresh WebView is created in code for each view and inserted at index 0, so it is drawn
        // below any child already in the frame.
        mWebView = new WebView(getContext());
        mFrameLayout.addView(mWebView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Settings and clients must be in place before any content is loaded.
        initWebView();
        // Arguments go in the order cargoid, countryid, str; only a successful result reaches
        // loadText.
        getPresenter().getProcessData(cargoid,countryid,str)
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String html) {
                        loadText(html);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // The WebView made in lazyLoad goes with the view; lazyLoad makes a new one for the next
        // view.
        if (mWebView != null) {
            // The WebView is removed from the frame before it is destroyed, and the field is
            // nulled so a later view starts from the check in lazyLoad's path.
            mFrameLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
    /**
     * Fits a remote page to the screen by turning wide viewport and overview mode on, the opposite
     * of what loadText sets.
     */
    private void loadUrl(String url) {
        WebSettings s = mWebView.getSettings();
        s.setUseWideViewPort(true); //适应分辨率
        s.setLoadWithOverviewMode(true);
        mWebView.loadUrl(url);
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置JavaScript脚本
        settings.setPluginState(WebSettings.PluginState.ON); //支持插件
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级 提高显示速度
        settings.setSupportZoom(true);  //放大缩小
        settings.setBuiltInZoomControls(true);//设置支持手势缩放
        settings.setDisplayZoomControls(false);//隐藏默认的放大按钮

        // DOM storage and the database are on, while LOAD_NO_CACHE makes each load skip the cache
        // and go to the network.
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Pages may not read local files.
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // js打开新的页面
        settings.setLoadsImagesAutomatically(true);//图片资源
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //Android 5.0以上默认不支持Mixed Content
        }
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // mProgressBar is nulled on unbind, so each callback checks it first.
                if (null != mProgressBar) {
                    // Progress of 99 or more counts as done: 40 shows the bar at 40, while 99 or
                    // 100 hides it.
                    if(newProgress>=99){
                        mProgressBar.setVisibility(View.GONE);
                    }else{
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar once the page finishes, whatever value progress last reported.
                if (null != mProgressBar) {
                    mProgressBar.setVisibility(View.GONE);
                }

            }

        });

    }

    private void loadText(String html) {
        WebSettings s = mWebView.getSettings();
        s.setUseWideViewPort(false); //不适应分辨率
        s.setLoadWithOverviewMode(false); //单页面载入
        // With a null base URL, relative links have no base to resolve against. The fetched HTML
        // is joined with a fixed head that sets UTF-8, a viewport, full-width images, iframes and
        // tables, and 18px body text.
        mWebView.loadDataWithBaseURL(null, html+"<html>" +
                "<head>" +
                "<meta charset=\"utf-8\">" +
                "<meta id=\"viewport\" name=\"viewport\" content=\"width=device-width*0.9,initial-scale=1.0,maximum-scale=1.0,user-scalable=false\" />" +
                "<meta name=\"apple-mobile-web-app-capable\" content=\"yes\" />" +
                "<meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\" />" +
                "<meta content=\"black\" name=\"apple-mobile-web-app-status-bar-style\" />" +
                "<style>img{width:100%;}</style>" +
                "<style>iframe{width:100%;}</style>" +
                "<style>table{width:100%;}</style>" +
                "<style>body{font-size:18px;}</style>" +
                "<title>mWebView</title>", "text/html", "utf-8", null);

    }
    private void loadData() {
        RetrofitClient.getTestService()
                .getData()
                .compose(new NetworkTransformer<List<ImageBean>>(this))
                .subscribe(new RxCallback<List<ImageBean>>() {
                    @Override
                    public void onSuccess(List<ImageBean> data) {

                    }
                });
    }

}
