/*
 * Check box that swaps its text face for a bundled asset font chosen from the layout's
 * android:textStyle value. Each constructor lets the superclass apply the XML attributes first,
 * then applyCustomFont sets the face returned by selectTypeface, replacing the one already set;
 * attrs is read directly and must be non-null.
 */
package com.branetix.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CCheckBox extends  AppCompatCheckBox {

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public CCheckBox(final Context context, final AttributeSet attrs) {
        super( context, attrs);
        this.applyCustomFont(context, attrs);
    }

    public CCheckBox(final Context context, final AttributeSet attrs, final int defStyle) {
        super( context, attrs, defStyle);
        this.applyCustomFont(context, attrs);
    }

    private void applyCustomFont(final Context context, final AttributeSet attrs) {
        final int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        final Typeface customFont = selectTypeface(context, textStyle);
        setTypeface(customFont);
    }

    private Typeface selectTypeface(final Context context, final int textStyle) {
        // Only BOLD (1) maps to the regular-weight asset; 2 (italic) or 3 (bold|italic) fall to
        // the light asset, as NORMAL does.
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
