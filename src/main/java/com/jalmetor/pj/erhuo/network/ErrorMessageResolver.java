package com.jalmetor.pj.erhuo.network;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.ab;
import com.android.volley.ac;
import com.android.volley.m;
import com.android.volley.o;

/**
 * 对错误返回信息做出处理
 */
public class ErrorMessageResolver {

    /**
     * Checks run in order and the first match wins, so an error matching several types gets the
     * earliest message. ParseError also covers GsonRequest parse failures, and any unlisted type
     * gets the generic message.
     */
    public String getErrorMessage(VolleyError ee) {
        String mess = "";
        if (ee instanceof m) {
            mess = "网络连接异常!";
        }else if (ee instanceof com.android.volley.f) {
            mess = "网络连接异常!";
        }else if (ee instanceof ab) {
            mess = "服务器响应异常!";
        }else if (ee instanceof com.android.volley.a_2) {
            mess = "HTTP的身份验证异常";
        }else if (ee instanceof ParseError) {
            mess = "数据格式异常!";
        }else if (ee instanceof o) {
            mess = "暂无网络,请检查您的网络情况!";
        }else if (ee instanceof ac) {
            mess = "请求超时,请重试!";
        }else {
            mess = "请求失败！";
        }
        return mess;
    }
}
