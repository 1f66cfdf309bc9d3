package app.listener;

/**
 * Implemented by the screen that hosts CountryAdapter.
 */
public interface CountryListener {
}
