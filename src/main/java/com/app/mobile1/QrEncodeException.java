/*
 * Unchecked exception carrying only a message, so callers need no throws clause.
 */
package com.app.mobile1;

public final class QrEncodeException extends RuntimeException {

	private static final long serialVersionUID = 8517344746016032542L;

	public QrEncodeException(String message) {
		super(message);
	}
	
}
