/*
 * Lazily creates one shared instance that holds a name, the application context, and a set of
 * callback objects each supplied through its own setter. init copies the context; setDataSource
 * and clearAll run the empty onInit and onReset hooks. The fields are public, so callers can also
 * read or replace them directly.
 */
package com.app.mobile1;

import android.content.Context;

public class ConfigManager {
    public String name;
    public Context context;

    /**
     * volatile is needed for the double-checked creation in getInstance. It makes sure another
     * thread never sees a half-built instance.
     */
    public static volatile ConfigManager instance;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public void init(String name, Context context) {
        this.name = name;
        // Keeps the application context rather than the one passed in, so a passed Activity is not
        // retained. context must be non-null.
        this.context = context.getApplicationContext();
    }

    public void onInit() {

    }

    public ActiveUserListener reporter;

    public void setReporter(ActiveUserListener reporter) {
        this.reporter = reporter;
    }

    public PairCallback2 logger;

    public void setLogger(PairCallback2 logger) {
        this.logger = logger;
    }

    public ChatMessageListener dataSource;

    public void setDataSource(ChatMessageListener dataSource) {
        // onInit runs before the data source is stored. It is empty here, but a subclass could
        // override it, since the class is not final.
        this.onInit();
        this.dataSource = dataSource;
    }

    public DomainUpdateListener errorHandler;

    public void setErrorHandler(DomainUpdateListener errorHandler) {
        this.errorHandler = errorHandler;
    }


    public ChatRoomSwitchListener cacheStore;

    public void setCacheStore(ChatRoomSwitchListener cacheStore) {
        this.cacheStore = cacheStore;
    }

    public BackgroundDispatchListener requestHook;

    public void setRequestHook(BackgroundDispatchListener requestHook) {
        this.requestHook = requestHook;
    }

    public StringCallback uploader;

    public void setUploader(StringCallback uploader) {
        this.uploader = uploader;
    }


    /**
     * Only calls onReset, which is empty here. None of the stored callbacks, the name or the
     * context are cleared.
     */
    public void clearAll() {
        this.onReset();
    }

    public void onReset() {

    }

}
