/*
 * Publishes a video. publish() reads the title and the file path typed into the screen and builds
 * a multipart form holding both. It sends the form through the presenter's uploadVideo with the
 * logged-in user's token. On success it shows a toast and finishes. A path that is not an existing
 * regular file stops it before any request is made.
 */
package com.velbevo.basedetect.ui.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.ui.dynamic.presenter.DynamicPresenter;
import com.velbevo.basedetect.utils.StatusBarUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布视频：标题和视频文件一起上传，成功后回到动态页
 */
public class VidioPulishActivity extends BaseActivity<DynamicPresenter> {

    /**
     * Opens this screen from any Context; no extras are passed, so the screen always starts with
     * empty fields.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VidioPulishActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vidio_pulish;
    }

    @Override
    protected void initialize() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.drawable.shape_title_bg);
        StatusBarUtil.setGradientColor(this, toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        findViewById(R.id.pulish_btn).setOnClickListener(v -> publish());
    }

    private void publish() {
        String title = ((EditText) findViewById(R.id.pulish_title)).getText().toString().trim();
        File video = new File(((EditText) findViewById(R.id.pulish_path)).getText().toString().trim());
        // isFile is false for an empty path, a missing file or a directory, so each of these shows
        // the prompt and no upload starts.
        if (!video.isFile()) {
            ToastUtil.s("请选择要发布的视频");
            return;
        }
        // The title is sent even when empty, since only the file path is checked.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("title", title)
                .addFormDataPart("file", video.getName(), RequestBody.create(MediaType.parse("video/*"), video))
                .build();
        // Only onSuccess is overridden, so a failed upload keeps the screen open and leaves the
        // reaction to RxCallback.
        getPresenter().uploadVideo(App.userBean.getToken(), body).subscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(String url) {
                ToastUtil.s("发布成功");
                finish();
            }
        });
    }
}
