package com.app.mobile1;

/**
 * An IllegalStateException subtype that carries only a message.
 */
public final class PreLoadStateException extends IllegalStateException {

	private static final long serialVersionUID = 1644750035281290266L;

	public PreLoadStateException(String msg) {
        super(msg);
    }
}
