/*
 * A TextView that can take a font file from the app's assets and its text through custom XML
 * attributes. Both constructors go through init, which reads the attributes and changes the view
 * only when both typeface and content are non-empty.
 */
package com.velbevo.basedetect.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.velbevo.basedetect.R;

/**
 * 字体可配置的TextView
 */
public class TypefaceTextView extends AppCompatTextView {

    public TypefaceTextView(Context context) {
        super(context);
        init(context, null);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 设置typeface与content
     *
     * @param context context
     * @param attrs   attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // With null attrs both come back null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
        String typeface = a.getString(R.styleable.TypefaceTextView_typeface);
        String content = a.getString(R.styleable.TypefaceTextView_content);
        // The TypedArray is recycled only after both strings have been read from it.
        a.recycle();

        // If either attribute is missing or empty, nothing is changed and the view keeps its
        // normal font and text.
        if (!TextUtils.isEmpty(typeface) && !TextUtils.isEmpty(content)) {
            // typeface is used as an asset path, and Typeface.createFromAsset throws if no such
            // font asset exists.
            setTypeface(Typeface.createFromAsset(context.getAssets(), typeface));
            setText(content);
        }
    }
}
