/*
 * Keeps one ProgressDialog per activity, created on first show and reused after that; dismissing
 * before any show does nothing.
 */
package com.cx.commonlib.base;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Activity with one progress dialog shown while a request runs.
 */
public class BaseActivity extends Activity {
    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
