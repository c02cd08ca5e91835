/*
 * Holds typed references to the views of the definition bottom sheet, resolved by id from its
 * LinearLayout root. inflate builds the layout and passes it to bind. bind looks up the ten child
 * views in a fixed order and throws at the first one absent, so a returned binding has every field
 * non-null.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Binding for the word definition bottom sheet.
 */
public final class BottomSheetDefinitionBinding implements ViewBinding {
  /**
   * The sheet's root, returned by getRoot and cast from the inflated view in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Typed as WebView, so content goes in through its load methods; it has no setText.
   */
  @NonNull
  public final WebView definitionTv;

  @NonNull
  public final LinearLayout definitionWrapper;

  @NonNull
  public final TextView errorTv;

  /**
   * A LinearLayout serving as the button; its icon and label are the two fields below, looked up
   * separately.
   */
  @NonNull
  public final LinearLayout goToWikiBtn;

  @NonNull
  public final ImageView goToWikiIv;

  @NonNull
  public final TextView goToWikiTv;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView wordTv;

  /**
   * Private; only bind calls it, once all ten child views are found.
   */
  private BottomSheetDefinitionBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull WebView definitionTv, @NonNull LinearLayout definitionWrapper, @NonNull TextView errorTv, @NonNull LinearLayout goToWikiBtn, @NonNull ImageView goToWikiIv, @NonNull TextView goToWikiTv, @NonNull ProgressBar loadingPb, @NonNull View titleLine, @NonNull TextView wordTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.definitionTv = definitionTv;
    this.definitionWrapper = definitionWrapper;
    this.errorTv = errorTv;
    this.goToWikiBtn = goToWikiBtn;
    this.goToWikiIv = goToWikiIv;
    this.goToWikiTv = goToWikiTv;
    this.loadingPb = loadingPb;
    this.titleLine = titleLine;
    this.wordTv = wordTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the sheet's own root rather than
    // the parent; adding it to the parent is done by hand.
    View root = inflater.inflate(R.layout.bottom_sheet_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDefinitionBinding bind(@NonNull View rootView) {
    int id;
    // A found view falls through to the next lookup; a null one breaks to the throw, with id still
    // set to that view's id.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.definition_tv;
      // The generic findChildViewById takes WebView from the assignment, so a view with this id of
      // another type fails with ClassCastException here, not with null.
      WebView definitionTv = ViewBindings.findChildViewById(rootView, id);
      if (definitionTv == null) {
        break missingId;
      }

      id = R.id.definition_wrapper;
      LinearLayout definitionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (definitionWrapper == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.go_to_wiki_btn;
      LinearLayout goToWikiBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToWikiBtn == null) {
        break missingId;
      }

      id = R.id.go_to_wiki_iv;
      ImageView goToWikiIv = ViewBindings.findChildViewById(rootView, id);
      if (goToWikiIv == null) {
        break missingId;
      }

      id = R.id.go_to_wiki_tv;
      TextView goToWikiTv = ViewBindings.findChildViewById(rootView, id);
      if (goToWikiTv == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.word_tv;
      TextView wordTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to LinearLayout, which fails if
      // the layout's root is another type.
      return new BottomSheetDefinitionBinding((LinearLayout) rootView, closeBtn, definitionTv, definitionWrapper, errorTv, goToWikiBtn, goToWikiIv, goToWikiTv, loadingPb, titleLine, wordTv);
    }
    // Turns the remembered id into its resource name, for example one ending in id/word_tv when
    // wordTv was the view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
