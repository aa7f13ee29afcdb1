package com.cc.login;

import com.cx.commonlib.network.bean.AddrData;

/**
 * Receives the user's picks from AddrDialog and AgeDialog.
 */
public interface UserInfoInterface {
    void onCountry(AddrData addrData);

    void onSheng(AddrData addrData); // 省

    void onShi(AddrData addrData); // 市

    void onAge(String age);
}
