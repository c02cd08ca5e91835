/*
 * Confirmation dialog for adding a free issue. newInstance stores an IssueDetailView in the
 * arguments, and onStart reads it back to fill the cover, publication name and message. The
 * positive button notifies the listener before dismissing. The listener is taken in onAttach only
 * when the host context implements FreePurchaseListener, and it is cleared in onDestroy.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.subscription.IssueDetailView
import app.ui.binding.DialogAddIssueBinding
import com.audiencemedia.app2445.R
import ui.extensions.ImageLoader
import ui.extensions.StringUtils2

class FreePurchaseDialog : DialogFragment() {
	
	interface FreePurchaseListener {
		fun onFreePurchasePositiveButtonClicked()
	}
	
	private var _binding: DialogAddIssueBinding? = null
	/**
	 * Non-null access to _binding, valid once onCreateDialog has inflated it.
	 */
	private val binding get() = _binding!!
	
	private var listener: FreePurchaseListener? = null
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is FreePurchaseListener) {
			listener = context
		}
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Inflated without a parent because the AlertDialog hosts the root view.
		_binding = DialogAddIssueBinding.inflate(LayoutInflater.from(context))
		return AlertDialog.Builder(requireActivity())
			.setView(binding.root)
			.create()
			.apply {
				// Tapping outside does not close the dialog; only its buttons or back do.
				setCanceledOnTouchOutside(false)
			}
	}
	
	override fun onDestroy() {
		super.onDestroy()
		listener = null
	}
	
	override fun onStart() {
		super.onStart()
		
		// Runs on every onStart; each click listener set replaces the previous one, so no
		// duplicates build up.
		setupListeners()
		
		// A safe cast, so a missing or different argument leaves the views at their layout
		// defaults.
		val detailObject = arguments?.getParcelable<Parcelable>(EXTRA_ISSUE_DETAIL) as? IssueDetailView
		detailObject?.let {
			ImageLoader.loadImage(binding.ivCover, StringUtils2.toImageUrl(it.coverImage))
			binding.tvTitle.text = it.publicationName
			binding.tvMessage.text = getString(R.string.title_free_purchase_information, it.issueName)
		}
	}
	
	private fun setupListeners() {
		binding.btnPositive.setOnClickListener {
			listener?.onFreePurchasePositiveButtonClicked()
			dismiss()
		}
		
		binding.btnCancel.setOnClickListener {
			dismiss()
		}
	}
	
	companion object {
		const val EXTRA_ISSUE_DETAIL = "EXTRA_ISSUE_DETAIL"
		
		val TAG: String = FreePurchaseDialog::class.java.name
		fun newInstance(issueDetailView: IssueDetailView): FreePurchaseDialog {
			return FreePurchaseDialog().apply {
				arguments = Bundle().apply {
					putParcelable(EXTRA_ISSUE_DETAIL, issueDetailView)
				}
			}
		}
	}
}
