/*
 * Bottom navigation bar that answers questions about its tabs by walking the item views inside its
 * first child, the menu view, and matching each view's id against a menu id. Lookups give null or
 * false when no item view carries the id, and selecting a tab goes through a simulated click so
 * the view's own click handling runs.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

class CalnovoBottomNavigationView : BottomNavigationView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private fun getMenuItem(actionId: Int): BottomNavigationItemView? {
        // Assumes child 0 is a BottomNavigationMenuView; the cast throws if it is not.
        val bottomNavigationViewMenu = this.getChildAt(0) as BottomNavigationMenuView
        (0 until bottomNavigationViewMenu.childCount).forEach { index ->
            val item = bottomNavigationViewMenu.getChildAt(index) as BottomNavigationItemView
            if (item.id == actionId) {
                return item
            }
        }
        return null
    }

    fun actionIsShownInBottomBar(actionId: Int): Boolean {
        val item = getMenuItem(actionId)
        // A missing item gives null, which never equals VISIBLE, so an unknown id returns false.
        return item?.visibility == View.VISIBLE
    }

    fun getCurrentTabMenuId(): Int {
        return selectedItemId
    }

    fun getTabIds(): List<Int> {
        val result = mutableListOf<Int>()
        val bottomNavigationViewMenuView = this.getChildAt(0) as BottomNavigationMenuView
        (0 until bottomNavigationViewMenuView.childCount).forEach { index ->
            val item = bottomNavigationViewMenuView.getChildAt(index) as BottomNavigationItemView
            // Ids are collected in the child order of the menu view.
            result.add(item.id)
        }

        return result
    }

    fun selectTabByMenuId(tabMenuId: Int) {
        val item = getMenuItem(tabMenuId)
        item?.let {
            it.performClick()
            it.isSelected = true
        }
    }
}
