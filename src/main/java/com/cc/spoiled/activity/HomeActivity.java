/*
 * Home screen that shows the user's name, age and location from MyApp's static fields and opens
 * pickers to change them. The age and location dialogs report back through this activity's
 * UserInfoInterface methods, which write MyApp and then call show to refresh every label. The
 * filter dialog's location button uses a second listener, filter, which only builds filterAddr and
 * leaves MyApp unchanged. show touches all four labels and buttons, so it can run only after
 * onCreate has found or created them.
 */
package com.cc.spoiled.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cc.login.AddrDialog;
import com.cc.login.AgeDialog;
import com.cc.login.BaseEdit;
import com.cc.login.MyApp;
import com.cc.login.UserInfoInterface;
import com.cougar.sugarmomma.hookupapps.R;
import com.cx.commonlib.base.BaseActivity;
import com.cx.commonlib.network.bean.AddrData;

/**
 * The launcher: the user's name, age and location, and the location filter dialog.
 */
public class HomeActivity extends BaseActivity implements UserInfoInterface, View.OnClickListener {
    public static HomeActivity instance;
    public Dialog dialog; // 筛选
    private BaseEdit nameEdit;
    private TextView nameTv;
    private Button ageBtn, locationBtn, filterLocationBtn;
    private int countryId; // id of MyApp.country, the filter's parent code
    /**
     * The text after "Location: " on the filter's button; it starts empty and is reset to
     * MyApp.country each time the filter picker opens.
     */
    private String filterAddr = "";

    /**
     * The filter's picks, kept apart from the profile's.
     */
    private final UserInfoInterface filter = new UserInfoInterface() {
        @Override
        public void onCountry(AddrData addrData) {
            filterAddr = addrData.getName();
            show();
        }

        @Override
        public void onSheng(AddrData addrData) {
            // States and cities are appended to what the country step or the opening click left,
            // joined with commas by join.
            filterAddr = join(filterAddr, addrData.getName());
            show();
        }

        @Override
        public void onShi(AddrData addrData) {
            // A city is appended just as a state is, so the text reads country, state, city.
            onSheng(addrData);
        }

        @Override
        public void onAge(String age) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_home);
        nameEdit = findViewById(R.id.home_edit);
        nameEdit.setView(findViewById(R.id.home_name_label), findViewById(R.id.home_line), findViewById(R.id.home_tip));
        nameEdit.setBtn(findViewById(R.id.home_continue));
        nameTv = findViewById(R.id.home_name);
        ageBtn = findViewById(R.id.home_age);
        locationBtn = findViewById(R.id.home_location);
        for (int id : new int[]{R.id.home_continue, R.id.home_age, R.id.home_location, R.id.home_filter}) {
            findViewById(id).setOnClickListener(this);
        }
        // This button is built in code and has no id among the switch's cases, so its clicks fall
        // through to default.
        filterLocationBtn = new Button(this);
        filterLocationBtn.setOnClickListener(this);
        dialog = new Dialog(this);
        dialog.setContentView(filterLocationBtn);
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_continue:
                // An empty name is ignored, so MyApp.name and the label keep their old values.
                if (nameEdit.length() > 0) {
                    MyApp.name = nameEdit.getText().toString();
                    show();
                }
                break;
            case R.id.home_age:
                new AgeDialog().setUserInfoInterface(this).show(getFragmentManager(), "age");
                break;
            case R.id.home_location:
                new AddrDialog().setUserInfoInterface(this).show(getFragmentManager(), "addr");
                break;
            case R.id.home_filter:
                dialog.show();
                break;
            default: // the filter's Location button: it starts below the user's country, if any
                AddrDialog addrDialog = new AddrDialog().setScreen(true).setUserInfoInterface(filter);
                // Without a saved country the picker starts at its own first level. With one, it
                // asks for type "2" entries under countryId, which is set only by this activity's
                // onCountry and is 0 until that runs.
                if (!TextUtils.isEmpty(MyApp.country)) {
                    addrDialog.setGuoName(MyApp.country).setCode(String.valueOf(countryId)).setType("2");
                }
                // Resetting the text here keeps a second filtering from appending to the picks of
                // the first.
                filterAddr = MyApp.country;
                addrDialog.show(getFragmentManager(), "filter");
                break;
        }
    }

    @Override
    public void onCountry(AddrData addrData) {
        MyApp.country = addrData.getName();
        countryId = addrData.getId();
        // A new country clears the old state and city, which belonged to the previous country.
        MyApp.addr = "";
        show();
    }

    @Override
    public void onSheng(AddrData addrData) {
        MyApp.addr = join(MyApp.addr, addrData.getName());
        show();
    }

    @Override
    public void onShi(AddrData addrData) {
        onSheng(addrData);
    }

    @Override
    public void onAge(String age) {
        MyApp.age = age;
        show();
    }

    private void show() {
        nameTv.setText(MyApp.name);
        ageBtn.setText("Age: " + MyApp.age);
        locationBtn.setText("Location: " + join(MyApp.country, MyApp.addr));
        filterLocationBtn.setText("Location: " + filterAddr);
    }

    private static String join(String first, String second) {
        // Adds the comma only when both parts are non-empty. join("Australia", "") gives
        // "Australia", while join("Australia", "Ohio") gives "Australia, Ohio". Neither argument
        // may be null.
        return first.isEmpty() || second.isEmpty() ? first + second : first + ", " + second;
    }
}
