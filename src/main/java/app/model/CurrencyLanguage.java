/*
 * Holds one currency entry and one language entry, each as an id or code plus a display string,
 * and lets that record travel between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must handle the four strings in the same order, since a Parcel carries no field
 * names.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrencyLanguage  implements Parcelable {
    private String currency_id;
    private String currency;
    private String language_code;
    private String language;

    public String getCurrency() {
        return currency;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public CurrencyLanguage(){}

    /* Parcelable API */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is currency, currency_id, language, language_code, which differs from
        // the field declaration order. The Parcel constructor reads in this same order, so
        // reordering one side alone would swap values between fields.
        dest.writeString(this.currency);
        dest.writeString(this.currency_id);
        dest.writeString(this.language);
        dest.writeString(this.language_code);
    }

    public static final Creator<CurrencyLanguage> CREATOR = new Creator<CurrencyLanguage>() {
        @Override
        public CurrencyLanguage createFromParcel(Parcel in) {
            return new CurrencyLanguage(in);
        }

        @Override
        public CurrencyLanguage[] newArray(int size) {
            return new CurrencyLanguage[size];
        }
    };

    /**
     * Called only by CREATOR, to rebuild an instance from what writeToParcel wrote.
     */
    protected CurrencyLanguage(Parcel in) {
        this.currency = in.readString();
        this.currency_id = in.readString();
        this.language = in.readString();
        this.language_code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
