/*
 * Runs the wallet screens against the test server as a fresh user: balances and records,
 * withdrawals and their detail, and the list and form for withdrawal accounts. Server state is
 * built through HTTP calls, not the UI. receiveOrder orders, marks paid and confirms receipt so
 * cashback lands in the wallet, and addAccount saves an account with the mailed code. withdrawals
 * and methods read back what the server holds. The UI is entered from the account tab through
 * openAccountTab, and each screen the app starts is launched by next, which drains the
 * started-activity queue. tap clears the click-time guard so that consecutive taps all count.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.heelsonline.pumps.R;
import com.norvotia.mmm.adapter.BaseRecyclerAdapter;
import com.norvotia.mmm.adapter.LoadingFooter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.cache.AppConstants;
import app.cache.CommonUtils;
import app.model.wrapper.LoginStateEvent;
import testsupport.AppTest;

/** The wallet jobs, from the account tab: balances and records, withdrawing, its detail, withdrawal accounts. */
public class WalletTest extends AppTest {

    @Test
    public void theWalletShowsTheBalanceAndRecordsTheServerHolds() {
        String email = logInNewUser();
        String order = earnCashback();
        String friend = "friend" + System.nanoTime() + "@example.com";
        // Registering needs the server's captcha key and the code it issued for that key; the
        // friend names this user's email as referrer, which produces the referral record checked
        // last.
        String key = get("/api/auth/captcha", "").getAsJsonObject("data").get("key").getAsString();
        get("/api/auth/register", "", "first_name", "Bo", "last_name", "Lee", "email", friend, "password", "secret123",
                "password_confirm", "secret123", "key", key, "captcha", server.captchaCode(key), "referrer", email);
        // The account tab is used only once it shows $15.90, the cashback paid by earnCashback.
        tap(openAccountTab("$15.90").findViewById(R.id.walletPanel));
        WalletActivity wallet = next(WalletActivity.class);
        // The cashback record puts the order number and +$15.90 on consecutive lines.
        waitUntil("the wallet records", () -> textsOf(wallet.binding.getRoot()).contains("Cashback for order " + order + "\n+$15.90"));
        assertEquals("$15.90", wallet.binding.title.getText().toString());
        assertEquals("$15.90", wallet.binding.discount.getText().toString());

        wallet.binding.indicatorOne.performClick();
        wallet.binding.subtitle.performClick();
        // The cashback list row holds the order number, o3 and $15.90 on consecutive lines.
        waitUntil("the cashback list", () -> textsOf(wallet.binding.pager).contains(order + "\no3\n$15.90"));
        // The header's title name follows the page chosen, so it is checked after each switch.
        assertEquals("h2", wallet.binding.header.getTitleName());

        wallet.binding.indicatorTwo.performClick();
        // The referral page lists the friend registered above by email.
        waitUntil("the referral records", () -> textsOf(wallet.binding.pager).contains("Invited " + friend));
        assertEquals("hf", wallet.binding.header.getTitleName());
    }

    @Test
    public void recordsLoadPageByPageAsTheListIsScrolled() {
        logInNewUser();
        earnCashback();
        // Ten more one-item orders add ten cashback records to the one from earnCashback, eleven
        // in all.
        for (int sku = 101; sku <= 110; sku++) {
            receiveOrder(String.valueOf(sku), 1);
        }
        // The balance after these orders is read from the server, so openAccountTab waits for the
        // exact text.
        tap(openAccountTab("$" + getAsUser("/api/wallet/info").getAsJsonObject("data").getAsJsonObject("wallet").get("amount").getAsString())
                .findViewById(R.id.walletPanel));
        WalletActivity wallet = next(WalletActivity.class);
        RecyclerView records = firstPage(wallet).findViewById(R.id.recyclerView);
        // The first page holds 10 of the 11 records.
        waitUntil("the first page", () -> records.getAdapter().getItemCount() == 10);
        records.smoothScrollToPosition(9);
        // 12 rows are the 11 records plus the loading footer.
        waitUntil("the second page and the loading footer", () -> records.getAdapter().getItemCount() == 12);
        records.smoothScrollToPosition(11);
        // Once the footer reaches TheEnd no further request adds rows, which the count of 12
        // confirms.
        waitUntil("the end of the list", () -> BaseRecyclerAdapter.getFooterState(records) == LoadingFooter.State.TheEnd);
        assertEquals(12, records.getAdapter().getItemCount());
    }

