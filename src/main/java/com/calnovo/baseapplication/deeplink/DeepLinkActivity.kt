/*
 * Receives deep-link intents: it inflates its layout and, on each start, hands the intent's URI to
 * the injected presenter. When an activity it launched returns, it passes on that result code as
 * its own and finishes.
 */
package com.calnovo.baseapplication.deeplink

import android.content.Intent
import android.os.Bundle
import app.ui.binding.DeeplinkActivityBinding
import javax.inject.Inject

class DeepLinkActivity : DeepLinkBaseActivity() {

    @Inject
    override lateinit var presenter: DeepLinkPresenter

    private lateinit var deeplinkActivity: DeeplinkActivityBinding

    /**
     * Only the result code is passed on; the returned data Intent is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deeplinkActivity = DeeplinkActivityBinding.inflate(layoutInflater)
        setContentView(deeplinkActivity.root)
    }

    /**
     * This runs on every start, including a return to the foreground, so the same URI can be
     * checked again. An intent without data does nothing.
     */
    override fun onStart() {
        super.onStart()
        intent.data?.let { presenter.checkDeepLinkNavigation(it) }
    }
}
