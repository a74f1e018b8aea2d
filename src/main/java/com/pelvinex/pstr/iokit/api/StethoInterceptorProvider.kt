/*
 * Creates the Stetho OkHttp interceptor by class name through reflection, so lookup or
 * construction failures reach the caller as the declared exceptions.
 */
package com.pelvinex.pstr.iokit.api

import okhttp3.Interceptor

object StethoInterceptorProvider {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class)
    fun createStethoInterceptor(): Interceptor {
        return Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor").newInstance() as Interceptor
    }
}
