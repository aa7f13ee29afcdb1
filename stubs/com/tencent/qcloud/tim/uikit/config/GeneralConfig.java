// Stand-in for TUIKit's general settings (not served); MyApp uses the defaults.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
