/*
 * Lets an object be flagged as released. After that, checkNotReleased throws
 * IllegalStateException. The flag is volatile, so a release set on one thread is seen by checks on
 * others.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

public abstract class Releasable {

    @NonNull
    public static Releasable create() {
        return new ReleasableImpl();
    }

    public abstract void setReleased(boolean released);

    public abstract void checkNotReleased();

    public static class ReleasableImpl extends Releasable {
        public volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkNotReleased() {
            if (released) throw new IllegalStateException("Already released");
        }
    }
}
