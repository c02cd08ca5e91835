package com.calnovo.baseapplication.onboarding.presentation.view.activity

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.ui.binding.OnboardingBinding
import app.onboarding.model.ItemViewModel
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.onboarding.presentation.view.viewmodel.OnboardingViewModel
import com.calnovo.core.presentation.viewmodel.DataLoaded as LoadedState
import com.calnovo.core.presentation.viewmodel.ViewState
import dagger.hilt.android.AndroidEntryPoint
import mapping.ItemViewMapper
import ec.OnboardingPagerAdapter
import app.navigation2.HomeNavigator
import coroutine.CalnovoCoroutineDispatchers
import ui.extensions.LoadingDialogUtils
import app.onboarding2.OnboardingInteractor
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingActivity : OnboardingHiltActivity(), ViewPager.OnPageChangeListener {

    private lateinit var onboardingActivity: OnboardingBinding
    private var adapter: OnboardingPagerAdapter? = null

    private val argbEvaluator = ArgbEvaluator()

    // Page whose controls visibility is applied once the steps are loaded; -1 when none is pending
    private var lastPage = 0

    @Inject
    lateinit var interactor: OnboardingInteractor

    @Inject
    lateinit var mapper: ItemViewMapper

    @Inject
    lateinit var homeNavigator: HomeNavigator

    val layout: Int = R.layout.activity_onboarding

    private val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The view model is built by hand from the injected fields, so it must be requested
            // only after Hilt has injected them in super.onCreate.
            return OnboardingViewModel(interactor, mapper, CalnovoCoroutineDispatchers()) as T
        }
    }

    protected lateinit var viewModel: OnboardingViewModel

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingActivity = OnboardingBinding.inflate(layoutInflater)
        val root = onboardingActivity.root
        setContentView(root)
        viewModel = provideViewModel()
        // Only LoadedState changes the UI; any other state leaves the pager as it was.
        viewModel.state.observe(this::getLifecycle, this::updateUi)
        // Phones are fixed to portrait; tablets keep the default orientation handling.
        lockOrientationOnPhone()
        setupViewListeners()
    }

    private fun setupViewListeners() {
        // Finishing after navigation keeps onboarding out of the back stack.
        onboardingActivity.btnStart.setOnClickListener {
            viewModel.onStartApp(homeNavigator)
            finish()
        }
    }

    override fun onBackPressed() {
        // When opened from a deep link, back goes to the home shop tab in a cleared task rather
        // than to the previous screen, which may not belong to this app.
        val isDeeplink = intent.getBooleanExtra("EXTRA_IS_DEEPLINK", false)

        if (isDeeplink) {
            val homeIntent = HomeActivity.getCallingIntent(this, com.calnovo.sdk.R.id.menu_shop)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(homeIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    fun updateUi(state: ViewState<List<ItemViewModel>>) =
        when (state) {
            is LoadedState -> loadOnboardingSteps(state.data)
            else -> {}
        }

    fun provideViewModel(): OnboardingViewModel =
        ViewModelProviders.of(this, factory).get(OnboardingViewModel::class.java)

    private fun lockOrientationOnPhone() {
        if (!LoadingDialogUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun loadOnboardingSteps(onboardingSteps: List<ItemViewModel>) {
        // The pager adapter is rebuilt on every LoadedState, replacing the previous step list.
        adapter = OnboardingPagerAdapter(supportFragmentManager, onboardingSteps)
        onboardingActivity.viewPager.adapter = adapter
        // Each load adds this activity as a page listener again, so a second LoadedState would
        // deliver page callbacks twice.
        onboardingActivity.viewPager.addOnPageChangeListener(this)
        onboardingActivity.tabDots.setupWithViewPager(onboardingActivity.viewPager, true)

        // Only the first load applies the visibility for lastPage (initially 0, so the first step
        // hides the start button); afterwards onPageSelected keeps it in sync, so a reloaded list
        // does not reset the controls.
        if (lastPage >= 0) {
            changeComponentsVisibilityByPosition(lastPage)
            lastPage = -1
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        adapter?.let {
            // Below the last page the gradient blends toward the next step by positionOffset, e.g.
            // 0.5 gives the midpoint of each color pair; on the last page there is no next step,
            // so its own colors are used as is.
            if (position < it.count - 1) {
                val currentStep = it.getOnboardingStep(position)
                val startColor = ContextCompat.getColor(this,
                        currentStep.colorResStart)
                val endColor = ContextCompat.getColor(this,
                        currentStep.colorResEnd)
                val nextStep = it.getOnboardingStep(position + 1)
                val nextStartColor = ContextCompat.getColor(this, nextStep.colorResStart)
                val nextEndColor = ContextCompat.getColor(this, nextStep.colorResEnd)
                val colorUpdateStart = argbEvaluator.evaluate(
                        positionOffset,
                        startColor,
                        nextStartColor) as Int
                val colorUpdateEnd = argbEvaluator.evaluate(
                        positionOffset,
                        endColor,
                        nextEndColor) as Int
                val colors = intArrayOf(colorUpdateStart, colorUpdateEnd)
                // Only the blended path tints the status bar; on the last page the status bar
                // keeps the last blended color.
                LoadingDialogUtils.setStatusBarColor(this, colorUpdateStart)
                onboardingActivity.viewPager.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            } else {
                val step = it.getOnboardingStep(position)
                val colorUpdateStart = ContextCompat.getColor(this, step
                        .colorResStart)
                val colorUpdateEnd = ContextCompat.getColor(this,
                        step.colorResEnd)
                val colors = intArrayOf(colorUpdateStart, colorUpdateEnd)
                onboardingActivity.viewPager.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        changeComponentsVisibilityByPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    private fun changeComponentsVisibilityByPosition(position: Int) {
        onboardingActivity.tabDots.visibility = if (isLastPosition(position)) View.INVISIBLE else View.VISIBLE
        onboardingActivity.btnStart.visibility = if (!isLastPosition(position)) View.GONE else View.VISIBLE
    }

    private fun isLastPosition(position: Int): Boolean {
        // With no adapter the last index is taken as 0, so position 0 then counts as the last page
        // and shows the start button.
        return position == (adapter?.count?.minus(1) ?: 0)
    }
}
