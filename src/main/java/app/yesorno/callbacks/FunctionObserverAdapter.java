/*
 * Wraps a Kotlin one-argument function as a LiveData Observer: every value passed to onChanged
 * goes to the wrapped function, and its return value is dropped. Equality and hashing come from
 * the wrapped function, so two adapters around equal functions compare equal and hash alike.
 */
package app.yesorno.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserverAdapter implements Observer, FunctionAdapter {

    public final Function1 target;
    public final int mode;

    public FunctionObserverAdapter(Function1 target, int mode) {
        this.mode = mode;
        this.target = target;

    }

    @Override
    public Function1 getFunctionDelegate() {

        switch (this.mode) {
            case 0:
                return this.target;
            default:
                return this.target;
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                target.invoke(obj);
                break;
            default:
                this.target.invoke(obj);
                break;
        }

    }

    @Override
    public boolean equals(Object obj) {
        switch (this.mode) {
            case 0:
                // Any object that is both an Observer and a FunctionAdapter qualifies, not only
                // this class; the wrapped function is compared with the other side's
                // getFunctionDelegate result.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) return false;
                return this.target.equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) return false;
                return this.target.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }


    @Override
    public int hashCode() {
        switch (this.mode) {
            case 0:
                return this.target.hashCode();
            default:
                return this.target.hashCode();
        }
    }
}
