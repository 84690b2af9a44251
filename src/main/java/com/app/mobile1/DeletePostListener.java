/*
 * Handles the two buttons of the delete confirmation dialog for one post shown in
 * BaseListFragment3.
 */
package com.app.mobile1;

import com.fennevo.mobile.common.widget.dialog.ChoiceDialog;
import com.fennevo.mobile.user.entity.CommunityPostList;

public class DeletePostListener implements ChoiceDialog.ChoiceListener {
    public final BaseListFragment3 fragment;
    public final ChoiceDialog dialog;
    public final CommunityPostList post;

    public DeletePostListener(BaseListFragment3 fragment, ChoiceDialog dialog, CommunityPostList post) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.post = post;
    }

    @Override
    public void onConfirm() {
        // Closes the dialog first, then asks the fragment's view model to delete the post; the
        // fragment removes the row when deleteResult reports success.
        dialog.dismiss();
        BaseListFragment3.getViewModel(fragment).deletePost(post.getId());
    }

    @Override
    public void cancel() {
        dialog.dismiss();
    }
}
