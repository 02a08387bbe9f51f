// Stand-in for the ByteDance ad SDK (not served by any registry): the ad manager of an ad service that has no ads.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
}
