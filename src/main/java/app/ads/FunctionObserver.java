/*
 * Adapts a Kotlin Function1 into a LiveData Observer that passes each changed value to the
 * function.
 */
package app.ads;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {
	public final Function1 function;

	public FunctionObserver(Function1 function) {
		this.function = function;
	}

	@Override
	public final Function1 getFunctionDelegate() {
		return this.function;
	}

	/**
	 * Equality and hashCode both follow the wrapped function, so two wrappers of one function
	 * compare equal and hash alike; another Observer that exposes a function delegate is compared
	 * by that delegate.
	 */
	@Override
	public final boolean equals(Object obj) {
		if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
			return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.function.hashCode();
	}

	@Override
	public final void onChanged(Object obj) {
		this.function.invoke(obj);
	}
}
