/*
 * Tracks the Retrofit calls a presenter starts and turns each reply into calls on an INetCallback.
 * sendRequest records the call, signals startLoading and enqueues it. A reply removes the call
 * from the list and signals stopLoading, then routes to onSuccess or onError only while isAlive()
 * returns true. cancelAllCalls cancels every recorded call and empties the list, and later
 * failures of cancelled calls are ignored. Errors the callback does not handle fall back to
 * AppInfoUtils reporting, or to a toast and a warning carrying the HTTP code.
 */
package com.belvotia.base.net;

import kotlin.jvm.internal.Intrinsics;

import com.belvotia.base.utils.AppInfoUtils;
import com.belvotia.base.utils.JsonUtils;
import com.belvotia.base.utils.LogUtils;
import com.belvotia.base.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HttpPresenterDelegate {
    /**
     * Calls sent and not yet answered or cancelled; each reply removes its own call from this
     * list.
     */
    private final List<Call<?>> callList;
    private final INetCallback netCallback;

    public final void cancelAllCalls() {
        Iterator<Call<?>> iterator = this.callList.iterator();

        while(iterator.hasNext()) {
            Call<?> call = iterator.next();
            call.cancel();
        }

        // The list is cleared after the loop, because removing items while iterating would throw
        // ConcurrentModificationException.
        this.callList.clear();
    }

    public final List<Call<?>> getCallList() {
        return this.callList;
    }

    public final INetCallback getNetCallback() {
        return this.netCallback;
    }

    /**
     * requestCode is passed back in every callback, so one INetCallback can tell parallel requests
     * apart. params is handed through untouched.
     */
    public final void sendRequest(final Call<Object> call, final int requestCode, final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        this.callList.add(call);
        // The constructor already rejects a null netCallback, so these null checks only guard
        // against that case.
        if(netCallback != null) {
            this.netCallback.startLoading(requestCode);
        }

        call.enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(t, "t");
                // A call cancelled by cancelAllCalls has already left callList, so it returns
                // early without stopLoading or onError.
                if (call.isCanceled()) {
                    return;
                } else {
                    LogUtils.INSTANCE.e("http error with url: " + call.request().url(), t);
                    callList.remove(call);
                    if(netCallback != null) {
                        netCallback.stopLoading(requestCode);
                    }
                }

                boolean alive = false;
                if(netCallback != null) {
                    alive = netCallback.isAlive();
                }

                // isAlive lets the owner suppress results once it no longer wants them. The
                // loading state is still stopped before this check.
                if (alive) {
                    netCallback.onError(requestCode, null, t, params);
                }
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                callList.remove(call);
                if(netCallback != null) {
                    netCallback.stopLoading(requestCode);
                }
                boolean alive = false;
                if(netCallback != null) {
                    alive = netCallback.isAlive();
                }

                if (alive) {
                    BaseHttpBody body = null;
                    Object tmp = response.body();
                    // A body of any other type counts as missing, so the success path needs a
                    // BaseHttpBody with errno 0 and a 2xx status.
                    if(!(tmp instanceof BaseHttpBody)) {
                        tmp = null;
                    }

                    body = (BaseHttpBody)tmp;
                    if (response.isSuccessful() && body != null && body.getErrno() == 0) {
                        if(netCallback != null) {
                            netCallback.onSuccess(requestCode, body.getData(), params);
                        }
                    } else {
                        // onError returning true means the callback handled the failure itself,
                        // and the default reporting below is skipped.
                        boolean httpErrorProcessed = netCallback != null
                                && netCallback.onError(requestCode, body, null, params);
                        ResponseBody errorBody;
                        if(!httpErrorProcessed) {
                            // A parsed body with a nonzero errno is reported and ends here, with
                            // no toast.
                            if(body != null) {
                                AppInfoUtils.INSTANCE.reportError(body.getErrno(), body.getError());
                                return;
                            }
                            if((errorBody = response.errorBody()) != null) {
                                String errorJson;
                                try {
                                    errorJson = errorBody.string();
                                } catch (IOException e) {
                                    // An IOException while reading the error body is rethrown
                                    // unchecked inside the callback.
                                    throw new RuntimeException(e);
                                }
                                BaseHttpBody errorBodyParse = JsonUtils.Companion.fromJson(errorJson, BaseHttpBody.class);
                                // An errno of -1 or a missing error text falls through to the
                                // generic toast. For example, a 500 whose error body parses to
                                // errno 5 with a text is reported as errno 5. A 404 whose body
                                // does not parse ends in a toast and a warning carrying 404.
                                if(errorBodyParse != null && errorBodyParse.getErrno() != -1 && errorBodyParse.getError() != null) {
                                    AppInfoUtils.INSTANCE.reportError(errorBodyParse.getErrno(), errorBodyParse.getError());
                                    return;
                                }
                            }
                            ToastUtils.INSTANCE.show("网络错误: " + response.code());
                            LogUtils.INSTANCE.warn("ledi-warn", "server error " + response.code());
                        }
                    }
                }
            }
        });
    }

    public interface INetCallback {
        void startLoading(int requestCode);

        void stopLoading(int requestCode);

        void sendRequest(Call<?> call, int requestCode, Map<String, Object> params);

        boolean onError(int requestCode, BaseHttpBody<Object> body, Throwable t, Map<String, Object> params);

        void onSuccess(int requestCode, Object data, Map<String, Object> params);

        boolean isAlive();


        /**
         * A static onError default that always returns false, so an implementation that delegates
         * here leaves error handling to sendRequest.
         */
        public static final class DefaultImpls {
            public static boolean onError(HttpPresenterDelegate.INetCallback callback, int requestCode, BaseHttpBody<Object> body, Throwable t, Map<String, Object> params) {
                return false;
            }
        }
    }
    public HttpPresenterDelegate(INetCallback netCallback) {
        Intrinsics.checkParameterIsNotNull(netCallback, "netCallback");
        this.netCallback = netCallback;
        callList = new ArrayList<>();
    }
}
