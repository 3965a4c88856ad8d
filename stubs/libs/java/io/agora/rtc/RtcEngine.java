// Stand-in for the Agora RTC engine (not served): calls succeed and keep their switches; joins and leaves are
// reported to the handler on the main looper; no media, no remote users.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> state = new LinkedHashMap<>();
    private boolean destroyed;
    private String channel;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            // Destroying only sets a flag that drops callbacks still queued, while Agora's destroy
            // releases the engine and its resources.
            instance.destroyed = true;
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** Keeps a switch or setting and logs it; every call succeeds. */
    private int keep(String name, Object value) {
        state.put(name, value);
        Log.i("RtcEngine", name + " = " + value);
        return 0;
    }

    public int setLogFilter(int filter) {
        return keep("logFilter", filter);
    }

    public int setLogFile(String filePath) {
        return keep("logFile", filePath);
    }

    public int setChannelProfile(int profile) {
        return keep("channelProfile", profile);
    }

    public int enableVideo() {
        return keep("video", true);
    }

    public int disableVideo() {
        return keep("video", false);
    }

    public int enableAudio() {
        return keep("audio", true);
    }

    public int enableLocalVideo(boolean enabled) {
        return keep("localVideo", enabled);
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        // Only size and frame rate are kept; bitrate and orientation mode are ignored here, while
        // Agora's engine applies them to the encoder.
        return keep("encoder", config.dimensions.width + "x" + config.dimensions.height + "@" + config.frameRate);
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return keep("localCanvas", canvas == null ? null : canvas.uid);
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return keep("remoteCanvas", canvas == null ? null : canvas.uid);
    }

    public int muteLocalAudioStream(boolean muted) {
        return keep("localAudioMuted", muted);
    }

    public int muteLocalVideoStream(boolean muted) {
        return keep("localVideoMuted", muted);
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return keep("remoteAudioMuted", muted);
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        return keep("remoteVideoMuted", muted);
    }

    public int switchCamera() {
        // The camera counts as the front one until the first call, as in Agora, but each call only
        // flips the stored flag and no camera is opened.
        boolean front = !Boolean.FALSE.equals(state.get("frontCamera"));
        return keep("frontCamera", !front);
    }

    /** Joins at once; a uid of 0 gets a random one. The handler hears of it on the main looper. */
    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        channel = channelName;
        final int joinedUid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE) + 1;
        joinedAt = SystemClock.elapsedRealtime();
        final long start = joinedAt;
        // Join and leave callbacks are posted to the main looper here, whereas Agora calls its
        // handler on a thread of its own SDK.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    handler.onJoinChannelSuccess(channelName, joinedUid, (int) (SystemClock.elapsedRealtime() - start));
                }
            }
        });
        return keep("channel", channelName);
    }

    public int leaveChannel() {
        if (channel != null) {
            final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
            channel = null;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        handler.onLeaveChannel(stats);
                    }
                }
            });
        }
        return keep("channel", null);
    }
}
