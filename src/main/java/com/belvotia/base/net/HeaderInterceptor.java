/*
 * Adds a User-Agent header to every request that passes through this OkHttp interceptor. The
 * header is built from the OS release, the app version name and the device brand and board. The
 * string is built once and kept in a static field, so later requests and other instances reuse it.
 * The Companion holds no members of its own.
 */
package com.belvotia.base.net;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.text.TextUtils;

import com.belvotia.base.utils.AppInfoUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

	@Override
	public final Response intercept(Chain chain) throws IOException {

		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chain, "chain");

		Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("User-Agent", getUserAgent());
        request = requestBuilder.build();
        Response proceed = chain.proceed(request);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(proceed, "chain.proceed(request)");
        return proceed;
	}

	/**
	 * Static, so one cached value serves every instance of the interceptor for as long as the
	 * class stays loaded.
	 */
	private static String sUserAgent;


    /**
     * Builds the value only while the cache is empty, in the form "Android <release>;ledi
     * <versionName>;<brand> <board>". The separators are semicolons with no spaces after them.
     */
    private final String getUserAgent() {
        if (TextUtils.isEmpty(sUserAgent)) {
            StringBuilder builder = new StringBuilder();
            builder.append("Android ")
                    .append(Build.VERSION.RELEASE)
                    .append(";ledi ")
                    .append(AppInfoUtils.INSTANCE.getVersionName())
                    .append(";")
                    .append(Build.BRAND)
                    .append(" ")
                    .append(Build.BOARD);
            sUserAgent = builder.toString();
        }

        // Throws NullPointerException if the field is still null, though the branch above assigns
        // it whenever it was empty.
        if(sUserAgent == null) {
            Intrinsics.throwNpe();
        }

        return sUserAgent;
    }

	public static final class Companion{
		private Companion() {}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public static final HeaderInterceptor.Companion Companion = new HeaderInterceptor.Companion(null);
}
