/*
 * Immutable label and value pair; key holds the label text shown beside value, not a lookup key.
 */
package app.model;

/**
 * One labelled line of the withdrawal detail screen.
 */
public class WithdrawDetailItem {
    private final String key;
    private final String value;

    public WithdrawDetailItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
