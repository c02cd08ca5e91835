/*
 * Declares a view that applies one of four reader themes, plus actions that supply navigation
 * options and check the current theme.
 */
package com.calnovo.sdk.presentation.reader.view

interface HowToNavigateContract {
    interface View {
        fun setupLightTheme()

        fun setupDarkTheme()

        fun setupGreyTheme()

        fun setupSepiaTheme()
    }

    /**
     * Each Triple holds three Int values per option.
     */
    interface ViewActions {
        fun getHowToNavigateOptions(): List<Triple<Int, Int, Int>>

        fun checkCurrentThemeForDisplay()
    }
}
