/*
 * Shows a web page in a lazily loaded fragment. newInstance keeps the URL in a field. lazyLoad
 * then builds a WebView, places it in mFrameLayout under the existing children and loads the URL,
 * while the page's loading progress moves mProgressBar.
 */
package com.velbevo.basedetect.ui.notice.fragment;

import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.ui.notice.NoticePresenter;

/**
 * 网页页面：首次可见时建 WebView 加载网址
 */
public class NtwoFragment extends BaseLazyFragment<NoticePresenter> {
    FrameLayout mFrameLayout;
    ProgressBar mProgressBar;
    private String url;

    /**
     * The URL is stored directly on the instance; nothing here puts it into fragment arguments.
     */
    public static NtwoFragment newInstance(String url) {
        NtwoFragment fragment = new NtwoFragment();
        fragment.url = url;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void lazyLoad() {
        // The WebView is created in code rather than in the layout, so it exists only once
        // lazyLoad has run.
        WebView webView = new WebView(getContext());
        // Index 0 puts the WebView beneath every existing child, so the progress bar stays drawn
        // on top of the page.
        mFrameLayout.addView(webView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100.
                mProgressBar.setProgress(newProgress);
            }
        });
        webView.loadUrl(url);
    }
}
