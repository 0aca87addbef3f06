/*
 * Adds a bearer token to each OkHttp request when a token is stored under the "user_token"
 * preference. It then sends the rebuilt request down the chain and returns the response unchanged.
 */
package com.belvotia.base.net;

import android.text.TextUtils;

import com.belvotia.base.utils.PreferenceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthenticationInterceptor implements Interceptor {

	@Override
	public final Response intercept(Chain chain) throws IOException {

		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chain, "chain");

		Request request = chain.request();

		Request.Builder requestBuilder = request.newBuilder();

		String token = PreferenceUtils.INSTANCE.getString("user_token");
		// A missing or empty token sends the request without an Authorization header, rather than
		// with "Bearer " and nothing after it.
		if (!TextUtils.isEmpty(token)) {
			requestBuilder.addHeader("Authorization", "Bearer "+token);
		}
		request = requestBuilder.build();
		Response proceed = chain.proceed(request);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(proceed, "chain.proceed(request)");
		return proceed;
	}
}
