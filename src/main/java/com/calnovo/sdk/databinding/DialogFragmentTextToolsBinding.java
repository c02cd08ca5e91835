/*
 * Holds typed references to the text tools dialog's views, taken from a ConstraintLayout root.
 * inflate builds the layout and hands it to bind. bind looks up sixteen child views in a fixed
 * order and throws naming the first one it cannot find. Once bind returns, the four theme buttons,
 * the two seek bars with their small and big icons, and the text-to-speech views are all non-null
 * public fields.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsThemeButton;

/**
 * Binding for the reader's text tools dialog (themes, text size, brightness, text to speech).
 */
public final class DialogFragmentTextToolsBinding implements ViewBinding {
  /**
   * Returned by getRoot; distinct from textToolsContainer, which is a nested layout below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields, so callers reach each view directly and cannot swap one after bind.
   */
  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final ImageView brigthnessBigIcon;

  @NonNull
  public final ImageView brigthnessSmallIcon;

  /**
   * The four theme buttons share the TextToolsThemeButton type and differ only by id: dark_mode,
   * grey_mode, light_mode and sepia_mode.
   */
  @NonNull
  public final TextToolsThemeButton darkMode;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fontBigIcon;

  @NonNull
  public final ImageView fontSmallIcon;

  @NonNull
  public final TextToolsThemeButton greyMode;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group groupTts;

  @NonNull
  public final ImageView icTts;

  @NonNull
  public final TextToolsThemeButton lightMode;

  @NonNull
  public final TextToolsThemeButton sepiaMode;

  @NonNull
  public final SeekBar textSizeSeekBar;

  /**
   * Found with findChildViewById, which skips the root, so this is a nested layout and never the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout textToolsContainer;

  @NonNull
  public final TextView tvTts;

  @NonNull
  public final View vTtsArea;

  /**
   * Private; bind is the only caller, after all sixteen views are found.
   */
  private DialogFragmentTextToolsBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar brightnessSeekBar, @NonNull ImageView brigthnessBigIcon, @NonNull ImageView brigthnessSmallIcon, @NonNull TextToolsThemeButton darkMode, @NonNull View divider, @NonNull ImageView fontBigIcon, @NonNull ImageView fontSmallIcon, @NonNull TextToolsThemeButton greyMode, @NonNull Group groupTts, @NonNull ImageView icTts, @NonNull TextToolsThemeButton lightMode, @NonNull TextToolsThemeButton sepiaMode, @NonNull SeekBar textSizeSeekBar, @NonNull ConstraintLayout textToolsContainer, @NonNull TextView tvTts, @NonNull View vTtsArea) {
    this.rootView = rootView;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brigthnessBigIcon = brigthnessBigIcon;
    this.brigthnessSmallIcon = brigthnessSmallIcon;
    this.darkMode = darkMode;
    this.divider = divider;
    this.fontBigIcon = fontBigIcon;
    this.fontSmallIcon = fontSmallIcon;
    this.greyMode = greyMode;
    this.groupTts = groupTts;
    this.icTts = icTts;
    this.lightMode = lightMode;
    this.sepiaMode = sepiaMode;
    this.textSizeSeekBar = textSizeSeekBar;
    this.textToolsContainer = textToolsContainer;
    this.tvTts = tvTts;
    this.vTtsArea = vTtsArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTextToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout_ attributes on the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTextToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it build the root's layout params while the call still
    // returns the root rather than the parent; the root is then added only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_fragment_text_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTextToolsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    // Lookups run in the order listed; the first null ends the block, so later views are never
    // searched for once one is missing.
    missingId: {
      id = R.id.brightness_seek_bar;
      // The result is cast to the declared type at assignment, so a view with this id of another
      // class throws ClassCastException rather than giving null.
      SeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.brigthness_big_icon;
      ImageView brigthnessBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (brigthnessBigIcon == null) {
        break missingId;
      }

      id = R.id.brigthness_small_icon;
      ImageView brigthnessSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (brigthnessSmallIcon == null) {
        break missingId;
      }

      id = R.id.dark_mode;
      TextToolsThemeButton darkMode = ViewBindings.findChildViewById(rootView, id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.font_big_icon;
      ImageView fontBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontBigIcon == null) {
        break missingId;
      }

      id = R.id.font_small_icon;
      ImageView fontSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontSmallIcon == null) {
        break missingId;
      }

      id = R.id.grey_mode;
      TextToolsThemeButton greyMode = ViewBindings.findChildViewById(rootView, id);
      if (greyMode == null) {
        break missingId;
      }

      id = R.id.group_tts;
      // Group extends View, so it is found like any other child even though it draws nothing
      // itself.
      Group groupTts = ViewBindings.findChildViewById(rootView, id);
      if (groupTts == null) {
        break missingId;
      }

      id = R.id.ic_tts;
      ImageView icTts = ViewBindings.findChildViewById(rootView, id);
      if (icTts == null) {
        break missingId;
      }

      id = R.id.light_mode;
      TextToolsThemeButton lightMode = ViewBindings.findChildViewById(rootView, id);
      if (lightMode == null) {
        break missingId;
      }

      id = R.id.sepia_mode;
      TextToolsThemeButton sepiaMode = ViewBindings.findChildViewById(rootView, id);
      if (sepiaMode == null) {
        break missingId;
      }

      id = R.id.text_size_seek_bar;
      SeekBar textSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.text_tools_container;
      ConstraintLayout textToolsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textToolsContainer == null) {
        break missingId;
      }

      id = R.id.tv_tts;
      TextView tvTts = ViewBindings.findChildViewById(rootView, id);
      if (tvTts == null) {
        break missingId;
      }

      id = R.id.v_tts_area;
      View vTtsArea = ViewBindings.findChildViewById(rootView, id);
      if (vTtsArea == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast fails if the layout's top view is
      // not a ConstraintLayout.
      return new DialogFragmentTextToolsBinding((ConstraintLayout) rootView, brightnessSeekBar, brigthnessBigIcon, brigthnessSmallIcon, darkMode, divider, fontBigIcon, fontSmallIcon, greyMode, groupTts, icTts, lightMode, sepiaMode, textSizeSeekBar, textToolsContainer, tvTts, vTtsArea);
    }
    // getResourceName turns the remembered id into package:id/name form, for example a name ending
    // in id/v_tts_area when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
