/*
 * Shows a list of countries in a RecyclerView, where a null element in the list stands for a
 * native ad row instead of a country. Every row inflates the same layout, and binding switches
 * between the country info section and the ad container. Ad views live in AdManager's shared
 * stores, keyed by adapter position. A loaded ad therefore outlives view recycling and is
 * reattached to whichever holder later binds that position.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ads.AdManager;
import app.listener.CountryListener;
import app.model.CountryModel.CountryItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.free.unlimitedproxy.proxymaster.R;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryHolder> {

    public Context context;
    public ArrayList<CountryItem> countries;
    public CountryListener listener;

    public CountryAdapter(Context context, ArrayList<CountryItem> countries) {
        this.context = context;
        this.countries = countries;
        // The context must implement CountryListener, or this cast throws ClassCastException
        // during construction.
        this.listener = (CountryListener) context;
    }

    @NonNull
    @Override
    public CountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryHolder(LayoutInflater.from(context).inflate(R.layout.adapter_countrylist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryHolder holder, int position) {
        // A null entry marks a native ad slot
        if (countries.get(position) != null) {
            // Both sections are set on every bind because holders are recycled, and a holder last
            // used for an ad row would otherwise keep its ad visible.
            holder.adsContainer.setVisibility(View.GONE);
            holder.infoLayout.setVisibility(View.VISIBLE);
            holder.nameView.setText(countries.get(position).getName());
            holder.arrowView.setVisibility(View.VISIBLE);
            // Glide loads the flag asynchronously and shows black while it loads and if the load
            // fails.
            Glide.with(context)
                    .load(countries.get(position).getFlag())
                    .apply(new RequestOptions().placeholder(R.color.black))
                    .error(R.color.black)
                    .into(holder.flagView);
        } else {
            holder.adsContainer.setVisibility(View.VISIBLE);
            holder.infoLayout.setVisibility(View.GONE);
            // There are three cases by position. With nothing cached or pending, a load starts
            // into this holder. A finished ad view is moved here. A pending load leaves both ad
            // layouts hidden until it completes.
            if (AdManager.adViews.get(position) == null && AdManager.pendingAds.get(position) == null) {
                AdManager.loadNativeAd(context, holder.nativeAdLayout, holder.adsLayout, false, false, false, position);
            } else if (AdManager.adViews.get(position) != null) {
                // A View can have only one parent, so the cached ad is first detached from the
                // holder that showed it before; addView would otherwise throw
                // IllegalStateException.
                if (AdManager.adViews.get(position).getParent() != null) {
                    ((ViewGroup) AdManager.adViews.get(position).getParent()).removeView(AdManager.adViews.get(position));
                }
                // Clears any ad this recycled holder showed for another position.
                holder.nativeAdLayout.removeAllViews();
                holder.adsLayout.setVisibility(View.GONE);
                holder.nativeAdLayout.setVisibility(View.VISIBLE);
                holder.nativeAdLayout.addView(AdManager.adViews.get(position));
            } else {
                holder.adsLayout.setVisibility(View.GONE);
                holder.nativeAdLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Replaces the list reference and redraws every row. AdManager's stores stay keyed by
     * position, so a cached ad appears at whatever null slot now sits at its old position.
     */
    public void updateData(ArrayList<CountryItem> countries) {
        this.countries = countries;
        notifyDataSetChanged();
        Log.d("Pro_CountryAdapter", "updateData: ");
    }

    public class CountryHolder extends RecyclerView.ViewHolder {

        public LinearLayout infoLayout, nativeAdLayout, adsLayout, adsContainer;
        public ImageView flagView, arrowView;
        public TextView nameView;

        public CountryHolder(@NonNull View itemView) {
            super(itemView);
            flagView = itemView.findViewById(R.id.iv_flag);
            nameView = itemView.findViewById(R.id.tv_name);
            arrowView = itemView.findViewById(R.id.iv_right_arrow);
            infoLayout = itemView.findViewById(R.id.ll_info);
            adsLayout = itemView.findViewById(R.id.lnr_ads);
            nativeAdLayout = itemView.findViewById(R.id.ll_nativeadfullview);
            adsContainer = itemView.findViewById(R.id.ll_ads);

        }
    }
}
