/*
 * Callback that receives each observer in subscribe; ObservableHide wraps a source of this type.
 */
package com.app.mobile1;

public interface ObservableOnSubscribe<T> {
    void subscribe(ValueObserver<? super T> observer);
}
