package com.app.mobile1;

/**
 * The system tab of the message centre: the message list of type 2, which the view model loads
 * from the info endpoint for the signed-in user.
 */
public class SystemMessageFragment extends MessageListFragment {

    public static final int TYPE_SYSTEM = 2;

    @Override
    public void initArguments() {
        type = TYPE_SYSTEM;
        userId = String.valueOf(UserSession.getUserId());
    }
}
