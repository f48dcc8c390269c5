// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks): Task.
// A task that has already succeeded with its result; listeners are called on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only isFinishing is checked; the SDK drops activity-scoped listeners at onStop.
            if (!activity.isFinishing())
                listener.onSuccess(result);
        });
        return this;
    }
}
