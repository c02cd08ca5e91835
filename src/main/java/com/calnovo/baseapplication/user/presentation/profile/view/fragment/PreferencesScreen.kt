/*
 * Screens a preferences fragment can show, passed around by constant name.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.fragment

enum class PreferencesScreen {
    MAIN,
    ACCOUNT,
    SUPPORT,
    PAYMENT,
    STORE,
    ABOUT,
    USER_ID,
    CHANGE_PASSWORD,
    SIGN_OUT,
    HOW_TO_NAVIGATE,
    FAQS,
    EXTERNAL_URL,
    CONTACT_US,
    PREFERENCES,
    LIBRARY_STORAGE,
    DOWNLOAD_OPTIONS,
    READER,
    NOTIFICATIONS;
}

/**
 * Exact, case-sensitive name match; any other string makes first throw NoSuchElementException.
 */
fun String.toPreferencesScreen(): PreferencesScreen = PreferencesScreen.values().first { it.name == this }
