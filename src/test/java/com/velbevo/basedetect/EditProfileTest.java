/*
 * Edits the logged-in user's profile on the edit screen and checks the save toast and what the
 * server then holds. Camera, gallery and crop answers are not produced by real screens. Instead,
 * the test calls onActivityResult and onRequestPermissionsResult on the top screen through
 * reflection.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.ui.main.MainActivity;
import com.velbevo.basedetect.ui.user.activity.EditDataActivity;
import com.velbevo.basedetect.utils.LQRPhotoSelectUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Job 27: edit profile (小刚: 男, 25, 上海) with the pickers, the tags and a new avatar. */
public class EditProfileTest extends AppCase {

    @Test
    public void pickedCityIsSavedAndShownNextTime() throws Exception {
        logIn("13800000003");
        String shown = say("tap main_tab_user", "tap userpage_edit_img", "show");
        assertEquals(EditDataActivity.class, screen());
        assertTrue(shown, shown.contains("ll_city_text AppCompatTextView \"上海\""));
        say("tap ll_city");
        tapText("广东");
        tapText("深圳");
        tapText("确定");
        say("tap ll_bq", "tap screen_tag 2", "tap screen_tag 9");
        // The confirm toast lists the two tapped tags, tag 2 and tag 9, by their labels.
        assertTrue(say("tap screen_confirm").contains("toast: 性感 爱笑"));
        assertTrue(say("tap toolbar_save").contains("toast: 保存成功"));
        assertEquals(MainActivity.class, screen());
        assertTrue(say("tap userpage_edit_img", "show").contains("ll_city_text AppCompatTextView \"深圳\""));
        // the profile does not load (a stale session); the rows are filled by hand and saved
        String token = App.userBean.getToken();
        // With a stale token the edit screen's profile request fails, so its rows start unfilled.
        // The real token is put back at once so that the later save is accepted.
        ReflectionHelpers.setField(App.userBean, "token", "stale");
        say("back", "tap userpage_edit_img");
        ReflectionHelpers.setField(App.userBean, "token", token);
        say("tap ll_nc", "type edit 小刚");
        tapText("确定");
        say("tap ll_xb");
        tapText("男");
        say("tap ll_nl", "type edit 25");
        tapText("确定");
        say("tap ll_qm", "type edit 你好");
        tapText("确定");
        say("tap ll_city");
        tapText("广东");
        tapText("深圳");
        tapText("确定");
        assertTrue(say("tap toolbar_save").contains("toast: 保存成功"));
    }

    @Test
    public void chosenAvatarIsUploadedWithTheSave() throws Exception {
        logIn("13800000003");
        say("tap main_tab_user", "tap userpage_edit_img", "tap ll_tx");
        // no camera: the photo is refused, and the tip's button opens this app's page in the settings
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        say("tap text1 1");
        // Request code 10001 with a denied result is what the screen receives after the refused
        // camera prompt, and it leads to the tip with the settings button.
        ReflectionHelpers.callInstanceMethod(phone.top(), "onRequestPermissionsResult", ClassParameter.from(int.class, 10001),
                ClassParameter.from(String[].class, new String[]{Manifest.permission.CAMERA}),
                ClassParameter.from(int[].class, new int[]{PackageManager.PERMISSION_DENIED}));
        // tapText returns the step's text, which holds the started intent's action.
        assertTrue(tapText("去设置").contains("act=android.settings.APPLICATION_DETAILS_SETTINGS"));
        say("tap ll_tx");
        assertTrue(say("tap text1 2").contains("android.intent.action.PICK"));
        // the gallery hands back a picture, then the crop screen writes its square copy
        File picture = File.createTempFile("picture", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        result(LQRPhotoSelectUtils.REQ_SELECT_PHOTO, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The crop intent names its output file in EXTRA_OUTPUT, and writing two bytes there gives
        // the screen a cropped file to upload.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[]{4, 5});
        // The crop result carries no data, so the screen has only the file written above.
        result(LQRPhotoSelectUtils.REQ_ZOOM_PHOTO, null);
        assertTrue(say("tap toolbar_save").contains("toast: 保存成功"));
        // The avatar is stored as user 10003's head file, which shows the upload reached the
        // server with the save.
        assertTrue(http("api/member/memberUser/getInfo?apiToken=" + App.userBean.getToken(), "{}").contains("files/head_10003_1.jpg"));
    }

    /**
     * Hands the top screen a RESULT_OK answer for the given request code; data may be null, as it
     * is for the crop step.
     */
    private void result(int requestCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(phone.top(), "onActivityResult", ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, data));
    }
}
