package com.app.mobile1;

/**
 * Rethrows the errors that no stream may swallow: virtual machine errors, thread death and
 * linkage errors.
 */
public final class Exceptions {

    private Exceptions() {
    }

    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
