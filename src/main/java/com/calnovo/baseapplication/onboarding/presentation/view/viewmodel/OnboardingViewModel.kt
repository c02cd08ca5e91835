/*
 * Loads the onboarding steps through the interactor and publishes them, mapped to view items, as a
 * loaded state for the activity. When the user starts the app, it records that onboarding is done
 * and sends the user to the home tab.
 */
package com.calnovo.baseapplication.onboarding.presentation.view.viewmodel

import app.onboarding.model.ItemViewModel
import com.calnovo.core.presentation.viewmodel.DataLoaded as LoadedState
import com.calnovo.core.presentation.viewmodel.StateViewModel
import mapping.ItemViewMapper
import app.navigation2.HomeNavigator
import coroutine.CalnovoCoroutineDispatchers
import coroutine.launchTask
import app.onboarding2.OnboardingInteractor

class OnboardingViewModel(private val interactor: OnboardingInteractor,
                          private val mapper: ItemViewMapper,
                          private val coroutineDispatchers: CalnovoCoroutineDispatchers) : StateViewModel<List<ItemViewModel>>() {

    private fun navigateToHome(homeNavigator: HomeNavigator) {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabHome())
    }

    /**
     * Runs getOnboardingData through launchTask on the given dispatchers. The callback maps the
     * result into view items and publishes them as LoadedState.
     */
    override fun execute() {
        addTask(launchTask({ interactor.getOnboardingData() },
                resultCallback = { items -> updateState(LoadedState(mapper.mapToView(items))) },
                coroutineDispatchers = coroutineDispatchers))
    }

    fun onStartApp(homeNavigator: HomeNavigator) {
        // The preferences are saved and the action is tracked before navigation, so both happen
        // even though the activity finishes right after this call.
        interactor.saveOnboardingPrefs()
        interactor.trackAction()
        navigateToHome(homeNavigator)
    }
}
