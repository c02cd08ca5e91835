/*
 * Lets the fragment component inject a CategorySortBottomSheet's dependencies.
 */
package com.calnovo.baseapplication.category.presentation.view;

public interface CategorySortBottomSheetComponent {

    void injectCategorySortBottomSheet(CategorySortBottomSheet bottomSheet);
}
