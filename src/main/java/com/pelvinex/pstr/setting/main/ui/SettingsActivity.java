/*
 * Settings screen that lets the user pick an app language and toggle fingerprint login. onCreate
 * obtains the view model through a lazily resolved factory and binds the layout. It then sets up
 * the toolbar, fills and preselects the language spinner, and starts observing the toggle
 * LiveData; that order matters because each step reads viewModel or viewBinding. Saving a
 * different language stores its Locale through the LocaleResolver, passes this activity to the
 * ActivityHooks onAttach hook and finishes. Each toggle change is written to the user session.
 */
package com.pelvinex.pstr.setting.main.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.pelvinex.pstr.common.app.BaseActivity;
import com.pelvinex.pstr.iokit.api.AnalyticsTracker;
import com.pelvinex.pstr.main.api.ActivityHooks;
import com.pelvinex.pstr.setting.SettingsLayoutIds;
import com.pelvinex.pstr.setting.SettingsMiscIds;
import com.pelvinex.pstr.setting.SettingsStringIds;
import com.pelvinex.pstr.setting.binding.SettingsBinding;
import com.pelvinex.pstr.setting.prefs.LocaleResolver;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SettingsActivity extends BaseActivity {
    private final Lazy mainApi$delegate;
    private final Lazy userApi$delegate;
    private final Lazy viewModelFactory$delegate;
    private final Lazy iokitApi$delegate;
    private final Lazy settingsApi$delegate;
    /**
     * viewModel and viewBinding are assigned in onCreate, and langSpinner in setupLanguageSpinner.
     * Reading any of them while still null takes the branches below that throw the
     * uninitialized-property exception naming the field.
     */
    private SettingsViewModel viewModel;
    private SettingsBinding viewBinding;
    private Spinner langSpinner;

    public SettingsActivity() {
        // Each delegate runs its provider's Koin lookup on the first getter call, not here.
        // SYNCHRONIZED mode makes concurrent first calls resolve the dependency only once.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // this is the ComponentCallbacks whose Koin instance the provider queries. The two nulls
        // become the qualifier and the parameters of that lookup.
        this.mainApi$delegate = LazyKt.lazy(mode, new MainApiProvider(this, null, null));
        this.userApi$delegate = LazyKt.lazy(mode, new UserApiProvider(this, null, null));
        this.viewModelFactory$delegate = LazyKt.lazy(mode, new ViewModelFactoryProvider(this, null, null));
        this.iokitApi$delegate = LazyKt.lazy(mode, new IokitApiProvider(this, null, null));
        this.settingsApi$delegate = LazyKt.lazy(mode, new SettingsApiProvider(this, null, null));
    }

    /**
     * The cast holds because each provider asks Koin for exactly the type this getter returns.
     */
    private final AnalyticsTracker getIokitApi() {
        return (AnalyticsTracker) this.iokitApi$delegate.getValue();
    }

    private final LocaleResolver getSettingsApi() {
        return (LocaleResolver) this.settingsApi$delegate.getValue();
    }

    private final ActivityHooks getMainApi() {
        return (ActivityHooks) this.mainApi$delegate.getValue();
    }

    private final SettingsViewModelFactory getViewModelFactory() {
        return (SettingsViewModelFactory) this.viewModelFactory$delegate.getValue();
    }

    private final UserSessionApi getUserApi() {
        return (UserSessionApi) this.userApi$delegate.getValue();
    }

    /**
     * This is called only from onSaveClicked, after a new locale has been saved. The activity is
     * handed to the hook before finish() runs.
     */
    private final void finishWithRestart() {
        getMainApi().onAttach(this);
        finish();
    }

    /**
     * The spinner rows are the display names from getLanguages(), in array order, so a spinner
     * position is also an index into that array. onSaveClicked relies on this to map the chosen
     * position back to its Locale.
     */
    private final void setupLanguageSpinner() {
        SettingsBinding settingsBinding = this.viewBinding;
        if (settingsBinding != null) {
            Spinner spinner = settingsBinding.regionSpinner;
            Intrinsics.checkNotNullExpressionValue(spinner, "viewBinding.languageSettingsSpinner");
            this.langSpinner = spinner;
            List list = new ArrayList();
            SettingsViewModel settingsViewModel = this.viewModel;
            if (settingsViewModel != null) {
                Pair<String, Locale>[] languages = settingsViewModel.getLanguages();
                for (Pair language : languages) {
                    list.add(language.getFirst());
                }
                Spinner spinner2 = this.langSpinner;
                if (spinner2 != null) {
                    spinner2.setAdapter(new LanguageAdapter<>(this, SettingsLayoutIds.languageItem, list));
                    // This is the locale the LocaleResolver reports as current for this context,
                    // and it is used only to choose the starting row.
                    Locale resolveLocale = getSettingsApi().resolveLocale(this);
                    SettingsViewModel settingsViewModel2 = this.viewModel;
                    if (settingsViewModel2 != null) {
                        Pair<String, Locale>[] languages2 = settingsViewModel2.getLanguages();
                        int length = languages2.length;
                        int i = 0;

                        // index of the first language matching the current locale, or -1
                        while (true) {
                            if (i >= length) {
                                i = -1;
                                break;
                            }
                            // Only language codes are compared, so a current locale of zh_TW still
                            // matches the zh_CN entry at index 1.
                            if (Intrinsics.areEqual(languages2[i].getSecond().getLanguage(), resolveLocale.getLanguage())) {
                                break;
                            }
                            i++;
                        }

                        // With no match, for example a current locale of fr_FR, the loop leaves -1
                        // and the first entry, index 0, is selected.
                        int value = i >= 0 ? i : 0;
                        SettingsViewModel settingsViewModel3 = this.viewModel;
                        if (settingsViewModel3 != null) {
                            // The starting index is stored before the spinner is moved.
                            // onSaveClicked compares the user's final position against this stored
                            // value.
                            settingsViewModel3.getSelectedLanguageIndex().set(value);
                            Spinner spinner5 = this.langSpinner;
                            if (spinner5 != null) {
                                SettingsViewModel settingsViewModel4 = this.viewModel;
                                if (settingsViewModel4 != null) {
                                    spinner5.setSelection(settingsViewModel4.getSelectedLanguageIndex().get());
                                    SettingsBinding settingsBinding2 = this.viewBinding;
                                    if (settingsBinding2 != null) {
                                        // The save button is wired only here, after the adapter
                                        // and the starting selection are in place.
                                        settingsBinding2.actionButton.setOnClickListener(view -> onSaveClicked(this, view));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("langSpinner");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("langSpinner");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }

    /**
     * Nothing happens unless the spinner position differs from the index stored at setup. For
     * example, with 0 stored and position 2 picked, the ja_JP Locale is saved and the screen
     * finishes. Picking the same row saves nothing and leaves the screen open.
     */
    private static final void onSaveClicked(SettingsActivity settingsActivity, View view) {
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        Spinner spinner = settingsActivity.langSpinner;
        if (spinner != null) {
            int selectedItemPosition = spinner.getSelectedItemPosition();
            SettingsViewModel settingsViewModel = settingsActivity.viewModel;
            if (settingsViewModel != null) {
                if (settingsViewModel.getSelectedLanguageIndex().get() != selectedItemPosition) {
                    LocaleResolver settingsApi = settingsActivity.getSettingsApi();
                    SettingsViewModel settingsViewModel2 = settingsActivity.viewModel;
                    if (settingsViewModel2 != null) {
                        // The spinner position is used directly as an array index, which depends
                        // on the row order set in setupLanguageSpinner.
                        settingsApi.saveLocale((Locale) settingsViewModel2.getLanguages()[selectedItemPosition].getSecond());
                        settingsActivity.finishWithRestart();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("langSpinner");
            throw null;
        }
    }

    /**
     * This activity is the lifecycle owner, so LiveData delivers changes only while the activity
     * is active and drops the observer once it is destroyed.
     */
    private final void observeBiometricState() {
        SettingsViewModel settingsViewModel = this.viewModel;
        if (settingsViewModel != null) {
            settingsViewModel.getToggleState().observe(this, it -> handleBiometricChange(this, it));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * A true value is written only when the session does not already report fingerprint login
     * enabled, while false is always written. For example, the value seeded from the session
     * reaches this new observer first: a stored true returns early, and a stored false writes
     * false again.
     */
    private static final void handleBiometricChange(SettingsActivity settingsActivity, Boolean enabled) {
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(enabled, "it");
        SettingsViewModel settingsViewModel;
        boolean biometricEnabled;
        // A null value is rejected by the check above before it is unboxed here.
        if (enabled) {
            if (settingsActivity.getUserApi().isFingerprintLoginEnabled()) {
                return;
            }
            settingsViewModel = settingsActivity.viewModel;
            if (settingsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            biometricEnabled = true;
        } else {
            settingsViewModel = settingsActivity.viewModel;
            if (settingsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            biometricEnabled = false;
        }
        settingsViewModel.setBiometricEnabled(biometricEnabled);
    }

    /**
     * Colors and installs the binding's toolbar. The title and the setDisplayHomeAsUpEnabled(true) call
     * are each skipped whenever getSupportActionBar() returns null.
     */
    private final void setupToolbar() {
        SettingsBinding settingsBinding = this.viewBinding;
        if (settingsBinding != null) {
            settingsBinding.toolbar.setTitleTextColor(getColor(SettingsMiscIds.miscResId));
            SettingsBinding settingsBinding2 = this.viewBinding;
            if (settingsBinding2 != null) {
                // The toolbar is installed as the support action bar before getSupportActionBar()
                // is called, so the title and up-arrow calls act on this toolbar.
                setSupportActionBar(settingsBinding2.toolbar);
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(SettingsStringIds.settingsTitle);
                }
                ActionBar actionBar2 = getSupportActionBar();
                if (actionBar2 != null) {
                    actionBar2.setDisplayHomeAsUpEnabled(true);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The factory is resolved through its lazy delegate here. ViewModelProviders calls the
        // factory's create only when no SettingsViewModel is already kept for this activity, so a
        // configuration change reuses the existing instance.
        ViewModel model = ViewModelProviders.of(this, getViewModelFactory()).get(SettingsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "of(this, posSettingsViewModelFactory)\n                .get(SettingsViewModel::class.java)");
        this.viewModel = (SettingsViewModel) model;
        ViewDataBinding binding = DataBindingUtil.setContentView(this, SettingsLayoutIds.settingsActivity);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.layout.settings_activity)");
        this.viewBinding = (SettingsBinding) binding;
        SettingsBinding settingsBinding = this.viewBinding;
        if (settingsBinding != null) {
            // The lifecycle owner lets LiveData used in the layout's binding expressions follow
            // this activity's lifecycle.
            settingsBinding.setLifecycleOwner(this);
            SettingsBinding settingsBinding2 = this.viewBinding;
            if (settingsBinding2 != null) {
                SettingsViewModel settingsViewModel = this.viewModel;
                if (settingsViewModel != null) {
                    settingsBinding2.setViewModel(settingsViewModel);
                    // These three calls need viewModel and viewBinding assigned above, and the
                    // spinner setup needs the view model's language array.
                    setupToolbar();
                    setupLanguageSpinner();
                    observeBiometricState();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // A menu item whose id equals this constant finishes the activity and is reported as
        // handled. Any other item goes to the base class.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only after creation, so returning to the screen tags it
        // again.
        getIokitApi().tagScreen(this, "Settings");
    }
}
