package com.calnovo.sdk.presentation.reader.view

interface HowToNavigateContract {
    interface View {
        fun setupLightTheme()

        fun setupDarkTheme()

        fun setupGreyTheme()

        fun setupSepiaTheme()
    }

    /**
     * Each Triple holds three Int values per option, and the list is mutable so implementations
     * can change it in place.
     */
    interface ViewActions {
        val howToNavigateOptions: MutableList<Triple<Int, Int, Int>>

        fun checkCurrentThemeForDisplay()
    }
}
