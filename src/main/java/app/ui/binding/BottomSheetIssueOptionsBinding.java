/*
 * Collects the views of the issue options bottom sheet: a header, five action elements (archive,
 * delete, download, remove, unarchive), a size row with a label and a value, and the linear
 * container that holds the elements. inflate creates the tree from the layout and passes its root
 * to bind. bind resolves all ten children by id, one after another, and stops at the first that
 * cannot be found. Every field is final and non-null, so once an instance exists callers can use
 * any of the actions without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetElement;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetHeader;

public final class BottomSheetIssueOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five action elements must exist in the layout. A layout that drops any of them makes bind
   * throw rather than leaving the field null.
   */
  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemArchive;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemDelete;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemDownload;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemRemove;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemUnarchive;

  /**
   * bsSizeContainer, bsSizeText and bsSizeValue are looked up separately, so the two text views
   * can be reached directly without going through the container.
   */
  @NonNull
  public final LinearLayout bsSizeContainer;

  @NonNull
  public final TextView bsSizeText;

  @NonNull
  public final TextView bsSizeValue;

  /**
   * This container is found by its own id below the root, so it is not the root itself; the root
   * is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llBottomSheetElements;

  @NonNull
  public final CalnovoBottomSheetHeader zbshHeader;

  private BottomSheetIssueOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull CalnovoBottomSheetElement bottomSheetItemArchive,
      @NonNull CalnovoBottomSheetElement bottomSheetItemDelete,
      @NonNull CalnovoBottomSheetElement bottomSheetItemDownload,
      @NonNull CalnovoBottomSheetElement bottomSheetItemRemove,
      @NonNull CalnovoBottomSheetElement bottomSheetItemUnarchive,
      @NonNull LinearLayout bsSizeContainer, @NonNull TextView bsSizeText,
      @NonNull TextView bsSizeValue, @NonNull LinearLayout llBottomSheetElements,
      @NonNull CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.bottomSheetItemArchive = bottomSheetItemArchive;
    this.bottomSheetItemDelete = bottomSheetItemDelete;
    this.bottomSheetItemDownload = bottomSheetItemDownload;
    this.bottomSheetItemRemove = bottomSheetItemRemove;
    this.bottomSheetItemUnarchive = bottomSheetItemUnarchive;
    this.bsSizeContainer = bsSizeContainer;
    this.bsSizeText = bsSizeText;
    this.bsSizeValue = bsSizeValue;
    this.llBottomSheetElements = llBottomSheetElements;
    this.zbshHeader = zbshHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIssueOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIssueOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root the parent's layout params, while the
    // false flag keeps the returned view as the sheet's own root. If attaching is asked for,
    // addView follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_issue_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIssueOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was just
    // tried. For example, if bs_size_value is missing, the seven earlier lookups succeed and the
    // message names bs_size_value.
    missingId: {
      id = R.id.bottom_sheet_item_archive;
      CalnovoBottomSheetElement bottomSheetItemArchive = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemArchive == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_delete;
      CalnovoBottomSheetElement bottomSheetItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemDelete == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_download;
      CalnovoBottomSheetElement bottomSheetItemDownload = ViewBindings.findChildViewById(rootView,
          id);
      if (bottomSheetItemDownload == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_remove;
      CalnovoBottomSheetElement bottomSheetItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemRemove == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_unarchive;
      CalnovoBottomSheetElement bottomSheetItemUnarchive = ViewBindings.findChildViewById(rootView,
          id);
      if (bottomSheetItemUnarchive == null) {
        break missingId;
      }

      id = R.id.bs_size_container;
      LinearLayout bsSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bsSizeContainer == null) {
        break missingId;
      }

      id = R.id.bs_size_text;
      TextView bsSizeText = ViewBindings.findChildViewById(rootView, id);
      if (bsSizeText == null) {
        break missingId;
      }

      id = R.id.bs_size_value;
      TextView bsSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (bsSizeValue == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet_elements;
      LinearLayout llBottomSheetElements = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheetElements == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader zbshHeader = ViewBindings.findChildViewById(rootView, id);
      if (zbshHeader == null) {
        break missingId;
      }

      // Argument order here must match the private constructor. Several parameters share a type,
      // so a swap would still compile but bind the wrong view to a field.
      return new BottomSheetIssueOptionsBinding((LinearLayout) rootView, bottomSheetItemArchive,
          bottomSheetItemDelete, bottomSheetItemDownload, bottomSheetItemRemove,
          bottomSheetItemUnarchive, bsSizeContainer, bsSizeText, bsSizeValue, llBottomSheetElements,
          zbshHeader);
    }
    // This line is reached only through a break; getResourceName maps the id to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
