/*
 * Text view that replaces its text face with a bundled asset font chosen by the layout's
 * android:textStyle value. Both constructors let the superclass apply the XML attributes first,
 * then applyCustomFont sets the face from selectTypeface over the one already set; attrs is read
 * without a null check.
 */
package com.branetix.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CTextView extends AppCompatTextView {

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public CTextView(final Context context, final AttributeSet attrs) {
        super( context, attrs);
        this.applyCustomFont(context, attrs);
    }

    public CTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super( context, attrs, defStyle);
        this.applyCustomFont(context, attrs);
    }

    private void applyCustomFont(final Context context, final AttributeSet attrs) {
        final int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        final Typeface customFont = selectTypeface(context, textStyle);
        setTypeface(customFont);
    }

    private Typeface selectTypeface(final Context context, final int textStyle) {
        // Only BOLD (1) picks the regular-weight asset; a value of 3 from bold|italic, like
        // NORMAL, gets the light asset.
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
