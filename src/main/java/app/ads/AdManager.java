/*
 * Wraps the ad network's asynchronous callbacks for list rows and tap-gated screens. loadNativeAd
 * marks a position as pending and shows the placeholder container. When the ad loads, it caches
 * the view by position, clears the pending mark, hides the placeholder and puts the ad into the
 * row's own layout. adViews, pendingAds and clickCount are static, so every adapter shares them
 * and they persist until cleared.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import adnetwork.AdNetwork;

/**
 * Requests native ads and interstitials from the ad network. Native ad views are cached by
 * adapter position.
 */
public class AdManager {

    /** The loaded native ad view of each adapter position. */
    public static SparseArray<View> adViews = new SparseArray<>();
    /** The adapter positions whose native ad request has not answered yet. */
    public static SparseArray<Boolean> pendingAds = new SparseArray<>();
    /** Country taps since the last interstitial. */
    public static int clickCount = 0;

    public interface AdCloseListener {
        void onResult(boolean bool);
    }

    public static void loadNativeAd(Context context, final LinearLayout nativeAdLayout, final LinearLayout adsLayout,
                                    boolean flag1, boolean flag2, boolean flag3, final int position) {
        pendingAds.put(position, true);
        adsLayout.setVisibility(View.VISIBLE);
        AdNetwork.loadNativeAd(context, new AdNetwork.NativeAdListener() {
            @Override
            public void onAdLoaded(View adView) {
                adViews.put(position, adView);
                pendingAds.remove(position);
                adsLayout.setVisibility(View.GONE);
                // Cleared first so a recycled row never ends up holding two ad views.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(adView);
                nativeAdLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The listener is called with true only after the network reports that the interstitial has
     * closed.
     */
    public static void showInterstitial(Activity activity, final AdCloseListener listener) {
        AdNetwork.showInterstitial(activity, new AdNetwork.InterstitialListener() {
            @Override
            public void onAdClosed() {
                listener.onResult(true);
            }
        });
    }
}
