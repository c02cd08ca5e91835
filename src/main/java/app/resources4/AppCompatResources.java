package app.resources4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * Static helpers for loading color state lists and drawables.
 */
@SuppressLint("RestrictedAPI")
public final class AppCompatResources {

    /** Returns a color state list for the specified resource ID */
    public static ColorStateList getColorStateList(Context context, int resId) {
        // ContextCompat picks the right loading path for the running API level, so callers need no
        // version check.
        return ContextCompat.getColorStateList(context, resId);
    }

    /**
     * Returns a drawable for the specified resource ID
     */
    public static Drawable getDrawable(Context context, int resId) {
        // Loads through AppCompat's restricted ResourceManagerInternal singleton, which is why the
        // class suppresses the RestrictedAPI lint check.
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
