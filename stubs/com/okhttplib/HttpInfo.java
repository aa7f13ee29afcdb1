// Replacement for okhttplib's HttpInfo (not served): what a failed request reports.
package com.okhttplib;

public class HttpInfo {
    private final String retDetail;

    public HttpInfo(String retDetail) {
        this.retDetail = retDetail;
    }

    @Override
    public String toString() {
        return retDetail;
    }
}
