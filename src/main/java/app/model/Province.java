/*
 * Describes a province with its cities, each city holding a list of area names, forming a
 * province, city, area tree. Province implements IPickerViewData so a picker shows its name as the
 * row text, while CityBean only stores data. The city list lives in the field city, reached
 * through getCityList and setCityList.
 */
package app.model;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class Province implements IPickerViewData {

    private String name;
    private List<CityBean> city;


    public List<CityBean> getCityList(){ return city; }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {
        private String name;

        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
