/*
 * Abstracts where TimeInteractor gets month labels and nullable year values for card expiry
 * choices.
 */
package com.calnovo.baseapplication.purchases.domain

interface TimeRepository {

    suspend fun getMonthsArray(): Array<String>

    suspend fun getYearsArrayFromNowTo(rangePlus: Int): Array<Int?>
}
