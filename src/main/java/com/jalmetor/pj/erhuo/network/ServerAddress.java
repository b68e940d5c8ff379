/*
 * Rewrites request URLs for Volley's HurlStack. A URL that begins with one of the fixed hosts
 * keeps its path but takes the server from the erhuo.server property. Volley calls rewriteUrl for
 * each request, and map can also be called directly.
 */
package com.jalmetor.pj.erhuo.network;

import com.android.volley.toolbox.HurlStack;

/**
 * 服务器地址
 * The code names its server by fixed addresses. The system property erhuo.server (for example
 * http://127.0.0.1:8080) points every server call at another server; unset, the code's own
 * addresses stand.
 */
public class ServerAddress implements HurlStack.UrlRewriter {
    private static final String[] HOSTS = {"http://203.0.113.10/", "http://203.0.113.1/"};

    public static String map(String url) {
        String server = System.getProperty("erhuo.server");
        if (server == null || url == null) {
            return url;
        }
        for (String host : HOSTS) {
            if (url.startsWith(host)) {
                return server + "/" + url.substring(host.length());
            }
        }
        return url;
    }

    @Override
    public String rewriteUrl(String originalUrl) {
        return map(originalUrl);
    }
}
