/*
 * Declares only the callback interface through which call timing and charging results are reported
 * to whoever implements it. The class itself has no state or methods.
 */
package com.velbevo.basedetect.business;

/**
 * 通话计时与扣费业务的回调
 */
public class CuckooVideoLineTimeBusiness {

    /**
     * onFreeTime receives the remaining free seconds as a long. onHangUpVideoSuccess passes an int
     * end type whose values are not defined here.
     */
    public interface VideoLineTimeBusinessCallback {
        /** 余额不足 */
        void onCallbackNotBalance();

        /** 通话记录不存在 */
        void onCallbackCallRecordNotFount();

        /** 余额仅够少量通话时长 */
        void onCallbackCallNotMuch(String msg);

        /** 服务器结束了通话 */
        void onCallbackEndVideo(String msg);

        /** 本次扣费成功 */
        void onCallbackChargingSuccess();

        /** 挂断成功 */
        void onHangUpVideoSuccess(int endType);

        /** 免费时长剩余 time 秒 */
        void onFreeTime(long time);

        /** 免费时长结束 */
        void onFreeTimeEnd();
    }
}
