/*
 * Draws an Audience Network native ad when it loads. It inflates native_ad_layout, swaps it into
 * the FrameLayout and fills the text fields from the NativeAd given at construction. It then
 * registers the view so the SDK fills the media and icon views and handles taps.
 * MyApplication.loadFacebookNativeAd builds the ad and this listener together. Every other
 * callback is empty, so a failed load leaves the container untouched.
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

final class FacebookNativeAdListener implements NativeAdListener {
    final Context context;
    final FrameLayout layout;
    /**
     * Read in onAdLoaded in place of the callback's Ad argument.
     */
    final NativeAd nativeAd;

    FacebookNativeAdListener(Context context, FrameLayout frameLayout, NativeAd nativeAd) {
        this.context = context;
        this.layout = frameLayout;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Giving the container as parent with attachToRoot false applies its layout params without
        // adding the view. The addView below does the adding.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, layout, false);
        if (this.layout != null) {
            this.layout.removeAllViews();
        }

        this.layout.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
        // Index 0 puts the AdChoices view before anything already in that container.
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, not GONE, keeps the button's space whether or not there is a call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the button go in the clickable list.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registration comes after all fields are filled.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
