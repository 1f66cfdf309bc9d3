/*
 * Renders a conversation list where each item shows the user's message and, when the sender type
 * is "1", the admin's reply beneath it. Both bubbles come from the same row layout, so binding
 * only toggles the admin section.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.model.MessageItem;

import com.free.unlimitedproxy.proxymaster.R;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

    public Context context;
    public ArrayList<MessageItem> items;

    public MessageAdapter(Context context, ArrayList<MessageItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.adapter_msgview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        // The user's bubble is made visible on every row, set explicitly because holders are
        // recycled.
        holder.youLayout.setVisibility(View.VISIBLE);
        holder.youMessageView.setText(items.get(position).getMessage());
        // Only the exact string "1" shows the admin reply and any other value hides it; a null
        // sender type throws NullPointerException here.
        if (items.get(position).getSenderType().equals("1")) {
            holder.adminMessageView.setText(items.get(position).getAdminMessage());
            holder.adminLayout.setVisibility(View.VISIBLE);
        } else {
            // Hiding must happen on each bind, or a recycled holder would keep a previous item's
            // admin reply visible.
            holder.adminLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MessageHolder extends RecyclerView.ViewHolder {

        public RelativeLayout youLayout, adminLayout;
        /**
         * The two label views are looked up but never changed while binding, so they show the text
         * the layout gives them.
         */
        public TextView youMessageView, adminMessageView, youLabel, adminLabel;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);

            youLayout = itemView.findViewById(R.id.rl_you);
            adminLayout = itemView.findViewById(R.id.rl_admin);
            youMessageView = itemView.findViewById(R.id.tv_you_msg);
            adminMessageView = itemView.findViewById(R.id.tv_admin_msg);
            youLabel = itemView.findViewById(R.id.tv_you);
            adminLabel = itemView.findViewById(R.id.tv_admin);

        }


    }

}
