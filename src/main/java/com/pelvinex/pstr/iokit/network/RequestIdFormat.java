/*
 * Supplies the factory that RequestHeaderInterceptor passes to LazyKt.lazy. Each interceptor
 * therefore creates one millisecond-precision GMT format, on first use.
 */
package com.pelvinex.pstr.iokit.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

// Builds the GMT timestamp format used for the X-Request-ID header.
final class RequestIdFormat extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
  public static final RequestIdFormat INSTANCE = new RequestIdFormat();

  @Override
  public final SimpleDateFormat invoke() {
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    // TimeZone.getTimeZone falls back to GMT for any id it does not recognise, so the result is
    // GMT either way.
    format.setTimeZone(TimeZone.getTimeZone("gmt"));
    return format;
  }

  RequestIdFormat() {
    // Arity 0 matches Function0, which takes no arguments.
    super(0);
  }
}
