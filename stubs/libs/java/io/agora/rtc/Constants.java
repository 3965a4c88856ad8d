// Stand-in for the Agora RTC constants (not served).
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int LOG_FILTER_DEBUG = 0x080f;
}
