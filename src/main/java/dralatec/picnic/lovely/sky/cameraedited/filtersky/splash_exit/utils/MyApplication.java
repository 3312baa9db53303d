package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.o_2;
import com.onesignal.cb_2;

import java.util.List;

import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.activity.SplashActivity;

/**
 * Sets up Audience Network and OneSignal for the process. Its static helpers pick between AdMob
 * and Facebook placements using SplashActivity.adConfig, which must be set before any helper runs.
 */
public class MyApplication extends Application {
    public static void loadBanner(Context context, FrameLayout layout) {
        // Only the value 1 selects AdMob. Any other value, including 0, loads the Facebook banner.
        if (SplashActivity.adConfig.getIsAdmobEnable() == 1) {
            loadAdMobBanner(context, layout, 1);
        } else {
            loadFacebookBanner(context, layout);
        }
    }

    public static void loadAdMobBanner(Context context, FrameLayout layout, int type) {
        com.google.android.gms.ads.f_2 adView = new com.google.android.gms.ads.f_2(context);
        // A type of 2 or 3 picks an alternate size. Any other value, such as the 1 passed by
        // loadBanner, falls through to AdSize.g.
        adView.setAdSize(type == 2 ? com.google.android.gms.ads.AdSize.c
                : type == 3 ? com.google.android.gms.ads.AdSize.e : com.google.android.gms.ads.AdSize.g);
        adView.setAdUnitId(SplashActivity.adConfig.getAdMobBanner());

        adView.setAdListener(new AdMobBannerLoadListener(layout, adView));
        adView.a(new com.google.android.gms.ads.AdRequest.Builder().build());

        // The container is cleared once the request has started. AdMobBannerLoadListener adds
        // adView later, so the container stays empty until d() runs.
        if (layout != null)
            layout.removeAllViews();
    }

