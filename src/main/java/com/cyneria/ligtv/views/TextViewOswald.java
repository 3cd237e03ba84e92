/*
 * Makes a TextView that loads an Oswald font from the app's assets in its constructor. The
 * one-argument constructor always uses Oswald-Medium. The attribute constructor reads a font name
 * from the TypefacedTextView styleable and maps it to one of seven font files. Both skip font
 * loading in layout-editor preview.
 */
package com.cyneria.ligtv.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyneria.ligtv.R;

public class TextViewOswald extends TextView {

    Context mContext;

    public TextViewOswald(Context context) {
        super(context);
        mContext = context;
        style(context);
    }

    public TextViewOswald(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        style(context, attrs);
    }

    private void style(Context context) {
        // isInEditMode is true in the layout preview, where the font is not loaded and the default
        // typeface shows.
        if (!isInEditMode()) {
            // createFromAsset builds a new Typeface for each view constructed.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/oswald/Oswald-Medium.ttf");
            setTypeface(tf);
        }
    }

    private void style(Context context, AttributeSet attrs) {

        if (!isInEditMode()) {
            Typeface typeface;
            TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.TypefacedTextView);
            // Index 0 is the first attribute of the TypefacedTextView styleable; it is null when
            // the layout does not set it.
            String customFont = typedArray.getString(0);
            // The TypedArray must be recycled after use; the font name was already copied into a
            // String.
            typedArray.recycle();

            // A missing attribute gives Medium, while any unmatched name falls through to the last
            // branch, e.g. "OSWALD_THIN" loads OswaldHeavy-Regular.
            if (customFont != null) {
                if (customFont.equals("OSWALD_MEDIUM"))
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/oswald/Oswald-Medium.ttf");
                else if (customFont.equals("OSWALD_REGULAR"))
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/oswald/Oswald-Regular.ttf");
                else if (customFont.equals("OSWALD_BOLD"))
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/oswald/Oswald-Bold.ttf");
                else if (customFont.equals("OSWALD_LIGHT"))
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/oswald/Oswald-Light.ttf");
                else if (customFont.equals("OSWALD_EXTRA_LIGHT"))
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/oswald/Oswald-ExtraLight.ttf");
                else if (customFont.equals("OSWALD_SEMI_BOLD"))
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/oswald/Oswald-SemiBold.ttf");
                else
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/oswald/OswaldHeavy-Regular.ttf");
            } else {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/oswald/Oswald-Medium.ttf");
            }
            setTypeface(typeface);
        }
    }
}
