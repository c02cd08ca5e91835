/*
 * Supplies month names from a string array resource and consecutive calendar years starting at the
 * current year, as the TimeRepository used for purchase dates.
 */
package calendar

import android.content.res.Resources
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.purchases.domain.TimeRepository
import java.util.Calendar
import javax.inject.Inject

class PurchaseDateProvider @Inject constructor(private val resources: Resources) : TimeRepository {
    override suspend fun getMonthsArray(): Array<String> {
        return resources.getStringArray(R.array.months)
    }

    override suspend fun getYearsArrayFromNowTo(count: Int): Array<Int?> {
        val years = arrayOfNulls<Int>(count)
        // With a count of 3 and a current year Y, the result is Y, Y+1, Y+2. A count of 0 gives an
        // empty array.
        var nextYear = Calendar.getInstance().get(Calendar.YEAR)
        for (i in 0 until count) {
            years[i] = nextYear++
        }

        return years
    }
}
