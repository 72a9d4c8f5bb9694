/*
 * Drives the address list and the address form on the test server through Robolectric, then checks
 * each result twice: on screen, and in the address list the API returns. Each test logs in a new
 * user, so the server holds no addresses for that user at the start. A picker may show a loading
 * dialog before the dialog with its wheel, so pick() keeps tapping the row, letting replies land
 * between taps, until a dialog holding a NumberPicker is showing. The list puts an add row at
 * position 0, so addresses start at row 1, and an item count of 1 means no addresses.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.heelsonline.pumps.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

public class AddressBookTest extends AppTest {

    /**
     * Reads what the server has really stored for the current user, found under data.data of the
     * reply, so checks do not rest on what the screen shows.
     */
    private JsonArray serverAddresses() {
        return getAsUser("/api/address/list").getAsJsonObject("data").getAsJsonArray("data");
    }

    /**
     * Depth-first search that returns the first NumberPicker in a view tree, or null when there is
     * none; the instanceof test sits in the loop condition, so a view that is not a ViewGroup ends
     * the loop at once.
     */
    private static NumberPicker wheelIn(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheelIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a picker by tapping its row (again while its list loads), chooses the label and confirms. */
    private static void pick(View row, String label) {
        // Each round first lets pending replies land, then either finds the wheel dialog and
        // stops, or taps the row again; returning false makes waitUntil try another round.
        waitUntil("the picker", () -> {
            // A tap whose answer is still on its way would open the picker a second time later.
            waitForReplies();
            Dialog d = ShadowDialog.getLatestDialog();
            // The loading dialog may show first: wait for the one with the wheel.
            if (d != null && d.isShowing() && wheelIn(d.getWindow().getDecorView()) != null) {
                return true;
            }
            row.performClick();
            return false;
        });
        // The wait above ended on this very dialog, so the latest dialog here is the one holding
        // the wheel.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = wheelIn(root);
        // setValue takes a value, not an index, so this relies on the wheel's values starting at
        // 0; the label must be one of the displayed values, or indexOf yields -1.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(label));
        tapText(root, root.getContext().getString(R.string.as));
    }

    /** Taps the list's add row and chooses a country and a state in the form it opens. */
    private AddressEditActivity openFormWithPlace(AddressListActivity list) {
        // The "add" row stands above the addresses.
        waitUntil("the list's add row", () -> rowAt(list.binding.recyclerView, 0) != null);
        // The tap only records the intent to start the form and does not run it, so the next two
        // lines fetch that intent and launch the form themselves.
        tapText(list.binding.recyclerView, list.getString(R.string.add_address));
        Intent next = shadowOf(app).getNextStartedActivity();
        AddressEditActivity form = launch(AddressEditActivity.class, next).get();
        // The country is picked first because the state picker lists the states of the chosen
        // country.
        pick(form.binding.relativeLayout1, "United Kingdom");
        pick(form.binding.relativeLayout2, "Wales");
        return form;
    }

    @Test
    public void addedAddressIsListedAndDeletingRemovesIt() {
        logInNewUser();
        ActivityController<AddressListActivity> controller = launch(AddressListActivity.class, null);
        AddressListActivity list = controller.get();
        AddressEditActivity form = openFormWithPlace(list);
        // The field bindings are numbered, not named: as the expected list line below shows,
        // editText1 holds the city and editText6 the post code.
        form.binding.editText2.setText("Ann");
        form.binding.editText3.setText("Lee");
        form.binding.editText4.setText("5551234");
        form.binding.editText5.setText("1 High Street");
        form.binding.editText6.setText("CF10");
        form.binding.editText1.setText("Cardiff");
        tapText(form.binding.getRoot(), form.getString(R.string.account_save));
        // Saving finishes the form, and the server is read only after that; the new address is the
        // first one it lists.
        waitUntil("the form to close", form::isFinishing);
        assertEquals("Wales", serverAddresses().get(0).getAsJsonObject().get("state_name").getAsString());

        // Pausing and resuming the list, as coming back from the form does, makes it load the
        // addresses again.
        controller.pause().resume();
        // The expected line joins street, city, post code, state and country in that order.
        waitUntil("the address in the list", () -> textsOf(list.binding.recyclerView).contains("1 High Street, Cardiff, CF10, Wales, United Kingdom"));
        // Row 0 is the add row, so the single address sits at row 1.
        View row = rowAt(list.binding.recyclerView, 1);
        assertNotNull(((ImageView) row.findViewById(R.id.it)).getDrawable());
        ImageView delete = row.findViewById(R.id.ir);
        assertNotNull(delete.getDrawable());
        delete.performClick();
        // A count of 1 leaves only the add row, and the server must then list no addresses either.
        waitUntil("the row to go", () -> list.binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(0, serverAddresses().size());
    }

    @Test
    public void formRefusesAMissingCountryThenAnEmptyNameAndSendsNothing() {
        logInNewUser();
        AddressEditActivity form = launch(AddressEditActivity.class, new Intent(app, AddressEditActivity.class)).get();
        // Tapped before anything is picked, this must stop at a toast and send no request.
        form.binding.textView1.performClick();
        waitForReplies();
        assertEquals(form.getString(R.string.ah), lastToast());
        pick(form.binding.relativeLayout1, "Germany");
        pick(form.binding.relativeLayout2, "Berlin");
        // Only the last name is filled, so the second refusal comes after the country and state
        // have passed.
        form.binding.editText3.setText("Lee");
        form.binding.textView1.performClick();
        waitForReplies();
        assertEquals(form.getString(R.string.al), lastToast());
        // Neither refused tap may have reached the server.
        assertEquals(0, serverAddresses().size());
    }

    @Test
    public void pickedCountrySetsTheAreaCodeAndANewCountryClearsTheState() {
        logInNewUser();
        AddressEditActivity form = launch(AddressEditActivity.class, new Intent(app, AddressEditActivity.class)).get();
        pick(form.binding.relativeLayout1, "United Kingdom");
        // textView3 shows the chosen country and textView2 its area code.
        assertEquals("United Kingdom", form.binding.textView3.getText().toString());
        assertEquals("+44", form.binding.textView2.getText().toString());
        pick(form.binding.relativeLayout2, "Scotland");
        assertEquals("Scotland", form.binding.textView4.getText().toString());
        pick(form.binding.relativeLayout1, "France");
        assertEquals("+33", form.binding.textView2.getText().toString());
        // Changing the country empties the state, since the old state does not belong to the new
        // country.
        assertEquals("", form.binding.textView4.getText().toString());
        // Lets the new country's replies finish before its state picker is opened.
        waitForReplies();
        pick(form.binding.relativeLayout2, "Provence");
        assertEquals("Provence", form.binding.textView4.getText().toString());
    }

    /**
     * Creates an address through the API without going through the screens; an empty id asks for a
     * new address, and isDefault is sent as "1" or "0".
     */
    private void addOnServer(String city, String isDefault) {
        getAsUser("/api/address/add", "id", "", "first_name", "Ann", "last_name", "Lee", "country_id", "1", "state_id", "2",
                "city", city, "address", "1 Main St", "post_code", "10001", "phone", "5551234", "is_default", isDefault);
    }

    @Test
    public void editingAnAddressFromItsBadgeSavesItAndCanMakeItTheDefault() {
        logInNewUser();
        addOnServer("Albany", "1");
        addOnServer("Buffalo", "0");
        AddressListActivity list = launch(AddressListActivity.class, null).get();
        // Three items are the add row plus the two addresses, with Albany at row 1 and Buffalo at
        // row 2.
        waitUntil("two addresses", () -> list.binding.recyclerView.getAdapter().getItemCount() == 3);
        // The tap on this row's image leads to a form prefilled with Buffalo's city.
        rowAt(list.binding.recyclerView, 2).findViewById(R.id.it).performClick();
        AddressEditActivity form = launch(AddressEditActivity.class, shadowOf(app).getNextStartedActivity()).get();
        assertEquals("Buffalo", form.binding.editText1.getText().toString());
        // Lets the form's pending replies land before any field is changed.
        waitForReplies();
        form.binding.editText1.setText("Rochester");
        // Checking radioButton2 is what makes the address the default in the saved result.
        form.binding.radioButton2.setChecked(true);
        form.binding.textView1.performClick();
        waitUntil("the form to close", form::isFinishing);
        JsonArray saved = serverAddresses();
        // There are still two addresses, so the save edited Buffalo in place; the edited address,
        // now the default, is listed first.
        assertEquals(2, saved.size());
        assertEquals("Rochester", saved.get(0).getAsJsonObject().get("city").getAsString());
        assertEquals("1", saved.get(0).getAsJsonObject().get("is_default").getAsString());
    }
}
