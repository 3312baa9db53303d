/*
 * Draws an Audience Network native ad in the activity_native_ad layout, with the same steps as
 * FacebookNativeAdListener. MyApplication.loadFacebookNative pairs it with its NativeAd. On load
 * it replaces the container's old content, fills the advertiser name, body, social context, call
 * to action and sponsored label, and registers the view. Every other callback is empty, so a
 * failed load leaves the container as it was.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;

final class FacebookNativeAdSecondaryListener implements NativeAdListener {
    final Context context;
    final FrameLayout layout;
    /**
     * The ad whose fields and registration onAdLoaded uses; the Ad passed to the callbacks is
     * ignored.
     */
    final NativeAd nativeAd;

    FacebookNativeAdSecondaryListener(Context context, FrameLayout frameLayout, NativeAd nativeAd) {
        this.context = context;
        this.layout = frameLayout;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The container is the inflation parent only for layout params; attachToRoot false leaves
        // the adding to addView.
        LinearLayout nativeAdLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_native_ad, layout, false);
        if (layout != null) {
            layout.removeAllViews();
        }
        layout.addView(nativeAdLayout);
        LinearLayout adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
        // Inserted at index 0, ahead of any child the layout already gives this container.
        adChoicesContainer.addView(adChoicesView, 0);
        AdIconView nativeAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Hidden with INVISIBLE so the button keeps its space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the button are clickable; the body, social context and sponsored
        // label are left out.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
