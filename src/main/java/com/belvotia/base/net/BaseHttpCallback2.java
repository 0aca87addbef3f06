package com.belvotia.base.net;

import android.text.TextUtils;
import android.util.Log;

import com.belvotia.base.utils.AppInfoUtils;
import com.belvotia.base.utils.JsonUtils;
import com.belvotia.base.utils.ToastUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseHttpCallback2<T>
        implements Callback<BaseHttpBody<T> > {
	public abstract void onSuccess(T data);

	/**
	 * Every failure is reported. A toast appears only when there is error text, so transport
	 * failures (errno -1, null text) are reported without one.
	 */
	public void onFailed(int errno, String error, Throwable t) {
		if (t != null) {
			Log.w("ledi", "http error ", t);
		}
		AppInfoUtils.INSTANCE.reportError(errno, error);
		if (!TextUtils.isEmpty(error)) {
			ToastUtils.INSTANCE.show(error);
		}
	}

	@Override
	public void onFailure(Call<BaseHttpBody<T>> call, Throwable t) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t, "t");
		/**
		 * http error or unknown error
		 */
		onFailed(-1, null, t);
	}

	@Override
	public void onResponse(Call<BaseHttpBody<T>> call, Response<BaseHttpBody<T>> response) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(response, "response");

		BaseHttpBody<T> body = response.body();

		// Success needs all three: HTTP 2xx, a parsed body and errno 0. A 2xx reply with a
		// non-zero errno takes the server-error path.
		if (response.isSuccessful() && body != null && body.getErrno() == 0) {
			onSuccess(body.getData());
			return;
		} else if (body != null) {
			/**
			 * server response with error
			 */
			onFailed(body.getErrno(), body.getError(), null);
			return;
		}

		// Reached only when no body was parsed. An error body with an error text and an errno other
		// than -1 is reported as the server's; any other reply with its HTTP code and no text.
		if (response.errorBody() != null) {
			String errorJson;
			try {
				errorJson = response.errorBody().string();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
            BaseHttpBody<T> errorBody = JsonUtils.Companion.fromJson(errorJson, BaseHttpBody.class);
			/**
			 * if server response json with error field
			 */
			if (errorBody != null && errorBody.getErrno() != -1
					&& errorBody.getError() != null) {
				onFailed(errorBody.getErrno(), errorBody.getError(), null);
				return;
			}
		}
		onFailed(response.code(), null, null);
	}
}
