/*
 * Binds the square story card used in a story list: an image area with placeholder and wrapper,
 * plus title, excerpt, section, issue and publication names, and a reading-time icon and label.
 * The root MaterialCardView is also exposed as articleCard, so bind casts the root first and then
 * looks up the remaining twelve views in order. Any missing view stops bind and raises an error
 * naming that view's id. As a result, a layout change that drops or renames one of these ids fails
 * at binding time rather than on later use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.google.android.material.card.MaterialCardView;
import com.calnovo.core.presentation.view.ImageViewCroppedTop;

public final class StoryRecyclerItemSquareBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, kept so callers can reach the card under its layout name.
   */
  public final MaterialCardView articleCard;

  /**
   * A Guideline is a ConstraintLayout helper, so this field is a position marker rather than a
   * visible view.
   */
  public final Guideline bottomGuideline;

  public final ImageView readingTimeIv;

  public final TextView storyExcerpt;

  public final TextView storyHeadingSeparation;

  /**
   * If the view found under story_image is not this type, the typed assignment in bind throws
   * ClassCastException.
   */
  public final ImageViewCroppedTop storyImage;

  public final ImageView storyImagePlaceholder;

  public final FrameLayout storyImageWrapper;

  public final TextView storyIssueName;

  public final TextView storyPublicationName;

  public final TextView storyReadingTime;

  public final TextView storySection;

  public final TextView storyTitle;

  private StoryRecyclerItemSquareBinding(MaterialCardView rootView,
      MaterialCardView articleCard, Guideline bottomGuideline,
      ImageView readingTimeIv, TextView storyExcerpt,
      TextView storyHeadingSeparation, ImageViewCroppedTop storyImage,
      ImageView storyImagePlaceholder, FrameLayout storyImageWrapper,
      TextView storyIssueName, TextView storyPublicationName,
      TextView storyReadingTime, TextView storySection,
      TextView storyTitle) {
    this.rootView = rootView;
    this.articleCard = articleCard;
    this.bottomGuideline = bottomGuideline;
    this.readingTimeIv = readingTimeIv;
    this.storyExcerpt = storyExcerpt;
    this.storyHeadingSeparation = storyHeadingSeparation;
    this.storyImage = storyImage;
    this.storyImagePlaceholder = storyImagePlaceholder;
    this.storyImageWrapper = storyImageWrapper;
    this.storyIssueName = storyIssueName;
    this.storyPublicationName = storyPublicationName;
    this.storyReadingTime = storyReadingTime;
    this.storySection = storySection;
    this.storyTitle = storyTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static StoryRecyclerItemSquareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it receives addView.
   */
  public static StoryRecyclerItemSquareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_recycler_item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoryRecyclerItemSquareBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException before the missing-view check can run.
      MaterialCardView articleCard = (MaterialCardView) rootView;

      // From here on, id holds the id of the lookup in progress, which is what the error path
      // reports.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, R.id.bottom_guideline);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.reading_time_iv;
      ImageView readingTimeIv = ViewBindings.findChildViewById(rootView, R.id.reading_time_iv);
      if (readingTimeIv == null) {
        break missingId;
      }

      id = R.id.story_excerpt;
      TextView storyExcerpt = ViewBindings.findChildViewById(rootView, R.id.story_excerpt);
      if (storyExcerpt == null) {
        break missingId;
      }

      id = R.id.story_heading_separation;
      TextView storyHeadingSeparation = ViewBindings.findChildViewById(rootView, R.id.story_heading_separation);
      if (storyHeadingSeparation == null) {
        break missingId;
      }

      id = R.id.story_image;
      ImageViewCroppedTop storyImage = ViewBindings.findChildViewById(rootView, R.id.story_image);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.story_image_placeholder;
      ImageView storyImagePlaceholder = ViewBindings.findChildViewById(rootView, R.id.story_image_placeholder);
      if (storyImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.story_image_wrapper;
      FrameLayout storyImageWrapper = ViewBindings.findChildViewById(rootView, R.id.story_image_wrapper);
      if (storyImageWrapper == null) {
        break missingId;
      }

      id = R.id.story_issue_name;
      TextView storyIssueName = ViewBindings.findChildViewById(rootView, R.id.story_issue_name);
      if (storyIssueName == null) {
        break missingId;
      }

      id = R.id.story_publication_name;
      TextView storyPublicationName = ViewBindings.findChildViewById(rootView, R.id.story_publication_name);
      if (storyPublicationName == null) {
        break missingId;
      }

      id = R.id.story_reading_time;
      TextView storyReadingTime = ViewBindings.findChildViewById(rootView, R.id.story_reading_time);
      if (storyReadingTime == null) {
        break missingId;
      }

      id = R.id.story_section;
      TextView storySection = ViewBindings.findChildViewById(rootView, R.id.story_section);
      if (storySection == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, R.id.story_title);
      if (storyTitle == null) {
        break missingId;
      }

      // The root reaches the object twice: once as the private root and once, through articleCard,
      // as the public card field.
      return new StoryRecyclerItemSquareBinding((MaterialCardView) rootView, articleCard,
          bottomGuideline, readingTimeIv, storyExcerpt, storyHeadingSeparation, storyImage,
          storyImagePlaceholder, storyImageWrapper, storyIssueName, storyPublicationName,
          storyReadingTime, storySection, storyTitle);
    }
    // For example, if story_reading_time is absent, the block exits with id set to that id and the
    // message ends in id/story_reading_time. getResourceName itself throws if the id is unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
