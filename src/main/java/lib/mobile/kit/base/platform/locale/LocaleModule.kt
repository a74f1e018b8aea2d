package lib.mobile.kit.base.platform.locale

import app.locale.di.LocaleModules
import org.koin.core.module.Module

/** The locale module under the name the application imports. */
fun getLocaleModule(): Module = LocaleModules.getLocaleModule()
