/*
 * Runs a runtime permission request. start checks which permissions are missing, and then either
 * answers at once or asks the system, parking this helper on a BaseActivity, which hands the
 * result back. The result is reduced to a list of denied permissions. dispatch turns an empty list
 * into the granted callback and a non-empty one into the denied action.
 */
package com.belvotia.base.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belvotia.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks for runtime permissions. When all are held already the granted callback runs at once;
 * otherwise the system request goes out and the result (forwarded by BaseActivity) runs the
 * granted callback when every permission was granted, else the denied action with the denied ones.
 */
public final class PermissionHelper {
    /**
     * BaseActivity forwards a result here only when its request code equals this value.
     */
    public static final int REQUEST_CODE = 0x7e1;

    public interface Action<T> {
        void onAction(T data);
    }

    public static final class PermissionRequest {
        Action<List<String>> deniedAction;

        public PermissionRequest onDenied(Action<List<String>> action) {
            this.deniedAction = action;
            return this;
        }
    }

    private final Activity activity;
    private final String[] permissions;
    private Function1<? super List<String>, Unit> granted;
    /**
     * Public so callers can chain onDenied on it; dispatch reads its action once the outcome is
     * known.
     */
    public final PermissionRequest permissionRequest = new PermissionRequest();

    public PermissionHelper(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public PermissionHelper onGranted(Function1<? super List<String>, Unit> granted) {
        this.granted = granted;
        return this;
    }

    public void start() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Nothing to ask: an empty denied list makes dispatch call granted with the requested
            // permissions.
            dispatch(new ArrayList<String>());
            return;
        }
        // Only a BaseActivity keeps a reference for the result; with another activity the system
        // still asks, but nothing here calls back into this helper.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).permissionHelper = this;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Called by BaseActivity.onRequestPermissionsResult.
     */
    public void onRequestPermissionsResult(String[] requested, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < requested.length; i++) {
            // A result array shorter than the request counts the missing entries as denied; for
            // example, [CAMERA, RECORD_AUDIO] answered with [GRANTED] denies RECORD_AUDIO.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(requested[i]);
            }
        }
        dispatch(denied);
    }

    private void dispatch(List<String> denied) {
        if (denied.isEmpty()) {
            if (granted != null) {
                // Granted receives the full constructor array, including permissions that were
                // already held before start.
                granted.invoke(Arrays.asList(permissions));
            }
        } else if (permissionRequest.deniedAction != null) {
            permissionRequest.deniedAction.onAction(denied);
        }
    }
}
