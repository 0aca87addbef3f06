/*
 * Turns Retrofit's two callbacks into two abstract hooks: a 2xx reply goes to onSuccess, and any
 * other reply goes to onFailure(Response). A transport failure is logged and then also reaches
 * onFailure, with no response.
 */
package com.belvotia.base.net;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseHttpCallback<T> implements Callback<T> {
	public abstract void onSuccess(Response<T> response);

	@Override
	public void onFailure(Call<T> call, Throwable t) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t, "t");
		Log.w("ledi", "http error ", t);
		// Subclasses must accept null here, since a network or conversion failure has no response
		// to pass on.
		onFailure(null);
	}

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(response, "response");
		if (response.isSuccessful()) {
			onSuccess(response);
		} else {
			onFailure(response);
		}
	}

	public abstract void onFailure(Response<T> response);
}
