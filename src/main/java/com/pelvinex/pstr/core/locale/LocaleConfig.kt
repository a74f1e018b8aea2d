package com.pelvinex.pstr.core.locale

import com.pelvinex.pstr.appholder.AppContextHolder
import java.util.Locale

/**
 * Process-wide app locale. Setting it updates the holder that BaseActivity reads, so screens
 * started afterwards use the new language.
 */
class LocaleConfig {
    companion object {
        fun setLocale(locale: Locale) {
            AppContextHolder.setLocale(locale)
        }
    }
}
