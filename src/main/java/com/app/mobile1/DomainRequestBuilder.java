/*
 * Base for domain API clients. Subclasses fetch, report and verify domains, while this class
 * builds the signed request parameters and default headers from the shared FollowRequestConfig.
 */
package com.app.mobile1;

import com.google.gson.Gson;
import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile.kqd4.entity.DomainEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DomainRequestBuilder {
    public FollowRequestConfig config;
    public Gson gson = new Gson();

    public DomainRequestBuilder(FollowRequestConfig c) {
        this.config = c;
    }

    public abstract void fetchDomains(String apiUrl,
                                      String apiKey,
                                      Callback4<List<DomainBean>> cb);

    public abstract void reportDomains(
            String apiKey,
            List<DomainEntity> succeeded,
            List<DomainEntity> failed);

    public abstract boolean verifyDomain(String domain, String response);

    public Map<String, String> buildRequestParams(List<DomainEntity> domains, List<DomainEntity> unavailables) {
        // h1 is the current time in whole seconds. The signed string is the salt, then the JSON
        // body, then h1, so the body and h1 placed in the map must be sent unchanged alongside h2.
        String h1 = String.valueOf(System.currentTimeMillis() / 1000);
        String body = gson.toJson(RequestBodyFactory.create(config.getContext(), "", domains, unavailables));
        AppLogger.log(body);
        String h2 = SignUtils.sign("YOUR_SIGN_SALT" + body + h1);
        Map<String, String> params = new HashMap<>();
        params.put("body", body);
        params.put("h2", h2);
        params.put("h1", h1);
        return params;
    }

    public FollowRequestConfig getConfig() {
        return this.config;
    }

    public Map<String, String> getDefaultHeaders() {
        // Config headers are used only when present and non-empty; otherwise headers are built
        // from the config's context.
        if (this.config.getHeaders() != null && this.config.getHeaders().size() > 0) {
            return this.config.getHeaders();
        } else {
            return AppInfoUtil.buildHeaders(this.config.getContext());
        }
    }
}
