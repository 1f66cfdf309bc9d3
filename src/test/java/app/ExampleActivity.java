/*
 * Minimal host that makes a RecyclerView with a vertical LinearLayoutManager its whole content in
 * onCreate, so Robolectric's setup() leaves it ready to lay out rows. It implements both listener
 * interfaces; onPremiumSelected only records the plan so the tests can read it.
 */
package app;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.CountryListener;
import app.listener.PremiumListener;
import app.model.PremiumItem;

/**
 * Example host: a screen whose content is a RecyclerView, ready for any of the adapters.
 */
public class ExampleActivity extends Activity implements CountryListener, PremiumListener {

    public RecyclerView recyclerView;
    public PremiumItem selectedPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
    }

    @Override
    public void onPremiumSelected(PremiumItem item) {
        selectedPlan = item;
    }
}
