package com.cx.commonlib.network.respons;

import com.cx.commonlib.network.bean.AddrData;

import java.util.List;

/**
 * The address server's answer: code 0 with data, or another code with msg.
 */
public class AddrResp {
    private int code;
    private String msg;
    private List<AddrData> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AddrData> getData() {
        return data;
    }
}
