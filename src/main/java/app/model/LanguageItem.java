/*
 * Gson model that is also Parcelable, so an item can be put into an Intent or Bundle and rebuilt
 * on the other side.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A currency or a language the shop offers.
 */
public class LanguageItem implements Parcelable {
    private String id;
    private String name;
    private String code;
    private String abbreviation;
    private String symbol;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. A field added to one must
     * be added to the other at the same place.
     */
    protected LanguageItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        code = in.readString();
        abbreviation = in.readString();
        symbol = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild items from a parcel.
     */
    public static final Creator<LanguageItem> CREATOR = new Creator<LanguageItem>() {
        @Override
        public LanguageItem createFromParcel(Parcel in) {
            return new LanguageItem(in);
        }

        @Override
        public LanguageItem[] newArray(int size) {
            return new LanguageItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(abbreviation);
        dest.writeString(symbol);
    }
}
