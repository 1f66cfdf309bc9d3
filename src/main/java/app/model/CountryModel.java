/*
 * Holds CountryItem, an immutable pair of a country name and a flag image location, used to fill
 * the rows of the country list.
 */
package app.model;

/**
 * Country data for the country list.
 */
public class CountryModel {

    public static class CountryItem {
        private final String name;
        private final String flag;

        public CountryItem(String name, String flag) {
            this.name = name;
            this.flag = flag;
        }

        public String getName() {
            return name;
        }

        /** The URL of the country's flag image. */
        public String getFlag() {
            return flag;
        }
    }
}
