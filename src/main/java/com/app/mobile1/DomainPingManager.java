/*
 * Manages a set of domains to ping, exposes the request config and latest ping result, and reports
 * completion through callbacks.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile.kqd4.bean.PingResultBean;

public interface DomainPingManager {
  FollowRequestConfig getConfig();

  PingResultBean getPingResult();

  void addDomain(DomainBean bean);

  void removeDomain(DomainBean bean);

  void pingAll(Callback4<Void> callback);

  void pingWithResult(Callback4<PingResultBean> callback, Callback4<Void> callback2);
}
