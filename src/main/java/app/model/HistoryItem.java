/*
 * Immutable record of one purchase. The dates are kept as ready-made strings, so readers display
 * them as given; nothing here parses or validates them.
 */
package app.model;

/**
 * A purchased plan with its buy and expiry dates.
 */
public class HistoryItem {
    private final String plan;
    private final String buyDate;
    private final String expiryDate;

    public HistoryItem(String plan, String buyDate, String expiryDate) {
        this.plan = plan;
        this.buyDate = buyDate;
        this.expiryDate = expiryDate;
    }

    public String getPlan() {
        return plan;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
