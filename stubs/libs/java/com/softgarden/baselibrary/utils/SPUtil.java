// Stand-in for the softgarden base library (not served): keeps Serializable objects in SharedPreferences (Java serialization, Base64 text).
package com.softgarden.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.softgarden.baselibrary.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SPUtil {

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("sp_objects", Context.MODE_PRIVATE);
    }

    public static void putSerializableObject(String key, Serializable object) {
        if (object == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            prefs().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot store " + key, e);
        }
    }

    /** The object stored under the key, or null when there is none (or it no longer reads back). */
    public static Object getSerializableObject(String key) {
        String text = prefs().getString(key, null);
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
