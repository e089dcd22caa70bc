// Stand-in for Aliyun HttpDNS com.alibaba.sdk.android.httpdns (not served): no HTTPDNS server is
// reachable here, so the service never has an address and callers use the system resolver.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class HttpDns {

    private static final Map<String, HttpDnsService> SERVICES = new HashMap<>();

    private HttpDns() {}

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        HttpDnsService service = SERVICES.get(accountId);
        if (service == null) {
            // Every host resolves to null here, on the first call and on every later one. Aliyun
            // HttpDNS instead resolves the host in the background and returns the cached IP on
            // later calls.
            service = host -> null;
            SERVICES.put(accountId, service);
        }
        return service;
    }
}
