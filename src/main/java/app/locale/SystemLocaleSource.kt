/*
 * Reports the device's locales and SIM country, and decides from them whether the user counts as
 * Chinese. isChinese returns true if any of three countries passes isChinaCountry: the default
 * locale's, the SIM's, or that of the first system locale.
 */
package app.locale

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import androidx.core.os.ConfigurationCompat
import java.util.Locale

class SystemLocaleSource(private val appContext: Context) : LocaleSource {
    fun getSimCountry(): String {
        // Stays empty when there is no SIM country or reading it throws; errors are printed, not
        // rethrown.
        var simCountryISO = ""
        try {
            val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (telephonyManager.simCountryIso.isNotEmpty()) {
                simCountryISO = telephonyManager.simCountryIso
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return simCountryISO
    }

    override fun isChinese(): Boolean {
            val localeLang = locale.country
            val localeLangCN = isChinaCountry(localeLang)
            val simCN = isChinaCountry(getSimCountry())
            val localeList = locales
            // Only the first, most preferred system locale is checked.
            val localeListLangCn = if (localeList.isNotEmpty()) {
                isChinaCountry(localeList[0].country)
            } else {
                false
            }
            return localeLangCN || simCN || localeListLangCn
        }

    override fun getLocale(): Locale = Locale.getDefault()
    override fun getLocales(): List<Locale> {
            // Reads the system configuration, so locale overrides applied at the app level are not
            // seen here.
            val localeList = ConfigurationCompat.getLocales(Resources.getSystem().configuration)

            // Copies the list in preference order; with two locales it adds index 0, then index 1,
            // and stops when i reaches 2.
            return mutableListOf<Locale>().apply {
                val len = localeList.size()
                if (len > 0) {
                    var i = 0
                    while (i < len) {
                        add(localeList[i])
                        if (++i >= len) break
                    }
                }
            }
        }

    override fun isChinaCountry(country: String): Boolean {
        return LocaleSource.LocaleUtils.isChinaCountry(this, country)
    }
}
