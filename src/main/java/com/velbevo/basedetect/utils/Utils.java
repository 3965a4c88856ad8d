/*
 * Small UI helpers: starting an activity, padding a view below a transparent status bar, and
 * loading images with Glide bound to the view's context.
 */
package com.velbevo.basedetect.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class Utils {

    public static Activity goActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        // Returns the same activity, so the call can be chained.
        return activity;
    }

    /**
     * 透明状态栏下给视图留出状态栏高度
     */
    public static void initTransP(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        // Adds to the existing top padding on each call; the height is 0 when the system dimen is
        // not found.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void loadBdImg(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadHttpImg(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
