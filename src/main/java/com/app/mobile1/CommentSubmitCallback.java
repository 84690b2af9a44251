/*
 * Result callback for the signed request in ArticleDetailViewModel; it keeps the view model
 * reference but does nothing on success or failure.
 */
package com.app.mobile1;

public class CommentSubmitCallback implements ResultCallback11<String> {
    public final ArticleDetailViewModel viewModel;

    public CommentSubmitCallback(ArticleDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String data) {
        // No action on success
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // No action on failure
    }
}
