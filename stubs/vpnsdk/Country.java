package vpnsdk;

/**
 * Stand-in for the VPN SDK's country entry: holds the country's ISO code.
 */
public class Country {
    private final String code;

    public Country(String code) {
        this.code = code;
    }

    /** The ISO country code. */
    public String getCode() {
        return code;
    }
}
