package com.pelvinex.pstr.user.impl.di;

import com.pelvinex.pstr.user.api.UserSessionApi;
import com.pelvinex.pstr.user.impl.data.domain.UserRepo;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

/**
 * Binds UserSessionApi to UserApiImpl, which wraps the UserRepo that UserRepositoryFactory builds
 * in this module.
 */
final class UserApiFactory extends l<UserSessionApi> implements p<i.a.b.m.a, i.a.b.j.a, UserSessionApi> {
    public static final UserApiFactory instance = new UserApiFactory();

    UserApiFactory() {
        super(2);
    }

    @Override // f.e0.c.p
    public final UserSessionApi g(i.a.b.m.a scope, i.a.b.j.a parameters) {
        k_2.e(scope, "$this$single");
        k_2.e(parameters, "it");
        return new UserApiImpl((UserRepo) scope.c(u.b(UserRepo.class), null, null));
    }
}
