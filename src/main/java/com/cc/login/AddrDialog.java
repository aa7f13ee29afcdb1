/*
 * A centered dialog that walks the user down a country, state and city hierarchy loaded from the
 * server, reporting each pick through UserInfoInterface. The fields code and type act as a state
 * machine: each getAddr call asks for the children of code at level type. A pick either closes the
 * dialog or moves type from "1" to "2" to "3" and fetches again. How many levels a country has
 * (lv) depends on which of MyApp's three comma-separated name lists holds its name. Callers set
 * code, type, guoName, screen and the listener through the chained setters before showing the
 * dialog, because initView reads guoName and the first fetch uses code and type.
 */
package com.cc.login;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cc.login.flowlayout.FlowLayout;
import com.cc.login.flowlayout.TagAdapter;
import com.cc.login.flowlayout.TagFlowLayout;
import com.cc.spoiled.activity.HomeActivity;
import com.cougar.sugarmomma.hookupapps.R;
import com.cx.commonlib.base.BaseActivity;
import com.cx.commonlib.base.BaseDialogFragment;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.AddrData;
import com.cx.commonlib.network.request.AddrReq;
import com.cx.commonlib.network.respons.AddrResp;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddrDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView title;
    private TextView allCities;
    private ListView addrListView;
    private String guoName;
    private boolean screen; // 区分是否为筛选，筛选加All cities
    /**
     * Parent id whose children are fetched. It starts at "100" and is replaced by the id of each
     * picked country or state before the next fetch.
     */
    private String code = "100";
    private String type = "1"; // 1：国家，2：省，3：市
    /**
     * Called with no null check on every pick, hot-country click and "all" click, so it must be
     * set before the user can tap anything.
     */
    UserInfoInterface userInfoInterface;
    /**
     * Filled by splitting MyApp.lv1, lv2 and lv3 on commas in initView. getLv matches guoName
     * against these exactly and case-sensitively.
     */
    private String[] lv1s, lv2s, lv3s;
    /**
     * Level count of the chosen country, 1 to 3. It stays 0 until getLv runs or a hot-country
     * button sets it. At the state level it decides whether a pick closes the dialog or fetches
     * cities.
     */
    private int lv;
    /**
     * Header row with the three shortcut countries. It is shown only at the country level and is
     * removed from the list once a deeper level loads.
     */
    private View hotCountryLl;

    /**
     * Each setter returns this so the calls can be chained on a new instance before it is shown.
     */
    public AddrDialog setCode(String code) {
        this.code = code;
        return this;
    }

    public AddrDialog setType(String type) {
        this.type = type;
        return this;
    }

    public AddrDialog setGuoName(String guoName) {
        this.guoName = guoName;
        return this;
    }

    public AddrDialog setScreen(boolean screen) {
        this.screen = screen;
        return this;
    }

    public AddrDialog setUserInfoInterface(UserInfoInterface userInfoInterface) {
        this.userInfoInterface = userInfoInterface;
        return this;
    }

    @Override
    public int getAnimationType() {
        return 521;
    }

    @Override
    public Object getResId() {
        return R.layout.dialog_addr;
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
        // The close button, the root view and any id not listed in onClick fall to the default
        // branch, so tapping the root area also dismisses the dialog.
        findViewById(R.id.addr_close).setOnClickListener(this);
        findViewById(R.id.addr_root).setOnClickListener(this);
        title = (TextView) findViewById(R.id.addr_title);
        allCities = (TextView) findViewById(R.id.allcities);
        allCities.setOnClickListener(this);
        hotCountryLl = LayoutInflater.from(mActivity).inflate(R.layout.addr_head, null);
        hotCountryLl.findViewById(R.id.usa).setOnClickListener(this);
        hotCountryLl.findViewById(R.id.england).setOnClickListener(this);
        hotCountryLl.findViewById(R.id.canada).setOnClickListener(this);
        addrListView = (ListView) findViewById(R.id.addr_listview);
        addrListView.addHeaderView(hotCountryLl);
        lv1s = MyApp.lv1.split(",");
        lv2s = MyApp.lv2.split(",");
        lv3s = MyApp.lv3.split(",");

        // With no country name, lv stays 0 until a country is picked. A state pick at type "2"
        // then always goes on to the city level.
        if (!TextUtils.isEmpty(guoName))
            lv = getLv();

        // new Handler() binds to the calling thread's Looper, so this needs a thread that has one,
        // such as the main thread. The first fetch runs 300 ms after the views are set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getAddr();
            }
        }, 300);
    }

    @Override
    public void initData() {
    }

    /**
     * Builds the request from the current code and type and shows the host's progress dialog,
     * which both callbacks dismiss. getActivity() is cast to BaseActivity, so the host must be
     * one. On failure the list is left as it was.
     */
    private void getAddr() {
        AddrReq req = new AddrReq();
        req.setCode(code);
        req.setType(type);
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.showProgressDialog();
        new HttpServer(getActivity()).getAddr(req, new GsonCallBack<AddrResp>() {
            @Override
            public void onSuccess(AddrResp addrResp) {
                baseActivity.dismissProgressDialog();
                // Code 0 means success. Any other code only shows the server's message and leaves
                // the list unchanged.
                if (addrResp.getCode() == 0) {
                    showTitle();
                    if (type.equals("1")) {
                        hotCountryLl.setVisibility(View.VISIBLE);
                    } else {
                        hotCountryLl.setVisibility(View.GONE);
                        addrListView.removeHeaderView(hotCountryLl);
                    }
                    // Groups entries under the upper-cased first character of the name, so
                    // "Canada" and "chile" both land under "C". A HashMap keeps no key order of
                    // its own.
                    Map<String, List<AddrData>> dataMap = new HashMap<>();
                    for (int i = 0; i < addrResp.getData().size(); i++) {
                        String key = addrResp.getData().get(i).getName().substring(0, 1).toUpperCase(); //获取首字母
                        List<AddrData> list = dataMap.get(key);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(addrResp.getData().get(i));//对数据进行分组
                        dataMap.put(key, list);
                    }
                    // An empty result closes this dialog after close's 200 ms delay and dismisses
                    // HomeActivity's dialog at once, if there is one.
                    if (dataMap.size() == 0) {
                        close();
                        if (HomeActivity.instance != null && HomeActivity.instance.dialog != null) {
                            HomeActivity.instance.dialog.dismiss(); // 筛选完没有数据，把筛选也关了
                        }
                        return;
                    }
                    // Each row is one initial letter (its map key) with that group's
                    // entries as tags.
                    addrListView.setAdapter(new CommonAdapter<Map<String, List<AddrData>>>(getActivity(), R.layout.item_addr, dataMap) {
                        @Override
                        public void convert(ViewHolder viewHolder, String letter, final List<AddrData> addrData) {
                            TextView nameTv = (TextView) viewHolder.getView(R.id.item_addr_tv);
                            TagFlowLayout tagFlowLayout = (TagFlowLayout) viewHolder.getView(R.id.item_addr_fl);
                            nameTv.setText(letter);
                            tagFlowLayout.setAdapter(new TagAdapter<AddrData>(addrData) {
                                @Override
                                public View getView(FlowLayout parent, int position, AddrData addrData) {
                                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, parent, false);
                                    tv.setText(addrData.getName());
                                    return tv;
                                }

                                @Override
                                public void onSelected(int position, View view) {
                                    super.onSelected(position, view);
                                    if (type.equals("1")) {
                                        guoName = addrData.get(position).getName();
                                        userInfoInterface.onCountry(addrData.get(position));
                                        code = String.valueOf(addrData.get(position).getId());
                                        lv = getLv();
                                        if (lv == 1) { // 只有国家一级
                                            close();
                                        } else {
                                            type = "2";
                                            getAddr();
                                        }
                                    } else if (type.equals("2")) {
                                        userInfoInterface.onSheng(addrData.get(position));
                                        code = String.valueOf(addrData.get(position).getId());
                                        if (lv == 2) { // 两级
                                            close();
                                        } else {
                                            type = "3";
                                            getAddr();
                                        }
                                    } else {
                                        userInfoInterface.onShi(addrData.get(position));
                                        close();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    showToast(addrResp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                baseActivity.dismissProgressDialog();
            }
        });
    }

    /**
     * Sets the header for the level just loaded. Type "1" matches no case, so title and allCities
     * keep their current state. At type "2", only lv 2 reads as cities; any other lv, including 0,
     * reads as states. The "all" option is shown only when screen is true.
     */
    private void showTitle() {
        switch (type) {
            case "2":
                if (screen)
                    allCities.setVisibility(View.VISIBLE);
                else allCities.setVisibility(View.GONE);
                if (lv == 2) {
                    allCities.setText("All cities");
                    title.setText("City");
                } else {
                    allCities.setText("All states");
                    title.setText("States");
                }
                break;
            case "3":
                if (screen) {
                    allCities.setText("All cities");
                    allCities.setVisibility(View.VISIBLE);
                } else allCities.setVisibility(View.GONE);
                title.setText("City");
                break;
        }
    }

    /**
     * Checks lv1s, then lv2s, then lv3s and returns the number of the first list that contains
     * guoName, so "Canada" (only in lv3) gives 3. A name found in none of the lists counts as 1
     * level, which makes a pick of it close the dialog.
     */
    private int getLv() {
        //计算等级
        for (String lv1 : lv1s) {
            if (guoName.equals(lv1)) {
                return 1;
            }
        }

        for (String lv2 : lv2s) {
            if (guoName.equals(lv2)) {
                return 2;
            }
        }

        for (String lv3 : lv3s) {
            if (guoName.equals(lv3)) {
                return 3;
            }
        }
        return 1;
    }

    /**
     * Dismisses the dialog 200 ms later instead of at once. By then any listener call that came
     * before it has already run.
     */
    private void close() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 200);

    }

    /**
     * Each hot-country button skips the country list. It reports a fixed AddrData to onCountry,
     * sets lv to 3 and fetches that country's states with its id as code. Unlike a list pick, it
     * leaves guoName unchanged.
     */
    @Override
    public void onClick(View v) {
        AddrData ad = new AddrData();
        switch (v.getId()) {
            case R.id.usa: // 美国
                lv = 3;
                ad.setId(259);
                ad.setName("United States");
                type = "2";
                userInfoInterface.onCountry(ad);
                code = "259";
                getAddr();
                break;
            case R.id.canada: // 加拿大
                lv = 3;
                ad.setId(31);
                ad.setName("Canada");
                type = "2";
                userInfoInterface.onCountry(ad);
                code = "31";
                getAddr();
                break;
            case R.id.england: // 英国
                lv = 3;
                ad.setId(180);
                ad.setName("United Kingdom");
                type = "2";
                userInfoInterface.onCountry(ad);
                code = "180";
                getAddr();
                break;
            // This reports an "all" choice at the current level: cities at type "3" or in a
            // two-level country, else states. With lv 0 or 1 at type "2" no name is set.
            case R.id.allcities:
                AddrData addrData = new AddrData();
                if (lv == 2 || type.equals("3")) {
                    addrData.setName("All cities");
                } else if (lv == 3) {
                    addrData.setName("All states");
                }
                // Id -1 marks the "all" choice. At type "1" neither callback runs and the dialog
                // only closes.
                addrData.setId(-1);
                if (type.equals("2")) {
                    userInfoInterface.onSheng(addrData);
                } else if (type.equals("3")) {
                    userInfoInterface.onShi(addrData);
                }

                close();
                break;
            default:
                dismiss();
                break;
        }
    }
}
