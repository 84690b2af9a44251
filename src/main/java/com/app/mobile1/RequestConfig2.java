/*
 * Chainable request settings on top of NavigationRequest: target class, action and flags go to the
 * inherited target, action and flags methods, while request code and tag are kept in this class,
 * and each setter returns this.
 */
package com.app.mobile1;

public class RequestConfig2 extends NavigationRequest {

    public int requestCode;
    public String tag;

    public static RequestConfig2 create() {
        return new RequestConfig2();
    }

    @Override
    public Class<?> getTargetClass() {
        return super.getTargetClass();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getTag() {
        return tag;
    }

    public RequestConfig2 setTargetClass(Class<?> cls) {
        target(cls);
        return this;
    }

    public RequestConfig2 setActionName(String action) {
        action(action);
        return this;
    }

    public RequestConfig2 setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public RequestConfig2 setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public RequestConfig2 setFlags(int flags) {
        flags(flags);
        return this;
    }
}
