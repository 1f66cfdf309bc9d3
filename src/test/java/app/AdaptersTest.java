/*
 * Robolectric tests that bind each list adapter into ExampleActivity's RecyclerView, then check
 * the rows it draws, its ad slots and what its taps do. setUp clears the static ad state and
 * builds a fresh activity. row attaches an adapter and drains the main looper, so layout and
 * posted callbacks, such as the stub's ad loads and interstitial closes, have run before a holder
 * is read. Glide delivers images asynchronously, so awaitImage polls before pixels are compared.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CountryAdapter;
import app.adapter.CountrySelectAdapter;
import app.adapter.HistoryAdapter;
import app.adapter.MessageAdapter;
import app.adapter.PremiumAdapter;
import app.ads.AdManager;
import app.ads.AdState;
import app.ads.AppPrefs;
import app.model.CountryModel.CountryItem;
import app.model.HistoryItem;
import app.model.MessageItem;
import app.model.PremiumItem;

import vpnsdk.Country;

import com.free.unlimitedproxy.proxymaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * The colour at pixel (0, 0) of the selected-check image; image assertions compare decoded
     * bitmaps against it instead of drawable IDs.
     */
    private static final int SELECTED_GREEN = Color.rgb(0x2e, 0x7d, 0x32);

    private ExampleActivity activity;

    @Before
    public void setUp() {
        // These fields are static and outlive a test, so a leftover clickCount or cached ad view
        // would change the next test's outcome.
        AdManager.adViews.clear();
        AdManager.pendingAds.clear();
        AdManager.clickCount = 0;
        AdState.shown = false;
        activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
    }

    /** Lays out the activity's list with the adapter and returns the holder shown at the position. */
    private <H extends RecyclerView.ViewHolder> H row(RecyclerView.Adapter<H> adapter, int position) {
        // Setting the adapter again would recycle every row, so holders taken earlier in the same
        // test could be rebound to other positions; it is set only when it differs.
        if (activity.recyclerView.getAdapter() != adapter) {
            activity.recyclerView.setAdapter(adapter);
        }
        // Drains the main looper so the layout pass and any posted work finish before the holder
        // is looked up; without it the lookup returns null.
        idle();
        return (H) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for Glide to hand the decoded image to the view, and returns its bitmap. */
    private static Bitmap awaitImage(ImageView view) throws InterruptedException {
        // Polls up to 300 times at 10 ms, about three seconds, idling the looper each round so
        // Glide's main-thread delivery can run; if no bitmap arrives, the next line throws.
        for (int i = 0; i < 300 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            idle();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void countryListShowsNameFlagAndArrow() throws Exception {
        // A real drawable file serves as the flag location, so Glide decodes it from disk and its
        // first pixel, the selected green, proves the flag was shown.
        String flag = new File("src/main/res/drawable/pro_ic_selected.png").getAbsolutePath();
        CountryAdapter adapter = new CountryAdapter(activity, new ArrayList<>(Arrays.asList(
                new CountryItem("Germany", flag), new CountryItem("Japan", flag))));
        CountryAdapter.CountryHolder first = row(adapter, 0);
        assertEquals("Germany", text(first.nameView));
        assertEquals("Japan", text(row(adapter, 1).nameView));
        assertEquals(View.VISIBLE, first.arrowView.getVisibility());
        assertEquals(View.GONE, first.adsContainer.getVisibility());
        assertEquals(SELECTED_GREEN, awaitImage(first.flagView).getPixel(0, 0));
    }

    @Test
    public void countryListUpdateDataShowsNewList() {
        CountryAdapter adapter = new CountryAdapter(activity, new ArrayList<>(Arrays.asList(
                new CountryItem("Germany", ""), new CountryItem("Japan", ""))));
        row(adapter, 0);
        adapter.updateData(new ArrayList<>(Arrays.asList(new CountryItem("Italy", ""))));
        assertEquals("Italy", text(row(adapter, 0).nameView));
        // A single child shows that the old second row was removed, not just left in place.
        assertEquals(1, activity.recyclerView.getChildCount());
    }

    @Test
    public void countryPickerShowsNamesAndMarksSavedCode() throws Exception {
        // Saved before the rows are bound, so FR is the saved code when the picker draws its check
        // marks.
        AppPrefs.saveCountryCode("FR");
        CountrySelectAdapter adapter = new CountrySelectAdapter(activity, Arrays.asList(new Country("US"), new Country("FR")));
        CountrySelectAdapter.CountrySelectHolder us = row(adapter, 0);
        CountrySelectAdapter.CountrySelectHolder fr = row(adapter, 1);
        // The display names come from the ISO codes alone, since the stub Country holds nothing
        // else.
        assertEquals("United States", text(us.nameView));
        assertEquals("France", text(fr.nameView));
        assertNull(us.flagView.getDrawable());
        // FR, the saved code, gets the green check and US gets a grey one.
        assertEquals(SELECTED_GREEN, awaitImage(fr.checkView).getPixel(0, 0));
        assertEquals(Color.rgb(0xbd, 0xbd, 0xbd), awaitImage(us.checkView).getPixel(0, 0));
    }

    @Test
    public void countryPickerTapBelowFrequencySavesAndFinishes() {
        CountrySelectAdapter adapter = new CountrySelectAdapter(activity, Arrays.asList(new Country("US"), new Country("FR")));
        // After setUp, clickCount is 0, below the default frequency of 3, so the tap saves and
        // finishes at once with no interstitial, and the count becomes 1.
        row(adapter, 1).itemView.performClick();
        assertEquals("FR", AppPrefs.getCountryCode());
        assertEquals("France", savedCountryName());
        assertTrue(AdState.shown);
        assertTrue(activity.isFinishing());
        assertEquals(1, AdManager.clickCount);
    }

    @Test
    public void countryPickerTapAtFrequencySavesOnlyAfterInterstitialCloses() {
        CountrySelectAdapter adapter = new CountrySelectAdapter(activity, Arrays.asList(new Country("US"), new Country("FR")));
        View france = row(adapter, 1).itemView;
        // At the frequency the tap shows an interstitial instead: the count resets to 0, and
        // nothing is saved or finished until the close callback runs.
        AdManager.clickCount = AppPrefs.getAdFrequency();
        france.performClick();
        assertEquals(0, AdManager.clickCount);
        assertEquals("", AppPrefs.getCountryCode());
        assertFalse(activity.isFinishing());
        // Runs the stub's posted close callback, inside which the save and the finish happen.
        idle();
        assertEquals("FR", AppPrefs.getCountryCode());
        assertEquals("France", savedCountryName());
        assertTrue(AdState.shown);
        assertTrue(activity.isFinishing());
    }

    private String savedCountryName() {
        return activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("country_name", null);
    }

    @Test
    public void adSlotsLoadOnceAndReuseTheCachedView() {
        // A null item makes position 1 an ad slot in both adapters.
        assertAdSlotLoadsOnceAndIsReused(new CountryAdapter(activity,
                new ArrayList<>(Arrays.asList(new CountryItem("Germany", ""), null))));
        // Called again to clear the ad view the first adapter cached at position 1, which the
        // second adapter would otherwise reuse instead of loading its own.
        setUp();
        assertAdSlotLoadsOnceAndIsReused(new CountrySelectAdapter(activity, Arrays.asList(new Country("US"), null)));
    }

    private void assertAdSlotLoadsOnceAndIsReused(RecyclerView.Adapter<?> adapter) {
        // Binding position 1 requests a native ad, and the idle inside row runs the stub's posted
        // load, so the view is cached by now.
        View slot = row(adapter, 1).itemView;
        View ad = AdManager.adViews.get(1);
        assertEquals("Ad", text(ad));
        assertSame(slot.findViewById(R.id.ll_nativeadfullview), ad.getParent());
        assertEquals(View.GONE, slot.findViewById(R.id.lnr_ads).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.ll_info).getVisibility());
        assertNull(AdManager.pendingAds.get(1));

        // A rebind must reuse the cached view: a fresh request would replace the map entry with a
        // new view and fail assertSame.
        adapter.notifyDataSetChanged();
        slot = row(adapter, 1).itemView;
        assertSame(ad, AdManager.adViews.get(1));
        assertSame(slot.findViewById(R.id.ll_nativeadfullview), ad.getParent());
        assertNull(AdManager.pendingAds.get(1));
    }

    @Test
    public void historyShowsPlanAndDates() {
        HistoryAdapter adapter = new HistoryAdapter(activity, new ArrayList<>(Arrays.asList(
                new HistoryItem("1 Month", "2026-01-01", "2026-02-01"), new HistoryItem("1 Year", "2026-03-01", "2027-03-01"))));
        HistoryAdapter.HistoryHolder first = row(adapter, 0);
        assertEquals("1 Month", text(first.planView));
        // The labels come from the adapter; the model holds only the raw date strings.
        assertEquals("Buy date: 2026-01-01", text(first.buyDateView));
        assertEquals("Expiry date: 2026-02-01", text(first.endDateView));
        assertEquals("1 Year", text(row(adapter, 1).planView));
    }

    @Test
    public void chatShowsAdminReplyOnlyForSenderTypeOne() {
        MessageAdapter adapter = new MessageAdapter(activity, new ArrayList<>(Arrays.asList(
                new MessageItem("Hi", "1", "Hello"), new MessageItem("Bye", "0", "unused"))));
        MessageAdapter.MessageHolder first = row(adapter, 0);
        MessageAdapter.MessageHolder second = row(adapter, 1);
        assertEquals("Hi", text(first.youMessageView));
        assertEquals("Hello", text(first.adminMessageView));
        assertEquals(View.VISIBLE, first.adminLayout.getVisibility());
        assertEquals("You", text(first.youLabel));
        assertEquals("Bye", text(second.youMessageView));
        assertEquals(View.GONE, second.adminLayout.getVisibility());
    }

    @Test
    public void chatReusedHolderHidesAdminReply() {
        MessageAdapter adapter = new MessageAdapter(activity, new ArrayList<>(Arrays.asList(
                new MessageItem("Hi", "1", "Hello"), new MessageItem("Bye", "2", "unused"))));
        MessageAdapter.MessageHolder holder = row(adapter, 0);
        // Rebinding the reply row's holder to a non-"1" item checks that the adapter hides
        // adminLayout itself instead of leaving it visible from the earlier bind.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Bye", text(holder.youMessageView));
        assertEquals(View.GONE, holder.adminLayout.getVisibility());
    }

    @Test
    public void plansShowOfferAndHandTheTappedPlanToTheHost() {
        PremiumItem yearly = new PremiumItem("12 Months", "$9.99", "");
        PremiumAdapter adapter = new PremiumAdapter(activity, new ArrayList<>(Arrays.asList(
                new PremiumItem("1 Month", "$1.99", "10%"), yearly)));
        PremiumAdapter.PremiumHolder first = row(adapter, 0);
        PremiumAdapter.PremiumHolder second = row(adapter, 1);
        assertEquals("1 Month", text(first.monthView));
        assertEquals("$1.99", text(first.buyButton));
        // The model holds "10%" and the adapter adds " off"; the second plan's empty offer hides
        // its view.
        assertEquals("10% off", text(first.offerView));
        assertEquals(View.VISIBLE, first.offerView.getVisibility());
        assertEquals(View.GONE, second.offerView.getVisibility());
        assertEquals(View.GONE, second.activeIcon.getVisibility());
        // The tap reaches the host through PremiumListener, which ExampleActivity implements by
        // storing the plan.
        second.buyButton.performClick();
        assertSame(yearly, activity.selectedPlan);
    }
}
