package app.map;

/**
 * A MapProvider that also takes an API key through setApiKey.
 */
public interface ApiKeyMapProvider extends MapProvider {
   void setApiKey(String apiKey);
}
