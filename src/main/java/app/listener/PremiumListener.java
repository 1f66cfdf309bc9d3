/*
 * Callback through which a host screen receives the plan the user tapped.
 */
package app.listener;

import app.model.PremiumItem;

/**
 * Implemented by the screen that hosts PremiumAdapter; told which plan the user wants to buy.
 */
public interface PremiumListener {
    void onPremiumSelected(PremiumItem item);
}
