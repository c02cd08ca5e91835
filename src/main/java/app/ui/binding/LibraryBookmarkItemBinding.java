/*
 * Binds an item_library_bookmark layout whose root is a MaterialCardView, giving typed access to
 * an image, a guideline, four text views and a nested checkable-layer binding. inflate builds the
 * tree and passes it to bind. bind checks each required child in a fixed order and stops at the
 * first one that is absent, turning its id into a resource name for the thrown exception. A
 * successful bind returns an instance whose final fields keep pointing at the same views for the
 * life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.google.android.material.card.MaterialCardView;

public final class LibraryBookmarkItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the result of BookmarkCheckableLayerBinding.bind on the child with id
   * bookmark_checkable_layer_id, not the raw view.
   */
  @NonNull
  public final BookmarkCheckableLayerBinding bookmarkCheckableLayerId;

  /**
   * Refers to the same MaterialCardView as rootView.
   */
  @NonNull
  public final MaterialCardView clickableArea;

  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final ImageView ivStoryImage;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewBookmarkItemDateAddedTv;

  private LibraryBookmarkItemBinding(@NonNull MaterialCardView rootView,
      @NonNull BookmarkCheckableLayerBinding bookmarkCheckableLayerId,
      @NonNull MaterialCardView clickableArea, @NonNull Guideline imageGuideline,
      @NonNull ImageView ivStoryImage, @NonNull TextView tvIssueName,
      @NonNull TextView tvPublicationName, @NonNull TextView tvTitle,
      @NonNull TextView viewBookmarkItemDateAddedTv) {
    this.rootView = rootView;
    this.bookmarkCheckableLayerId = bookmarkCheckableLayerId;
    this.clickableArea = clickableArea;
    this.imageGuideline = imageGuideline;
    this.ivStoryImage = ivStoryImage;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
    this.tvTitle = tvTitle;
    this.viewBookmarkItemDateAddedTv = viewBookmarkItemDateAddedTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryBookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryBookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout's own root. addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_library_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryBookmarkItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that was last tried, which is the missing one. For
    // example, an absent tv_title leaves id at R.id.tv_title, and the message names that entry.
    missingId: {
      id = R.id.bookmark_checkable_layer_id;
      View bookmarkCheckableLayerId = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkCheckableLayerId == null) {
        break missingId;
      }
      // The nested bind runs as soon as the layer view is found, before the later children are
      // checked.
      BookmarkCheckableLayerBinding binding_bookmarkCheckableLayerId = BookmarkCheckableLayerBinding.bind(bookmarkCheckableLayerId);

      // The root cast comes after the layer lookup, so a missing layer is reported before a wrong
      // root type can surface as ClassCastException.
      MaterialCardView clickableArea = (MaterialCardView) rootView;

      id = R.id.image_guideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.iv_story_image;
      ImageView ivStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryImage == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bookmark_item_date_added_tv;
      TextView viewBookmarkItemDateAddedTv = ViewBindings.findChildViewById(rootView, id);
      if (viewBookmarkItemDateAddedTv == null) {
        break missingId;
      }

      return new LibraryBookmarkItemBinding((MaterialCardView) rootView,
          binding_bookmarkCheckableLayerId, clickableArea, imageGuideline, ivStoryImage, tvIssueName,
          tvPublicationName, tvTitle, viewBookmarkItemDateAddedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
