// Stand-in for Tencent's TUIKit UI library (not served): only what MyApp calls. Init hands on to
// the real IM SDK.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static final TUIKitConfigs configs = new TUIKitConfigs();

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        V2TIMManager.getInstance().initSDK(context, sdkAppID, configs.getSdkConfig(), new V2TIMSDKListener() {
        });
    }
}
