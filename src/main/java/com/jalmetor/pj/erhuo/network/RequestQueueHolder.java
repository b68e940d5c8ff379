/*
 * Holds one process-wide Volley queue whose HurlStack passes every URL through ServerAddress as
 * its rewriter. init must run before getQueue, which otherwise throws IllegalStateException.
 */
package com.jalmetor.pj.erhuo.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * 请求队列实例
 */
public class RequestQueueHolder {
    private static RequestQueue queue;

    public static RequestQueue getQueue() {
        if (queue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }

        return queue;
    }
    public static void init(Context context) {
        queue = Volley.newRequestQueue(context, new HurlStack(new ServerAddress()));
    }
}
