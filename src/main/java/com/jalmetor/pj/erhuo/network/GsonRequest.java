/*
 * Sends a POST whose form body comes from the supplied map, then turns the reply into an instance
 * of the given class with Gson. Volley parses the reply on a worker thread and hands the resulting
 * object to the listener.
 */
package com.jalmetor.pj.erhuo.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 用Gson封装http请求与数据解析
 */
public class GsonRequest<T> extends Request<T> {

    private Gson gson = new Gson();
    private Class<T> type;
    private final Response.Listener<T> listener;
    private Map<String, String> params;
    // One policy for the request's life, so Volley counts its retries against the limit
    private RetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(15000, 1, 1.0f);

    /**
     * Always POST. The map passed as params is sent as the form body (getParams), not as HTTP
     * headers.
     */
    public GsonRequest(String url, Class<T> type, Map<String, String> params,Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.type = type;
        this.listener = listener;
        this.params = params;
    }
    @Override
    protected Map<String, String> getParams() {
        return params;
    };

    /**
     * 返回http数据并解析
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset is taken from the Content-Type header. When the header names none,
            // Volley's parseCharset falls back to ISO-8859-1.
            String jsonString =
                    new String(response.data,HttpHeaderParser.parseCharset(response.headers));
            return Response.success(gson.fromJson(jsonString, type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this on the main thread, and only after parsing has succeeded. A ParseError
        // goes to the error listener instead.
        listener.onResponse(response);
    }

    /**
     * With DefaultRetryPolicy(15000, 1, 1.0f) the first attempt waits 15 s. The single retry grows
     * the timeout by 15000 × 1.0, to 30 s, and after that the error listener fires.
     */
    @Override
    public RetryPolicy getRetryPolicy() {
        //设置请求超时时间、重试次数、指数
        return retryPolicy;
    }
}
