/*
 * Material text input field whose text face comes from a bundled asset font chosen by the layout's
 * android:textStyle value. The constructors call the superclass first so the XML attributes are
 * applied, then applyCustomFont picks the face with selectTypeface; attrs is read directly and
 * must be non-null.
 */
package com.branetix.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class CEditText extends TextInputEditText {

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public CEditText(final Context context, final AttributeSet attrs) {
        super( context, attrs);
        this.applyCustomFont(context, attrs);
    }

    public CEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super( context, attrs, defStyle);
        this.applyCustomFont(context, attrs);
    }

    private void applyCustomFont(final Context context, final AttributeSet attrs) {
        final int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        final Typeface customFont = selectTypeface(context, textStyle);
        // The face is loaded in every case but set only at run time, not in the layout editor's
        // preview, where isInEditMode returns true.
        if (!isInEditMode()) {
            setTypeface(customFont);
        }
    }

    private Typeface selectTypeface(final Context context, final int textStyle) {
        // BOLD (1) alone maps to the regular-weight asset; NORMAL and every other style value get
        // the light one.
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
