package com.cx.commonlib.network.request;

/**
 * Asks for the entries of one level (type 1 country, 2 state, 3 city) under the parent id code.
 */
public class AddrReq {
    private String code;
    private String type;

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }
}
