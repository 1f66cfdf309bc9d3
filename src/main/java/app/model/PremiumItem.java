/*
 * Immutable plan record of three display strings, stored as given with no parsing of the length or
 * the price. An empty offer means the plan has none.
 */
package app.model;

/**
 * A subscription plan: its length, its price and its offer ("" when there is none).
 */
public class PremiumItem {
    private final String month;
    private final String price;
    private final String offer;

    public PremiumItem(String month, String price, String offer) {
        this.month = month;
        this.price = price;
        this.offer = offer;
    }

    public String getMonth() {
        return month;
    }

    public String getPrice() {
        return price;
    }

    public String getOffer() {
        return offer;
    }
}
