/*
 * Binds the issue_recycler_item layout, a MaterialCardView holding a cover image, two text views
 * and an included checkable layer. bind casts the root to get issueCard, then finds each child by
 * ID in order. The included layer is bound by passing its found view to
 * IssueCheckableLayerBinding.bind, so the public field holds a nested binding and not a raw View.
 * A missing ID in the outer layout ends in this class's NullPointerException; a view missing
 * inside the layer makes the nested bind throw with its own ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.google.android.material.card.MaterialCardView;

public final class IssueRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView issueCard;

  /**
   * A nested binding whose root is the view with ID issue_checkable_layer_id; its own fields reach
   * the checkbox inside.
   */
  @NonNull
  public final IssueCheckableLayerBinding issueCheckableLayerId;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  private IssueRecyclerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView issueCard,
      @NonNull IssueCheckableLayerBinding issueCheckableLayerId, @NonNull ImageView ivCover,
      @NonNull TextView tvIssueName, @NonNull TextView tvPublicationName) {
    this.rootView = rootView;
    this.issueCard = issueCard;
    this.issueCheckableLayerId = issueCheckableLayerId;
    this.ivCover = ivCover;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes LayoutParams; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.issue_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card root is cast, not searched for, so issueCard and rootView are the same object.
      MaterialCardView issueCard = (MaterialCardView) rootView;

      id = R.id.issue_checkable_layer_id;
      // Found as a plain View because its type is checked only when the nested bind casts it to
      // RelativeLayout.
      View issueCheckableLayerId = ViewBindings.findChildViewById(rootView, id);
      if (issueCheckableLayerId == null) {
        break missingId;
      }
      // The nested bind must run right after the null check, because it can throw on a missing
      // issue_checkbox before the later lookups are reached.
      IssueCheckableLayerBinding binding_issueCheckableLayerId = IssueCheckableLayerBinding.bind(issueCheckableLayerId);

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationName == null) {
        break missingId;
      }

      return new IssueRecyclerItemBinding((MaterialCardView) rootView, issueCard,
          binding_issueCheckableLayerId, ivCover, tvIssueName, tvPublicationName);
    }
    // This message can only name an ID from this layout; IssueCheckableLayerBinding.bind reports
    // failures inside the layer itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
