/*
 * Button whose text face is loaded from a bundled asset font chosen by the layout's
 * android:textStyle value, with all-caps turned off. Each constructor lets the superclass apply
 * the XML attributes first, then applyCustomFont replaces the face the superclass set; attrs is
 * read directly, so it must be non-null.
 */
package com.branetix.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CButton extends  AppCompatButton {

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public CButton(final Context context, final AttributeSet attrs) {
        super( context, attrs);
        this.applyCustomFont(context, attrs);
    }

    public CButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super( context, attrs, defStyle);
        this.applyCustomFont(context, attrs);
    }

    private void applyCustomFont(final Context context, final AttributeSet attrs) {
        final int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        final Typeface customFont = selectTypeface(context, textStyle);
        setTypeface(customFont);
        // Guards setAllCaps by platform level; on levels above 14 the caption shows in the case it
        // was written in the layout.
        if (Build.VERSION.SDK_INT > 14) {
            setAllCaps(false);
        }
    }

    private Typeface selectTypeface(final Context context, final int textStyle) {
        // Only BOLD (1) gets the regular-weight asset; NORMAL (0) and any other value, such as 3
        // from bold|italic, fall through to the light asset.
        switch (textStyle) {

            case Typeface.NORMAL:
            default: {
                return Typeface.createFromAsset(context.getAssets(), "Montserrat-Light.ttf");
            }
            case Typeface.BOLD:{
                return Typeface.createFromAsset(context.getAssets(), "Montserrat-Regular.ttf");
            }
        }
    }
}
