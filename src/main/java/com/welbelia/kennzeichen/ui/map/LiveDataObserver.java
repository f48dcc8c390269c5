/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that calls the function with each
 * delivered value. Equality and hashing follow the wrapped function, so two adapters around the
 * same function count as the same observer.
 */
package com.welbelia.kennzeichen.ui.map;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class LiveDataObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() { return function; }

    @Override
    public final void onChanged(Object value) { function.invoke(value); }

    /**
     * An object counts as equal only if it is both an Observer and a FunctionAdapter, and then
     * only when its delegate equals this delegate.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof Observer && obj instanceof FunctionAdapter)
            return Objects.equals(getFunctionDelegate(), ((FunctionAdapter)obj).getFunctionDelegate());
        return false;
    }

    public final int hashCode() { return getFunctionDelegate().hashCode(); }
}
