/*
 * Koin definition callback that ignores its scope and parameters and returns a new default Gson
 * instance each time it is invoked.
 */
package lib.mobile.kit.app.core.di;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class GsonFactory implements Function2<Scope, ParametersHolder, Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public Gson invoke(Scope scope, ParametersHolder parameters) {
        return new Gson();
    }
}
