/*
 * Binds the library layout, whose root is a ConstraintLayout, to typed fields. These are a
 * select-all view, a sync progress bar and its container, a tab strip and a lockable view pager.
 * inflate creates the layout and passes its root to bind. bind looks up the five children by ID,
 * then adds the root itself as a sixth field, relativeLayout. A missing child stops binding with
 * an exception that names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.google.android.material.tabs.TabLayout;
import com.calnovo.baseapplication.base.presentation.view.SelectAllView;
import com.calnovo.baseapplication.library.presentation.view.custom.LockableViewPager;

public final class LibraryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectAllView librarySelectAll;

  @NonNull
  public final ProgressBar librarySyncProgressBar;

  @NonNull
  public final LinearLayout librarySyncView;

  @NonNull
  public final TabLayout libraryTabLayout;

  @NonNull
  public final LockableViewPager libraryViewPager;

  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * Private. relativeLayout and rootView receive the same view from bind.
   */
  private LibraryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectAllView librarySelectAll, @NonNull ProgressBar librarySyncProgressBar,
      @NonNull LinearLayout librarySyncView, @NonNull TabLayout libraryTabLayout,
      @NonNull LockableViewPager libraryViewPager, @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.librarySelectAll = librarySelectAll;
    this.librarySyncProgressBar = librarySyncProgressBar;
    this.librarySyncView = librarySyncView;
    this.libraryTabLayout = libraryTabLayout;
    this.libraryViewPager = libraryViewPager;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, and a true value
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Five lookups run in order, and the first null jumps to the error. For example, if
    // library_tab_layout is absent, library_view_pager is never looked up.
    missingId: {
      id = R.id.library_select_all;
      SelectAllView librarySelectAll = ViewBindings.findChildViewById(rootView, id);
      if (librarySelectAll == null) {
        break missingId;
      }

      id = R.id.library_sync_progress_bar;
      ProgressBar librarySyncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (librarySyncProgressBar == null) {
        break missingId;
      }

      id = R.id.library_sync_view;
      LinearLayout librarySyncView = ViewBindings.findChildViewById(rootView, id);
      if (librarySyncView == null) {
        break missingId;
      }

      id = R.id.library_tab_layout;
      TabLayout libraryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (libraryTabLayout == null) {
        break missingId;
      }

      id = R.id.library_view_pager;
      // library_view_pager must be the lockable pager type. A plain pager with this ID throws
      // ClassCastException at this assignment.
      LockableViewPager libraryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (libraryViewPager == null) {
        break missingId;
      }

      // relativeLayout is not a looked-up child. It is the root cast to ConstraintLayout, the same
      // object getRoot() returns. Because this cast comes after the lookups, a root of the wrong
      // type is caught only once all five children are found.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new LibraryFragmentBinding((ConstraintLayout) rootView, librarySelectAll,
          librarySyncProgressBar, librarySyncView, libraryTabLayout, libraryViewPager,
          relativeLayout);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
