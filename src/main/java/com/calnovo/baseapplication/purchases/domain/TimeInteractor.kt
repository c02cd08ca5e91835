/*
 * Builds card expiry choices from TimeRepository. Months already past are dropped when the chosen
 * year is the current year or earlier, and years become strings.
 */
package com.calnovo.baseapplication.purchases.domain

import java.util.Calendar
import javax.inject.Inject

class TimeInteractor @Inject constructor(private val timeRepository: TimeRepository) {

    private fun mapExpirationCreditCardYearsToString(array: Array<Int?>): Array<String> {
        return Array(array.size) { "" }.apply {
            for (index in array.indices) {
                set(index, array[index].toString())
            }
        }
    }

    private fun removePastMonths(months: Array<String>, selectedYear: Int): Array<String> {
        val calendar = Calendar.getInstance()
        val currentIndexMonth = calendar.get(Calendar.MONTH)
        val currentYear = calendar.get(Calendar.YEAR)

        // Calendar.MONTH is zero-based, so in April it is 3, and a 12-entry list keeps entries 3
        // to 11.
        return if (selectedYear <= currentYear) months.copyOfRange(currentIndexMonth, months.size) else months
    }


    suspend fun getExpirationCreditCardMonths(selectYear: Int): Array<String> {
        val months = timeRepository.getMonthsArray()
        return removePastMonths(months, selectYear)
    }

    suspend fun getExpirationCreditCardYears(): Array<String> {
        val yearsInt = timeRepository.getYearsArrayFromNowTo(20)
        return mapExpirationCreditCardYearsToString(yearsInt)
    }
}
