/*
 * Maps an integer type code to a SettingsItem with a localized title read from Resources and a
 * drawable icon. The returned item keeps the code it was built from. Code 8, anything below 1 and
 * anything above 15 fall through to a fixed English label with type 99.
 */
package app.settings2

import android.content.res.Resources
import com.audiencemedia.app2445.R
import javax.inject.Inject

class SettingsItemFactory @Inject constructor(
    val res: Resources
) {

    fun getSettingsItem(type: Int): SettingsItem {
        when (type) {
            // Codes 1 and 5, like 10 and the fallback, get icon resource 0 instead of a drawable.
            1 -> return SettingsItem(res.getString(R.string.support_title), 0, 1)

            2 -> return SettingsItem(res.getString(R.string.faq_s_help_item), R.drawable.help, 2)

            3 -> return SettingsItem(res.getString(R.string.how_to_navigate_item), R.drawable.navigate, 3)

            4 -> return SettingsItem(res.getString(R.string.legal_information_item), R.drawable.info, 4)

            5 -> return SettingsItem(res.getString(R.string.settings_title), 0, 5)

            6 -> return SettingsItem(res.getString(R.string.preferences_item), R.drawable.ic_settings_black_24_px, 6)

            7 -> return SettingsItem(res.getString(R.string.payment_information_item), R.drawable.ic_payment_black_24_px, 7)

            9 -> return SettingsItem(res.getString(R.string.international_stores_item), R.drawable.ic_store_black_24_px, 9)

            // Codes 11 and 12 produce the same title and icon, so only the stored type tells them
            // apart.
            11 -> return SettingsItem(res.getString(R.string.authentication_sign_in_tab), R.drawable.ic_account_circle_black_24_px, 11)

            12 -> return SettingsItem(res.getString(R.string.authentication_sign_in_tab), R.drawable.ic_account_circle_black_24_px, 12)

            13 -> return SettingsItem(res.getString(R.string.contact_us_item), R.drawable.contact, 13)

            14 -> return SettingsItem(res.getString(R.string.auth_restore_purchases_button), R.drawable.ic_baseline_restore_24px,
                14
            )

            15 -> return SettingsItem(res.getString(R.string.external_url_title), R.drawable.external_url, 15)

            // The title is the localized text plus a fixed suffix that is not read from resources,
            // giving "<text> v1.51.4".
            10 -> {
                val poweredByText =
                    res.getString(R.string.powered_by_calnovo_pro) + " v1.51.4"
                return SettingsItem(poweredByText, 0, 10)
            }

            else -> return SettingsItem("Unknown SettingsItemFactory type", 0, 99)
        }
    }

}
