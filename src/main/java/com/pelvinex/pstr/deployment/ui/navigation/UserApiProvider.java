/*
 * Defers the UserSessionApi lookup. It keeps the scope it was created with and calls get on it
 * each time invoke runs, so the session is resolved on use, not when DeploymentUseCase is built.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

final class UserApiProvider extends Lambda<UserSessionApi> implements Function0<UserSessionApi> {
    final Scope $this_single;

    UserApiProvider(Scope scope) {

        super(0);
        this.$this_single = scope;
    }

    @Override
    public final UserSessionApi invoke() {
        return (UserSessionApi) this.$this_single.get(Reflection.getOrCreateKotlinClass(UserSessionApi.class), null, null);
    }
}
