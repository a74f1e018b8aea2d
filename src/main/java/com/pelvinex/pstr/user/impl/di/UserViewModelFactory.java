/*
 * Runs on every LoginViewModel request, since its registration creates a new instance each time,
 * while the UserRepo it resolves is the cached singleton, so all view models share one repository.
 */
package com.pelvinex.pstr.user.impl.di;

import com.pelvinex.pstr.user.impl.data.domain.UserRepo;
import com.pelvinex.pstr.user.impl.ui.LoginViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a LoginViewModel around the module's UserRepo. It is the only binding registered with
 * Kind.Factory instead of Kind.Singleton.
 */
final class UserViewModelFactory extends Lambda<LoginViewModel> implements Function2<Scope, ParametersHolder, LoginViewModel> {
    public static final UserViewModelFactory instance = new UserViewModelFactory();

    UserViewModelFactory() {
        super(2);
    }

    @Override // Function2
    public final LoginViewModel invoke(Scope scope, ParametersHolder parameters) {
        // Both checks throw a NullPointerException on null; the parameters holder is never read,
        // so arguments passed at lookup are dropped.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new LoginViewModel((UserRepo) scope.get(Reflection.getOrCreateKotlinClass(UserRepo.class), null, null));
    }
}
