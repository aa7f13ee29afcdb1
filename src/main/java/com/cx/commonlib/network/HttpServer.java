/*
 * Sends requests as JSON POSTs through one shared OkHttpClient and delivers the outcome on the
 * main thread. getAddr reads its URL from the addr_url string resource. post serializes the
 * request with Gson and enqueues the call. On a 2xx status, the callback parses the body into its
 * own type argument before onSuccess is posted. Network errors, other statuses and parse failures
 * all end in onFailure, with an HttpInfo built from the exception's text.
 */
package com.cx.commonlib.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cougar.sugarmomma.hookupapps.R;
import com.cx.commonlib.network.request.AddrReq;
import com.cx.commonlib.network.respons.AddrResp;
import com.google.gson.Gson;
import com.okhttplib.HttpInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts requests as JSON to the app's server and hands the answer to the callback on the main
 * thread.
 */
public class HttpServer {
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final Context context;

    public HttpServer(Context context) {
        this.context = context;
    }

    public void getAddr(AddrReq req, GsonCallBack<AddrResp> callBack) {
        post(context.getString(R.string.addr_url), req, callBack);
    }

    private <T> void post(String url, Object req, final GsonCallBack<T> callBack) {
        // Made per request to carry results from OkHttp's worker thread to the main looper, where
        // both callbacks run.
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).post(RequestBody.create(new Gson().toJson(req), JSON)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response body on every path, including the thrown
                // status error.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T t = callBack.parse(body.string());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(t);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    // RuntimeException is caught too, so a Gson parse error reaches onFailure
                    // instead of escaping on OkHttp's thread.
                    fail(e);
                }
            }

            private void fail(final Exception e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(new HttpInfo(e.toString()));
                    }
                });
            }
        });
    }
}
