/*
 * Checks that the shared Gson reads an int field sent as a JSON string: "50" gives 50, an empty
 * string gives 0, and "2.5" gives 2, dropping the fraction.
 */
package app.json;

import static org.junit.Assert.assertEquals;

import app.gson.GsonProvider;
import app.model.WithdrawalInfo;
import com.google.gson.Gson;
import org.junit.Test;

public class LenientNumberTest {

    private final Gson gson = GsonProvider.getGson();

    @Test
    public void numbersSentAsTextParseIntoIntFields() {
        assertEquals(50, gson.fromJson("{\"min_withdrawal_amount\":\"50\"}", WithdrawalInfo.class).getMin_withdrawal_amount());
        assertEquals(0, gson.fromJson("{\"min_withdrawal_amount\":\"\"}", WithdrawalInfo.class).getMin_withdrawal_amount());
        assertEquals(2, gson.fromJson("{\"min_withdrawal_amount\":\"2.5\"}", WithdrawalInfo.class).getMin_withdrawal_amount());
    }
}
