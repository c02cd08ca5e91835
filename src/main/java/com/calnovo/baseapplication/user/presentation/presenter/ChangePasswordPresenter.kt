/*
 * Validates and submits a password change, reporting each step to ChangePasswordView. The new and
 * confirmation passwords are checked locally first. Only a form that passes is sent to the
 * interactor through runTask, after loading is shown and old field errors are cleared. Success
 * notifies the view and closes the screen. Failures hide loading and then go through
 * CalnovoErrorMapper or count as unexpected.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import app.resources2.ResourceProvider
import app.navigation4.Navigator
import com.calnovo.baseapplication.user.domain.changepassword.ChangePasswordInteractor
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordPresenter as ChangePasswordPresenterContract
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordView
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import network.response.CalnovoErrorMapper
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(
    private val view: ChangePasswordView,
    private val changePasswordInteractor: ChangePasswordInteractor,
    private val resourcesRepository: ResourceProvider,
    private val navigator: Navigator,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), ChangePasswordPresenterContract {

    /**
     * On first access the interactor's rule is resolved through ResourceProvider.getString, and
     * the cached text is reused for every later validation.
     */
    private val passwordValidationRule: String by lazy {
        resourcesRepository.getString(changePasswordInteractor.passwordValidationRule())
    }

    /**
     * oldPassword is not checked locally. An invalid form shows only the matching view message and
     * never shows loading or reaches the interactor.
     */
    override fun changePasswordProcess(oldPassword: String, newPassword: String, confirmPassword: String) {
        val isValidForm = validateFields(newPassword, confirmPassword)

        if (isValidForm) {
            showProgress()
            view.clearInputFieldsError()

            runTask({
                changePasswordInteractor.changePassword(oldPassword, newPassword)
            }, onSuccess = {
                hideProgress()
                handleSuccess()
            }, onError = { throwable ->
                hideProgress()
                if (throwable is CalnovoException) {
                    // Server-side CalnovoExceptions are routed by kind; any other throwable becomes
                    // an unexpected error.
                    CalnovoErrorMapper.handleError(throwable, this::notifyAuthenticationFailedError, this::notifyUnexpectedError, this::notifyNetworkError)
                } else {
                    notifyUnexpectedError()
                }
            }, coroutineDispatchers = coroutineDispatchers)
        }
    }

    override fun clickOnCancel() {
        navigator.closeScreen()
    }

    /**
     * The view is notified before the screen closes, so it still receives the success callback.
     */
    private fun handleSuccess() {
        view.notifySuccess()
        navigator.closeScreen()
    }

    /**
     * Has the (description, code) shape that is handed to CalnovoErrorMapper as the failure
     * handler.
     */
    private fun notifyAuthenticationFailedError(description: String, code: String) {
        view.onAuthenticationFailed(description, code)
    }

    private fun hideProgress() {
        view.hideLoading()
    }

    private fun notifyNetworkError() {
        view.onNetworkError()
    }

    private fun notifyPasswordMissMatch() {
        view.passwordsMismatch()
    }

    private fun notifyIncorrectPasswordFormat() {
        view.incorrectPasswordFormat()
    }

    private fun notifyUnexpectedError() {
        view.onUnexpectedError()
    }

    private fun showProgress() {
        view.showLoading()
    }

    /**
     * Mismatch is checked before format, so when both fail only passwordsMismatch is shown. For
     * example, "abc" against "abd" returns false at the first check. In that case the format rule
     * is never evaluated, and the lazy rule string is not loaded.
     */
    private fun validateFields(password: String, confirmPassword: String): Boolean {
        if (!changePasswordInteractor.matchPasswords(password, confirmPassword)) {
            notifyPasswordMissMatch()
            return false
        }

        if (!changePasswordInteractor.validatePassword(password, passwordValidationRule)) {
            notifyIncorrectPasswordFormat()
            return false
        }

        return true
    }
}
