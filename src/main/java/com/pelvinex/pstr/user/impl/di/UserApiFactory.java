/*
 * Produces the UserSessionApi singleton by resolving the cached UserRepo from the scope and
 * wrapping it in UserApiImpl, so the API object and every other UserRepo consumer share one
 * repository instance.
 */
package com.pelvinex.pstr.user.impl.di;

import com.pelvinex.pstr.user.api.UserSessionApi;
import com.pelvinex.pstr.user.impl.data.domain.UserRepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class UserApiFactory extends Lambda<UserSessionApi> implements Function2<Scope, ParametersHolder, UserSessionApi> {
    public static final UserApiFactory instance = new UserApiFactory();

    UserApiFactory() {
        super(2);
    }

    @Override // Function2
    public final UserSessionApi invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The lookup happens inside invoke, so UserRepo and its own dependencies are built at this
        // point if nothing requested them earlier.
        return new UserApiImpl((UserRepo) scope.get(Reflection.getOrCreateKotlinClass(UserRepo.class), null, null));
    }
}
