/*
 * Shares its item type with WithdrawOptionResponse, so option list entries and the user's accounts
 * use one DataBean class.
 */
package app.model;

import java.util.List;

/**
 * The withdrawal methods a new account can use.
 */
public class WithdrawOptionListResponse extends BaseResponse {
    private List<WithdrawOptionResponse.DataBean> data;

    public List<WithdrawOptionResponse.DataBean> getData() {
        return data;
    }
}
