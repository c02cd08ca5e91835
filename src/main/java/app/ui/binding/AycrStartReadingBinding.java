/*
 * Holds the views of the start-reading screen layout and pulls each required child out of an
 * inflated tree by id. The one-argument inflate delegates to the three-argument inflate, which
 * inflates the layout, optionally attaches it, and hands the root to bind. Only bind does the
 * lookups and builds an instance through the private constructor. All six child views are required
 * and every field is final, so an instance either has every view or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;
import com.calnovo.core.presentation.view.CalnovoToolbar;

public final class AycrStartReadingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is reached only through getRoot, whose return
   * type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalnovoToolbar aycrToolbar;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final RecyclerView perksList;

  @NonNull
  public final TextView pricePerMonth;

  @NonNull
  public final CalnovoConversionButton subscribeButton;

  @NonNull
  public final ImageView topImage;

  private AycrStartReadingBinding(@NonNull LinearLayout rootView,
      @NonNull CalnovoToolbar aycrToolbar, @NonNull TextView disclaimerText,
      @NonNull RecyclerView perksList, @NonNull TextView pricePerMonth,
      @NonNull CalnovoConversionButton subscribeButton, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.aycrToolbar = aycrToolbar;
    this.disclaimerText = disclaimerText;
    this.perksList = perksList;
    this.pricePerMonth = pricePerMonth;
    this.subscribeButton = subscribeButton;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AycrStartReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AycrStartReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here even when the caller wants attaching, so the returned view
    // stays the layout's own root, which bind needs. The parent is still passed so the root gets
    // layout params from it, and attaching happens next with addView.
    View root = inflater.inflate(R.layout.activity_aycr_start_reading, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AycrStartReadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below. Because id
    // always holds the last id tried, the message names the first missing view.
    missingId: {
      id = R.id.aycr_toolbar;
      CalnovoToolbar aycrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aycrToolbar == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.perksList;
      RecyclerView perksList = ViewBindings.findChildViewById(rootView, id);
      if (perksList == null) {
        break missingId;
      }

      id = R.id.pricePerMonth;
      TextView pricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pricePerMonth == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      CalnovoConversionButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind does not have a LinearLayout
      // root.
      return new AycrStartReadingBinding((LinearLayout) rootView, aycrToolbar, disclaimerText,
          perksList, pricePerMonth, subscribeButton, topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
