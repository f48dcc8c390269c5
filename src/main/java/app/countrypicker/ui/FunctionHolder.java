package app.countrypicker.ui;

import kotlin.Function;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

// Wraps a Kotlin function so it can be passed where a callback is expected.
public final class FunctionHolder 
    implements AppBarConfiguration.OnNavigateUpListener,FunctionAdapter {
    /**
     * The only state; equals and hashCode both derive from it alone, so nothing else may be added
     * to either.
     */
    private final Function0 function;
    public FunctionHolder(Function0 function){
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }
    @Override
    public final boolean onNavigateUp(){
        return ((Boolean) this.function.invoke()).booleanValue();
    }
    @Override
    public final Function getFunctionDelegate(){
        return this.function;
    }
    @Override
    public final boolean equals(final Object o){
        // Matches any object that is both an OnNavigateUpListener and a FunctionAdapter, not only
        // another FunctionHolder. It compares the wrapped functions rather than the wrappers, so
        // two holders built around equal functions count as equal.
        if(o instanceof AppBarConfiguration.OnNavigateUpListener&&o instanceof FunctionAdapter){
            final Function ownFunction = this.getFunctionDelegate();
            final Function otherFunction = ((FunctionAdapter)o).getFunctionDelegate();
            return Intrinsics.areEqual(ownFunction, otherFunction);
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
