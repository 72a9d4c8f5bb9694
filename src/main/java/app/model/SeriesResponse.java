/*
 * Gson model of a brand page. It does not extend BaseResponse, and its series items reuse the
 * CategoryResponse.DataBean type.
 */
package app.model;

import java.util.List;

/**
 * A brand page: its name, text, picture and series.
 */
public class SeriesResponse {
    private String name;
    private String desc;
    private String localUrl;
    private List<CategoryResponse.DataBean> series;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public List<CategoryResponse.DataBean> getSeries() {
        return series;
    }
}
