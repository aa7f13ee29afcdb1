/*
 * An Application subclass that sets up logging, image loading and the IM SDK when the process
 * starts. It holds the signed-in user's profile, session and address-level country lists as public
 * static fields that other classes read and write directly. It also watches activity starts and
 * stops across the whole app to decide when the app went to the background, then reports each
 * foreground or background change to the IM SDK and updates isShow.
 */
package com.cc.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.awen.photo.FrescoImageLoader;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.vise.log.ViseLog;
import com.vise.log.inner.LogcatTree;

import java.util.List;

public class MyApp extends Application {
    /**
     * Passed to TUIKit.init as the SDK app id.
     */
    private static final int IM_SDK_APP_ID = 0; // IM SDK app id placeholder

    /**
     * These statics live only as long as the process and nothing here saves them, so after a
     * process restart they come back with these defaults.
     */
    public static int userId = 0;
    public static String toKen = "";
    public static String headImg = "";
    public static String name = "";
    public static String clientNum = "99001001005"; // 默认
    public static int vip = 0;
    public static String age = "";
    public static String country = "";
    public static String addr = "";
    public static String sex = "";
    /**
     * Set to the application in onCreate, so it is null only before onCreate has run.
     */
    public static Context context;
    public static String appType = "";
    public static String url = "";
    public static String tempStr1st = ""; // 扩展字段
    public static String tempStr2nd = "";
    public static String spareStr1st = "";
    public static String spareStr2nd = "";
    public static int imgStatus = 0;
    public static String spareStr8th = ""; // 扩展字段
    public static String spareStr9th = ""; // 扩展字段
    public static String tempStr8th = ""; // 扩展字段
    public static String tempStr9th = ""; // 扩展字段
    public static String tempStr10th = ""; // 扩展字段
    public static String spareStr11th = ""; // 扩展字段
    public static String tempStr12th = ""; // 扩展字段
    public static String spareStr15th = ""; // 扩展字段
    public static int spareNum1st = 0; // 扩展字段
    public static int spareNum3rd = 0; // 扩展字段
    /**
     * Country names grouped by how many address levels they have: lv1 lists countries with no
     * sub-level, lv2 those with one more level, and lv3 those with states and cities. AddrDialog
     * splits these strings on commas and compares names exactly.
     */
    public static String lv1 = "Antigua & Barbuda,Azerbaijan,Aruba,Anguilla,American Samoa,Antarctica,Bahamas,British Indian Ocean Territory,Central African Republic,Cayman Islands,Cook Islands,Christmas Island,Cocos Islands,Curaçao,Falkland Islands,Faroe Islands,Federated States of Micronesia,French Guiana,French Polynesia,Gabon,Gambia,Gibraltar,Greenland,Guam,Guadeloupe,Guernsey,Iceland,Isle of Man,Jersey,Kyrgyzstan,Macedonia,Malta,Marshall Islands,Monaco,Mayotte,Montserrat,Martinique,Montenegro,Netherlands Antilles,New Caledonia,Niue,Norfolk Island,Northern Mariana Islands,Puerto Rico,Pitcairn,Palestine,Reunion,Saint Vincent & the Grenadines,Sao Tome and Principe,Serbia and Montenegro (former Yugoslavia),South Georgia,St. Pierre and Miquelon,Saint Barthelemy,Saint Helena,Saint Martin,Serbia,Trinidad & Tobago,Tuvalu,Tokelau,Turks and Caicos Islands,Timor-Leste,Virgin Islands (U.K.),Virgin Islands (U.S.),Wallis and Futuna Islands,Zaire,Taiwan,Macao SAR,Hong Kong SAR";
    public static String lv2 = "Afghanistan,Albania,Algeria,Angola,Argentina,Armenia,Bahrain,Bangladesh,Barbados,Belize,Benin,Bhutan,Bolivia,Bosnia and Herzegovina,Botswana,Brunei Darussalam,Bulgaria,Burkina Faso,Burundi,Bermuda,Cambodia,Cameroon,Cape Verde,Chad,Chile,Colombia,Comoros,Costa Rica,Croatia,Czech Republic,Djibouti,Dominica,Dominican Republic,Ecuador,Egypt,El Salvador,Equatorial Guinea,Eritrea,Ethiopia,Fiji,France,Georgia,Ghana,Grenada,Guatemala,Guinea,Guinea-Bissau,Guyana,Haiti,Honduras,Hungary,Jamaica,Jordan,Kazakhstan,Kenya,Kiribati,Kuwait,Laos,Lebanon,Lesotho,Liberia,Libya,Lithuania,Madagascar,Malawi,Maldives,Mali,Mauritania,Mauritius,Mexico,Moldova,Mongolia,Morocco,Mozambique,Namibia,Nauru,Nepal,Nicaragua,Niger,Nigeria,Oman,Pakistan,Palau,Panama,Papua New Guinea,Paraguay,Peru,Philippines,Poland,Qatar,Romania,Rwanda,St. Kitts and Nevis,St. Lucia,Samoa,Saudi Arabia,Senegal,Seychelles,Sierra Leone,Singapore,Solomon Islands,Somalia,South Africa,Sri Lanka,Sudan,Suriname,Swaziland,Tajikistan,Tanzania,Togo,Tunisia,Turkey,Turkmenistan,Tonga,Uganda,Ukraine,United Arab Emirates,Uruguay,Uzbekistan,Vanuatu,Venezuela,Vietnam,Yemen,Zambia";
    public static String lv3 = "Andorra,Australia,Austria,Belgium,Brazil,Canada,China,Cyprus,Denmark,Estonia,Finland,Germany,Greece,India,Indonesia,Ireland,Israel,Italy,Japan,Korea, South,Latvia,Liechtenstein,Luxembourg,Malaysia,Netherlands,New Zealand,Norway,Portugal,Russia,San Marino,Slovakia,Slovenia,Spain,Sweden,Switzerland,Thailand,United Kingdom,United States";
    /**
     * Set to true when the app is judged to be in the background (see onActivityStopped), and back
     * to false on any activity start or on setIsShow.
     */
    public static boolean isShow = false;
    public static int isShowRole = 0;
    public static String stateSet = "";

