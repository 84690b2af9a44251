/*
 * Confirm and cancel handler for the delete-message dialog, bound to one activity and one list
 * position. Both buttons do nothing if the activity has no dialog. Confirm dismisses the dialog,
 * then asks the activity to delete the message at that position.
 */
package com.fennevo.mobile.user.ui.account.activity;

import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.user.data.MesTypeListBeen;

public class DialogCallback implements CommonDialog.ButtonListener {

    /**
     * Source of the dialog, the message list and the delete call; all are read through the
     * activity's static accessors.
     */
    public final LiveRManLiActivity activity;

    /**
     * Index into the activity's message list, fixed when the dialog is created.
     */
    public final int position;

    public DialogCallback(LiveRManLiActivity activity,  int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        if (LiveRManLiActivity.dialogOf(activity) == null) {
            return;
        }
        LiveRManLiActivity.dialogOf(activity).dismiss();
        // The id is read from the shared list at confirm time, so the position must still be valid
        // in that list.
        activity.deleteMessage(((MesTypeListBeen) LiveRManLiActivity.messagesOf(activity).get(position)).getId(), position);
    }

    @Override
    public void cancel() {
        if (LiveRManLiActivity.dialogOf(activity) == null) {
            return;
        }
        LiveRManLiActivity.dialogOf(activity).dismiss();
    }
}
