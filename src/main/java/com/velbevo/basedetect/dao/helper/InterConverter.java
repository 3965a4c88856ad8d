/*
 * Lets greenDAO keep a List<Integer> entity property in one text column by writing it as a JSON
 * array with Gson, so [1, 2, 3] is stored as "[1,2,3]" and read back as an ArrayList holding the
 * same numbers.
 */
package com.velbevo.basedetect.dao.helper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class InterConverter implements PropertyConverter<List<Integer>, String> {

    private final Gson mGson = new Gson();

    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken keeps the Integer element type at run time, so Gson builds
        // Integer elements rather than guessing a number type.
        Type type = new TypeToken<ArrayList<Integer>>(){}.getType();
        return mGson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<Integer> contents) {
        return mGson.toJson(contents);
    }
}
