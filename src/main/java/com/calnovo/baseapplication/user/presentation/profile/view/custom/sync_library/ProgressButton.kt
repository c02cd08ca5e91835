/*
 * Custom sync button that inflates a progress bar and a label, hands clicks and state to the
 * injected ProgressButtonPresenter, and draws whichever of the two states the presenter asks for.
 * A click goes to the presenter. The presenter switches to syncing, calls the SyncListener once,
 * and ignores further clicks until setDefaultState is called. The presenter must be injected
 * before onFinishInflate runs, or the lateinit access throws.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.ViewProgressButtonBinding as ProgressButtonBinding
import com.audiencemedia.app2445.R
import javax.inject.Inject

class ProgressButton : InjectableProgressButton, ProgressButtonView {
    private var _binding: ProgressButtonBinding? = null
    /**
     * Throws if read before init has set the binding; every constructor calls init, so the binding
     * is set after construction.
     */
    private val binding get() = _binding!!

    @Inject lateinit var presenter: ProgressButtonPresenter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        init(context)
    }

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(context, attrSet, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrSet, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // With attachToRoot true, the inflated views become children of this button.
        _binding = ProgressButtonBinding.inflate(inflater, this, true)
    }

    /**
     * Android calls this only for views inflated from XML, so a button built in code gets no
     * initial render or click listener here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        presenter.showCurrentState()
        setOnClickListener { presenter.onClickSyncButton() }
    }

    fun setDefaultState() {
        presenter.setDefaultState()
    }

    fun setSyncListener(listener: SyncListener?) {
        presenter.listener = listener
    }

    override fun showDefaultState() {
        binding.progressbarProgressButton.visibility = View.GONE
        binding.textProgressButton.text = context.getString(R.string.sync_now)
    }

    override fun showSyncState() {
        binding.progressbarProgressButton.visibility = View.VISIBLE
        binding.textProgressButton.text = context.getString(R.string.syncing)
    }
}
