/*
 * One static flag, false by default, visible to every screen.
 */
package app.ads;

/**
 * Ad state shared across screens.
 */
public class AdState {
    public static boolean shown;
}
