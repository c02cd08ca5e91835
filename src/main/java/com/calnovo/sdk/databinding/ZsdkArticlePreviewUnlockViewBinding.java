/*
 * Declares the data-binding contract for the article preview unlock panel: typed references to its
 * icon, card, colour line, text, container and unlock button, plus the bound UnlockModuleVM. The
 * static inflate and bind methods delegate to ViewDataBinding with this panel's layout id, using
 * the default DataBindingComponent unless one is given. setModel is abstract;
 * ZsdkArticlePreviewUnlockViewBindingImpl implements it by storing the model and scheduling a
 * rebind, and getModel reads the stored value back.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM;

public abstract class ZsdkArticlePreviewUnlockViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accessIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View colorLineView;

  @NonNull
  public final TextView previewAccessText;

  @NonNull
  public final ConstraintLayout unlockArticleViewContainer;

  @NonNull
  public final Button unlockFullAccessButton;

  /**
   * Last model handed to setModel; null until one is set, and a null model leaves the panel with
   * no text, colour 0 and no button listener.
   */
  @Bindable
  protected UnlockModuleVM mModel;

  /**
   * Receives views already located by the subclass; _localFieldCount is how many observable slots
   * the subclass tracks.
   */
  protected ZsdkArticlePreviewUnlockViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accessIcon, CardView cardView, View colorLineView,
      TextView previewAccessText, ConstraintLayout unlockArticleViewContainer,
      Button unlockFullAccessButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessIcon = accessIcon;
    this.cardView = cardView;
    this.colorLineView = colorLineView;
    this.previewAccessText = previewAccessText;
    this.unlockArticleViewContainer = unlockArticleViewContainer;
    this.unlockFullAccessButton = unlockFullAccessButton;
  }

  public abstract void setModel(@Nullable UnlockModuleVM model);

  /**
   * Returns the stored field only; it does not read anything from the views.
   */
  @Nullable
  public UnlockModuleVM getModel() {
    return mModel;
  }

  @NonNull
  public static ZsdkArticlePreviewUnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZsdkArticlePreviewUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ZsdkArticlePreviewUnlockViewBinding>inflateInternal(inflater, R.layout.zsdk_article_preview_unlock_view, null, false, component);
  }

  @NonNull
  public static ZsdkArticlePreviewUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZsdkArticlePreviewUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZsdkArticlePreviewUnlockViewBinding>inflateInternal(inflater, R.layout.zsdk_article_preview_unlock_view, root, attachToRoot, component);
  }

  public static ZsdkArticlePreviewUnlockViewBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component; the view must come from
    // zsdk_article_preview_unlock_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view using the given binding component, passed as an Object.
   */
  @Deprecated
  public static ZsdkArticlePreviewUnlockViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the given layout id; the cast relies on that id
    // being this panel's layout.
    return (ZsdkArticlePreviewUnlockViewBinding)bind(component, view, R.layout.zsdk_article_preview_unlock_view);
  }
}
