/*
 * Holds the creation time string of an accepted withdrawal, read through its one getter.
 */
package app.model;

/**
 * An accepted withdrawal request.
 */
public class WithdrawResult {
    private String created_at;

    public String getCreated_at() {
        return created_at;
    }
}
