/*
 * Wraps one fastjson JSONObject in the public field result and adds no behaviour.
 */
package com.talleno.talleno.webservice;

import com.alibaba.fastjson.JSONObject;

public class WebResponse {
    public JSONObject result;
}
