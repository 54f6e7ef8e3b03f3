package app.constants;

import common.Message;

import suspension.Resumable;

/**
 * Shared constants: an empty Resumable array and a placeholder message with text "NULL" and code
 * 0.
 */
public abstract class Defaults {
	public static final Resumable[] EMPTY_ARRAY = new Resumable[0];
	public static final Message NULL_RESULT = new Message("NULL", 0);
}