    @Test
    public void aWithdrawalWithinTheBalanceIsRecordedAndShowsInTheRecordsWithItsDetail() {
        logInNewUser();
        earnCashback();
        // GB29 6016 is saved as the default and DE89 3704 is not.
        addAccount("GB29 6016", "1");
        addAccount("DE89 3704", "0");
        // Both currency settings are set before the app starts, so amounts show in euros and the
        // $15.90 balance reads €14.63.
        AppConstants.currencyCode = "EUR";
        MainActivity.currencySymbol = "\u20ac";
        tap(openAccountTab("\u20ac14.63").findViewById(R.id.withdrawItem));
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        // The default account is preselected once the accounts load.
        waitUntil("the default account", () -> "Bank account(GB29 6016)".equals(withdraw.binding.labelFour.getText().toString()));
        assertEquals("o1 \u20ac14.63", withdraw.binding.labelTwo.getText().toString());
        // Clicking divider opens the account picker dialog.
        withdraw.binding.divider.performClick();
        RecyclerView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.rp);
        waitUntil("the account picker", () -> textsOf(accounts).contains("Bank account(DE89 3704)"));
        rowWith(accounts, "Bank account(DE89 3704)").performClick();
        assertEquals("Bank account(DE89 3704)", withdraw.binding.labelFour.getText().toString());
        withdraw.binding.inputField.setText("12");
        // For 12, labelNine shows €1.84 and labelSeven €10.16, which is 12 less 1.84; the detail
        // page below repeats both figures.
        assertEquals("\u20ac1.84", withdraw.binding.labelNine.getText().toString());
        assertEquals("\u20ac10.16", withdraw.binding.labelSeven.getText().toString());
        // labelThirteen opens a confirmation dialog, and tapping its le text sends the request.
        withdraw.binding.labelThirteen.performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "le");
        waitUntil("the withdrawal", withdraw::isFinishing);
        JsonObject row = withdrawals().get(0).getAsJsonObject();
        // The server stores the amount in dollars: €12 becomes 13.04.
        assertEquals("\u20ac12 in dollars", "13.04", row.get("amount").getAsString());

        WithdrawTimeActivity submitted = next(WithdrawTimeActivity.class);
        // The submitted screen shows the server's created_at for the new row.
        assertEquals(row.get("created_at").getAsString(), submitted.binding.labelThree.getText().toString());
        tapText(submitted.binding.getRoot(), "view_withdrawals");
        WalletActivity wallet = next(WalletActivity.class);
        waitUntil("the withdrawal record", () -> textsOf(wallet.binding.pager).contains("Bank account\n\u20ac12.00\nny"));
        // $15.90 less $13.04 leaves $2.86, which shows as €2.63.
        assertEquals("\u20ac2.63", wallet.binding.title.getText().toString());
        RecyclerView records = firstPage(wallet).findViewById(R.id.recyclerView);
        // The withdrawal is the first record on the first page, and clicking it opens its detail.
        records.getLayoutManager().findViewByPosition(0).performClick();
        WithdrawDetailActivity detail = next(WithdrawDetailActivity.class);
        // The detail repeats the chosen account, the €1.84 from the form and the recipient name
        // addAccount saves.
        waitUntil("the detail", () -> textsOf(detail.binding.getRoot()).contains("og\nBank account\noy\nd2 \u20ac1.84\nor\nAnn Lee\noc\nDE89 3704"));
        assertEquals("d2 \u20ac12.0", detail.binding.amountText.getText().toString());
        assertEquals("oq \u20ac10.16", detail.binding.finalAmountText.getText().toString());
    }

    @Test
    public void anAmountAboveTheBalanceOrBelowTheMinimumIsRefusedBeforeAnythingIsSent() {
        logInNewUser();
        earnCashback();
        tap(openAccountTab("$15.90").findViewById(R.id.withdrawItem));
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        // With no saved account secondaryGroup stays hidden, and the withdraw click below must not
        // bring up the p7 confirmation.
        waitUntil("no account", () -> withdraw.binding.secondaryGroup.getVisibility() == View.GONE);
        withdraw.binding.inputField.setText("12");
        withdraw.binding.labelThirteen.performClick();
        assertFalse("no account: no confirmation", dialogShows("p7"));

        addAccount("GB29 6016", "1");
        EventBus.getDefault().post(new LoginStateEvent(true)); // as the account form does once it has saved one
        // labelFive hides once the screen has loaded the new default account.
        waitUntil("the new account", () -> withdraw.binding.labelFive.getVisibility() == View.GONE);
        withdraw.binding.inputField.setText("20");
        // 20 is above the $15.90 balance, so labelTen shows oi.
        assertEquals("oi", withdraw.binding.labelTen.getText().toString());
        withdraw.binding.labelThirteen.performClick();
        withdraw.binding.inputField.setText("5");
        // 5 is below the $10.0 that labelTen now quotes.
        assertEquals("oh $10.0", withdraw.binding.labelTen.getText().toString());
        assertEquals(View.GONE, withdraw.binding.primaryGroup.getVisibility());
        withdraw.binding.labelThirteen.performClick();
        // dialogShows checks every dialog still showing, so neither refused click left a
        // confirmation open, and the server holds no withdrawal.
        assertFalse(dialogShows("p7"));
        assertEquals(0, withdrawals().size());
    }

    @Test
    public void anAccountPickedWhenNoneIsTheDefaultReplacesTheNoAccountView() {
        String email = logInNewUser();
        String first = addAccount("GB29 6016", "1");
        addAccount("DE89 3704", "0");
        // The first is saved again with its default box unticked, as its edit form sends it.
        getAsUser("/api/auth/send_verify_email_code_to_self");
        // Sent with is_default 0, the update leaves neither account as the default.
        getAsUser("/api/wallet/withdrawal/update_method", "id", first, "withdrawal_option_id", "1", "account", "GB29 6016",
                "recipient_name", "Ann Lee", "is_default", "0", "email_code", server.lastMailedCode(email));
        tap(openAccountTab("$0.00").findViewById(R.id.withdrawItem));
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        // labelFive shows while there is no default account.
        waitUntil("no default account", () -> withdraw.binding.labelFive.getVisibility() == View.VISIBLE);
        withdraw.binding.divider.performClick();
        RecyclerView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.rp);
        waitUntil("the account picker", () -> textsOf(accounts).contains("Bank account(DE89 3704)"));
        rowWith(accounts, "Bank account(DE89 3704)").performClick();
        // Picking an account hides labelFive and shows secondaryGroup in its place.
        assertEquals(View.GONE, withdraw.binding.labelFive.getVisibility());
        assertEquals(View.VISIBLE, withdraw.binding.secondaryGroup.getVisibility());
        assertEquals("Bank account(DE89 3704)", withdraw.binding.labelFour.getText().toString());
    }

    @Test
    public void theServerRefusesAWithdrawalTheBalanceNoLongerCovers() {
        logInNewUser();
        earnCashback();
        String method = addAccount("GB29 6016", "1");
        tap(openAccountTab("$15.90").findViewById(R.id.withdrawItem));
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        waitUntil("the default account", () -> withdraw.binding.labelFive.getVisibility() == View.GONE);
        // Withdrawing 10 directly through the server leaves $5.90 while the screen still shows
        // $15.90, so the 12 entered next passes the screen's own check.
        getAsUser("/api/user/apply_withdraw", "amount", "10", "withdrawal_method_id", method);
        withdraw.binding.inputField.setText("12");
        withdraw.binding.labelThirteen.performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "le");
        // Only the server's reply refuses it, and its message arrives as a toast.
        waitUntil("the server's message", () -> "The amount is more than your balance".equals(lastToast()));
        assertFalse(withdraw.isFinishing());
        // The one withdrawal on record is the 10 made directly.
        assertEquals(1, withdrawals().size());
    }

    @Test
    public void aWithdrawalAccountAddedShowsInTheList() {
        String email = logInNewUser();
        tap(openAccountTab("$0.00").findViewById(R.id.walletPanel));
        tap(next(WalletActivity.class).binding.thirdImage);
        AccountListActivity list = next(AccountListActivity.class);
        rowWith(list.binding.recyclerView, "add_account").performClick();
        WithdrawAccountActivity form = next(WithdrawAccountActivity.class);
        // The form's private options list is read by reflection; it fills once the server's
        // withdrawal options arrive, and the picker opened next would be empty before that.
        waitUntil("the withdrawal options", () -> !ReflectionHelpers.<List<?>>getField(form, "options").isEmpty());
        form.binding.optionText.performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class)).setValue(1);
        tapText(picker, "as");
        assertEquals("E-wallet", form.binding.optionText.getText().toString());
        form.binding.accountInput.setText("ann@pay.example");
        form.binding.nameInput.setText("Ann Lee");
        form.binding.sendCodeButton.performClick();
        // After a send the button counts down as digits followed by s, which shows the code
        // request went out.
        waitUntil("the mailed code", () -> form.binding.sendCodeButton.getText().toString().matches("\\d+s"));
        form.binding.codeInput.setText(server.lastMailedCode(email));
        form.binding.submitButton.performClick();
        waitUntil("the saved account", form::isFinishing);
        // The list screen, still alive behind the form, refreshes and shows the new account.
        waitUntil("the list", () -> textsOf(list.binding.recyclerView).contains("E-wallet(ann@pay.example)\no5 $1\nis_default"));
        assertEquals("ann@pay.example", methods().get(0).getAsJsonObject().get("account").getAsString());
    }

    @Test
    public void editingAnAccountCanMakeItTheDefaultAndDeletingRemovesIt() {
        String email = logInNewUser();
        addAccount("GB29 6016", "1");
        addAccount("DE89 3704", "0");
        tap(openAccountTab("$0.00").findViewById(R.id.walletPanel));
        tap(next(WalletActivity.class).binding.thirdImage);
        AccountListActivity list = next(AccountListActivity.class);
        // GB29 6016 is listed first as the default with a delete control, while DE89 3704 shows
        // only edit.
        waitUntil("the accounts", () -> textsOf(list.binding.recyclerView).contains("Bank account(GB29 6016)\no5 $2\nis_default\nedit\ndelete\n"
                + "Bank account(DE89 3704)\no5 $2\nedit"));
        tap(rowWith(list.binding.recyclerView, "DE89 3704").findViewById(R.id.editButton));
        WithdrawAccountActivity form = next(WithdrawAccountActivity.class);
        assertEquals("DE89 3704", form.binding.accountInput.getText().toString());
        // The form opens filled in from the account being edited.
        assertFalse(form.binding.defaultCheck.isChecked());
        form.binding.defaultCheck.setChecked(true);
        form.binding.sendCodeButton.performClick();
        waitUntil("the mailed code", () -> form.binding.sendCodeButton.getText().toString().matches("\\d+s"));
        form.binding.codeInput.setText(server.lastMailedCode(email));
        form.binding.submitButton.performClick();
        waitUntil("the saved account", form::isFinishing);
        // Saving with the box ticked makes DE89 3704 the default.
        waitUntil("the new default", () -> textsOf(list.binding.recyclerView).contains("Bank account(DE89 3704)\no5 $2\nis_default"));

        rowWith(list.binding.recyclerView, "GB29 6016").findViewById(R.id.deleteButton).performClick();
        waitUntil("the deletion", () -> !textsOf(list.binding.recyclerView).contains("GB29 6016"));
        assertEquals("Account deleted", lastToast());
        JsonArray left = methods();
        assertEquals(1, left.size());
        // The account left is DE89 3704, which stays the default.
        assertEquals("1", left.get(0).getAsJsonObject().get("is_default").getAsString());
    }

    @Test
    public void theServerRefusesAnAccountWithAWrongEmailCode() {
        logInNewUser();
        WithdrawAccountActivity form = launch(WithdrawAccountActivity.class, new Intent(app, WithdrawAccountActivity.class)).get();
        waitUntil("the withdrawal options", () -> !ReflectionHelpers.<List<?>>getField(form, "options").isEmpty());
        form.binding.optionText.performClick();
        // Tapping as without moving the picker keeps its current option.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "as");
        form.binding.accountInput.setText("GB29 6016");
        form.binding.nameInput.setText("Ann Lee");
        // No code was requested for this user, so the server refuses this one.
        form.binding.codeInput.setText("000000");
        form.binding.submitButton.performClick();
        waitUntil("the server's message", () -> "The e-mail verification code is wrong".equals(lastToast()));
        assertFalse(form.isFinishing());
        // The refused form stays open and the server holds no account.
        assertEquals(0, methods().size());
    }

    // ---- helpers ----

    /** A received order of two $159 totes: the server pays 5% cashback, $15.90, into the wallet. Returns the order number. */
    private String earnCashback() {
        // The address lets the order in receiveOrder be created.
        getAsUser("/api/address/add", "first_name", "Ann", "last_name", "Lee", "country_id", "1", "state_id", "1", "city", "Springfield",
                "address", "1 Main Street", "post_code", "90001", "phone", "5550100");
        return receiveOrder("1302", 2);
    }

    /** Orders, pays for (on the billing service's word) and receives the items: 5% of the amount comes back as cashback. */
    private String receiveOrder(String sku, int quantity) {
        getAsUser("/api/cart/add", "sku_id", sku, "quantity", String.valueOf(quantity));
        // The reply's order_id is used to mark payment and its order_num to confirm receipt.
        JsonObject order = getAsUser("/api/order/create", "checkout_type", "1", "pay_id", "1").getAsJsonObject("data");
        // The order is marked paid on the server before receipt is confirmed.
        server.markOrderPaid(order.get("order_id").getAsString());
        // Confirming receipt follows payment; the order number is returned for the record checks.
        getAsUser("/api/user/confirm_order_goods", "order_number", order.get("order_num").getAsString());
        return order.get("order_num").getAsString();
    }

    /** Saves a bank account for the user through the server's endpoints, with the code mailed to the user. Returns its id. */
    private String addAccount(String account, String isDefault) {
        getAsUser("/api/auth/send_verify_email_code_to_self");
        // The user's email is read from the server so that the last code mailed to it can be
        // looked up.
        String email = getAsUser("/api/auth/me").getAsJsonObject("data").get("email").getAsString();
        // withdrawal_option_id 1 is the option the screens show as Bank account(...).
        return getAsUser("/api/wallet/withdrawal/add_method", "withdrawal_option_id", "1", "account", account, "recipient_name", "Ann Lee",
                "is_default", isDefault, "email_code", server.lastMailedCode(email)).getAsJsonObject("data").get("id").getAsString();
    }

    private JsonArray withdrawals() {
        // Only page 1 is read, enough for the few withdrawals these tests make.
        return getAsUser("/api/user/withdrawals_list", "page", "1").getAsJsonObject("data").getAsJsonArray("data");
    }

    private JsonArray methods() {
        return getAsUser("/api/user/withdrawal_method").getAsJsonObject("data").getAsJsonArray("data");
    }

    /**
     * Searches depth-first in child order: returns root itself if it is of the type, otherwise the
     * first matching descendant, or null if none.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean dialogShows(String text) {
        // getShownDialogs also lists dialogs shown earlier, so isShowing keeps only those still
        // open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && textsOf(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The app from its start, on the account tab, once the wallet panel shows the balance. */
    private MainActivity openAccountTab(String balance) {
        // A null intent launches MainActivity as the app's own start would.
        MainActivity main = launch(MainActivity.class, null).get();
        // Child 4 of the content view is the account tab.
        main.binding.content.getChildAt(4).performClick();
        waitUntil("the wallet panel", () -> balance.equals(((TextView) main.findViewById(R.id.walletAmountText)).getText().toString()));
        return main;
    }

    /** A user's tap, past the fast-click guard. */
    private static void tap(View view) {
        // Zeroing the static last_click_time makes the guard treat this as the first tap, so quick
        // consecutive taps in a test are not dropped.
        ReflectionHelpers.setStaticField(CommonUtils.class, "last_click_time", 0L);
        view.performClick();
    }

    /** The screen of this class that the app asked to start, started as the system would. */
    private <T extends Activity> T next(Class<T> screen) {
        // Intents for other screens are taken off the queue and skipped, so a later call cannot
        // find them.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(screen.getName())) {
                return launch(screen, started).get();
            }
        }
        // No matching intent left on the queue means the screen was never asked for.
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    private static View firstPage(WalletActivity wallet) {
        // The wallet's first fragment is taken as the pager's first page, which holds the records
        // list.
        return wallet.getSupportFragmentManager().getFragments().get(0).getView();
    }
}
