package com.app.mobile1;

import okhttp3.Request;

public abstract class BaseRequest extends BaseHttpRequest implements RequestProvider {

    public BaseRequest(String url) {
        super(url);
    }

    /**
     * This method is final, so every subclass builds its okhttp Request through HttpRequests and
     * cannot change that path.
     */
    @Override
    public final Request buildRequest() {
        return HttpRequests.build(this);
    }
}
