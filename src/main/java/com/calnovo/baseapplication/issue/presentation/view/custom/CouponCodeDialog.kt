/*
 * Shows a coupon entry dialog: tapping apply trims the typed text and, if it is not empty, passes
 * it to the listener registered through setCouponCodeActionsListener, then swaps the input for a
 * loading button and blocks cancelling. The host then calls either onCouponCodeError, which shows
 * an error and restores the input after a delay, or dismissAfterCouponApplied, which shows the
 * added state and dismisses after the same delay. The binding exists only between onCreateView and
 * onDestroyView, where the shared handler's pending callbacks are removed.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.ui.binding.CouponDialogBinding
import androidx.fragment.app.DialogFragment
import com.audiencemedia.app2445.R
import extensions.gone
import extensions.visible

class CouponCodeDialog : DialogFragment() {

    interface CouponCodeActionsListener {
        fun onCouponCodeSubmitted(couponCode: String?)
    }

    private var _binding: CouponDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: CouponDialogBinding get() = _binding!!

    private var couponCodeActionsListener: CouponCodeActionsListener? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Host's success path: clears the field, switches the button to its coupon-added look, and
     * dismisses 500 ms later; dismissAllowingStateLoss lets the delayed dismiss run even if the
     * state was already saved.
     */
    fun dismissAfterCouponApplied() {
        binding.apply {
            couponEditInput.text?.clear()
            loadingButton.setCouponAddedMode()
            handler.postDelayed({
                dismissAllowingStateLoss()
            }, BUTTON_HANDLER_DELAY)
        }
    }

    /**
     * Removes any earlier error text and turns off the error area so the input layout looks normal
     * again.
     */
    private fun initCouponInputError() {
        binding.addCouponInput.error = null
        binding.addCouponInput.isErrorEnabled = false
    }

    private fun initializeViews() {
        initCouponInputError()
        binding.apply {
            applyCoupon.visible()
            loadingButton.gone()
            loadingButton.setLoadingMode()
        }
    }

    /**
     * Sets the width from a dimension resource, wraps the height and applies an animation style;
     * the attributes are assigned back to the window so the changes take effect.
     */
    private fun initializingAnimationsAndDialogSize() {
        val dialog = dialog
        val params = dialog?.window?.attributes

        params?.width = resources.getDimensionPixelOffset(R.dimen.base_fragment_dialog_with)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT

        params?.windowAnimations = R.style.AddCouponCodeDialog
        this.dialog?.window?.attributes = params
    }

    /**
     * The listener is told first; the dialog then becomes non-cancelable so it cannot be closed
     * while the host checks the coupon.
     */
    private fun sendCoupon(couponCode: String) {
        couponCodeActionsListener?.onCouponCodeSubmitted(couponCode)
        isCancelable = false

        initCouponInputError()
        binding.apply {
            applyCoupon.gone()
            addCouponInput.gone()
            loadingButton.visible()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initializingAnimationsAndDialogSize()
    }

    /**
     * Host's failure path: cancelling is allowed again and the error shows at once, while the
     * input and apply button replace the loading button 500 ms later.
     */
    fun onCouponCodeError() {
        isCancelable = true
        with(binding) {
            addCouponInput.isErrorEnabled = true
            addCouponInput.error = getString(R.string.wrong_coupon_error)
            Handler(Looper.getMainLooper()).postDelayed({
                loadingButton.gone()
                addCouponInput.visible()
                applyCoupon.visible()
            }, BUTTON_HANDLER_DELAY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CouponDialogBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.applyCoupon.setOnClickListener {
            val couponCode = binding.couponEditInput.text.toString().trim()
            // Blank or whitespace-only input is ignored and nothing is sent.
            if (couponCode.isNotEmpty()) {
                sendCoupon(couponCode)
            }
        }
        initializeViews()

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is set, so it is done here, before the
        // view is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        return dialog
    }

    fun setCouponCodeActionsListener(couponCodeActionsListener: CouponCodeActionsListener) {
        this.couponCodeActionsListener = couponCodeActionsListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback on this handler, so the delayed dismiss
        // cannot touch the binding after it is cleared.
        handler.removeCallbacksAndMessages(null)
        _binding = null
    }

    companion object {
        val TAG: String = CouponCodeDialog::class.java.simpleName
        /**
         * Milliseconds between the result state change and its follow-up step, in both the success
         * and error paths.
         */
        private const val BUTTON_HANDLER_DELAY = 500L

        fun newInstance() = CouponCodeDialog()
    }
}
