/*
 * Names five thread modes as plain constants with no fields or behaviour.
 */
package com.app.mobile1;

public enum ThreadMode {
    _MAIN,
    _IO,
    _IO_MAIN,
    _SINGLE_MAIN,
    _IO_IO
}
