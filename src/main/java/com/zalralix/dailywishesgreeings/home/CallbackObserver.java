/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing every changed value
 * straight to it.
 */
package com.zalralix.dailywishesgreeings.home;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    public CallbackObserver(PopularCallback function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    /**
     * Two adapters are equal when they wrap equal functions, and hashCode follows the same rule,
     * so an observer can be found again by the function it wraps.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
