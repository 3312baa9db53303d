/*
 * Hosts the app-wide ad and notification setup, plus static helpers that pick an ad network and
 * load a banner or native ad into a FrameLayout. Each choice reads flags from
 * SplashActivity.adConfig, which must be set before any helper runs. Each helper builds the ad,
 * attaches a listener from this package that fills the container later, and starts the request.
 * Banner helpers empty the container right away, while native helpers keep the old content until a
 * new ad arrives. onCreate starts the Audience Network SDK and OneSignal before any activity runs.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.VideoOptions;
import com.onesignal.OneSignal;

import java.util.List;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity.SplashActivity;

public class MyApplication extends Application {
    /**
     * A flag of exactly 1 picks AdMob with the standard banner size. Any other value, such as 0,
     * uses Audience Network.
     */
    public static void loadBanner(Context context, FrameLayout layout) {
        if (SplashActivity.adConfig.getIsAdmobEnable() == 1) {
            loadAdMobBanner(context, layout, 1);
        } else {
            loadFacebookBanner(context, layout);
        }
    }

    public static void loadAdMobBanner(Context context, FrameLayout layout, int type) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
        // A type of 2 or 3 picks an alternate size. Any other value, such as the 1 passed by
        // loadBanner, falls through to AdSize.BANNER.
        adView.setAdSize(type == 2 ? com.google.android.gms.ads.AdSize.LARGE_BANNER
                : type == 3 ? com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE : com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(SplashActivity.adConfig.getAdMobBanner());

        adView.setAdListener(new AdMobBannerLoadListener(layout, adView));
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        // The container is cleared once the request has started. AdMobBannerLoadListener adds
        // adView later, so the container stays empty until onAdLoaded() runs.
        if (layout != null)
            layout.removeAllViews();
    }

    /**
     * Registers each asset view with the NativeContentAdView before the getters are cast, so every
     * getter returns the view just found by id. The casts need those ids to be a TextView or an
     * ImageView in the layout.
     */
    public static void populateAdMobNativeView(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.text_view_headline));
        adView.setImageView(adView.findViewById(R.id.main_image));
        adView.setBodyView(adView.findViewById(R.id.text_view_body));
        adView.setCallToActionView(adView.findViewById(R.id.call_to_action));
        adView.setLogoView(adView.findViewById(R.id.image_view_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.text_view_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // An empty image list leaves the main image view as it was inflated. With three images,
        // only the first is drawn.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();
        if (logoImage == null) {
            // INVISIBLE, not GONE, so the logo's space stays reserved and the layout does not shift.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // setNativeAd runs last, after every asset view is registered and filled.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Requests a 50dp-high Audience Network banner. The container is emptied right after, and
     * FacebookBannerLoadListener adds the banner only on success.
     */
    public static void loadFacebookBanner(Context context, FrameLayout adContainer) {
        AdView adView = new AdView(context, SplashActivity.adConfig.getFbBanner(), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new FacebookBannerLoadListener(adContainer, adView));
        adView.loadAd();

        if (adContainer != null)
            adContainer.removeAllViews();
    }

    /**
     * Runs the same steps as populateAdMobNativeView and is used by
     * AdMobNativeContentSecondaryListener for its own layout. A change to one method is not seen
     * by the other.
     */
    public static void populateAdMobNativeViewAlt(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.text_view_headline));
        adView.setImageView(adView.findViewById(R.id.main_image));
        adView.setBodyView(adView.findViewById(R.id.text_view_body));
        adView.setCallToActionView(adView.findViewById(R.id.call_to_action));
        adView.setLogoView(adView.findViewById(R.id.image_view_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.text_view_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<com.google.android.gms.ads.formats.NativeAd.Image> images2 = nativeContentAd.getImages();
        if (images2.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images2.get(0).getDrawable());
        }

        com.google.android.gms.ads.formats.NativeAd.Image logoImage2 = nativeContentAd.getLogo();
        if (logoImage2 == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage2.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Loads a Facebook native ad into native_ad_layout through FacebookNativeAdListener. The
     * NativeAd is handed to the listener so onAdLoaded can read and register it.
     */
    public static void loadFacebookNativeAd(Context context, FrameLayout frameLayout) {

        NativeAd nativeAd = new NativeAd(context, SplashActivity.adConfig.getFbNative());
        nativeAd.setAdListener(new FacebookNativeAdListener(context, frameLayout, nativeAd));

        nativeAd.loadAd();
    }

    /**
     * When getIsfbEnable returns 1, this loads the Audience Network native ad in the
     * activity_native_ad layout. Any other value loads the secondary AdMob native ad.
     */
    public static void loadNativeAd(Context context, FrameLayout frameLayout) {

        if (SplashActivity.adConfig.getIsfbEnable() == 1) {
            loadFacebookNative(context, frameLayout);
        } else {
            loadAdMobNativeSecondary(context, frameLayout);
        }
    }

    /**
     * Works like loadFacebookNativeAd but with FacebookNativeAdSecondaryListener, so the ad is
     * drawn in the activity_native_ad layout.
     */
    public static void loadFacebookNative(Context context, FrameLayout frameLayout) {
        final NativeAd nativeAd = new NativeAd(context, SplashActivity.adConfig.getFbNative());

        nativeAd.setAdListener(new FacebookNativeAdSecondaryListener(context, frameLayout, nativeAd));

        nativeAd.loadAd();
    }

    /**
     * When getIsfbEnable returns 1, this loads the AdMob native ad in ad_mob_native. Any other
     * value loads the Audience Network ad in native_ad_layout.
     */
    public static void loadNativeAdAdMobFirst(Context context, FrameLayout frameLayout) {
        if (SplashActivity.adConfig.getIsfbEnable() == 1) {
            loadAdMobNative(context, frameLayout);
        } else {
            loadFacebookNativeAd(context, frameLayout);
        }
    }

    /**
     * Builds a loader for content-format native ads only. setStartMuted(false) lets video
     * creatives start with sound.
     */
    public static void loadAdMobNative(Context context, FrameLayout frameLayout) {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(context,
                SplashActivity.adConfig.getAdMobNative());

        builder.forContentAd(new AdMobNativeContentListener(context, frameLayout));

        com.google.android.gms.ads.formats.NativeAdOptions.Builder optionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(false);
        optionsBuilder.setVideoOptions(videoOptionsBuilder.build());
        builder.withNativeAdOptions(optionsBuilder.build());

        // AdMobNoopListener gives onAdFailedToLoad an empty body, so the container is left as it is when
        // that event fires.
        builder.withAdListener(new AdMobNoopListener());
        builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * When the flag is 1, this loads the AdMob ad in its secondary layout. Otherwise it loads the
     * Audience Network ad in activity_native_ad, so each branch uses its network's secondary
     * layout.
     */
    public static void loadNativeAdFacebookFirst(Context context, FrameLayout frameLayout) {
        if (SplashActivity.adConfig.getIsfbEnable() == 1) {
            loadAdMobNativeSecondary(context, frameLayout);
        } else {
            loadFacebookNative(context, frameLayout);
        }
    }

    /**
     * Sends the same request as loadAdMobNative, but with the secondary content listener and the
     * secondary failure listener, which also ignores failures.
     */
    public static void loadAdMobNativeSecondary(Context context, FrameLayout frameLayout) {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(context,
                SplashActivity.adConfig.getAdMobNative());

        builder.forContentAd(new AdMobNativeContentSecondaryListener(context, frameLayout));

        com.google.android.gms.ads.formats.NativeAdOptions.Builder optionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(false);
        optionsBuilder.setVideoOptions(videoOptionsBuilder.build());
        builder.withNativeAdOptions(optionsBuilder.build());

        builder.withAdListener(new AdMobNoopSecondaryListener());
        builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The Audience Network SDK is initialised here, once per process start, before any helper
        // above creates an ad.
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);
        // OneSignal is configured through its builder and takes effect only at init(). It turns
        // off the automatic location prompt and shows notifications as system notifications while
        // the app is in focus. It also unsubscribes when the user disables notifications and
        // filters other GCM receivers.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.autoPromptLocation(false);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.filterOtherGCMReceivers(true);
        builder.init();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
