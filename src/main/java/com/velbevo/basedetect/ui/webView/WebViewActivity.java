/*
 * Shows a web page under a title bar. The title and URL come from the extras that start writes,
 * the back arrow closes the screen, and a progress bar tracks loading until the page finishes.
 */
package com.velbevo.basedetect.ui.webView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbevo.basedetect.R;

/**
 * 网页：标题栏显示标题，下方加载网址
 */
public class WebViewActivity extends AppCompatActivity {
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_text)
    TextView toolbar_title_text;

    public static void start(Context context, String title, String url) {
        // The extra keys "title" and "url" must match what onCreate reads.
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        toolbar_title_text.setText(getIntent().getStringExtra("title"));
        toolbar.setNavigationOnClickListener(v -> finish());
        // The WebView is built in code and added at index 0, behind any children the layout
        // already put in the frame, so those draw on top of it.
        WebView webView = new WebView(this);
        mFrameLayout.addView(webView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches a progress bar's default maximum.
                mProgressBar.setProgress(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar when a page finishes; nothing on this screen shows it again.
                mProgressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
