package app.ads;

import androidx.lifecycle.Observer;

import function.UnaryFunction;

import runtime.FunctionHolder;

public final class FunctionObserver implements Observer, FunctionHolder {
	public final UnaryFunction function;

	public FunctionObserver(UnaryFunction function) {
		this.function = function;
	}

	@Override
	public final UnaryFunction getFunction() {
		return this.function;
	}

	/**
	 * Equality and hashCode both follow the wrapped function, so two observers holding equal
	 * functions compare equal.
	 */
	@Override
	public final boolean equals(Object obj) {
		if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
			return this.function.equals(((FunctionHolder) obj).getFunction());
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
