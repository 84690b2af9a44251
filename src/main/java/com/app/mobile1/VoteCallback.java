package com.app.mobile1;

/**
 * Told when the vote editor is submitted, with the vote, or cancelled.
 */
public interface VoteCallback<T> {
    void onSubmit(T vote);

    void cancel();
}
