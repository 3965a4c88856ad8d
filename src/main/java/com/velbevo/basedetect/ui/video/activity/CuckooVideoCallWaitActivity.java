package com.velbevo.basedetect.ui.video.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.velbevo.basedetect.bean.custommsg.CustomMsg;

public class CuckooVideoCallWaitActivity extends AppCompatActivity {
    TextView call_player_msg;

    public static void start(Context context, CustomMsg msg) {
    }
}
