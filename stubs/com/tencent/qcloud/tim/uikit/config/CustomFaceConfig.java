// Stand-in for TUIKit's custom emoji settings (not served); MyApp uses the defaults.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
