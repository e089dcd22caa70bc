// Stand-in for Aliyun HttpDNS com.alibaba.sdk.android.httpdns (not served): the resolver service.
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {

    /** Returns a cached IP for the host, or null when none is known yet. */
    String getIpByHostAsync(String host);
}
