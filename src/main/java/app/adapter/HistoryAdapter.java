/*
 * Binds a list of purchase history entries to rows that show the plan and its buy and expiry dates
 * as labelled text. It keeps the given list reference, only reads from it, and gives rows no click
 * handling.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.model.HistoryItem;

import com.free.unlimitedproxy.proxymaster.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryHolder> {

    public Context context;
    public ArrayList<HistoryItem> items;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_history, parent, false);
        return new HistoryHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        // Each entry's getters are read at bind time, and the dates are shown exactly as returned.
        // No formatting is done here beyond prefixing fixed English labels such as "Buy date: ".
        holder.planView.setText(items.get(position).getPlan());
        holder.buyDateView.setText("Buy date: " + items.get(position).getBuyDate());
        holder.endDateView.setText("Expiry date: " + items.get(position).getExpiryDate());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HistoryHolder extends RecyclerView.ViewHolder {
        public TextView planView, buyDateView, endDateView;

        public HistoryHolder(@NonNull View itemView) {
            super(itemView);
            planView = itemView.findViewById(R.id.tv_plan);
            buyDateView = itemView.findViewById(R.id.tv_buydate);
            endDateView = itemView.findViewById(R.id.tv_enddate);
        }
    }
}
