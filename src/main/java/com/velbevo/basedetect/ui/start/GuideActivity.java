/*
 * First-run guide: a pager shows three full-screen images. The start button records that the guide
 * has been seen, opens the login screen and closes this one. SplashActivity reads the same
 * preference key to skip this screen on later launches.
 */
package com.velbevo.basedetect.ui.start;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velbevo.basedetect.R;
import com.velbevo.basedetect.utils.SPUtils;

/**
 * 引导页
 */
public class GuideActivity extends AppCompatActivity {
    /**
     * Sets the page order; getCount follows the array's length, so adding a drawable here adds a
     * page.
     */
    private static final int[] PAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tvStart)
    AppCompatTextView tvStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Must come after setContentView, since the bindings look up views in the inflated layout.
        ButterKnife.bind(this);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is built on each instantiation, and destroyItem removes pages
                // that the pager drops, so only the pages near the current one exist at once.
                ImageView page = new ImageView(container.getContext());
                // FIT_XY stretches each image to fill the page without keeping its aspect ratio.
                page.setScaleType(ImageView.ScaleType.FIT_XY);
                page.setImageResource(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @OnClick(R.id.tvStart)
    void onViewClicked() {
        // Stored before leaving, so that SplashActivity sends later launches straight to
        // LoginActivity.
        SPUtils.put(this, SplashActivity.KEY_GUIDE_SHOWN, true);
        LoginActivity.start(this);
        finish();
    }
}
