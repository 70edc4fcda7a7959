/*
 * Fetches per-kind counts of the user's published house entrusts with a Volley POST and passes the
 * parsed result to the presenter. A single request queue is created lazily and kept in a static
 * field, so every instance shares it. Volley builds the form body at send time from device and
 * user identifiers supplied by ParamsUtil, plus the caller's version and keyword. A successful
 * response body is parsed with fastjson and forwarded to presenter.response. An error response is
 * written to the log only, and the presenter receives no callback for it.
 */
package com.fenremex.broker.rong.mvp.model.main.commission;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.mvp.contract.main.commission.ICommissionMain;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.bean.UserPublishHouseEntrustKindCountInfo;

import java.util.HashMap;
import java.util.Map;

public class CommissionMainModel implements ICommissionMain.model {
    /**
     * Static, so all instances add their requests to the same queue; it stays null until
     * getRequestQueue first runs.
     */
    private static RequestQueue requestQueue;
    private ICommissionMain.presenter presenter;

    /**
     * Synchronized, so two threads making the first call at the same time cannot each create a
     * separate queue.
     */
    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(App.getInstance());
        }
        return requestQueue;
    }

    public CommissionMainModel(ICommissionMain.presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void request(final String version,final String keyWord) {
        // The success listener runs when Volley delivers the response, which is on the main thread
        // by default, so calling the presenter from it is on the UI thread.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,"https://agent.api.example/estate/agent/plus/entrust/v/v300/getUserPublishHouseEntrustKindCount", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.d("TAG123", s);
                UserPublishHouseEntrustKindCountInfo userPublishHouseEntrustKindCountInfo = JSON.parseObject(s,UserPublishHouseEntrustKindCountInfo.class);
                presenter.response(userPublishHouseEntrustKindCountInfo);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("TAG123", volleyError.toString());
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("device", "android");
                map.put("deviceId", ParamsUtil.getDeviceId());
                map.put("uid", ParamsUtil.getUidRsa());
                map.put("version",version);
                map.put("keyWord",keyWord);
                return map;
            }
        };

        // Adding the request starts it asynchronously; request returns before any response
        // arrives.
        getRequestQueue().add(stringRequest);
    }
}
