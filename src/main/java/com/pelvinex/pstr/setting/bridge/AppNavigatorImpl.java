/*
 * Implements the navigator by starting the settings and terms screens directly. For update checks
 * and locale lookup, it fetches an UpdateChecker or a LocaleResolver from Koin on each call and
 * delegates to it. Each lookup uses the component's own scope if it is a scope component;
 * otherwise it uses Koin's root scope.
 */
package com.pelvinex.pstr.setting.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelvinex.pstr.setting.api.AppNavigator;
import com.pelvinex.pstr.setting.prefs.LocaleResolver;
import com.pelvinex.pstr.setting.main.ui.SettingsActivity;
import com.pelvinex.pstr.setting.policy.TermsActivity;
import com.pelvinex.pstr.setting.update.UpdateChecker;

import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

import java.util.Locale;

public final class AppNavigatorImpl implements AppNavigator, KoinComponent {
    @Override
    public void checkForUpdate(Activity activity) {
        // Resolves the dependency the same way Koin's inline get() does.
        Scope scope;
        // The class implements only AppNavigator and KoinComponent, so this test is false and the
        // root scope supplies the instance.
        if ((Object) this instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) (Object) this).getScope();
        } else {
            scope = getKoin().getScopeRegistry().getRootScope();
        }
        ((UpdateChecker) scope.get(Reflection.getOrCreateKotlinClass(UpdateChecker.class), null, null)).checkForUpdate(activity);
    }

    @Override
    public Locale getLocale(Context context) {
        Scope scope;
        if ((Object) this instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) (Object) this).getScope();
        } else {
            scope = getKoin().getScopeRegistry().getRootScope();
        }
        // The resolver may also save the chosen locale to preferences when none was stored.
        return ((LocaleResolver) scope.get(Reflection.getOrCreateKotlinClass(LocaleResolver.class), null, null)).resolveLocale(context);
    }

    @Override
    public void openSettings(Activity activity) {
        // An explicit intent with no extras or flags.
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    public void openTerms(Activity activity) {
        activity.startActivity(new Intent(activity, TermsActivity.class));
    }

    @Override
    public Koin getKoin() {
        // Koin's default lookup returns the global Koin instance, so Koin must be started before
        // checkForUpdate or getLocale runs.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
