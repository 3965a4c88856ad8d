/*
 * Keeps one lazily created BLEManager. getInstance is synchronized, so concurrent first calls
 * still create only one instance.
 */
package com.velbevo.basedetect.ble;

/**
 * 蓝牙连接管理（单例）：页面销毁时关闭连接
 */
public class BLEManager {
    private static BLEManager instance;

    public static synchronized BLEManager getInstance() {
        if (instance == null) {
            instance = new BLEManager();
        }
        return instance;
    }

    /**
     * 关闭连接；没有打开的连接时什么也不做
     */
    public void close() {
    }
}
