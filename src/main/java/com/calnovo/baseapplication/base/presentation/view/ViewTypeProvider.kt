/*
 * Lets an implementing type report the integer view type it represents.
 */
package com.calnovo.baseapplication.base.presentation.view

interface ViewTypeProvider {
    val viewType: Int
}
