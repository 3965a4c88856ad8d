/*
 * Process-wide map from keys to weak references; the holder never keeps a value alive.
 */
package com.velbevo.basedetect.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面之间传递大数据：只保存弱引用，数据由放入它的一方持有
 */
public class WeakDataHolder {
    private static final WeakDataHolder INSTANCE = new WeakDataHolder();
    private final Map<String, WeakReference<Object>> map = new HashMap<>();

    public static WeakDataHolder getInstance() {
        return INSTANCE;
    }

    public void saveData(String key, Object value) {
        // Saving under an existing key replaces the old reference.
        map.put(key, new WeakReference<>(value));
    }

    public Object getData(String key) {
        WeakReference<Object> reference = map.get(key);
        // null both for a key never saved and for a value already collected.
        return reference == null ? null : reference.get();
    }
}
