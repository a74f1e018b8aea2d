/*
 * Builds the home screen's view model from three collaborators passed in once at construction.
 * Each call to create returns a new MainActivityViewModel that shares those same three references,
 * and HomeDefinition resolves them from Koin.
 */
package com.pelvinex.pstr.main.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvinex.pstr.iokit.api.ErrorListener;
import com.pelvinex.pstr.setting.api.AppNavigator;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModelFactory implements ViewModelProvider.Factory {
    private final AppNavigator settingsApi;
    private final UserSessionApi userExportApi;
    private final ErrorListener apiErrorHandler;

    /**
     * Each argument is null-checked right away, so a missing collaborator fails here rather than
     * later inside the view model.
     */
    public HomeViewModelFactory(AppNavigator settingsApi, UserSessionApi userExportApi,
                                ErrorListener apiErrorHandler) {
        Intrinsics.checkNotNullParameter(settingsApi, "settingsApi");
        Intrinsics.checkNotNullParameter(userExportApi, "userExportApi");
        Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
        this.settingsApi = settingsApi;
        this.userExportApi = userExportApi;
        this.apiErrorHandler = apiErrorHandler;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new MainActivityViewModel(settingsApi, userExportApi, apiErrorHandler);
    }
}
