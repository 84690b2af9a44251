/*
 * Wraps a URL as a request whose OkHttp Request is built by HttpRequests.build.
 */
package com.app.mobile1;

import okhttp3.Request;

public final class UrlRequest extends BaseHttpRequest implements BaseView {
  public UrlRequest(String url) { super(url); }

  public static UrlRequest of(String url) {
    return new UrlRequest(url);
  }

  @Override
  public Request buildRequest() {
    return HttpRequests.build(this);
  }
}
