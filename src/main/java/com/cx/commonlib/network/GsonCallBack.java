package com.cx.commonlib.network;

import com.google.gson.Gson;
import com.okhttplib.HttpInfo;

import java.lang.reflect.ParameterizedType;

/**
 * Receives a request's answer parsed into T, or what made it fail.
 */
public abstract class GsonCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(HttpInfo info);

    /**
     * T is read from the subclass's type argument, as in new GsonCallBack&lt;AddrResp&gt;() {...}.
     */
    T parse(String json) {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return new Gson().fromJson(json, type.getActualTypeArguments()[0]);
    }
}
