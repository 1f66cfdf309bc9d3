package c.a.h.d.f;

/**
 * Stand-in for the VPN SDK's country entry: holds the country's ISO code.
 */
public class e_2 {
    private final String code;

    public e_2(String code) {
        this.code = code;
    }

    /** The ISO country code. */
    public String a() {
        return code;
    }
}
