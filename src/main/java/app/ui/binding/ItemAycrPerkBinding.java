/*
 * Binds the item_aycr_perk layout, a text view and an image view under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind, which finds both children by ID and either
 * returns the binding or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class ItemAycrPerkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView perkText;

  @NonNull
  public final ImageView verifiedImg;

  private ItemAycrPerkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView perkText,
      @NonNull ImageView verifiedImg) {
    this.rootView = rootView;
    this.perkText = perkText;
    this.verifiedImg = verifiedImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAycrPerkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAycrPerkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_aycr_perk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAycrPerkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // perkText is checked before verifiedImg; if both are missing, only perkText is named.
    missingId: {
      id = R.id.perkText;
      TextView perkText = ViewBindings.findChildViewById(rootView, id);
      if (perkText == null) {
        break missingId;
      }

      id = R.id.verifiedImg;
      ImageView verifiedImg = ViewBindings.findChildViewById(rootView, id);
      if (verifiedImg == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-ConstraintLayout root fails here
      // with ClassCastException.
      return new ItemAycrPerkBinding((ConstraintLayout) rootView, perkText, verifiedImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
