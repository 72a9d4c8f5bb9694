/*
 * Wraps a list of ProductGroup as a Parcelable response. Only the list is written to the Parcel,
 * and reading rebuilds it with ProductGroup.CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupedListData extends BaseResponse implements Parcelable {
    private List<ProductGroup> data;

    public static final Creator<GroupedListData> CREATOR = new Creator<GroupedListData>() {
        @Override
        public GroupedListData createFromParcel(Parcel in) {
            return new GroupedListData(in);
        }

        @Override
        public GroupedListData[] newArray(int size) {
            return new GroupedListData[size];
        }
    };

    protected GroupedListData(Parcel in) {
        // Mirrors writeToParcel: writeTypedList there pairs with createTypedArrayList here, which
        // returns a new list, or null if a null list was written.
        data = in.createTypedArrayList(ProductGroup.CREATOR);
    }

    public List<ProductGroup> getDataList() {
        return data;
    }

    public void setDataList(List<ProductGroup> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }
}
