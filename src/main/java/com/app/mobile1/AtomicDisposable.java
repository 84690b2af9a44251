package com.app.mobile1;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Like AtomicReference but for Disposables.
 */
public final class AtomicDisposable extends AtomicReference<Disposable> implements Disposable {

	private static final long serialVersionUID = -754898800686245608L;

	/**
	 * Constructs an empty AtomicDisposable.
	 */
	public AtomicDisposable() {
	}

	/**
	 * Constructs an AtomicDisposable with the initial Disposable instance.
	 * @param initialValue the initial Disposable, null indicates an empty AtomicDisposable
	 */
	public AtomicDisposable(Disposable initialValue) {
		// lazySet is enough here because no other thread can see this object before the
		// constructor returns.
		lazySet(initialValue);
	}

	/**
	 * Atomically replaces the contained Disposable with the given one.
	 */
	public boolean replaceDisposable(Disposable newDisposable) {
		return DisposableHelper.replace(this, newDisposable);
	}

	@Override
	public void dispose() {
		DisposableHelper.dispose(this);
	}

	@Override
	public boolean isDisposed() {
		return DisposableHelper.isDisposed(get());
	}
}
