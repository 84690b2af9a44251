/*
 * Abstract (Throwable) -> Unit; subclasses supply both invoke and onCancel.
 */
package com.app.mobile1

abstract class CancelHandler :  (Throwable) -> Unit {

    abstract fun onCancel(cause: Throwable)
}
