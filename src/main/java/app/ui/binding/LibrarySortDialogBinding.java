/*
 * Binds the library sort dialog layout to a holder of its LinearLayout root, three sort rows and a
 * header view. inflate builds the tree from its layout resource and passes it to bind. bind
 * resolves the four ids in order and returns a binding only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetHeader;
import com.calnovo.baseapplication.library.presentation.view.custom.SortDialogRow;

public final class LibrarySortDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so the layout's root must
   * be one.
   */
  private final LinearLayout rootView;

  public final SortDialogRow alphabeticalSortType;

  public final SortDialogRow dateAddedSortType;

  public final SortDialogRow publishDateSortType;

  public final CalnovoBottomSheetHeader zbshHeader;

  private LibrarySortDialogBinding(LinearLayout rootView,
      SortDialogRow alphabeticalSortType, SortDialogRow dateAddedSortType,
      SortDialogRow publishDateSortType, CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.alphabeticalSortType = alphabeticalSortType;
    this.dateAddedSortType = dateAddedSortType;
    this.publishDateSortType = publishDateSortType;
    this.zbshHeader = zbshHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LibrarySortDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LibrarySortDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters. When
    // attachToParent is true the view is added below, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_library_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LibrarySortDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alphabetical_sort_type;
      SortDialogRow alphabeticalSortType = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticalSortType == null) {
        break missingId;
      }

      id = R.id.date_added_sort_type;
      SortDialogRow dateAddedSortType = ViewBindings.findChildViewById(rootView, id);
      if (dateAddedSortType == null) {
        break missingId;
      }

      id = R.id.publish_date_sort_type;
      SortDialogRow publishDateSortType = ViewBindings.findChildViewById(rootView, id);
      if (publishDateSortType == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader zbshHeader = ViewBindings.findChildViewById(rootView, id);
      if (zbshHeader == null) {
        break missingId;
      }

      return new LibrarySortDialogBinding((LinearLayout) rootView, alphabeticalSortType,
          dateAddedSortType, publishDateSortType, zbshHeader);
    }
    // Reached only through a break, with id set to the lookup that failed. If the three rows exist
    // but zbsh_header does not, id is R.id.zbsh_header and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
