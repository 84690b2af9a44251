/*
 * Callback that receives one update: a text buffer, separate network and file error codes, a file
 * type and a content length.
 */
package com.app.mobile1;

public interface OnUpdateListener {

    void onUpdate(String buffer, int netError, int fileError, int fileType, int contentLen);

}
