/*
 * Declares a contract for reading the device locale or locales and for checking Chinese settings.
 * The nested helper counts only the exact strings "CN" and "cn" as China, so "Cn" gives false.
 */
package app.locale;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

public interface LocaleSource {

    final class LocaleUtils {
        public static boolean isChinaCountry(LocaleSource localeSource, String countryCode) {
            Intrinsics.checkNotNullParameter(localeSource, "this");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            return Intrinsics.areEqual(countryCode, "CN") || Intrinsics.areEqual(countryCode, "cn");
        }
    }

    Locale getLocale();

    List<Locale> getLocales();

    boolean isChinaCountry(String countryCode);

    boolean isChinese();
}
