package com.app.mobile1;

/**
 * Callback for the signed request in the article view model; both outcomes are ignored.
 */
public class StringResultCallback implements ResultCallback11<String> {
    public final ArticleDetailViewModel2 viewModel;

    public StringResultCallback(ArticleDetailViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onFailed(int code, String message) {
    }
}
