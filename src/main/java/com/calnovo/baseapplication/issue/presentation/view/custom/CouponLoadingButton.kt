/*
 * A custom view that inflates its own layout into itself and switches between two looks. The
 * loading look shows a spinner, hides the icon and uses a shaped background. The coupon-added look
 * hides the spinner, shows the icon and fills the background with the success colour.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.CouponLoadingButtonBinding
import com.calnovo.sdk.R
import extensions.hide
import extensions.show

class CouponLoadingButton : ConstraintLayout {
    /**
     * Every constructor calls initialize, so this is set once construction ends and binding does
     * not throw.
     */
    private var _binding: CouponLoadingButtonBinding? = null
    private val binding: CouponLoadingButtonBinding
        get() = _binding!!

    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        // attachToParent true adds the inflated views straight into this layout as children.
        _binding = CouponLoadingButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setLoadingMode() {
        binding.loadingProgress.show()
        binding.couponAddedIcon.hide()
        // The shape drawable comes from the app resources, while the colours and ids come from the
        // sdk resources.
        binding.couponLoadingButton.background =
            ContextCompat.getDrawable(context, com.audiencemedia.app2445.R.drawable.coupon_loading_button_shape)
    }

    fun setCouponAddedMode() {
        binding.loadingProgress.hide()
        binding.couponAddedIcon.show()
        // A colour resource replaces the shaped drawable with a flat success fill.
        binding.couponLoadingButton.setBackgroundResource(R.color.success)
    }
}
