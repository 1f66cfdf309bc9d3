/*
 * Lists VPN countries for the user to pick one, with null elements shown as native ad rows backed
 * by AdManager's per-position ad stores. Binding marks the row whose code matches the saved
 * country, derives the name and flag from the country code and attaches a CountryClickListener. A
 * click saves the chosen name and code to AppPrefs and finishes the activity. When
 * AdManager.clickCount has reached AppPrefs.getAdFrequency(), an interstitial is shown first and
 * the save happens in its close callback.
 */
package app.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ads.AdManager;
import app.ads.AdState;
import app.ads.AppPrefs;
import app.listener.CountryListener;

import com.bumptech.glide.Glide;
import com.free.unlimitedproxy.proxymaster.R;

import java.util.List;
import java.util.Locale;

import vpnsdk.Country;

public class CountrySelectAdapter extends RecyclerView.Adapter<CountrySelectAdapter.CountrySelectHolder> {

    public Activity activity;
    public CountryListener listener;
    public List<Country> countries;

    public CountrySelectAdapter(Activity activity, List<Country> countries) {
        this.activity = activity;
        this.countries = countries;
    }

    @NonNull
    @Override
    public CountrySelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountrySelectHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_countrylist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountrySelectHolder holder, int position) {
        // A null entry marks a native ad slot
        if (countries.get(position) != null) {
            // Marks the row whose code equals the saved country code. AppPrefs.getCountryCode()
            // must not be null.
            if (AppPrefs.getCountryCode().equals(countries.get(position).getCode())) {
                Glide.with(activity).load(R.drawable.pro_ic_selected).into(holder.checkView);
            } else {
                Glide.with(activity).load(R.drawable.pro_ic_unselected).into(holder.checkView);
            }
            holder.adsContainer.setVisibility(View.GONE);
            holder.infoLayout.setVisibility(View.VISIBLE);
            // A Locale with only a region gives the country's name in the device's default
            // language, e.g. code "DE" yields "Germany" under an English locale.
            Locale loc = new Locale("", countries.get(position).getCode());
            holder.nameView.setText(loc.getDisplayCountry());
            Resources resources = activity.getResources();
            // The flag drawable must be named after the lowercased code, e.g. "US" looks up
            // drawable/us; getIdentifier returns 0 when no such drawable exists.
            final int resourceId = resources.getIdentifier("drawable/" + countries.get(position).getCode().toLowerCase(), null, activity.getPackageName());
            holder.flagView.setImageResource(resourceId);
            // The listener captures the position as bound now, and onClick later reads
            // adapter.countries at that index.
            holder.itemView.setOnClickListener(new CountryClickListener(this, loc, position));
        } else {
            holder.adsContainer.setVisibility(View.VISIBLE);
            holder.infoLayout.setVisibility(View.GONE);
            // A load starts only when the position has neither a finished ad view nor a pending
            // request, so a rebind never requests the same slot twice.
            if (AdManager.adViews.get(position) == null && AdManager.pendingAds.get(position) == null) {
                AdManager.loadNativeAd(activity, holder.nativeAdLayout, holder.adsLayout, false, false, false, position);
            } else if (AdManager.adViews.get(position) != null) {
                // A View can have only one parent, so the cached ad is detached from its previous
                // holder before addView, which would otherwise throw IllegalStateException.
                if (AdManager.adViews.get(position).getParent() != null) {
                    ((ViewGroup) AdManager.adViews.get(position).getParent()).removeView(AdManager.adViews.get(position));
                }
                holder.nativeAdLayout.removeAllViews();
                holder.adsLayout.setVisibility(View.GONE);
                holder.nativeAdLayout.setVisibility(View.VISIBLE);
                holder.nativeAdLayout.addView(AdManager.adViews.get(position));
            } else {
                // A load for this position is still pending, so both ad layouts stay hidden until
                // it finishes.
                holder.adsLayout.setVisibility(View.GONE);
                holder.nativeAdLayout.setVisibility(View.GONE);
            }


        }
    }


    @Override
    public int getItemCount() {
        return countries.size();
    }

    public class CountrySelectHolder extends RecyclerView.ViewHolder {

        public LinearLayout infoLayout, nativeAdLayout, adsLayout, adsContainer;
        public ImageView flagView, checkView;
        public TextView nameView;

        public CountrySelectHolder(@NonNull View itemView) {
            super(itemView);
            flagView = itemView.findViewById(R.id.iv_flag);
            nameView = itemView.findViewById(R.id.tv_name);
            checkView = itemView.findViewById(R.id.iv_right_arrow);
            infoLayout = itemView.findViewById(R.id.ll_info);
            adsLayout = itemView.findViewById(R.id.lnr_ads);
            nativeAdLayout = itemView.findViewById(R.id.ll_nativeadfullview);
            adsContainer = itemView.findViewById(R.id.ll_ads);
        }
    }


    /**
     * One is built per bound row, holding the adapter, the row's Locale and its position so the
     * save can run either at once or after an interstitial closes.
     */
    public class CountryClickListener implements View.OnClickListener {
        private final CountrySelectAdapter adapter;
        private final Locale locale;
        private final int position;

        public CountryClickListener(CountrySelectAdapter countryAdapter, Locale loc, int position) {
            this.adapter = countryAdapter;
            this.locale = loc;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Every time the click counter reaches the configured frequency, an interstitial is shown first
            if (AdManager.clickCount == AppPrefs.getAdFrequency()) {
                AdManager.clickCount = 0;
                // The country is not saved yet; AdCloseCallback does that once the ad closes.
                AdManager.showInterstitial(adapter.activity, new AdCloseCallback(this));
            } else {
                AdManager.clickCount++;
                AdState.shown = true;
                AppPrefs.saveCountryName(locale.getDisplayCountry());
                // The code is read from the list at the bound position, while the name comes from
                // the Locale captured at bind time.
                AppPrefs.saveCountryCode(adapter.countries.get(position).getCode());
                adapter.activity.finish();
            }
        }

        public class AdCloseCallback implements AdManager.AdCloseListener {
            private final CountryClickListener clickListener;

            public AdCloseCallback(CountryClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onResult(boolean bool) {
                AdState.shown = true;
                AppPrefs.saveCountryName(clickListener.locale.getDisplayCountry());
                AppPrefs.saveCountryCode(clickListener.adapter.countries.get(clickListener.position).getCode());
                clickListener.adapter.activity.finish();
            }
        }
    }

}
