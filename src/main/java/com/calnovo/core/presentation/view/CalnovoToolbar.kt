/*
 * A MaterialToolbar that inflates its own layout of title, image, search field and action icons,
 * and exposes chainable setters that switch them. setupWithActivity installs it as the Activity's
 * support action bar and must run before setHomeAsUpEnabled or setHomeIcon, which act on the
 * stored ActionBar and do nothing while it is null. setTitleText and setImage keep the title and
 * image mutually exclusive, while setSearchMode swaps both out for the search field and a back
 * action. Click handling is delegated to small listener interfaces, one per action icon.
 */
package com.calnovo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import com.google.android.material.appbar.MaterialToolbar
import com.audiencemedia.app2445.R
import databinding.ZinioToolbarBinding
import extensions.conceal
import extensions.hide
import extensions.show

class CalnovoToolbar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet
) : MaterialToolbar(context, attrs) {

	private var binding: ZinioToolbarBinding? = null
	private var supportActionBar: ActionBar? = null

	/**
	 * binding is assigned in init and never cleared, so this cannot throw after construction.
	 */
	private val requireBinding: ZinioToolbarBinding
		get() = binding!!

	init {
		val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		// attachToRoot is true, so the inflated views become children of this toolbar.
		binding = ZinioToolbarBinding.inflate(inflater, this, true)
	}

	fun setupWithActivity(activity: AppCompatActivity): CalnovoToolbar {
		// Must come before reading supportActionBar, which wraps this toolbar only once it is
		// installed.
		activity.setSupportActionBar(this)
		supportActionBar = activity.supportActionBar

		// Starts bare: no up arrow, title or image until the screen asks for them.
		setHomeAsUpEnabled(false)
		setTitleVisible(false)
		setImageVisible(false)

		// The navigation icon behaves like the system back button.
		setNavigationOnClickListener { activity.onBackPressed() }

		return this
	}

	fun setHomeAsUpEnabled(boolean: Boolean): CalnovoToolbar {
		supportActionBar?.setDisplayHomeAsUpEnabled(boolean)
		supportActionBar?.setDisplayShowHomeEnabled(boolean)
		if (boolean) {
			// Enabling always resets the indicator to ic_back, so call setHomeIcon afterwards for
			// a custom icon.
			setHomeIcon(R.drawable.ic_back)
		}
		return this
	}

	fun setHomeIcon(icon: Int): CalnovoToolbar {
		supportActionBar?.setHomeAsUpIndicator(icon)
		return this
	}

	fun setTitleVisible(boolean: Boolean): CalnovoToolbar {
		if (boolean) {
			requireBinding.toolbarTitle.show()
		} else {
			requireBinding.toolbarTitle.conceal()
		}
		return this
	}

	fun setTitleRes(@StringRes title: Int): CalnovoToolbar {
		// getText keeps styling spans, but toString drops them before the text is set.
		return setTitleText(context.getText(title).toString())
	}

	fun setTitleText(title: String?): CalnovoToolbar {
		requireBinding.toolbarTitle.text = title
		// Showing a title hides the image; setImage does the reverse.
		setTitleVisible(true)
		setImageVisible(false)
		return this
	}

	fun setImageVisible(boolean: Boolean): CalnovoToolbar {
		if (boolean) {
			requireBinding.toolbarImage.show()
		} else {
			requireBinding.toolbarImage.conceal()
		}
		return this
	}

	fun setImage(@DrawableRes drawable: Int): CalnovoToolbar {
		val image = AppCompatResources.getDrawable(context, drawable)
		requireBinding.toolbarImage.setImageDrawable(image)
		setTitleVisible(false)
		setImageVisible(true)
		return this
	}

	fun setSearchMode(boolean: Boolean) {
		if (boolean) {
			// expand searchView
			requireBinding.topSearchview.show()
			// verify if query has already something
			val query = requireBinding.topSearchview.query
			// The back action appears at once only if a query is already present; the focus
			// listener below then keeps it in sync.
			val hasQuery = !query.isNullOrEmpty()
			if (hasQuery) {
				requireBinding.toolbarActionBack.show()
			} else {
				requireBinding.toolbarActionBack.hide()
			}
			// Replaces any earlier focus listener; the back action stays visible while the field
			// is focused and also after focus is lost if text remains.
			requireBinding.topSearchview.setOnQueryTextFocusChangeListener { view, hasFocus ->
				// show the back action while the search is focused or holds a query
				if (hasFocus || !(view as SearchView?)?.query.isNullOrEmpty()) {
					requireBinding.toolbarActionBack.show()
				} else {
					requireBinding.toolbarActionBack.hide()
				}
			}
			requireBinding.toolbarTitle.hide()
			requireBinding.toolbarImage.hide()
		} else {
			// collapse searchView
			requireBinding.topSearchview.hide()
			requireBinding.toolbarActionBack.hide()
			// Removing the listener stops focus changes from showing the back action while search
			// is collapsed.
			requireBinding.topSearchview.setOnQueryTextFocusChangeListener(null)
			// Title and image are both shown here, whichever of them was visible before search
			// mode.
			requireBinding.toolbarTitle.show()
			requireBinding.toolbarImage.show()
		}
	}

	fun setFilterVisible(boolean: Boolean): CalnovoToolbar {
		if (boolean) {
			requireBinding.toolbarActionFilter.show()
		} else {
			requireBinding.toolbarActionFilter.conceal()
		}
		return this
	}

	fun setFilterEnabled(boolean: Boolean) {
		requireBinding.toolbarActionFilter.isEnabled = boolean
		// Enabled icons are tinted with filter_tint_color and disabled ones with tertiary_label; a
		// null drawable is left untinted.
		val iconColor = when (boolean) {
			true -> R.color.filter_tint_color
			else -> R.color.tertiary_label
		}
		requireBinding.toolbarActionFilter.drawable?.setTint(resources.getColor(iconColor))
	}

	fun isEditEnabled(): Boolean {
		return requireBinding.toolbarActionEdit.isEnabled
	}

	fun setEditEnabled(boolean: Boolean): CalnovoToolbar {
		requireBinding.toolbarActionEdit.isEnabled = boolean
		val iconColor = when (boolean) {
			true -> R.color.filter_tint_color
			else -> R.color.tertiary_label
		}
		requireBinding.toolbarActionEdit.drawable?.setTint(resources.getColor(iconColor))
		return this
	}

	fun setEditVisible(boolean: Boolean): CalnovoToolbar {
		if (boolean) {
			requireBinding.toolbarActionEdit.show()
		} else {
			requireBinding.toolbarActionEdit.hide()
		}
		return this
	}

	fun setShareVisible(boolean: Boolean): CalnovoToolbar {
		if (boolean) {
			requireBinding.toolbarActionShare.show()
		} else {
			requireBinding.toolbarActionShare.conceal()
		}
		return this
	}

	fun setSortVisible(boolean: Boolean): CalnovoToolbar {
		if (boolean) {
			requireBinding.toolbarActionSort.show()
		} else {
			requireBinding.toolbarActionSort.conceal()
		}
		return this
	}

	fun setFollowVisible(boolean: Boolean): CalnovoToolbar {
		if (boolean) {
			requireBinding.toolbarActionFollowPublication.show()
		} else {
			requireBinding.toolbarActionFollowPublication.hide()
		}
		return this
	}

	fun setFollowEnabled(boolean: Boolean): CalnovoToolbar {
		requireBinding.toolbarActionFollowPublication.isEnabled = boolean
		return this
	}

	/**
	 * Replaces any earlier click listener on the edit icon; the other listener setters below work
	 * the same way for their icons.
	 */
	fun setOnEditIconListener(listener: EditListener) {
		requireBinding.toolbarActionEdit.setOnClickListener { listener.onEditClicked() }
	}

	fun setOnFilterIconListener(listener: FilterListener) {
		requireBinding.toolbarActionFilter.setOnClickListener { listener.onFilterClicked() }
	}

	fun setOnShareIconListener(listener: ShareListener) {
		requireBinding.toolbarActionShare.setOnClickListener { listener.onShareClicked() }
	}

	fun setOnSortIconListener(listener: SortListener) {
		requireBinding.toolbarActionSort.setOnClickListener { listener.onSortClicked() }
	}

	fun setOnFollowPublicationListener(listener: FollowListener) {
		requireBinding.toolbarActionFollowPublication.setOnClickListener { listener.onFollowPublicationClicked() }
	}

	interface EditListener {
			fun onEditClicked()
	}

	interface FilterListener {
		fun onFilterClicked()
	}

	interface ShareListener {
		fun onShareClicked()
	}

	interface SortListener {
		fun onSortClicked()
	}

	interface FollowListener {
		fun onFollowPublicationClicked()
	}
}
