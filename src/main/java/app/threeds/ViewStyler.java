/*
 * Applies theme values to Android widgets. Buttons and text views take colour, text size, font and
 * a rounded background from a text style. Radio buttons and check boxes get a two-state tint whose
 * checked colour comes from the VERIFY button style. Colour strings go through Color.parseColor,
 * and fonts load from the activity's assets; a font that fails to load is logged and the widget
 * keeps its current typeface.
 */
package app.threeds;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import uitypes.ColorKey;
import resources.ColorRes;
import resources.DrawableRes;
import uistyles.TextStyle;
import uistyles.ThemeConfig;

/*
  This class overrides the default themes and labels which are inbuilt
 */
public class ViewStyler {

    private static final String TAG = "c3.e";
    private static final AppLogger logger = AppLogger.getInstance();

    /**
     * Returns null when the asset cannot be loaded, and the callers keep the current typeface in
     * that case. The message goes through logEvent, which empties the logger's buffer right after
     * appending.
     */
    private static Typeface loadTypeface(final String path, final Activity activity) {
        Typeface typeface = null;

        try {
            typeface = Typeface.createFromAsset(activity.getAssets(), path);
        } catch (Exception e) {
            logger.logEvent(TAG, e.getMessage());
        }

        return typeface;
    }

    public static void styleButton(final Button button, final TextStyle textStyle, final Activity activity) {
        // Each attribute is applied only when it is set: a null colour or font name, or a size or
        // radius that is not positive, leaves that property as it was.
        if (textStyle.getTextColor() != null) {
            button.setTextColor(Color.parseColor(textStyle.getTextColor()));
        }
        if (textStyle.getTextFontSize() > 0) {
            // setTextSize(float) reads the value as scaled pixels (sp).
            button.setTextSize(textStyle.getTextFontSize());
        }
        if (textStyle.getTextFontName() != null) {
            final Typeface typeface = loadTypeface(textStyle.getTextFontName(), activity);

            if (typeface != null) {
                button.setTypeface(typeface);
            }
        }

        // A new shape always replaces the existing background, even when no colour or radius is
        // configured, in which case the shape has no fill colour.
        final GradientDrawable shape = new GradientDrawable();
        if (textStyle.getBackgroundColor() != null) {
            shape.setColor(Color.parseColor(textStyle.getBackgroundColor()));
        }
        if (textStyle.getCornerRadius() > 0) {
            final float cornerRadius = textStyle.getCornerRadius();
            shape.setCornerRadius(cornerRadius);
        }
        button.setBackground(shape);
    }

    /**
     * Accepts a null themeConfig. The border drawable and text colour come from fixed resources
     * whatever the theme holds.
     */
    public static void styleEditText(final EditText editText, final ThemeConfig themeConfig, final Activity activity) {
        if (themeConfig != null) {
            themeConfig.getTextBoxStyle();
        }

        editText.setBackgroundResource(DrawableRes.edit_text_border);
        editText.setTextColor(activity.getResources().getColor(ColorRes.edit_text_default_color));
    }

    public static void styleTextView(final TextView textView, final TextStyle textStyle, final Activity activity) {
        if (textStyle.getTextColor() != null) {
            textView.setTextColor(Color.parseColor(textStyle.getTextColor()));
        }
        if (textStyle.getTextFontSize() > 0) {
            textView.setTextSize(textStyle.getTextFontSize());
        }
        if (textStyle.getTextFontName() != null) {
            final Typeface typeface = loadTypeface(textStyle.getTextFontName(), activity);

            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        }

        textView.setBackgroundColor(Color.parseColor("#00FF0000"));

        final GradientDrawable shape = new GradientDrawable();
        if (textStyle.getBackgroundColor() != null) {
            shape.setColor(Color.parseColor(textStyle.getBackgroundColor()));
        }
        if (textStyle.getCornerRadius() > 0) {
            final float cornerRadius = textStyle.getCornerRadius();
            shape.setCornerRadius(cornerRadius);
        }
        // As with buttons, this shape replaces the background whether or not a colour or radius is
        // set.
        textView.setBackground(shape);
    }

    /**
     * themeConfig must not be null, since getLabelStyle is called on it before any version check.
     */
    public static void tintRadioButton(final RadioButton radioButton, final ThemeConfig themeConfig, final Activity activity) {
        themeConfig.getLabelStyle();


        // setButtonTintList exists only from API 21, so on older devices the tint is skipped and
        // the platform default remains.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // ColorStateList uses the first matching state set: unchecked is dark grey, checked
            // takes the VERIFY button background, or the blue resource when that style or its
            // background colour is absent.
            final int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };

            final int[] colors = new int[]{
                    Color.DKGRAY,
                    themeConfig.getButtonStyle(ColorKey.VERIFY) != null && themeConfig.getButtonStyle(ColorKey.VERIFY).getBackgroundColor() != null ? Color.parseColor(themeConfig.getButtonStyle(ColorKey.VERIFY).getBackgroundColor()) : activity.getResources().getColor(ColorRes.blue)
            };

            // ColorStateList pairs states and colours by index, so the two arrays must keep the
            // same length and order.
            radioButton.setButtonTintList(new ColorStateList(states, colors));
        }
    }

    /**
     * Builds the same two-state tint as tintRadioButton, applied to the check box; themeConfig
     * must not be null here either.
     */
    public static void tintCheckBox(final CheckBox checkBox, final ThemeConfig themeConfig, final Activity activity) {
        themeConfig.getLabelStyle();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };

            final int[] colors = new int[]{
                    Color.DKGRAY,
                    themeConfig.getButtonStyle(ColorKey.VERIFY) != null && themeConfig.getButtonStyle(ColorKey.VERIFY).getBackgroundColor() != null ? Color.parseColor(themeConfig.getButtonStyle(ColorKey.VERIFY).getBackgroundColor()) : activity.getResources().getColor(ColorRes.blue)
            };

            checkBox.setButtonTintList(new ColorStateList(states, colors));
        }
    }

    /**
     * Calls getLabelStyle on themeConfig, so it must not be null.
     */
    public static void resetView(final TextView textView, final ThemeConfig themeConfig,
                                 final Activity activity) {
        themeConfig.getLabelStyle();
    }

    public static void resetTextView(final TextView textView, final ThemeConfig themeConfig,
                                     final Activity activity) {
        themeConfig.getLabelStyle();
    }
}
