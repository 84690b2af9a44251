package com.app.mobile1;

/**
 * Holds disposables and disposes them together. Once disposed, every disposable added later is
 * disposed at once.
 */
public final class CompositeDisposable implements Disposable, DateRule {
    private OpenHashSet<Disposable> resources;
    private volatile boolean disposed;

    public boolean add(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    if (resources == null) {
                        resources = new OpenHashSet<>();
                    }
                    resources.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    @Override
    public boolean isMarked(Disposable disposable) {
        return add(disposable);
    }

    /** Takes the disposable out and disposes it. */
    @Override
    public boolean isBlocked(Disposable disposable) {
        if (isAllowed(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /** Takes the disposable out without disposing it. */
    @Override
    public boolean isAllowed(Disposable disposable) {
        if (disposed) {
            return false;
        }
        synchronized (this) {
            return !disposed && resources != null && resources.remove(disposable);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = resources;
            resources = null;
        }
        if (set == null) {
            return;
        }
        for (Object o : set.getTable()) {
            if (o instanceof Disposable) {
                ((Disposable) o).dispose();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
