/*
 * Base for dialogs that inflate a layout chosen by the subclass and then size and place their
 * window. onCreateView sets mActivity and inflates getResId(), which must return an Integer layout
 * id or the cast fails. It then calls initView and initData in that order, so both can use
 * findViewById. onStart runs once the window exists and applies getViewWidth, getViewHeight and
 * getViewGravity to it.
 */
package com.cx.commonlib.base;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

/**
 * Dialog showing the layout of getResId() at getViewWidth/Height/Gravity; initView then initData
 * run once the view exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Activity mActivity;
    private View mView;

    public abstract int getAnimationType();

    public abstract Object getResId();

    public abstract int getViewWidth();

    public abstract int getViewHeight();

    public abstract int getViewGravity();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = inflater.inflate((Integer) getResId(), container, false);
        initView();
        initData();
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setLayout(getViewWidth(), getViewHeight());
        window.setGravity(getViewGravity());
    }

    /**
     * Works only after onCreateView has set mView; before that it throws NullPointerException.
     */
    public View findViewById(int id) {
        return mView.findViewById(id);
    }

    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
