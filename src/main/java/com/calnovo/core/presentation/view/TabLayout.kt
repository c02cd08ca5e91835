/*
 * A Material TabLayout subclass that restyles tab labels whenever a tab is selected, giving the
 * selected label one text style and every other label another.
 */
package com.calnovo.core.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.audiencemedia.app2445.R

class TabLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet
): com.google.android.material.tabs.TabLayout(context, attrs) {

	init {
		installTabListener()
	}

	private fun installTabListener() {
		addOnTabSelectedListener(object : OnTabSelectedListener {

			private fun tabTextAt(index: Int): TextView {
				// Assumes the tab strip is child 0 and that each tab view is a LinearLayout whose
				// child 1 is the label; with any other structure a cast here throws.
				val layout = getChildAt(0) as ViewGroup
				val tabChildAt = layout.getChildAt(index) as LinearLayout
				return tabChildAt.getChildAt(1) as TextView
			}

			private fun applySelectedStyle(textView: TextView) {
				// setTextAppearance(int) exists only from API 23, so older devices switch only
				// between bold and normal typefaces.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					textView.setTextAppearance(R.style.CalnovoTabLabel_Selected)
				} else {
					textView.typeface = Typeface.DEFAULT_BOLD
				}
			}

			private fun applyUnselectedStyle(textView: TextView) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					textView.setTextAppearance(R.style.CalnovoTabLabel)
				} else {
					textView.typeface = Typeface.DEFAULT
				}
			}

			override fun onTabSelected(tab: Tab?) {
				tab?.let {
					val position: Int = it.position
					val selectedTabText = tabTextAt(position)
					applySelectedStyle(selectedTabText)
					// Every other tab is reset, so with three tabs, selecting tab 1 gives tab 1
					// the selected style and tabs 0 and 2 the unselected style.
					for (i in 0 until tabCount) {
						if (position != i) {
							val currentUnselectedTabText = tabTextAt(i)
							applyUnselectedStyle(currentUnselectedTabText)
						}
					}
				}
			}

			override fun onTabUnselected(tab: Tab?) {}

			override fun onTabReselected(tab: Tab?) {}
		})
	}
}
