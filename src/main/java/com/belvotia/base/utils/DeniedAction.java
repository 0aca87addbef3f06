package com.belvotia.base.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the denied permissions of a PermissionHelper request to a Kotlin function.
 */
public final class DeniedAction<T> implements PermissionHelper.Action<T> {
    private final Function1<? super T, Unit> denied;

    /**
     * The helper is the request this action belongs to; the action itself needs only the function.
     */
    public DeniedAction(PermissionHelper helper, Function1<? super T, Unit> denied) {
        this.denied = denied;
    }

    @Override
    public void onAction(T data) {
        denied.invoke(data);
    }
}
