package app.map;

/**
 * A MapProvider that also takes a country code through setCountryCode, which picks the backend.
 */
public interface ApiKeyMapProvider extends MapProvider {
   void setCountryCode(String countryCode);
}
