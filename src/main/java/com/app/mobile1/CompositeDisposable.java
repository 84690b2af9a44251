package com.app.mobile1;

/**
 * Holds disposables and disposes them together. Once disposed, every disposable added later is
 * disposed at once.
 */
public final class CompositeDisposable implements Disposable {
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

    public boolean b(Disposable disposable) {
        return add(disposable);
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

    public void d() {
        dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
