package app.constants;

import common.Message;

import kotlin.coroutines.Continuation;

/**
 * Shared constants: an empty Continuation array and a placeholder message with text "NULL" and code
 * 0.
 */
public abstract class Defaults {
	public static final Continuation[] EMPTY_ARRAY = new Continuation[0];
	public static final Message NULL_RESULT = new Message("NULL", 0);
}
