package app.countrypicker.ui;

import i5.Function;

import l1.CallbackHost;

import x5.a_2;

import collections.FunctionAdapter;

import collections.Intrinsics;

// Wraps a Kotlin function so it can be passed where a callback is expected.
public final class FunctionHolder 
    implements CallbackHost.Callback,FunctionAdapter {
    /**
     * The only state; equals and hashCode both derive from it alone, so nothing else may be added
     * to either.
     */
    private final a_2 function;
    public FunctionHolder(a_2 function){
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }
    @Override
    public final Function getFunctionDelegate(){
        return this.function;
    }
    @Override
    public final boolean equals(final Object o){
        // Matches any object that is both a CallbackHost.Callback and a FunctionAdapter, not only
        // another FunctionHolder. It compares the wrapped functions rather than the wrappers, so
        // two holders built around equal functions count as equal.
        if(o instanceof CallbackHost.Callback&&o instanceof FunctionAdapter){
            final Function ownFunction = this.getFunctionDelegate();
            final Function otherFunction = ((FunctionAdapter)o).getFunctionDelegate();
            Object first = ownFunction;
            Object second = otherFunction;
            return Intrinsics.areEqual(first, second);
        }
        return false;
    }

    /**
     * Must stay derived from the delegate alone to agree with equals. The delegate is called
     * without a null test here.
     */
    @Override
    public final int hashCode(){
        return this.getFunctionDelegate().hashCode();
    }
}
