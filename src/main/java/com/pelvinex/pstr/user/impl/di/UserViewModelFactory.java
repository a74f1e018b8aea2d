package com.pelvinex.pstr.user.impl.di;

import com.pelvinex.pstr.user.impl.data.domain.UserRepo;
import com.pelvinex.pstr.user.impl.ui.LoginViewModel;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

/**
 * Builds a LoginViewModel around the module's UserRepo. It is the only binding registered with
 * d_2.Factory instead of d_2.Singleton.
 */
final class UserViewModelFactory extends l<LoginViewModel> implements p<i.a.b.m.a, i.a.b.j.a, LoginViewModel> {
    public static final UserViewModelFactory instance = new UserViewModelFactory();

    UserViewModelFactory() {
        super(2);
    }

    @Override // f.e0.c.p
    public final LoginViewModel g(i.a.b.m.a scope, i.a.b.j.a parameters) {
        k_2.e(scope, "$this$viewModel");
        k_2.e(parameters, "it");
        return new LoginViewModel((UserRepo) scope.c(u.b(UserRepo.class), null, null));
    }
}
