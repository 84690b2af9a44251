package com.app.mobile1;

/**
 * Shows the resource at once, with no animation.
 */
public class NoTransition<R> implements Transition2<R> {
    public static final NoTransition<?> NO_ANIMATION = new NoTransition<>();

    @SuppressWarnings("unchecked")
    public static <R> Transition2<R> get() {
        return (Transition2<R>) NO_ANIMATION;
    }
}
