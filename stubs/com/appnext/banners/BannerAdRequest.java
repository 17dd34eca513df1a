// Stand-in for the Appnext SDK (an ad service, not rebuilt here).
package com.appnext.banners;

public class BannerAdRequest {
}
