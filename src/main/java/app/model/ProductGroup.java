/*
 * A named group of products that Android can pass through a Parcel. writeToParcel writes the name
 * and then the product list as a typed list. The Parcel constructor reads them back in that same
 * order, rebuilding each item through ProductListBean.CREATOR. Each ProductListBean writes a
 * presence byte before its optional id, then its image and name, and reads them back in the same
 * order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductGroup implements Parcelable {

    private String name;
    private List<ProductListBean> product_list;

    /**
     * Reads must follow the write order in writeToParcel exactly; changing a field on only one
     * side would misread every value after it.
     */
    protected ProductGroup(Parcel in) {
        name = in.readString();
        // Uses the item CREATOR, so each element is rebuilt through the ProductListBean Parcel
        // constructor.
        product_list = in.createTypedArrayList(ProductListBean.CREATOR);
    }

    public static final Creator<ProductGroup> CREATOR = new Creator<ProductGroup>() {
        @Override
        public ProductGroup createFromParcel(Parcel in) {
            return new ProductGroup(in);
        }

        @Override
        public ProductGroup[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ProductGroup[size];
        }
    };

    public String getName() {
        return name;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(product_list);
    }

    public static class ProductListBean implements Parcelable {

        private Integer id;
        private String image;
        private String product_name;

        protected ProductListBean(Parcel in) {
            // A leading byte marks whether the id is present
            if (in.readByte() == 0) {
                id = null;
            } else {
                // Example: a byte of 1 followed by 42 gives id 42, while a byte of 0 gives null
                // and no int is read.
                id = in.readInt();
            }
            image = in.readString();
            product_name = in.readString();
        }

        public static final Creator<ProductListBean> CREATOR = new Creator<ProductListBean>() {
            @Override
            public ProductListBean createFromParcel(Parcel in) {
                return new ProductListBean(in);
            }

            @Override
            public ProductListBean[] newArray(int size) {
                return new ProductListBean[size];
            }
        };

        public Integer getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // For a null id, writes byte 0 with no int; otherwise writes byte 1 and then the int,
            // matching what the Parcel constructor reads.
            if (id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(id);
            }
            dest.writeString(image);
            dest.writeString(product_name);
        }
    }
}
