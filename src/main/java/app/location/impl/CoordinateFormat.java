package app.location.impl;

import java.util.Locale;

public final class CoordinateFormat {
    /**
     * Rounds to the given places, for example format(6, 1.5) gives "1.500000".
     */
    public static final String format(int decimalPlaces, double value) {
        // Use string formatting with the specified number of decimal places
        String formattedValue = String.format(Locale.US, "%." + decimalPlaces + "f", value);

        return formattedValue;
    }
}