    /**
     * The set*View registrations must come before the get*View casts below, which read them back.
     * setNativeAd runs last, after every asset is bound.
     */
    public static void populateAdMobNativeView(com.google.android.gms.ads.formats.h_2 nativeContentAd, NativeContentAdView adView) {
        TextView headline = adView.findViewById(R.id.text_view_headline);
        TextView extra = adView.findViewById(R.id.text_view_extra);
        TextView body = adView.findViewById(R.id.text_view_body);
        TextView advertiser = adView.findViewById(R.id.text_view_advertiser);
        TextView cta = adView.findViewById(R.id.call_to_action);

        adView.setHeadlineView(adView.findViewById(R.id.text_view_headline));
        adView.setImageView(adView.findViewById(R.id.main_image));
        adView.setBodyView(adView.findViewById(R.id.text_view_body));
        adView.setCallToActionView(adView.findViewById(R.id.call_to_action));
        adView.setLogoView(adView.findViewById(R.id.image_view_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.text_view_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.e());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.c());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.d());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.b());

        List<com.google.android.gms.ads.formats.c_2.b_2> images = nativeContentAd.f();
        // Only the first image is used. With an empty list the image view keeps whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).a());
        }

        com.google.android.gms.ads.formats.c_2.b_2 logoImage = nativeContentAd.g();
        if (logoImage == null) {
            // 4 is View.INVISIBLE, so the logo's space stays reserved and the layout does not
            // shift. 0 below is View.VISIBLE.
            adView.getLogoView().setVisibility(4);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.a());
            adView.getLogoView().setVisibility(0);
        }

        adView.setNativeAd(nativeContentAd);
    }

    public static void loadFacebookBanner(Context context, FrameLayout adContainer) {
        AdView adView = new AdView(context, SplashActivity.adConfig.getFbBanner(), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new FacebookBannerLoadListener(adContainer, adView));
        adView.loadAd();

        if (adContainer != null)
            adContainer.removeAllViews();
    }

    /**
     * Same binding as populateAdMobNativeView, used for the ad_mob_native_secondary layout.
     */
    public static void populateAdMobNativeViewAlt(com.google.android.gms.ads.formats.h_2 nativeContentAd, NativeContentAdView adView) {
        TextView headline2 = adView.findViewById(R.id.text_view_headline);
        TextView extra2 = adView.findViewById(R.id.text_view_extra);
        TextView body2 = adView.findViewById(R.id.text_view_body);
        TextView advertiser2 = adView.findViewById(R.id.text_view_advertiser);
        TextView cta2 = adView.findViewById(R.id.call_to_action);

        adView.setHeadlineView(adView.findViewById(R.id.text_view_headline));
        adView.setImageView(adView.findViewById(R.id.main_image));
        adView.setBodyView(adView.findViewById(R.id.text_view_body));
        adView.setCallToActionView(adView.findViewById(R.id.call_to_action));
        adView.setLogoView(adView.findViewById(R.id.image_view_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.text_view_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.e());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.c());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.d());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.b());

        List<com.google.android.gms.ads.formats.c_2.b_2> images2 = nativeContentAd.f();
        if (images2.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images2.get(0).a());
        }

        com.google.android.gms.ads.formats.c_2.b_2 logoImage2 = nativeContentAd.g();
        if (logoImage2 == null) {
            adView.getLogoView().setVisibility(4);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage2.a());
            adView.getLogoView().setVisibility(0);
        }
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Unlike the banner helpers, this does not clear the container here. The listener clears it
     * only when an ad loads.
     */
    public static void loadFacebookNativeAd(Context context, FrameLayout frameLayout) {

        NativeAd nativeAd = new NativeAd(context, SplashActivity.adConfig.getFbNative());
        nativeAd.setAdListener(new FacebookNativeAdListener(context, frameLayout, nativeAd));

        nativeAd.loadAd();
    }

    public static void loadNativeAd(Context context, FrameLayout frameLayout) {

        // A getIsfbEnable value of 1 picks Facebook. Any other value picks the secondary AdMob
        // loader.
        if (SplashActivity.adConfig.getIsfbEnable() == 1) {
            loadFacebookNative(context, frameLayout);
        } else {
            loadAdMobNativeSecondary(context, frameLayout);
        }
    }

    public static void loadFacebookNative(Context context, FrameLayout frameLayout) {
        final NativeAd nativeAd = new NativeAd(context, SplashActivity.adConfig.getFbNative());

        nativeAd.setAdListener(new FacebookNativeAdSecondaryListener(context, frameLayout, nativeAd));

        nativeAd.loadAd();
    }

    public static void loadNativeAdAdMobFirst(Context context, FrameLayout frameLayout) {
        // With a flag of 1 this picks AdMob native. Any other value picks Facebook.
        if (SplashActivity.adConfig.getIsfbEnable() == 1) {
            loadAdMobNative(context, frameLayout);
        } else {
            loadFacebookNativeAd(context, frameLayout);
        }
    }

    public static void loadAdMobNative(Context context, FrameLayout frameLayout) {
        com.google.android.gms.ads.c_2.a_2 builder = new com.google.android.gms.ads.c_2.a_2(context,
                SplashActivity.adConfig.getAdMobNative());

        // The container is filled only from this listener, which needs an Activity context.
        builder.a(new AdMobNativeContentListener(context, frameLayout));

        com.google.android.gms.ads.formats.d_2.a_2 optionsBuilder = new com.google.android.gms.ads.formats.d_2.a_2();
        o_2.a_2 videoOptionsBuilder = new o_2.a_2();
        videoOptionsBuilder.a(false);
        optionsBuilder.a(videoOptionsBuilder.a());
        builder.a(optionsBuilder.a());

        // AdMobNoopListener gives a(int) an empty body, so the container is left as it is when
        // that event fires.
        builder.a(new AdMobNoopListener());
        builder.a().a(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    public static void loadNativeAdFacebookFirst(Context context, FrameLayout frameLayout) {
        // With a flag of 1 this picks the secondary AdMob loader. Any other value picks the
        // secondary Facebook loader.
        if (SplashActivity.adConfig.getIsfbEnable() == 1) {
            loadAdMobNativeSecondary(context, frameLayout);
        } else {
            loadFacebookNative(context, frameLayout);
        }
    }

    public static void loadAdMobNativeSecondary(Context context, FrameLayout frameLayout) {
        com.google.android.gms.ads.c_2.a_2 builder = new com.google.android.gms.ads.c_2.a_2(context,
                SplashActivity.adConfig.getAdMobNative());

        builder.a(new AdMobNativeContentSecondaryListener(context, frameLayout));

        com.google.android.gms.ads.formats.d_2.a_2 optionsBuilder = new com.google.android.gms.ads.formats.d_2.a_2();
        o_2.a_2 videoOptionsBuilder = new o_2.a_2();
        videoOptionsBuilder.a(false);
        optionsBuilder.a(videoOptionsBuilder.a());
        builder.a(optionsBuilder.a());

        builder.a(new AdMobNoopSecondaryListener());
        builder.a().a(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Audience Network is initialized in the application, before any activity creates Facebook
        // ads.
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);
        // OneSignal is set up once per process through its builder.
        cb_2.b_2 builder = cb_2.f(this);
        builder.a(false);
        builder.a(cb_2.n_2.Notification);
        builder.c(true);
        builder.b(true);
        builder.a();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
