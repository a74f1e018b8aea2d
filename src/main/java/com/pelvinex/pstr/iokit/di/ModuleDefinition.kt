/*
 * Registers the networking, analytics and remote-config bindings into a Koin module. Six
 * interceptors are declared under MockMode qualifiers. The ApiClient single pulls each of them
 * back by the same qualifier, so a qualifier renamed on one side must change on the other. The two
 * mock interceptors and the network-debug one fall back to pass-through interceptors when they
 * cannot be created, so ApiClient builds either way. RemoteConfig reaches ApiClient through
 * ConfigRemoteClient, and ApiEnvironment needs both. Context, Gson and UserSessionApi are not
 * declared here, so other modules must supply them.
 */
package com.pelvinex.pstr.iokit.di

import android.content.Context
import com.google.gson.Gson
import com.pelvinex.pstr.iokit.api.AnalyticsTracker
import com.pelvinex.pstr.iokit.api.ApiEnvironment
import com.pelvinex.pstr.iokit.api.AppInfo
import com.pelvinex.pstr.iokit.api.ErrorListener
import com.pelvinex.pstr.iokit.api.EventAttributes
import com.pelvinex.pstr.iokit.api.ServiceConfig
import com.pelvinex.pstr.iokit.api.StethoInterceptorProvider
import com.pelvinex.pstr.iokit.impl.AppInfoImpl
import com.pelvinex.pstr.iokit.impl.FirebaseTracker
import com.pelvinex.pstr.iokit.impl.LanguageAttributeBuilder
import com.pelvinex.pstr.iokit.network.ApiClient
import com.pelvinex.pstr.iokit.network.MockMode
import com.pelvinex.pstr.iokit.network.RequestHeaderInterceptor
import com.pelvinex.pstr.iokit.network.ServiceErrorHandler
import com.pelvinex.pstr.iokit.network.TokenRefreshInterceptor
import com.pelvinex.pstr.iokit.network.UnauthorizedInterceptor
import com.pelvinex.pstr.iokit.remoteconfig.ConfigRepositoryImpl
import com.pelvinex.pstr.iokit.remoteconfig.RemoteConfig
import com.pelvinex.pstr.iokit.repository.remote.ConfigCache
import com.pelvinex.pstr.iokit.repository.remote.ConfigRemoteClient
import com.pelvinex.pstr.user.api.UserSessionApi
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind

/**
 * Implements Function1<Module, Unit> so the object itself can be passed as the Koin module
 * declaration, which invokes it with the module being built.
 */
object ModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        configure(module)
    }

    fun configure(module: Module) {
        // The class is loaded reflectively by name, so builds without it still resolve.
        // newInstance needs an accessible no-arg constructor. A missing class, a failed
        // construction or an object that is not an Interceptor all end in the pass-through below.
        module.single<Interceptor>(named(MockMode.MOCK_REGULAR)) {
            try {
                Class.forName("com.pelvinex.pstr.iokit.debug.MockInterceptor").newInstance() as Interceptor
            } catch (e: Exception) {
                // Pass-through when the debug interceptor class is not available
                object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        return chain.proceed(chain.request())
                    }
                }
            }
        } bind Interceptor::class

        module.single<Interceptor>(named(MockMode.MOCK_SERVICE_ERROR)) {
            try {
                Class.forName("com.pelvinex.pstr.iokit.debug.MockInterceptorServiceNotAvail").newInstance() as Interceptor
            } catch (e: Exception) {
                // Pass-through when the debug interceptor class is not available
                object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        return chain.proceed(chain.request())
                    }
                }
            }
        } bind Interceptor::class

        // Register RequestHeaderInterceptor with UserSessionApi dependency
        module.single(named(MockMode.HEADER)) {
            // A lambda is passed rather than the instance, so UserSessionApi is looked up in Koin
            // whenever the interceptor invokes it, not when this single is created.
            RequestHeaderInterceptor { get<UserSessionApi>() }
        } bind Interceptor::class

        module.single(named(MockMode.AUTH)) {
            TokenRefreshInterceptor { get<UserSessionApi>() }
        } bind Interceptor::class

        module.single(named(MockMode.UNAUTHORIZED)) {
            UnauthorizedInterceptor { get<UserSessionApi>() }
        } bind Interceptor::class

        // Network debug interceptor, pass-through when it cannot be created
        module.single<Interceptor>(named(MockMode.NETWORK_DEBUG)) {
            try {
                // If the provider throws, a pass-through takes its place, so the client still
                // builds without the debug tool.
                StethoInterceptorProvider.createStethoInterceptor()
            } catch (e: Exception) {
                object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
                }
            }
        } bind Interceptor::class

        // Register ApiClient (singleton)
        module.single {
            val appInfo = get<AppInfo>()
            // ServiceConfig is created here rather than resolved from Koin. Because ApiClient is a
            // single, this runs once per Koin instance.
            val serviceConfig = ServiceConfig.createServiceConfig()
            // Each qualifier must match a named(...) registration above. A mismatch compiles fine
            // but fails when ApiClient is first requested.
            val headerInterceptor = get<Interceptor>(named(MockMode.HEADER))
            val authInterceptor = get<Interceptor>(named(MockMode.AUTH))
            val unauthorizedInterceptor = get<Interceptor>(named(MockMode.UNAUTHORIZED))
            val networkDebugInterceptor = get<Interceptor>(named(MockMode.NETWORK_DEBUG))
            val mockRegularInterceptor = get<Interceptor>(named(MockMode.MOCK_REGULAR))
            val mockServiceErrorInterceptor = get<Interceptor>(named(MockMode.MOCK_SERVICE_ERROR))

            // All six interceptors share the Interceptor type, so the compiler cannot catch two
            // swapped arguments. Keep this order matched to ApiClient's constructor.
            ApiClient(
                appInfo,
                serviceConfig,
                headerInterceptor,
                authInterceptor,
                unauthorizedInterceptor,
                networkDebugInterceptor,
                mockRegularInterceptor,
                mockServiceErrorInterceptor
            )
        }

        module.single<ErrorListener> { ServiceErrorHandler() }
        // Register AppInfoImpl as the AppInfo
        module.single<AppInfo> {
            AppInfoImpl()
        }
        module.single<AnalyticsTracker> { FirebaseTracker(get<UserSessionApi>()) }
        // Unlike the singles, a factory builds a new LanguageAttributeBuilder on every request.
        module.factory<EventAttributes> { LanguageAttributeBuilder(get<UserSessionApi>()) }

        // Register remote config components
        module.single { ConfigCache(get<Context>()) }
        // Resolving this forces ApiClient, and with it all six interceptors, to be built.
        module.single { ConfigRemoteClient(get<ApiClient>()) }
        module.single {
            // Resolving RemoteConfig builds the cache, which needs a Context, and the remote
            // client; Gson must come from another module.
            RemoteConfig(
                get<ConfigCache>(),
                get<ConfigRemoteClient>(),
                get<Gson>()
            )
        }

        // Expose ApiEnvironment
        module.single<ApiEnvironment> { ConfigRepositoryImpl(get<RemoteConfig>(), get<ApiClient>()) }
    }
}
