package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.kqd4.entity.DomainEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The JSON body of the domain pull and report requests: the app, the client type and the domains
 * in use and found unavailable.
 */
public final class RequestBodyFactory {

    private RequestBodyFactory() {
    }

    public static Map<String, Object> create(Context context, String apiKey, List<DomainEntity> domains, List<DomainEntity> unavailables) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("apiKey", apiKey);
        body.put("packageName", context.getPackageName());
        body.put("clientType", ConfigKeys.clientType);
        body.put("domains", domainNames(domains));
        body.put("unavailables", domainNames(unavailables));
        return body;
    }

    private static List<String> domainNames(List<DomainEntity> entities) {
        List<String> names = new ArrayList<>();
        if (entities != null) {
            for (DomainEntity entity : entities) {
                if (entity != null) names.add(entity.getDomain());
            }
        }
        return names;
    }
}
