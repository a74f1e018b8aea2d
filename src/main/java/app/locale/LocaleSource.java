package app.locale;

import f.e0.d.k_2;

import java.util.List;
import java.util.Locale;

public interface LocaleSource {

    final class LocaleUtils {
        /**
         * Only the spellings "CN" and "cn" are compared. localeSource itself is never read.
         */
        public static boolean isChinaCountry(LocaleSource localeSource, String countryCode) {
            k_2.e(localeSource, "this");
            k_2.e(countryCode, "countryCode");
            return k_2.a(countryCode, "CN") || k_2.a(countryCode, "cn");
        }
    }

    Locale getLocale();

    List<Locale> getLocales2();

    boolean isChinaCountry(String countryCode);

    boolean isChinese();
}
