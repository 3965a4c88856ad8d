/*
 * Plays a caller over the stub server against the logged-in artist's phone and checks how the
 * waiting screen answers. Peer.call sends the invite, and last(13) reads the reply that reached
 * the caller: 3 for decline, 1 for accept. The second call is accepted while the camera is denied,
 * so the channel is joined only after the permission result is fed back.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.velbevo.basedetect.ui.main.MainActivity;
import com.velbevo.basedetect.ui.video.activity.CuckooVideoCallWaitActivity;
import com.velbevo.basedetect.ui.video.activity.VideoLineActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 20: a call to the logged-in artist opens the waiting screen; decline replies "3", accept replies "1" and opens the call. */
public class IncomingCallTest extends CallCase {

    @Test
    public void declineThenAcceptIncomingCall() throws Exception {
        logIn("13900000001");
        Peer user = new Peer(server, "13800000002");
        user.call("20001", 1);
        String shown = say("wait 1500", "show");
        assertEquals(CuckooVideoCallWaitActivity.class, screen());
        assertTrue(shown, shown.contains("\"小红 邀请你视频通话\""));
        say("tap call_hang_up", "wait 1000");
        assertEquals(MainActivity.class, screen());
        assertEquals("3", user.last(13).get("reply_type").getAsString());

        // the camera is not allowed yet: the call screen asks, and joins once it is allowed
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        user.call("20001", 1);
        say("wait 1500", "log", "tap call_accept", "wait 1000");
        assertEquals(VideoLineActivity.class, screen());
        assertEquals("1", user.last(13).get("reply_type").getAsString());
        // The engine log has no channel line yet, because the call screen is waiting for its
        // permissions.
        assertFalse(say("log RtcEngine").contains("channel = "));
        ShadowActivity.PermissionsRequest asked = shadowOf(phone.top()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The screen's own request code and permissions are passed back with a grant for each, as
        // the system would after approval.
        phone.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Joining now logs the channel named call.
        assertTrue(say("wait 500", "log RtcEngine").contains("channel = call"));
    }
}
