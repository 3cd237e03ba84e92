package com.cyneria.ligtv.utils;

import android.content.Context;
import android.support.v7.app.AppCompatViewInflater;
import android.util.AttributeSet;
import android.view.View;

/**
 * The older screens run on the support library (android.support.v7 AppCompat) while the app's one
 * resource table holds AndroidX AppCompat's copies of the shared layouts (abc_screen_toolbar and the
 * rest), which name androidx.appcompat views. Set as viewInflaterClass of Theme.Ligtv.Legacy, this
 * creates the support library's view of the same name, the one the support code casts to.
 */
public class SupportViewInflater extends AppCompatViewInflater {

    @Override
    protected View createView(Context context, String name, AttributeSet attrs) {
        if (!name.startsWith("androidx.appcompat.")) {
            return null;
        }
        try {
            return (View) Class.forName("android.support.v7." + name.substring("androidx.appcompat.".length()))
                    .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
