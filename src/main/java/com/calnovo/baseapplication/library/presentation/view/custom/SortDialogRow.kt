/*
 * Shows one row of a sort dialog. It inflates its layout into itself, sets the row text from the
 * title XML attribute and keeps a selection flag matched to its radio button.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SortDialogRowBinding
import com.audiencemedia.app2445.R

class SortDialogRow : ConstraintLayout {

    /**
     * Only set when attributes are given. Rows built in code never assign it.
     */
    private lateinit var iconTitle: String

    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    private var isSortSelected: Boolean = false

    private var _binding: SortDialogRowBinding? = null
    /**
     * Throws if read before initialize, which every constructor calls first.
     */
    private val binding get() = _binding!!

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        _binding = SortDialogRowBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            val array: TypedArray = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.SortDialogRow,
                    defStyleAttr,
                    0
            )
            // When attributes are given, the title attribute is required. A missing title makes
            // the non-null assertion throw during inflation.
            iconTitle = array.getString(R.styleable.SortDialogRow_title)!!
            binding.sortTitle.text = iconTitle
        }
    }

    /**
     * Updates the flag and the radio button together, so later toggles start from the state that
     * is shown.
     */
    fun setSelectedStatus(isSortSelected: Boolean) {
        this.isSortSelected = isSortSelected
        binding.sortRadiobutton.isChecked = isSortSelected
    }

    fun toggleSelectedStatus() {
        // Flips from the stored flag: a row at false becomes true and its radio button becomes
        // checked.
        setSelectedStatus(!isSortSelected)
    }
}
