/*
 * Chooses between DefaultNavigationProvider and GoogleMapProvider from locale data and delegates
 * every MapProvider call to whichever is current. The constructor picks by the device locale
 * alone; setCountryCode can later swap in the other implementation, destroying the old one first.
 * Maps, location updates and navigation are reached only through the delegate held in provider.
 */
package app.location.impl;

import android.content.Context;

import app.gmap.GoogleMapProvider;
import app.locale.LocaleSource;
import app.map.ApiKeyMapProvider;
import app.map.MapProvider;
import app.map.MapView;
import app.map.SimpleLocation;
import app.regional.DefaultNavigationProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RegionalNavigationProvider implements ApiKeyMapProvider {
    private final Context context;
    private final LocaleSource deviceLocale;
    /**
     * Set in the constructor and replaced only by setCountryCode, so every delegating method uses
     * the provider chosen last.
     */
    private MapProvider provider;

    public RegionalNavigationProvider(Context ctx, LocaleSource deviceLocale) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(deviceLocale, "deviceLocale");
        this.context = ctx;
        this.deviceLocale = deviceLocale;
        // An empty code makes isDefaultCountry consult deviceLocale.isChinese(), so the first
        // choice depends only on the device locale.
        this.provider = isDefaultCountry("") ? new DefaultNavigationProvider(ctx) : new GoogleMapProvider(ctx);
    }

    private final boolean isDefaultCountry(String countryCode) {
        // A non-empty code is judged by deviceLocale.isChinaCountry instead of the device locale.
        return countryCode.length() == 0 ? deviceLocale.isChinese() : deviceLocale.isChinaCountry(countryCode);
    }

    @Override
    public void stopLocationUpdates(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.provider.stopLocationUpdates(context);
    }

    @Override
    public void createMap(Context context, boolean keepUpdates, Function1<? super SimpleLocation, Unit> action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        this.provider.createMap(context, keepUpdates, action);
    }

    @Override
    public void setCountryCode(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        // Switch to the provider matching the country, releasing the previous one
        MapProvider next;
        if (isDefaultCountry(countryCode)) {
            MapProvider current = this.provider;
            if (current != null) {
                if (current instanceof DefaultNavigationProvider) {
                    // Already the right kind: returning keeps the current provider's map and
                    // location updates running.
                    return;
                }
                // The outgoing provider is told to release its resources before the swap; for a
                // GoogleMapProvider that removes every location request it registered.
                current.onDestroy();
            }
            next = new DefaultNavigationProvider(this.context);
        } else {
            MapProvider current = this.provider;
            if (current != null) {
                if (current instanceof GoogleMapProvider) {
                    return;
                }
                current.onDestroy();
            }
            next = new GoogleMapProvider(this.context);
        }
        // The new provider has no map or location updates yet; callers must call createMap again
        // after a switch.
        this.provider = next;
    }

    @Override
    public void onDestroy() {
        // Only the current delegate is destroyed here; providers replaced earlier were already
        // destroyed in setCountryCode.
        this.provider.onDestroy();
    }

    @Override
    public MapView getMapView() {
        return this.provider.getMapView();
    }

    @Override
    public boolean navigateTo(Context context, double latitude, double longitude) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.provider.navigateTo(context, latitude, longitude);
    }

    @Override
    public String getProviderName() {
        return this.provider.getProviderName();
    }
}
