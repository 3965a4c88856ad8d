// Stand-in for the softgarden base library (not served): a short toast from any thread, shown through the application context.
package com.softgarden.baselibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.softgarden.baselibrary.BaseApplication;

public class ToastUtil {

    public static void s(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> s(msg));
        }
    }
}
