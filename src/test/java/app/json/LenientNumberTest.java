package app.json;

import static org.junit.Assert.assertEquals;

import app.json.adapter.IntegerAdapter;
import app.model.WithdrawalInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.junit.Test;

public class LenientNumberTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(int.class, new IntegerAdapter())
            .registerTypeAdapter(Integer.class, new IntegerAdapter())
            .create();

    @Test
    public void numbersSentAsTextParseIntoIntFields() {
        assertEquals(50, gson.fromJson("{\"min_withdrawal_amount\":\"50\"}", WithdrawalInfo.class).getMin_withdrawal_amount());
        assertEquals(0, gson.fromJson("{\"min_withdrawal_amount\":\"\"}", WithdrawalInfo.class).getMin_withdrawal_amount());
        assertEquals(2, gson.fromJson("{\"min_withdrawal_amount\":\"2.5\"}", WithdrawalInfo.class).getMin_withdrawal_amount());
    }
}