    /**
     * The start time of whichever activity started most recently, so a stop is measured against
     * the latest start in the app, not against the stopping activity's own start.
     */
    long lastStartTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Logging is turned on with no condition, and logcat output is planted before the first
        // log call.
        ViseLog.getLogConfig().configAllowLog(true);
        ViseLog.plant(new LogcatTree());//添加Logcat打印输出处理器
        FrescoImageLoader.init(this);

        ViseLog.d("start");

        // The SDK, face and general configs are filled in before TUIKit.init, which receives them.
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(this, IM_SDK_APP_ID, configs);

        // The user config is applied to TIMManager after TUIKit.init. Automatic reporting stays
        // enabled, while read receipts are passed false; the receipt listener only logs.
        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.disableAutoReport(false);
        // 已读回执
        userConfig.enableReadReceipt(false);
        userConfig.setMessageReceiptListener(new TIMMessageReceiptListener() {
            /**
             * @param messageReceiptInfoList 回执信息列表
             */
            @Override
            public void onRecvReceipt(List<TIMMessageReceipt> messageReceiptInfoList) {
                Log.e("ps", "消息已读 = ");
            }
        });
        TIMManager.getInstance().setUserConfig(userConfig);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Any activity start counts as the app being in the foreground: the time is
                // recorded, isShow is cleared and the foreground state is reported to the IM SDK.
                lastStartTime = System.currentTimeMillis();
                isShow = false;
                TIMManager.getInstance().doForeground(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e("ps/", "启动：进入前台上报失败");
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("ps/", "启动：进入前台上报成功");
                    }
                });
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                long time = System.currentTimeMillis() - lastStartTime;
                // When one activity opens another, Android starts the new one before stopping the
                // old one. A stop shortly after the latest start is therefore treated as a switch
                // between screens. For example, a stop 400 ms after the next activity started
                // returns here, while a gap of 3000 ms or more marks the app as being in the
                // background and reports it.
                if (0 < time && time < 3000) {
                    return;
                }
                isShow = true;
                TIMManager.getInstance().doBackground(new TIMBackgroundParam(), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e("ps/", "启动：进入后台上报失败");
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("ps/", "启动：进入后台上报成功");
                    }
                });
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Clears the background flag without waiting for the next activity start.
     */
    public static void setIsShow() {
        isShow = false;
    }
}
