/*
 * Receives the country list for checkout, refills the activity's states list and opens the state
 * picker.
 */
package app.ui;

import android.view.View;

import com.heelsonline.pumps.R;

import app.api.ObjectCallback;
import app.cache.ToastHelper;
import app.model.CountryListResponse;

class CountryListCallback extends ObjectCallback<CountryListResponse> {
    final CheckoutActivity activity;

    CountryListCallback(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(CountryListResponse fm) {
        // A null response only resets the arrow icon and hides the loading view.
        if (fm == null) {
            activity.binding.countryArrow.setImageResource(R.mipmap.ct);
            activity.loadingView.setVisibility(View.GONE);
        } else {
            activity.states.clear();
            activity.states.addAll(fm.getCountry_list());
            // An empty list shows a toast and returns before the arrow or loading view change, so
            // both keep their previous state.
            if (activity.states.size() == 0) {
                ToastHelper.showLongToastResId(R.string.cs);
                return;
            }
            activity.binding.countryArrow.setImageResource(R.mipmap.cv);
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.runShowStatePicker();
        }
    }
}
