package com.velbevo.basedetect.ui.video.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class PlayerCallActivity extends AppCompatActivity {
    ImageView iv_bg;
}
