/*
 * Lists purchasable premium plans, each with its duration, a price shown on the buy button and an
 * optional discount badge. Pressing buy hands the plan to the PremiumListener, which must be the
 * context passed in. The purchase-date, expiry-date and active-icon views of the shared layout are
 * always hidden in this list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.listener.PremiumListener;
import app.model.PremiumItem;

import com.free.unlimitedproxy.proxymaster.R;

import java.util.ArrayList;

public class PremiumAdapter extends RecyclerView.Adapter<PremiumAdapter.PremiumHolder> {

    public Context context;
    public ArrayList<PremiumItem> items;
    public PremiumListener listener;

    public PremiumAdapter(Context context, ArrayList<PremiumItem> items) {
        this.context = context;
        this.items = items;
        // The context must implement PremiumListener, or this cast throws ClassCastException
        // during construction.
        this.listener = (PremiumListener) context;
    }

    @NonNull
    @Override
    public PremiumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PremiumHolder(LayoutInflater.from(context).inflate(R.layout.adapter_premiumlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PremiumHolder holder, final int position) {
        holder.monthView.setText(items.get(position).getMonth());
        holder.buyButton.setText(items.get(position).getPrice());
        // getOffer() must not be null. An empty offer hides the badge; otherwise an offer "X" is
        // shown as "X off".
        if (items.get(position).getOffer().isEmpty()) {
            holder.offerView.setVisibility(View.GONE);
        } else {
            holder.offerView.setText(items.get(position).getOffer() + " off");
            holder.offerView.setVisibility(View.VISIBLE);
        }
        // These views are hidden on every bind, so the layout's dated and active-plan parts never
        // appear in this list.
        holder.activeIcon.setVisibility(View.GONE);
        holder.buyDateView.setVisibility(View.GONE);
        holder.endDateView.setVisibility(View.GONE);
        holder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound and reads the current items
                // list at that index when clicked.
                listener.onPremiumSelected(items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PremiumHolder extends RecyclerView.ViewHolder {
        public TextView buyDateView, endDateView, monthView, offerView;
        public ImageView activeIcon;
        public Button buyButton;

        public PremiumHolder(@NonNull View itemView) {
            super(itemView);
            buyDateView = itemView.findViewById(R.id.tv_buydate);
            endDateView = itemView.findViewById(R.id.tv_enddate);
            activeIcon = itemView.findViewById(R.id.iv_active);
            monthView = itemView.findViewById(R.id.tv_month);
            offerView = itemView.findViewById(R.id.tv_offper);
            buyButton = itemView.findViewById(R.id.btn_price);
        }
    }
}
