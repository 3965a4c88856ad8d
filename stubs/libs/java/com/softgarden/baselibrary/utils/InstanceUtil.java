// Stand-in for the softgarden base library (not served): makes an instance of a class through its no-arg constructor.
package com.softgarden.baselibrary.utils;

public class InstanceUtil {

    public static <T> T getInstance(Class<T> clazz) {
        try {
            return clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }
}
