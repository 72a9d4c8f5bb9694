/*
 * Response model carrying a list of content pages that can travel through an Android Parcel; only
 * the page list is written and read. String constants name the page identifiers, and PageListBean
 * holds each page's id, title, content and identification. Each writeToParcel must match its
 * Parcel constructor's read order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class PageResponse extends BaseResponse implements Parcelable {


    /**
     * Source-retention marker annotation with no elements; it is discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ABOUT_MARK {

    }

    //条款政策（关于）
    public static final String TERMS_POLICY = "terms-policy";
    //隐私政策（关于)
    public static final String PRIVACY_POLICY = "privacy-policy";
    //支付方式（关于）
    public static final String METHODS_PAYMENT = "methods-payment";
    //为什么选择我们(关于)
    public static final String WHYUS_ABOUTUS = "whyus-aboutus";
    //关于我们(关于)
    public static final String US_ABOUTUS = "us-aboutus";

    //配送服务（关于)
    public static final String SHIPPING_SERVICE = "shipping-service";
    //退货政策（服务)
    public static final String RETURNS_POLICY = "returns-policy";
    //密码保证（服务)
    public static final String GUARANTEE_POLICY = "guarantee-policy";
    //商品保证（服务)
    public static final String ITEMCONDITION_SERVICE = "itemcondition-service";

    //付款服务（关于)
    public static final String PAYMENT_SERVICE = "payment-service";
    //退货服务（服务)
    public static final String RETURN_SERVICE = "return-service";
    //物流运输
    public static final String LOGISTICS_SHIPPING = "logistics-shipping";


    /**
     * The page list travels as a typed list, while its getter and setter use the name page_list.
     */
    private List<PageListBean> data;

    /**
     * Rebuilds the list through PageListBean.CREATOR, mirroring writeTypedList in writeToParcel; a
     * list written as null comes back as null.
     */
    protected PageResponse(Parcel in) {
        data = in.createTypedArrayList(PageListBean.CREATOR);
    }

    public List<PageListBean> getPage_list() {
        return data;
    }

    public void setPage_list(List<PageListBean> data) {
        this.data = data;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    /**
     * One page entry. The constructor leaves identification null until setIdentification or
     * unparcelling fills it in.
     */
    public static class PageListBean implements Parcelable {

        private Integer id;
        private String title;
        private String content;
        private String identification;

        public PageListBean(Integer id, String title, String content) {
            this.id = id;
            this.title = title;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public Integer getId() {
            return id;
        }

        public String getIdentification() {
            return identification;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIdentification(String identification) {
            this.identification = identification;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id goes out as a marker byte, 0 for null or 1 followed by the int, so that null
            // survives the round trip.
            if (id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.id);
            }
            // title, content and identification follow in this order, which the Parcel constructor
            // repeats.
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.identification);
        }

        /**
         * Reads the id marker and then the three strings in write order.
         */
        protected PageListBean(Parcel in) {
            if (in.readByte() == 0) {
                id = null;
            } else {
                id = in.readInt();
            }
            this.title = in.readString();
            this.content = in.readString();
            this.identification = in.readString();
        }

        /**
         * Android uses this to rebuild pages, including the elements read by createTypedArrayList
         * in PageResponse.
         */
        public static final Creator<PageListBean> CREATOR = new Creator<PageListBean>() {
            @Override
            public PageListBean createFromParcel(Parcel source) {
                return new PageListBean(source);
            }

            @Override
            public PageListBean[] newArray(int size) {
                return new PageListBean[size];
            }
        };
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild a whole PageResponse and to allocate arrays of it.
     */
    public static final Creator<PageResponse> CREATOR = new Creator<PageResponse>() {
        @Override
        public PageResponse createFromParcel(Parcel source) {
            return new PageResponse(source);
        }

        @Override
        public PageResponse[] newArray(int size) {
            return new PageResponse[size];
        }
    };
}
