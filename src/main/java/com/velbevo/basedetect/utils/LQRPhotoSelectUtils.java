/*
 * Gets one picture from the camera or gallery into a file in the app's external cache, optionally
 * crops it to a 300 by 300 square, and hands the final file and its URI to the listener. The host
 * activity starts with takePhoto or selectPhoto and must forward each onActivityResult here. The
 * pending files live in fields, so one flow should run at a time.
 */
package com.velbevo.basedetect.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a picture from the camera or the gallery, optionally cropped to a square, and hands the
 * resulting file to the listener. The activity passes its results on through
 * attachToActivityForResult.
 */
public class LQRPhotoSelectUtils {
    /**
     * Request codes for the three steps; the host must not reuse them for other results.
     */
    public static final int REQ_TAKE_PHOTO = 10001;
    public static final int REQ_SELECT_PHOTO = 10002;
    public static final int REQ_ZOOM_PHOTO = 10003;

    private final Activity activity;
    private final PhotoSelectListener listener;
    private final boolean shouldCrop;
    /**
     * Holds the camera target or the gallery copy, read back when the matching result arrives.
     */
    private File outputFile;
    private File cropFile;

    public LQRPhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        this.activity = activity;
        this.listener = listener;
        this.shouldCrop = shouldCrop;
    }

    public void takePhoto() {
        outputFile = newFile("photo");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        // From Android 7 on, file URIs may not leave the app, so the camera gets a FileProvider
        // content URI with read and write grants; the authority must match the provider in the
        // manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", outputFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(outputFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed step ends the flow quietly, and the listener is not called.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_TAKE_PHOTO:
                picked(outputFile);
                break;
            case REQ_SELECT_PHOTO:
                if (data != null && data.getData() != null) {
                    // The picked content is copied into a cache file, so the listener and the crop
                    // step get a real file.
                    outputFile = newFile("select");
                    try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                         OutputStream out = new FileOutputStream(outputFile)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        picked(outputFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQ_ZOOM_PHOTO:
                listener.onFinish(cropFile, Uri.fromFile(cropFile));
                break;
        }
    }

    /**
     * A picture is there: crop it first when asked to, else hand it over.
     */
    private void picked(File file) {
        if (!shouldCrop) {
            listener.onFinish(file, Uri.fromFile(file));
            return;
        }
        cropFile = newFile("crop");
        // Uses the platform crop action with a square aspect and a 300 by 300 pixel output written
        // to cropFile.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        activity.startActivityForResult(intent, REQ_ZOOM_PHOTO);
    }

    private File newFile(String name) {
        // The name plus the current milliseconds, such as photo followed by the time and .jpg,
        // keeps each file distinct.
        return new File(activity.getExternalCacheDir(), name + System.currentTimeMillis() + ".jpg");
    }

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }
}
