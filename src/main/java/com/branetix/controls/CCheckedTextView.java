/*
 * Checked text row whose text face comes from a bundled asset font picked by the layout's
 * android:textStyle value. The superclass constructor runs first so the XML attributes are
 * applied, then applyCustomFont overrides that face with the one from selectTypeface; attrs is
 * dereferenced without a check, so it must be non-null.
 */
package com.branetix.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public class CCheckedTextView extends AppCompatCheckedTextView {

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public CCheckedTextView(final Context context, final AttributeSet attrs) {
        super( context, attrs);
        this.applyCustomFont(context, attrs);
    }

    public CCheckedTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super( context, attrs, defStyle);
        this.applyCustomFont(context, attrs);
    }

    private void applyCustomFont(final Context context, final AttributeSet attrs) {
        final int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        final Typeface customFont = selectTypeface(context, textStyle);
        setTypeface(customFont);
    }

    private Typeface selectTypeface(final Context context, final int textStyle) {
        // BOLD (1) alone selects the regular-weight asset; every other style value, including
        // italic (2), gets the light asset.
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
