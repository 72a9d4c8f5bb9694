/*
 * Edits or creates a shipping address using a form of name, phone, street, post code and city
 * fields, plus a country and a state chosen from two wheel pickers. When an "address" extra is
 * present, initView fills the form, and loadCountries later turns the stored country and province
 * ids into list positions. Otherwise initData restores the last used country and state positions
 * from AppPrefs. Choosing a country loads that country's state list through ApiClient, and
 * choosing a state saves the pair of positions back to AppPrefs. onSaveClick checks every input,
 * then sends an add or an update request and closes the screen on a non-null response.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.heelsonline.pumps.R;

import java.util.ArrayList;

import app.binding.AddressFormBinding;
import app.model.AddressListResponse;
import app.model.BaseResponse;
import app.model.CountryListResponse;
import app.model.Province;

import com.contrarywind.view.WheelView;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.cache.AppPrefs;
import app.cache.ToastHelper;
import app.api.ApiClient;
import app.api.ObjectCallback;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class AddressEditActivity extends BaseActivity<AddressFormBinding> {

    private ArrayList<Province> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Countries from getCountryList, in server order; selectedCountry and countryPos are indexes
     * into this list and only mean something once it has loaded.
     */
    private ArrayList<CountryListResponse.CountryListBean> countries = new ArrayList<>();
    /**
     * States of the currently selected country, filled by getStateList; empty until that request
     * returns, and cleared whenever a different country is picked.
     */
    private ArrayList<CountryListResponse.CountryListBean> provinces = new ArrayList<>();

    /**
     * Both pickers are built on first use and then reused, so builder options such as the starting
     * row apply only to that first build.
     */
    private OptionsPickerView countryPicker;
    private OptionsPickerView provincePicker;

    /**
     * -1 means nothing chosen yet; onProvinceClick and onSaveClick stop with a toast while the
     * value they need is still -1.
     */
    private int selectedCountry = -1;
    private int selectedProvince = -1;
    /**
     * Starting wheel rows for the pickers, taken from the saved zone or the edit-mode lookup, and
     * set to the chosen pair after each state pick.
     */
    private int countryPos = 0;
    private int provincePos = 0;
    private boolean initialLoad = true;
    private int defaultType = 1;
    private AddressListResponse.AddresslistBean address;
    /**
     * Dialing prefix of the chosen country, kept with a leading "+".
     */
    private String areaCode = "";

    @Override
    protected AddressFormBinding createBinding() {
        return AddressFormBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListeners() {
        binding.relativeLayout1.setOnClickListener(this::onCountryClick);
        binding.relativeLayout2.setOnClickListener(this::onProvinceClick);
        binding.textView1.setOnClickListener(this::onSaveClick);

    }

    private void onCountryClick(View v) {
        // 获取国家数据
        if (countries.size() == 0) {
            // Countries have not arrived yet, so this tap only starts the request; the picker
            // opens on a later tap once the list is filled.
            loadCountries();
            return;
        }
        // This icon changes while the picker is open and is set back to R.mipmap.d3 by the
        // picker's dismiss listener.
        binding.imageView1.setImageResource(R.mipmap.b0);
        showCountryPicker();
    }

    private void onProvinceClick(View v) {
        // States are fetched by country id, so a country must be chosen first.
        if (selectedCountry == -1) {
            ToastHelper.showLongToastResId(R.string.ah);
            return;
        }
        // Provinces is empty on first use or after a country change cleared it, so the list is
        // fetched here and the picker is opened from the callback.
        if (provinces.size() == 0) {

            ApiClient.getInstance().getStateList(context, "" + countries.get(selectedCountry).getId(), new ObjectCallback<CountryListResponse>() {
                @Override
                public void onSuccess(CountryListResponse countryResponse) {
                    // A null response resets the icon and opens nothing.
                    if (countryResponse == null) {
                        binding.imageView2.setImageResource(R.mipmap.b0);
                        return;
                    }
                    provinces.clear();
                    provinces.addAll(countryResponse.getCountry_list());
                    if (provinces.size() == 0) {
                        // A country with no states shows a toast instead of an empty picker.
                        ToastHelper.showLongToastResId(R.string.cs);
                        return;
                    }
                    binding.imageView2.setImageResource(R.mipmap.b0);
                    showProvincePicker();
                }
            });
            return;
        }
        binding.imageView2.setImageResource(R.mipmap.b0);
        showProvincePicker();
    }


    /**
     * Validates in a fixed order: country, state, then editText2, editText4, editText3, editText5,
     * editText6 and editText1, stopping at the first missing value with its own toast. With
     * everything present it sends, in this order, first name, last name, country id, state id,
     * city, street, post code, phone and a default flag.
     */
    private void onSaveClick(View v) {
        if (selectedCountry == -1) {
            ToastHelper.showLongToastResId(R.string.ah);
            return;
        }
        if (selectedProvince == -1) {
            ToastHelper.showLongToastResId(R.string.aq);
            return;
        }
        if (TextUtils.isEmpty(binding.editText2.getText())) {
            ToastHelper.showLongToastResId(R.string.al);
            return;
        }
        if (TextUtils.isEmpty(binding.editText4.getText())) {
            ToastHelper.showLongToastResId(R.string.ak);
            return;
        }
        if (TextUtils.isEmpty(binding.editText3.getText())) {
            ToastHelper.showLongToastResId(R.string.aj);
            return;
        }
        if (TextUtils.isEmpty(binding.editText5.getText())) {
            ToastHelper.showLongToastResId(R.string.an);
            return;
        }
        if (TextUtils.isEmpty(binding.editText6.getText())) {
            ToastHelper.showLongToastResId(R.string.ap);
            return;
        }
        if (TextUtils.isEmpty(binding.editText1.getText())) {
            ToastHelper.showLongToastResId(R.string.ag);
            return;
        }

        //提交到服务器
        if (address == null) {
            // New address: the id argument resolves to an empty string because address is null in
            // this branch, and the default flag is "1" when radioButton2 is checked, otherwise
            // "0".
            ApiClient.getInstance().addAddress(context,
                    address == null ? "" : address.getId().toString(), binding.editText2.getText().toString(),
                    binding.editText3.getText().toString(),
                    "" + countries.get(selectedCountry).getId(),
                    "" + provinces.get(selectedProvince).getId(),
                    binding.editText1.getText().toString(),
                    binding.editText5.getText().toString(),
                    binding.editText6.getText().toString(),
                    binding.editText4.getText().toString(),
                    binding.radioButton2.isChecked() ? "1" : "0",
                    new ObjectCallback<BaseResponse>() {
                        @Override
                        protected void onSuccess(BaseResponse baseResponse) {
                            // A null response keeps the screen open; a non-null one shows the
                            // server message and closes the screen.
                            if (baseResponse == null) return;
                            ToastHelper.showToastText(baseResponse.getMsg());
                            finishSelf();
                        }
                    });
        } else {
            // Editing sends the same fields together with the existing address id.
            ApiClient.getInstance().updateAddress(this.context, address.getId().toString(), binding.editText2.getText().toString(),
                    binding.editText3.getText().toString(),
                    "" + countries.get(selectedCountry).getId(),
                    "" + provinces.get(selectedProvince).getId(),
                    binding.editText1.getText().toString(),
                    binding.editText5.getText().toString(), binding.editText6.getText().toString(),
                    binding.editText4.getText().toString(), binding.radioButton2.isChecked() ? "1" : "0", new ObjectCallback<BaseResponse>() {
                        @Override
                        protected void onSuccess(BaseResponse baseResponse) {
                            if (baseResponse == null) return;
                            ToastHelper.showToastText(baseResponse.getMsg());
                            finishSelf();
                        }
                    });
        }
    }

    @Override
    protected void initData() {
        // Only a new address restores the last used zone; address is assigned in initView, so this
        // check depends on initView having run first.
        if (address == null) {
            String savedZone = AppPrefs.getCountryZone(this.context);
            if (savedZone != null && savedZone.contains("_")) {
                String[] arr = savedZone.split("_");
                // The saved zone has the form "countryPos_provincePos", so "3_12" gives countryPos
                // 3 and provincePos 12; only wheel rows are set, and selectedCountry stays -1
                // until the user picks.
                countryPos = Integer.parseInt(arr[0]);
                provincePos = Integer.parseInt(arr[1]);
            }
        }
        loadCountries();
    }

    @Override
    protected void initView() {
        // Fills the form from the Parcelable "address" extra and changes the submit button text to
        // R.string.ae; country and state ids are turned into selections later, in loadCountries.
        if (getIntent().hasExtra("address")) {
            address = getIntent().getParcelableExtra("address");
            if (address != null) {
                binding.editText2.setText(address.getFirst_name());
                binding.editText3.setText(address.getLast_name());
                binding.editText1.setText(address.getCity());
                binding.editText4.setText(address.getContact_number());
                binding.editText6.setText(address.getPost_code());
                binding.editText5.setText(address.getStreet_address());
                binding.textView3.setText(address.getCountry());
                binding.textView4.setText(address.getRegion_state());
                binding.textView2.setText(address.getArea_code());
                // An is_default of "1" checks radioButton2, which onSaveClick reads as the default
                // flag; any other value checks radioButton1.
                binding.radioButton2.setChecked("1".equals(address.getIs_default()));
                binding.radioButton1.setChecked(!"1".equals(address.getIs_default()));
                binding.textView1.setText(getString(R.string.ae));
            }
        }
    }

    /**
     * Replaces countries with the server list. When editing, it finds the index whose id equals
     * the address's country_id and makes it both the wheel row and the selection, then requests
     * that country's states and does the same for province_id.
     */
    private void loadCountries() {
        ApiClient.getInstance().getCountryList(context, new ObjectCallback<CountryListResponse>() {
            @Override
            protected void onSuccess(CountryListResponse countryResponse) {
                if (countryResponse == null) return;
                countries.clear();
                countries.addAll(countryResponse.getCountry_list());
                if (address != null) { //编辑地址时
                    //查找国家ID
                    for (int i = 0; i < countries.size(); i++) {
                        // Ids are compared through intValue, so boxed values match by number
                        // rather than by reference.
                        if (address.getCountry_id().intValue() == countries.get(i).getId().intValue()) {
                            countryPos = i;
                            selectedCountry = countryPos;
                            ApiClient.getInstance().getStateList(context, address.getCountry_id().toString(), new ObjectCallback<CountryListResponse>() {
                                @Override
                                public void onSuccess(CountryListResponse countryResponse) {
                                    if (countryResponse == null) return;
                                    provinces.clear();
                                    provinces.addAll(countryResponse.getCountry_list());
                                    // If no state matches, selectedProvince stays -1 and the user
                                    // must pick one before saving.
                                    for (int j = 0; j < provinces.size(); j++) {
                                        if (address.getProvince_id().intValue() == provinces.get(j).getId().intValue()) {
                                            provincePos = j;
                                            selectedProvince = provincePos;

                                            break;
                                        }
                                    }
                                }
                            });
                            // Stops at the first matching country, so only one state request is
                            // sent.
                            break;
                        }
                    }
                }
            }
        });

    }

    /**
     * Opens the country wheel, building it on first use with countryPos as the starting row.
     */
    private void showCountryPicker() {
        // A saved position past the end of the list is reset to 0 and nothing is shown; the next
        // tap opens the picker from row 0.
        if (countries.size() < countryPos) {
            countryPos = 0;
            return;
        }
        // Reuse skips the build below, so the starting row set there applies only the first time.
        if (countryPicker != null) {
            countryPicker.show();
            return;
        }
        // With no countries, the icon is reset and the list is fetched instead of building an
        // empty wheel.
        if (countries.size() == 0) {
            binding.imageView1.setImageResource(R.mipmap.d3);
            loadCountries();
            return;
        }
        OptionsPickerView picker = new OptionsPickerBuilder(
                this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                if (countries.size() == 0) return;
                // Choosing a different country clears the province and reloads provinces. Until
                // that reload finishes, provinces is empty, and selectedProvince is -1.
                if (selectedCountry != option1) {
                    selectedCountry = option1;
                    selectedProvince = -1;
                    provinces.clear();
                    binding.textView4.setText("");
                    // The area code gets a "+" prefix when it lacks one, so "44" becomes "+44"
                    // while "+44" stays as is.
                    areaCode = countries.get(option1).getArea_code();
                    if (!areaCode.startsWith("+")) {
                        areaCode = "+" + areaCode;
                    }
                    binding.textView2.setText(areaCode);
                    //加载对应的省份或城市
                    ApiClient.getInstance().getStateList(context, "" + countries.get(option1).getId(), new ObjectCallback<CountryListResponse>() {
                        @Override
                        public void onSuccess(CountryListResponse countryResponse) {
                            // option1 is captured by this callback; if another country was picked
                            // before the response arrived, the outdated state list is dropped.
                            if (countryResponse == null || selectedCountry != option1) return;
                            provinces.clear();
                            provinces.addAll(countryResponse.getCountry_list());
                        }
                    });
                }
                // The name is written even when the same country is picked again, which leaves the
                // state and the area code as they were.
                String countryName = countries.get(option1).getPickerViewText();
                binding.textView3.setText(countryName);
            }
        })
                .setTitleText(getString(R.string.at))
                .setTitleSize(16)
                .setSubmitText(getString(R.string.as))
                .setCancelText(getString(R.string.c0))
                .setSubCalSize(14)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(0xff333333)
                .setCancelColor(0xff333333)
                .setTitleBgColor(context.getColor(R.color.lf))
                .setBgColor(context.getColor(R.color.lf))
                .setContentTextSize(16)
                .setCenterTypeface(Typeface.DEFAULT_BOLD)
                .setOutTypeface(Typeface.DEFAULT)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(0xff666666)
                .setLineSpacingMultiplier(2)
                .setDividerColor(context.getColor(R.color.cw))
                .setDividerType(WheelView.DividerType.RECT)
                .setCyclic(false, false, false)
                .setSelectOptions(countryPos)
                .build();
        // Stored before showing so later taps reuse this instance.
        countryPicker = picker;
        picker.setPicker(countries);
        // On dismissal the icon changed in onCountryClick is switched back to R.mipmap.d3.
        picker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                binding.imageView1.setImageResource(R.mipmap.d3);
            }
        });
        picker.show();
    }

    /**
     * Opens the state wheel. countryPos differs from selectedCountry when the country has changed
     * since the last saved state pick, so the saved provincePos no longer fits this list and is
     * reset to 0.
     */
    private void showProvincePicker() {
        if (countryPos != selectedCountry) {
            provincePos = 0;
        }
        // A reused picker is given the current provinces and selectedProvince as its row, since
        // the list may belong to a different country than at build time.
        if (provincePicker != null) {
            provincePicker.setPicker(provinces);
            provincePicker.setSelectOptions(selectedProvince);
            provincePicker.show();
            return;
        }
        OptionsPickerView picker = new OptionsPickerBuilder(
                this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                // No states are loaded yet, so there is nothing to select.
                if (provinces.size() == 0) return;
                String provinceName = provinces.get(option1).getPickerViewText();
                // A state pick confirms the pair: the current country and state indexes become the
                // new wheel rows and are saved as "countryPos_provincePos" (country 3 and state 12
                // give "3_12"), which initData reads for the next new address.
                selectedProvince = option1;
                binding.textView4.setText(provinceName);
                // 保存选择
                countryPos = selectedCountry;
                provincePos = selectedProvince;
                AppPrefs.setCountryZone(context, countryPos + "_" + provincePos);
            }
        })
                .setTitleText(getString(R.string.ay))
                .setTitleSize(16)
                .setSubmitText(getString(R.string.as))
                .setCancelText(getString(R.string.c0))
                .setSubCalSize(14)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(0xff333333)
                .setCancelColor(0xff333333)
                .setTitleBgColor(context.getColor(R.color.lf))
                .setBgColor(context.getColor(R.color.lf))
                .setContentTextSize(16)
                .setCenterTypeface(Typeface.DEFAULT_BOLD)
                .setOutTypeface(Typeface.DEFAULT)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(0xff666666)
                .setLineSpacingMultiplier(2)
                .setDividerColor(context.getColor(R.color.cw))
                .setDividerType(WheelView.DividerType.RECT)
                .setCyclic(false, false, false)
                .setSelectOptions(provincePos)
                .build();
        provincePicker = picker;
        picker.setPicker(provinces);
        picker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                binding.imageView2.setImageResource(R.mipmap.d3);
            }
        });
        picker.show();
    }
}
