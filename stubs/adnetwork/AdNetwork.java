package adnetwork;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad network (ads are not rebuilt): no network and no real ads. A native ad
 * request answers later on the main looper with a plain view that reads "Ad"; an interstitial
 * request answers later that the ad has closed.
 */
public class AdNetwork {

    public interface NativeAdListener {
        void onAdLoaded(View adView);
    }

    public interface InterstitialListener {
        void onAdClosed();
    }

    public static void loadNativeAd(final Context context, final NativeAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TextView adView = new TextView(context);
                adView.setText("Ad");
                listener.onAdLoaded(adView);
            }
        });
    }

    public static void showInterstitial(Activity activity, final InterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }
}
