// Plain stand-in for MoPub's Facebook Audience Network adapter (com.mopub.mobileads
// facebookaudiencenetwork): the served 5.8.0.0 takes a FacebookViewBinder, not the ViewBinder the
// app passes. Ad services are not rebuilt and no Facebook ad is ever loaded here, so this
// renderer supports no ad; it makes the binder's layout when asked for a view.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FacebookAdRenderer implements MoPubAdRenderer<BaseNativeAd> {

    private final ViewBinder viewBinder;

    public FacebookAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
    }

    @Override
    public boolean supports(BaseNativeAd nativeAd) {
        return false;
    }
}
