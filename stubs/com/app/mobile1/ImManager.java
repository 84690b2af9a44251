// Stand-in for the IM connection of the live home page. The IM service can't be reached from
// here, so this only keeps the connection state that the page sets.
package com.app.mobile1;

public final class ImManager {

    private static final ImManager INSTANCE = new ImManager();

    private boolean connected;
    private boolean visible;

    private ImManager() {
    }

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
