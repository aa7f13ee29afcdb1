/*
 * A centered dialog showing a wheel of ages that reports the chosen age as a string through
 * UserInfoInterface.onAge when Save is pressed.
 */
package com.cc.login;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.cougar.sugarmomma.hookupapps.R;
import com.cx.commonlib.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import wheelview.WheelView;

public class AgeDialog extends BaseDialogFragment implements View.OnClickListener {

    WheelView wheelView;
    UserInfoInterface userInfoInterface;

    @Override
    public int getAnimationType() {
        return 521;
    }

    @Override
    public Object getResId() {
        return R.layout.dialog_age;
    }

    @Override
    public int getViewWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getViewHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getViewGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initView() {
        findViewById(R.id.age_close).setOnClickListener(this);
        findViewById(R.id.age_save).setOnClickListener(this);
        wheelView = (WheelView) findViewById(R.id.age_wheelview);
        List<String> age = new ArrayList<>();
        // The loop runs from 18 to 100 inclusive, giving 83 entries. Index 12 below is age 30 (18
        // + 12), the preselected value.
        for (int i = 18; i < 101; i++) {
            age.add(String.valueOf(i));
        }
        wheelView.setEntries(age);
        wheelView.setCurrentIndex(12);
    }

    public AgeDialog setUserInfoInterface(UserInfoInterface userInfoInterface) {
        this.userInfoInterface = userInfoInterface;
        return this;
    }

    @Override
    public void initData() {

    }

    /**
     * Both buttons dismiss the dialog first, and only Save reports. The cast holds because every
     * entry is a String, and the listener must have been set by then.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.age_save) {
            userInfoInterface.onAge((String) wheelView.getCurrentItem());
        }
    }
}
