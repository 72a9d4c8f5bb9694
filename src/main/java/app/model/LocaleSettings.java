/*
 * Carries two lists of LanguageItem, one for currencies and one for languages, and passes them
 * between Android components as a Parcel written and read in the order currency then language.
 * getDataSize measures the total length of the language names.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class LocaleSettings implements Parcelable {

    private List<LanguageItem> currency;
    private List<LanguageItem> language;

    public List<LanguageItem> getCurrency() {
        return currency;
    }

    public int getDataSize(){
        // Concatenates every language item's name and takes the length, so names "English" and
        // "Deutsch" give 7 + 7 = 14, and a null name adds the four characters of "null". The
        // language list must be set, or the loop throws NullPointerException.
        StringBuilder s = new StringBuilder();
        for (LanguageItem item: language){
            s.append(item.getName());
        }
        int size = s.toString().length();
        LogUtils.i("Language Size: "+size);
        return size;
    }

    public List<LanguageItem> getLanguage() {
        return language;
    }

    public void setCurrency(List<LanguageItem> currency) {
        this.currency = currency;
    }

    public void setLanguage(List<LanguageItem> language) {
        this.language = language;
    }

    /* Parcelable API */

    protected LocaleSettings(Parcel in) {
        currency = in.createTypedArrayList(LanguageItem.CREATOR);
        language = in.createTypedArrayList(LanguageItem.CREATOR);
    }

    public static final Creator<LocaleSettings> CREATOR = new Creator<LocaleSettings>() {
        @Override
        public LocaleSettings createFromParcel(Parcel in) {
            return new LocaleSettings(in);
        }

        @Override
        public LocaleSettings[] newArray(int size) {
            return new LocaleSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(currency);
        dest.writeTypedList(language);
    }
}
