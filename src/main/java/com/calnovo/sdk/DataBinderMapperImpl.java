/*
 * Maps one layout resource to its generated data binding class. getDataBinder turns the resource
 * id into an internal constant, checks the root view's tag and constructs
 * ZsdkArticlePreviewUnlockViewBindingImpl when the tag matches. getLayoutId maps a tag back to the
 * resource id, and convertBrIdToString maps binding variable ids to names. collectDependencies
 * returns the library's base adapters mapper.
 */
package com.calnovo.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal constants start at 1 because the lookup below reports a missing key as 0.
   */
  private static final int LAYOUT_ZSDKARTICLEPREVIEWUNLOCKVIEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zsdk_article_preview_unlock_view, LAYOUT_ZSDKARTICLEPREVIEWUNLOCKVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that is not in the table this yields 0, so the method skips to returning
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ZSDKARTICLEPREVIEWUNLOCKVIEW: {
          // Only this exact tag is accepted; a different non-null tag for this layout throws
          // instead of returning null.
          if("layout/zsdk_article_preview_unlock_view_0".equals(tag)) {
            return new com.calnovo.sdk.databinding.ZsdkArticlePreviewUnlockViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zsdk_article_preview_unlock_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once. For the known layout only the first view's tag
    // is checked, and the method returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are present; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/zsdk_article_preview_unlock_view_0", com.calnovo.sdk.R.layout.zsdk_article_preview_unlock_view);
    }
  }
}
