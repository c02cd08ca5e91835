/*
 * Binds the activity_web_view layout: a ConstraintLayout root holding a toolbar child wrapped in
 * an AppBarBinding, and a WebView. inflate creates the tree and passes it to bind, which requires
 * both children and returns the binding or throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class WebViewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding toolbarWv;

  @NonNull
  public final WebView webview;

  private WebViewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding toolbarWv, @NonNull WebView webview) {
    this.rootView = rootView;
    this.toolbarWv = toolbarWv;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind expects.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // toolbar_wv is checked first, so when both children are missing the message names
      // toolbar_wv.
      id = R.id.toolbar_wv;
      View toolbarWv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWv == null) {
        break missingId;
      }
      AppBarBinding binding_toolbarWv = AppBarBinding.bind(toolbarWv);

      id = R.id.webview;
      // The view under webview must be a WebView or a subclass; otherwise this assignment throws
      // ClassCastException.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebViewActivityBinding((ConstraintLayout) rootView, binding_toolbarWv, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
