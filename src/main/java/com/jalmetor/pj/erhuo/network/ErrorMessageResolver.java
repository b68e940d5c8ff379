/*
 * Turns a Volley failure into a user-facing Chinese message by testing the error's class in a
 * fixed order and returning the first match, with a generic failure message for anything else.
 */
package com.jalmetor.pj.erhuo.network;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

/**
 * 对错误返回信息做出处理
 */
public class ErrorMessageResolver {

    public String getErrorMessage(VolleyError ee) {
        String mess = "";
        if (ee instanceof NetworkError) {
            mess = "网络连接异常!";
        }else if (ee instanceof ClientError) {
            mess = "网络连接异常!";
        }else if (ee instanceof ServerError) {
            mess = "服务器响应异常!";
        }else if (ee instanceof AuthFailureError) {
            mess = "HTTP的身份验证异常";
        }else if (ee instanceof ParseError) {
            mess = "数据格式异常!";
        }else if (ee instanceof NoConnectionError) {
            mess = "暂无网络,请检查您的网络情况!";
        }else if (ee instanceof TimeoutError) {
            mess = "请求超时,请重试!";
        }else {
            mess = "请求失败！";
        }
        return mess;
    }
}
