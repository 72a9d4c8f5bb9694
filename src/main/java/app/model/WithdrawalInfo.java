/*
 * Carries withdrawal limits and a wallet summary. The top-level class holds a minimum amount, an
 * active-days requirement and a last-active time. The nested WalletBean holds the wallet balances.
 * Both are plain holders with a getter and a setter per field and no checks.
 */
package app.model;

public class WithdrawalInfo {
    /**
     * Primitive int, so it reads 0 when never set, and an unset minimum cannot be told apart from
     * a real zero.
     */
    private int min_withdrawal_amount;
    /**
     * Kept as text even though it reads like a count, unlike min_withdrawal_amount, so parse it
     * before comparing it numerically.
     */
    private String minimum_active_days;
    private String recent_active_time;
    /**
     * Null until setWallet runs, so getWallet().getAmount() needs a null check first.
     */
    private WalletBean wallet;

    public int getMin_withdrawal_amount() {
        return min_withdrawal_amount;
    }

    public String getMinimum_active_days() {
        return minimum_active_days;
    }

    public String getRecent_active_time() {
        return recent_active_time;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public void setMin_withdrawal_amount(int min_withdrawal_amount) {
        this.min_withdrawal_amount = min_withdrawal_amount;
    }

    public void setMinimum_active_days(String minimum_active_days) {
        this.minimum_active_days = minimum_active_days;
    }

    public void setRecent_active_time(String recent_active_time) {
        this.recent_active_time = recent_active_time;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    /**
     * All balances are Strings. Nothing here checks that they add up or that apply_amount stays
     * within amount, so any such rule lives with the caller.
     */
    public static class WalletBean {
        private String amount;
        private String apply_amount;
        private String cashback_amount;
        private String invitation_reward_amount;
        private String withdrawal_amount;

        public String getAmount() {
            return amount;
        }

        public String getApply_amount() {
            return apply_amount;
        }

        public String getCashback_amount() {
            return cashback_amount;
        }

        public String getInvitation_reward_amount() {
            return invitation_reward_amount;
        }

        public String getWithdrawal_amount() {
            return withdrawal_amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setApply_amount(String apply_amount) {
            this.apply_amount = apply_amount;
        }

        public void setCashback_amount(String cashback_amount) {
            this.cashback_amount = cashback_amount;
        }

        public void setInvitation_reward_amount(String invitation_reward_amount) {
            this.invitation_reward_amount = invitation_reward_amount;
        }

        public void setWithdrawal_amount(String withdrawal_amount) {
            this.withdrawal_amount = withdrawal_amount;
        }
    }
}
