/*
 * Gson model of a country or state list, read from the country_list member. Its items also serve
 * as picker wheel entries.
 */
package app.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Countries, or the states of one country.
 */
public class CountryListResponse extends BaseResponse {
    private List<CountryListBean> country_list;

    public List<CountryListBean> getCountry_list() {
        return country_list;
    }

    public static class CountryListBean implements IPickerViewData {
        private Integer id;
        private String name;
        private String area_code;
        private String country_code;
        /**
         * The codes are kept as text, so leading zeros or a plus sign stay exactly as sent.
         */
        private String state_code;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getArea_code() {
            return area_code;
        }

        public String getCountry_code() {
            return country_code;
        }

        public String getState_code() {
            return state_code;
        }

        @Override
        public String getPickerViewText() {
            // The picker wheel shows each item by its name.
            return name;
        }
    }
}
