package com.app.mobile1;

/**
 * The kind of popup, set from the popup's class in PopupConstants.PopupBuilder.
 */
public enum PopupType {
    Center,
    Bottom,
    AttachView,
    ImageViewer,
    Position
}
