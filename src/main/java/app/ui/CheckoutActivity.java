/*
 * Runs the checkout screen for a cart, a single product or an existing unpaid order. It loads
 * payment methods, the default address, delivery methods and coupons in parallel, and then
 * requests a price summary that fills the goods list and the totals. The shared OrderRequest
 * payRequest collects address, delivery, coupon, payment, transfer, wallet and billing values;
 * each server call sends it serialised with Gson. Pressing pay opens the billing form for
 * bill-type methods, submits a new order, or pays an existing one when orderId is set. One bottom
 * dialog shows the payment WebView, the billing form or a success or failure panel, and payStep
 * decides what its confirm button does. initView sets fromType and payRequest, which initData and
 * the loaders read, so it has to have run first.
 */
package app.ui;

import app.binding.BillingBinding;
import app.binding.CheckoutBinding;
import app.binding.NoticeItemBinding;
import app.binding.ScrollFormBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import com.heelsonline.pumps.R;
import app.api.ApiClient;
import app.api.ListCallback;
import app.api.ObjectCallback;
import app.cache.ActivityStack;
import app.cache.ApiUrls;
import app.cache.AppConstants;
import app.cache.AppPrefs;
import app.cache.CommonUtils;
import app.cache.HtmlUtils;
import app.cache.ImageLoader;
import app.cache.LoadingDialogs;
import app.cache.ToastHelper;
import app.model.AddressListResponse;
import app.model.ApiResponse;
import app.model.AppConfig;
import app.model.CountryListResponse;
import app.model.NoticeResponse;
import app.model.OrderDetail;
import app.model.OrderListPage;
import app.model.OrderRequest;
import app.model.OrderSummary;
import app.model.PayResponse;
import app.model.PaymentListResponse;
import app.model.ShippingMethodResponse;
import app.model.UserCouponResponse;
import app.model.WithdrawalInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.wrapper.AddressListWrapper;
import app.event.CartCountEvent;
import app.model.wrapper.CloseEvent;
import app.event.FinishPagesEvent;
import app.event.OrderEvent;

import activity.ProductDetailActivity;
import app.ui.list.BaseListAdapter;
import app.ui.list.SortViewHolder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.contrarywind.view.WheelView;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class CheckoutActivity extends BaseActivity<CheckoutBinding> {

    /**
     * Built on the first tap that finds countries loaded, then reused: later taps only call
     * show().
     */
    private OptionsPickerView countryPicker;
    /**
     * Built once like the country picker, but each later show() gets the current states list and
     * stateIndex again, because states change when another country is picked.
     */
    private OptionsPickerView statePicker;
    /**
     * Card expiry picker with year and month wheels only, built on first use and reused while not
     * already showing.
     */
    private TimePickerView datePicker;
    /**
     * "cart", "goods" or "order" from the launching intent. It is switched to "order" once an
     * order exists and payment is retried or failed, which hides address, delivery and coupon
     * sections.
     */
    private String fromType;
    /**
     * Keeps the launch mode unchanged after fromType is switched, so the pay button and
     * onPayDialogClosed still know where the user came from.
     */
    private String sourceType;
    /**
     * Request body reused by the price, submit and pay calls. Every helper writes fields into it
     * in place, so values from an earlier call stay unless overwritten. In order mode it starts
     * empty and is filled by fillOrderDetail.
     */
    private OrderRequest payRequest;
    /**
     * Current year and 1-based month from parseExpiryDate; both stay 0 if the date text is not
     * numeric, and they set the lower bound of the expiry picker.
     */
    private int expiryMonth;
    private int expiryYear;
    /**
     * Order being paid in order mode, taken from the intent extra or fetched by loadOrderDetail
     * once payment methods are known.
     */
    private OrderDetail.DataBean orderDetail;
    /**
     * Two-line shipping summary (name, then address and phone) shown in the billing form when the
     * billing address matches shipping.
     */
    private String addressText;
    /**
     * One dialog reused for three contents: the payment WebView, the billing form and the result
     * panel. webContainer's children are swapped, and the button fields below are its views bound
     * in setupPayDialog.
     */
    private Dialog payDialog;
    private WebView webView;
    private LinearLayout webContainer;
    /**
     * A view inside the pay dialog shown while a country, state or expiry picker is open and
     * hidden again by each picker's dismiss listener.
     */
    private View loadingView;
    private ProgressBar progressBar;
    private TextView dialogTitle;
    private TextView dismissButton;
    private TextView confirmButton;
    /**
     * Adapter over displayedGoods, so collapsing or expanding the goods list means changing that
     * list and notifying.
     */
    private BaseListAdapter<OrderSummary.GoodsListBean> goodsAdapter;
    private ImageView closeButton;
    private BaseListAdapter<PaymentListResponse.PaylistBean> paymentAdapter;
    private ImageView backButton;
    private BaseListAdapter<ShippingMethodResponse.DataBean> deliveryAdapter;
    /**
     * Address used for the order. Outside order mode a null value blocks the pay button, coupon
     * selection and delivery selection.
     */
    private AddressListResponse.AddresslistBean selectedAddress;
    /**
     * Billing address sent with card payments: taken from an order's detail, or built in
     * onSubmitClick from the form or from the shipping fields.
     */
    private OrderDetail.DataBean.BillingAddressBean billingAddress;
    /**
     * Payment page URL or HTML per payment method id, recreated empty whenever the method list
     * loads. reloadPayPage reads it by currentPayId.
     */
    private HashMap<String, String> payUrlCache;
    private OrderSummary priceInfo;
    private BillingBinding billingBinding;
    private ScrollFormBinding dialogBinding;
    /**
     * Holds either the first product only or, after expandGoods, all of allGoods; the goods are
     * filled only by the first successful price response.
     */
    private List<OrderSummary.GoodsListBean> displayedGoods = new ArrayList<>();
    private List<OrderSummary.GoodsListBean> allGoods = new ArrayList<>();
    List<PaymentListResponse.PaylistBean> paymentList = new ArrayList<>();
    private List<ShippingMethodResponse.DataBean> deliveryList = new ArrayList<>();

    /**
     * couponId is set to -1 while coupons load and replaced by the chosen coupon's id.
     * currentPayId 0 means no payment method is ready and the pay button shows an error.
     * selectedPayId is the id sent as pay_id in price requests.
     */
    Integer couponId = 0, currentPayId = 0, addressId = 0, selectedPayId = 0;
    private String callbackValue = "";
    /**
     * deliveryIndex must point at the row currently marked selected in deliveryList, because a
     * delivery tap clears that row before marking the new one. A shippingId of -1 is refused by
     * the pay button.
     */
    private Integer deliveryIndex = 0, shippingId = 0;
    /**
     * transferId is the wid of the selected child account as text, parsed to an int only when
     * numeric and reset to "" for methods without accounts. accountName and paymentType go to the
     * payment result page.
     */
    String transferId = "", remark = "", accountName = "", paymentType = "";
    /**
     * -1 until payment methods load. Every method that calls paymentList.get(selectedPayIndex)
     * requires the list to be loaded first, and the pay button checks this before going on.
     */
    private int selectedPayIndex = -1;
    /**
     * payEnabled is read and written only through the static accessors below. cvvValid turns true
     * at exactly 3 characters and cardValid at 13 or more, both from the billing form's text
     * watchers.
     */
    private boolean payEnabled = false, cvvValid = false, cardValid = false;
    private List<NoticeResponse.NoticeListBean> notices = new ArrayList<>();
    private IdentityHashMap<String, String> paramMap = new IdentityHashMap<>(16);
    /**
     * orderId is empty until an order exists; once set, pay calls requestPayment on it instead of
     * submitting a new order. payOrderId is the order whose payment page was last shown and is
     * opened by onPayDialogClosed.
     */
    private String orderId = "", payOrderId = "";
    /**
     * Shipping address parts copied from selectedAddress or from the order's shipping address.
     * onSubmitClick also uses them as the billing address when "same address" is chosen.
     */
    private String firstName = "", lastName = "", street = "", city = "", countryName = "",
            stateName = "", postCode = "", phone = "", areaCode = "", countryCode = "", stateCode = "";
    private volatile boolean pageLoadStarted = false;
    private volatile boolean pageLoadFinished = false;
    /**
     * payUrl is the last payment URL or HTML fragment from a pay response. A non-empty
     * pendingPayUrl, stored from a card response with code 10200, takes precedence in loadPayPage
     * and showPayPage.
     */
    private String payUrl = "", pendingPayUrl = "";
    /**
     * What the dialog's confirm button does: 1 reloads the payment page, 2 clears the billing
     * form, 3 closes checkout and opens the order detail.
     */
    private int payStep = 1;
    /**
     * Set after the billing form is filled or cleared, so showBillingDialog does not write the
     * stored billing address over the user's input again.
     */
    private boolean addressFilled = false;
    /**
     * countries and states back the two pickers; states is replaced whenever a country's state
     * list is fetched.
     */
    private ArrayList<CountryListResponse.CountryListBean> countries = new ArrayList<>();
    private ArrayList<CountryListResponse.CountryListBean> states = new ArrayList<>();
    /**
     * Positions in countries and states of the current choice, -1 when nothing is chosen;
     * onStatePickClick refuses to open while countryIndex is -1.
     */
    private int countryIndex = -1, stateIndex = -1;
    /**
     * Initial wheel positions, restored from the "country_state" preference in loadCountries and
     * saved again after a state is picked.
     */
    private int countryPos = 0, statePos = 0;
    /**
     * Selected country's area code, always stored with a leading "+".
     */
    private String areaCodePrefix = "";
    /**
     * Total of the last price response, compared with the newest order's total when the server
     * replies with the "App is not open" message.
     */
    private String totalAmountStr = "";
    /**
     * True when any payment method is a bill method; in order mode that triggers loading the
     * shipping address and the country list.
     */
    boolean hasBillPay = false;
    /**
     * Whether the separate billing address form is open; the radio click handlers compare against
     * it so repeated taps on the same radio do nothing.
     */
    boolean billingExpanded = false;
    /**
     * Set after a pay response for method "9"; onResume then opens the order detail and closes
     * this page.
     */
    private boolean resultPending = false;
    // counted down by payment, address, delivery and coupon requests before the price request runs
    private CountDownLatch loadLatch = new CountDownLatch(4);
    /**
     * Comma-separated product ids passed to the coupon picker; goodsIdList holds the same ids
     * split apart for coupon filtering.
     */
    private StringBuilder goodsIds = new StringBuilder();
    private List<String> goodsIdList = new ArrayList<>();
    /**
     * walletBalance comes from the cached user data in initView. orderTotal is the total of the
     * last non-negative price summary and bounds the wallet amount.
     */
    private double walletBalance = 0.0;
    private double orderTotal = 0.0;

    /**
     * Runs after a price or pay request succeeds, so a picked coupon or address is shown only once
     * the server has accepted it.
     */
    public interface PayCallback {
        void onDone();
    }

    /**
     * Empties every billing and card field, sets the area code to "+0" and hides the three error
     * labels; used when the confirm button is pressed on payStep 2.
     */
    private void clearBillingForm() {
        billingBinding.areaCodeText.setText("+0");
        billingBinding.countryText.setText("");
        billingBinding.stateText.setText("");
        billingBinding.addressInput.setText("");
        billingBinding.cityInput.setText("");
        billingBinding.phoneInput.setText("");
        billingBinding.firstNameInput.setText("");
        billingBinding.postCodeInput.setText("");
        billingBinding.lastNameInput.setText("");
        // Marks the form as handled so the next showBillingDialog does not refill the fields just
        // cleared from the stored billing address.
        addressFilled = true;
        billingBinding.cardNumberInput.setText("");
        billingBinding.cvvInput.setText("");
        billingBinding.expiryInput.setText("");
        billingBinding.cvvError.setVisibility(View.INVISIBLE);
        billingBinding.cardError.setVisibility(View.INVISIBLE);
        billingBinding.expiryError.setVisibility(View.INVISIBLE);
    }

    /**
     * Copies the order's shipping address into the shipping fields and builds addressText in the
     * same format as fillAddress. A null detail is ignored, but the shipping address inside it
     * must be non-null.
     */
    private void fillShippingAddress(OrderDetail.DataBean detail) {
        if (detail == null) {
            return;
        }
        // Keeps the earlier billingAddress when the order has none, so a form already filled from
        // another source is not lost.
        if (detail.getBilling_address() != null) {
            billingAddress = detail.getBilling_address();
        }
        OrderDetail.DataBean.ShippingAddressBean shipping = detail.getShipping_address();
        firstName = shipping.getFirst_name();
        lastName = shipping.getLast_name();
        street = shipping.getAddress();
        city = shipping.getCity();
        countryName = shipping.getCountry();
        stateName = shipping.getState();
        postCode = shipping.getPost_code();
        phone = shipping.getContact_number();
        countryCode = shipping.getCountry_code();
        stateCode = shipping.getState_code();
        areaCode = shipping.getArea_code();
        addressText = firstName + " " + lastName + "\n" + street + ", " + city + " " + postCode + ", " + stateName + ", " + countryName + ", " + phone;
    }

    /**
     * Opens the country picker, lazily loading countries and building the picker. A tap that finds
     * the list empty starts the fetch and resets the arrow and loading view, so the user taps
     * again once the data has arrived.
     */
    private void showCountryPicker() {
        // A saved position beyond the current list (for example position 7 in a list of 5) is
        // reset to 0 and this tap shows nothing, so the builder never receives an out-of-range
        // selection.
        if (countries.size() <= countryPos && countryPos != 0) {
            countryPos = 0;
            return;
        }
        if (countryPicker != null) {
            countryPicker.show();
            return;
        }
        if (countries.size() == 0) {
            billingBinding.countryArrow.setImageResource(R.mipmap.ct);
            loadingView.setVisibility(View.GONE);
            loadCountries();
            return;
        }
        countryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (countries.size() == 0) {
                    return;
                }
                // Only a different country resets the state choice, recomputes the area code and
                // fetches states; re-picking the same country just rewrites its name.
                if (countryIndex != options1) {
                    countryIndex = options1;
                    stateIndex = -1;
                    billingBinding.stateText.setText("");
                    // Example: an area code of "44" becomes "+44" and is shown at once in the area
                    // code field.
                    areaCodePrefix = countries.get(options1).getArea_code();
                    if (!areaCodePrefix.startsWith("+")) {
                        areaCodePrefix = "+" + areaCodePrefix;
                    }
                    billingBinding.areaCodeText.setText(areaCodePrefix);
                    stateCode = countries.get(options1).getCountry_code();
                    // The state list is replaced only when this request answers; a null response
                    // leaves the previous country's states in place.
                    ApiClient.getInstance().getStateList(context, "" + countries.get(options1).getId(), new ObjectCallback<CountryListResponse>() {
                        @Override
                        public void onSuccess(CountryListResponse response) {
                            if (response == null) {
                                return;
                            }
                            states.clear();
                            states.addAll(response.getCountry_list());
                        }
                    });
                }
                String pickerViewText = countries.get(options1).getPickerViewText();
                billingBinding.countryText.setText(pickerViewText);
            }
        }).setTitleText(getString(R.string.at)).setTitleSize(16).setSubmitText(getString(R.string.as))
                .setCancelText(getString(R.string.c0)).setSubCalSize(14).setTitleColor(Color.BLACK).setSubmitColor(-13421773).setCancelColor(-13421773)
                .setTitleBgColor(context.getColor(R.color.lf)).setBgColor(context.getColor(R.color.lf)).setContentTextSize(16)
                .setCenterTypeface(Typeface.DEFAULT_BOLD).setOutTypeface(Typeface.DEFAULT).setTextColorCenter(Color.BLACK).setTextColorOut(-10066330).setLineSpacingMultiplier(2.0F)
                .setDividerColor(context.getColor(R.color.cw)).setDividerType(WheelView.DividerType.RECT).setCyclic(false, false, false).setSelectOptions(countryPos).isDialog(true).build();
        // The picker receives the countries list as it is at build time; later taps reuse this
        // picker without calling setPicker again.
        countryPicker.setPicker(countries);
        countryPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                billingBinding.countryArrow.setImageResource(R.mipmap.ct);
                loadingView.setVisibility(View.GONE);
            }
        });
        // Docks the picker content to the bottom edge at full width, the same layout used by the
        // state and date pickers.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        countryPicker.getDialogContainerLayout().setLayoutParams(params);
        // Without a window the picker is left built but unshown, and the next tap reaches the
        // early show() branch.
        Window window = countryPicker.getDialog().getWindow();
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.o4);
        countryPicker.show();
    }

    /**
     * Creates a new order with the selected payment method. It requires a loaded payment list and
     * a valid selectedPayIndex, and it sends the request to that method's domain. The response
     * goes through handlePayResponse just like a payment on an existing order.
     */
    private void submitOrder() {
        String domain = paymentList.get(selectedPayIndex).getDomain();
        String message;
        // Only payment identification "1" shows the loading dialog with a message; every other
        // method gets the plain loading dialog.
        if (paymentList.get(selectedPayIndex).getPay_identification().equals("1")) {
            message = getString(R.string.pa2);
        } else {
            message = null;
        }
        if (message == null) {
            LoadingDialogs.showLoading();
        } else {
            LoadingDialogs.showLoadingMessage(message);
        }
        payRequest.setUser_comments(binding.commentInput.getText().toString());
        // The wallet amount is sent only while the wallet switch is on; otherwise "0" is sent so
        // an amount typed earlier is not used.
        payRequest.setWallet_pay_amount(binding.walletSwitch.isChecked() ? binding.walletAmountInput.getText().toString() : "0");
        payRequest.setDomain("https://shop.example");
        // Adds the stored popularize code only when one is present, leaving the field as it was
        // otherwise.
        if (CommonUtils.isNotEmpty(AppConstants.sortOrder)) {
            payRequest.setPopularize_code(AppConstants.sortOrder);
        }
        ApiClient.getInstance().submitOrder(context, domain, new Gson().toJson(payRequest), new ObjectCallback<PayResponse>() {
            @Override
            protected void onError() {
                // After the base error handling, methods "7", "8", "5" and "10" also show the
                // failure panel, since their flow goes on inside the pay dialog.
                super.onError();
                if (context != null && !CheckoutActivity.this.isFinishing()) {
                    String payIdentification = paymentList.get(selectedPayIndex).getPay_identification();
                    if (payIdentification.equals("7") || payIdentification.equals("8")
                            || payIdentification.equals("5") || payIdentification.equals("10")) {
                        showPayResult(false);
                    }
                }
            }

            @Override
            protected void onSuccess(PayResponse response) {
                handlePayResponse(response);
            }
        });
    }

    /**
     * Shows the coupon's name and its value in the coupon row and stores its id as couponId. It
     * does nothing when the coupon is null or the view binding is gone.
     */
    private void applyCoupon(UserCouponResponse.DataBean.UserCouponsListBean coupon) {
        if (coupon != null && binding != null) {
            couponId = coupon.getCoupon_id();
            binding.couponHint.setVisibility(View.INVISIBLE);
            binding.couponName.setText(coupon.getCoupon_name() + ":");
            if (CommonUtils.isNotEmpty(coupon.getPrice())) {
                String couponPrice = coupon.getPrice();
                // Percentage values are formatted as they are; plain amounts get the currency
                // symbol first, so "5" is shown as the symbol followed by "5". Amounts already
                // containing the symbol are formatted unchanged.
                if (couponPrice.contains("%")) {
                    couponPrice = String.format(getString(R.string.da), couponPrice);
                } else if (!couponPrice.contains(MainActivity.currencySymbol)) {
                    couponPrice = String.format(getString(R.string.da), MainActivity.currencySymbol + couponPrice);
                }
                binding.couponPrice.setText(couponPrice);
            }
        }
    }

    /**
     * Switches the pay dialog to the billing form for bill-type methods. If the form was never
     * inflated, this call only inflates it and shows nothing.
     */
    private void showBillingDialog() {
        if (billingBinding == null) {
            bindBillingViews();
            return;
        }
        if (addressText != null) {
            billingBinding.shippingAddressText.setText(addressText);
        }
        // Fills the form from the stored billing address only once, so edits made by the user
        // survive later openings.
        if (!addressFilled && billingAddress != null) {
            fillBillingFromAddress();
        }
        String payIdentification = paymentList.get(selectedPayIndex).getPay_identification();
        // Method "5" hides the card logo and tip; "7", "8" and "10" show them; any other method
        // leaves them as they were.
        switch (payIdentification) {
            case "5":
                billingBinding.cardLogoView.setVisibility(View.GONE);
                billingBinding.cardTipView.setVisibility(View.GONE);
                break;
            case "7":
            case "8":
            case "10":
                billingBinding.cardLogoView.setVisibility(View.VISIBLE);
                billingBinding.cardTipView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Billing mode: dismiss and confirm visible, back and close hidden. The billing form
        // replaces whatever the container held before.
        if (payDialog != null) {
            dismissButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            dialogTitle.setText(getString(R.string.iw));
            confirmButton.setText(getString(R.string.jn));
            webContainer.removeAllViews();
            progressBar.setVisibility(View.GONE);
            webContainer.addView(billingBinding.getRoot());
            if (!payDialog.isShowing()) {
                payDialog.show();
            }
        }
    }

    /**
     * Puts the WebView back into the dialog and loads the current payment page, preferring
     * pendingPayUrl over payUrl.
     */
    private void loadPayPage() {
        if (webView != null) {
            if (webContainer != null) {
                webContainer.removeAllViews();
                webContainer.addView(webView);
                String url = payUrl;
                if (!TextUtils.isEmpty(pendingPayUrl)) {
                    url = pendingPayUrl;
                }
                // Values starting with "http" are loaded as URLs and the title is the URL with its
                // scheme removed; anything else is treated as an HTML fragment of payUrl and
                // loaded with the fallback base URL and an empty title.
                if (url.startsWith("http")) {
                    // The WebView stays invisible until the chrome client reports 60% progress, so
                    // a half-drawn page is not shown.
                    webView.setVisibility(View.INVISIBLE);
                    webView.loadUrl(url);
                    String title = url.replace("https://", "").replace("http://", "");
                    dialogTitle.setText(title);
                } else {
                    webView.setVisibility(View.INVISIBLE);
                    webView.loadDataWithBaseURL(ApiUrls.fallbackUrl, HtmlUtils.wrapWithStyle(payUrl), "text/html", "utf-8", null);
                    dialogTitle.setText("");
                }
            }
        }
    }

    /**
     * Reads the current year and month as the lower bound of the card expiry picker. A "yyyy-MM"
     * string splits into two parts; a part that is not numeric leaves its field at 0.
     */
    private void parseExpiryDate() {
        String[] parts = CommonUtils.formatDateAfterDays(0, "yyyy-MM").split("-");
        if (parts.length > 1) {
            if (CommonUtils.isDecimal(parts[0])) {
                expiryYear = Integer.parseInt(parts[0]);
            }
            if (CommonUtils.isDecimal(parts[1])) {
                expiryMonth = Integer.parseInt(parts[1]);
            }
        }
    }

    /**
     * Prepares the dialog buttons for the payment page and loads it. With neither payUrl nor
     * pendingPayUrl it shows a toast and changes nothing.
     */
    private void showPayPage() {
        if (TextUtils.isEmpty(payUrl) && TextUtils.isEmpty(pendingPayUrl)) {
            ToastHelper.showToastResId(R.string.cs);
            return;
        }
        dismissButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        String payIdentification = paymentList.get(selectedPayIndex).getPay_identification();
        // Methods other than "3", "6", "7", "8" and "10" use payStep 1, so confirm reloads the
        // page; those five use payStep 3, so confirm goes to the order detail.
        if (!payIdentification.equals("3") && !payIdentification.equals("6") && !payIdentification.equals("7")
                && !payIdentification.equals("8") && !payIdentification.equals("10")) {
            payStep = 1;
            closeButton.setVisibility(View.GONE);
            confirmButton.setText(getString(R.string.jm));
        } else {
            payStep = 3;
            confirmButton.setText(getString(R.string.j9));
            // Among the step-3 methods only "3" and "6" show the close button, which reloads the
            // cached page.
            if (!payIdentification.equals("7") && !payIdentification.equals("8") && !payIdentification.equals("10")) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }
        loadPayPage();
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Pays an existing order (orderId set) with the selected method, sending to that method's
     * domain. The callback, when given, runs only after a successful response has gone through
     * handlePayResponse.
     */
    private void requestPayment(String domain, boolean showLoading, PayCallback callback) {
        // A transferId that is not numeric, such as "" for a method without accounts, is sent as 0
        // rather than left at an earlier value.
        if (CommonUtils.isDecimal(transferId)) {
            payRequest.setTransfer_id(Integer.parseInt(transferId));
        } else {
            payRequest.setTransfer_id(0);
        }
        if (paymentList.get(selectedPayIndex).getId() != null) {
            payRequest.setPay_id(paymentList.get(selectedPayIndex).getId().toString());
        }
        ApiClient.getInstance().payOrder(context, domain, new Gson().toJson(payRequest), showLoading, new ObjectCallback<PayResponse>() {
            @Override
            protected void onError() {
                super.onError();
                if (context != null && !CheckoutActivity.this.isFinishing()) {
                    String payIdentification = paymentList.get(selectedPayIndex).getPay_identification();
                    if (payIdentification.equals("7") || payIdentification.equals("8")
                            || payIdentification.equals("5") || payIdentification.equals("10")) {
                        showPayResult(false);
                    }
                }
            }

            @Override
            protected void onSuccess(PayResponse response) {
                handlePayResponse(response);
                if (callback != null) {
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Starts checkout from the cart with the prepared request and the comma-separated product ids
     * that initView splits for coupon filtering.
     */
    public static void startFromCart(Context context, OrderRequest bean, String ids) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("from_type", "cart");
        intent.putExtra("bean", bean);
        intent.putExtra("ids", ids);
        context.startActivity(intent);
    }

    /**
     * Handles the response of submitting or paying an order and chooses what comes next: a failure
     * panel, the order detail, the payment result page or the payment WebView. The order id is
     * taken from the response, and the order's state is read from the payment identification
     * together with the response fields.
     */
    private void handlePayResponse(PayResponse response) {
        // A response arriving after the page started finishing is dropped, so no dialog is shown
        // on a closing activity.
        if (isFinishing()) return;
        if (response == null) {
            return;
        }
        String payIdentification = paymentList.get(selectedPayIndex).getPay_identification();
        boolean isCardPayment = isCardPayment(payIdentification);
        // No data: card methods show the failure panel, and other methods show the server message
        // as a toast.
        if (response.getData() == null) {
            if (isCardPayment) {
                showPayResult(false);
                return;
            }
            if (response.getMsg() != null) {
                ToastHelper.showToastText(response.getMsg());
                // For this message the newest order is fetched. If its total equals the total
                // shown here (compared as floats, for example "19.90" and "19.9"), it is adopted
                // as the order being paid, the page switches to order mode and the failure panel
                // is shown.
                if (response.getMsg() != null && response.getMsg().equals("App is not open")) {
                    ApiClient.getInstance().getOrderList(context, "0", "0", false, new ObjectCallback<OrderListPage>() {
                        @Override
                        protected void onSuccess(OrderListPage page) {
                            if (page == null) {
                                return;
                            }
                            if (page.getData() != null && page.getData().getOrder_list().size() != 0) {
                                OrderListPage.DataBean.OrderListBean orderBean = page.getData().getOrder_list().get(0);
                                if (CommonUtils.isDecimal(orderBean.getTotal_amount()) && CommonUtils.isDecimal(totalAmountStr)
                                        && Float.parseFloat(orderBean.getTotal_amount()) == Float.parseFloat(totalAmountStr)) {
                                    orderId = page.getData().getOrder_list().get(0).getId();
                                    fromType = "order";
                                    remark = "";
                                    showPayResult(false);
                                    showOrderMode();
                                }
                            }
                        }
                    });
                }
            }
            return;
        }
        // Once an order id is returned it is kept, so later pay presses pay this order instead of
        // creating another.
        if (CommonUtils.isNotEmpty(response.getData().getOrder_id())) {
            orderId = response.getData().getOrder_id();
        }
        // When the wallet amount equals the whole total and no payment URL came back, the order is
        // treated as paid: for example, a total of 25.0 with "25" typed goes straight to the order
        // detail.
        if (binding.walletSwitch.isChecked() && CommonUtils.isNotEmpty(orderId) && CommonUtils.isNullOrEmpty(response.getData().getPay_url())
                && CommonUtils.isDecimal(binding.walletAmountInput.getText().toString())
                && Double.parseDouble(binding.walletAmountInput.getText().toString()) == orderTotal) {
            OrderDetailActivity.startOrderDetailDelayed(context, orderId);
            return;
        }
        // From the cart, pages listening for FinishPagesEvent are told to close once an order has
        // been created.
        if (fromType.equals("cart")) {
            EventBus.getDefault().post(new FinishPagesEvent(true));
        }
        // Card methods with a URL open the payment page in the dialog. Without one the page
        // switches to order mode, and code 10200 shows success and stores the URL as
        // pendingPayUrl, while any other code shows failure.
        if (isCardPayment) {
            payUrl = response.getData().getPay_url();
            if (CommonUtils.isNotEmpty(payUrl)) {
                payOrderId = orderId;
                showPayPage();
                if (payDialog != null && !payDialog.isShowing()) {
                    payDialog.show();
                }
                webView.requestFocus();
                return;
            }
            if (CommonUtils.isNotEmpty(orderId)) {
                fromType = "order";
                remark = "";
                showOrderMode();
            }
            if (response.getCode() != 10200) {
                showPayResult(false);
            } else {
                pendingPayUrl = response.getData().getPay_url();
                showPayResult(true);
            }
            return;
        }
        // Method "9" marks the result as pending so that returning to this page in onResume opens
        // the order detail.
        if (payIdentification.equals("9")) {
            resultPending = true;
        }
        // Method "2" goes to the result page, using the selected child account when no account
        // name was set, and closes checkout.
        if (payIdentification.equals("2")) {
            if (TextUtils.isEmpty(accountName)) {
                int accountIndex = paymentList.get(selectedPayIndex).getSelected_child();
                accountName = paymentList.get(selectedPayIndex).getAccounts().get(accountIndex).getAccount();
            }
            PaymentResultActivity.startPaymentResult(context, orderId, paymentType, accountName);
            finish();
            return;
        }
        // A stored pendingPayUrl is shown again instead of the URL in this response.
        if (!TextUtils.isEmpty(pendingPayUrl)) {
            showPayPage();
            return;
        }
        payUrl = response.getData().getPay_url();
        payOrderId = response.getData().getOrder_id();
        if (payUrl != null) {
            // The URL is cached by the current payment id for reloadPayPage; the literal "###" is
            // handled like method "2" and opens the result page.
            payUrlCache.put("" + currentPayId, payUrl);
            if (payUrl.equals("###")) {
                if (TextUtils.isEmpty(accountName)) {
                    int accountIndex = paymentList.get(selectedPayIndex).getSelected_child();
                    accountName = paymentList.get(selectedPayIndex).getAccounts().get(accountIndex).getAccount();
                }
                PaymentResultActivity.startPaymentResult(context, orderId, paymentType, accountName);
                finish();
                return;
            }
        }
        // Default path: show the payment page in the dialog and give the WebView focus for
        // keyboard input on the payment form.
        showPayPage();
        if (payDialog != null && !payDialog.isShowing()) {
            payDialog.show();
        }
        webView.requestFocus();
    }

    /**
     * Starts checkout for a single product; initView takes the product id from the request for
     * coupon filtering.
     */
    public static void startFromGoods(Context context, OrderRequest bean) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("from_type", "goods");
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * Sets up the three lists. Goods rows show sale and struck-through original prices, payment
     * rows are bound by PayListAdapter with this activity, and delivery rows handle their own
     * taps.
     */
    private void initAdapters() {
        goodsAdapter = new BaseListAdapter<OrderSummary.GoodsListBean>(context, R.layout.aj, displayedGoods) {
            @Override
            protected void bindItem(SortViewHolder holder, OrderSummary.GoodsListBean item, int position) {
                ImageLoader.loadImage(this.context, item.getImage(), holder.getView(R.id.iw));
                holder.setText(R.id.yq, CommonUtils.formatCurrency(item.getSale_price()));
                holder.setText(R.id.zi, CommonUtils.formatCurrency(item.getOriginal_price()));
                // The quantity marker is placed on the side that fits the text direction: "X3"
                // left-to-right, "3X" right-to-left.
                if (CommonUtils.isRtl()) {
                    holder.setText(R.id.zf, item.getNumber() + "X");
                } else {
                    holder.setText(R.id.zf, "X" + item.getNumber());
                }
                holder.setText(R.id.z3, item.getProduct_name());
                ((TextView) holder.getView(R.id.zi)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        };
        binding.goodsList.setAdapter(goodsAdapter);
        paymentAdapter = new PayListAdapter(this, context, R.layout.bv, paymentList);
        binding.paymentListView.setAdapter(paymentAdapter);
        deliveryAdapter = new BaseListAdapter<ShippingMethodResponse.DataBean>(context, R.layout.al, deliveryList) {
            @Override
            protected void bindItem(SortViewHolder holder, final ShippingMethodResponse.DataBean item, final int position) {
                holder.setText(R.id.z3, item.getName());
                // Shows the delivery time as start and end joined by "-" with a suffix string, for
                // example 3 and 7 give "3-7" and the suffix.
                holder.setText(R.id.a15, item.getPrescription_start() + "-" + item.getPrescription_end()
                        + CheckoutActivity.this.getString(R.string.hw));
                holder.setText(R.id.xp, item.getExplain());
                if (item.isSelected()) {
                    holder.getItemView().setBackgroundResource(R.drawable.g3);
                } else {
                    holder.getItemView().setBackgroundResource(R.drawable.gj);
                }
                ImageLoader.loadImageWithPlaceholder(this.context, item.getLogo(), holder.getView(R.id.j4), R.mipmap.bk);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A delivery method can only be picked once an address exists, because the
                        // server prices shipping per address.
                        if (selectedAddress == null) {
                            ToastHelper.showToastResId(R.string.dh);
                            return;
                        }
                        if (!item.isSelected()) {
                            // Clears the previously selected row by deliveryIndex before marking
                            // this one, keeping exactly one row selected.
                            deliveryList.get(deliveryIndex).setSelected(false);
                            item.setSelected(true);
                            notifyDataSetChanged();
                            deliveryIndex = position;
                            shippingId = item.getShipping_id();
                            // Prices again only when both an address and a payment method are
                            // known; otherwise the new shippingId is used by the next price
                            // request.
                            if (selectedAddress != null && currentPayId != 0) {
                                refreshData();
                            }
                        }
                    }
                });
            }
        };
        binding.deliveryListView.setAdapter(deliveryAdapter);
    }

    // ==================== 订单模式（直接从订单页进入）===================

    public static void startFromOrder(Context context, OrderDetail.DataBean orderDetail, String id) {
        // order_bean is optional; without it the order detail is fetched after payment methods
        // load.
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("from_type", "order");
        intent.putExtra("order_id", id);
        if (orderDetail != null) intent.putExtra("order_bean", orderDetail);
        context.startActivity(intent);
    }

    /**
     * Connects the wallet switch and the amount field, keeping the amount well formed and the
     * payable amount up to date as the user types.
     */
    private void initWalletInput() {
        binding.walletSwitch.setOnCheckedChangeListener(this::onWalletToggle);
        binding.walletAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amountStr = s.toString();
                // A leading "." becomes "0." with the cursor after the typed text. setText calls
                // this watcher again, and that second pass finds nothing left to change.
                if (amountStr.startsWith(".")) {
                    binding.walletAmountInput.setText("0" + amountStr);
                    binding.walletAmountInput.setSelection(amountStr.length() + 1);
                }

                // keep at most two decimal places
                if (amountStr.contains(".")) {
                    // Example: "1.234" has its dot at index 1 and three digits after it, so it is
                    // cut to the first four characters, "1.23", with the cursor at 4.
                    int dotIndex = amountStr.indexOf(".");
                    if (amountStr.length() - dotIndex - 1 > 2) {
                        dotIndex += 3;
                        amountStr = amountStr.substring(0, dotIndex);
                        binding.walletAmountInput.setText(amountStr);
                        binding.walletAmountInput.setSelection(dotIndex);
                    }
                }
                // The payable amount is recomputed from the text this pass worked on after any
                // trimming.
                updateAmountDisplay(amountStr);
            }

            @Override
            public void afterTextChanged(Editable text) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }
        });
    }

    /**
     * Opens the card expiry picker, showing the loading view until it is dismissed. The range runs
     * from the first day of the current month to twenty years on.
     */
    private void showDatePicker() {
        //时间选择器
        loadingView.setVisibility(View.VISIBLE);
        if (datePicker != null && !datePicker.isShowing()) {
            datePicker.show();
            return;
        }

        Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so the 1-based expiryMonth is reduced by one; when it is
        // still 0 the range starts at the current moment.
        if (expiryMonth > 0) {
            startDate.set(expiryYear, expiryMonth - 1, 1);
        }
        Calendar endDate = Calendar.getInstance();
        endDate.set(expiryYear + 20, 12, 12);
        // Only year and month wheels are enabled; the chosen date is formatted by
        // CommonUtils.formatCardExpiry into the expiry field.
        datePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                billingBinding.expiryInput.setText(CommonUtils.formatCardExpiry(date));
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setTitleText(getString(R.string.j0)).setTitleSize(16)
                .setSubmitText(getString(R.string.as)).setCancelText(getString(R.string.c0)).setSubCalSize(14).setTitleColor(Color.BLACK).setSubmitColor(-13421773).setCancelColor(-13421773)
                .setTitleBgColor(context.getColor(R.color.lf)).setBgColor(context.getColor(R.color.lf)).setRangDate(startDate, endDate)
                .setContentTextSize(16).setTextColorCenter(Color.BLACK).setTextColorOut(-10066330).setLineSpacingMultiplier(2.0F).setDividerColor(context.getColor(R.color.cw))
                .setDividerType(WheelView.DividerType.RECT).isDialog(true).build();
        // Dismissing hides the loading view that the tap showed.
        datePicker.setOnDismissListener(o -> hideLoading(o));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        datePicker.getDialogContainerLayout().setLayoutParams(params);
        Window window = datePicker.getDialog().getWindow();
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.o4);
        datePicker.show();
    }

    /**
     * Shows the price summary from the server. A null summary changes nothing.
     */
    private void bindPriceInfo(OrderSummary summary) {
        if (summary != null) {
            // A negative subtotal is shown as 0.01 for both pay amount and total, and orderTotal
            // keeps its earlier value.
            if (summary.getSubtotal().startsWith("-")) {
                binding.payAmountText.setText(String.format(getString(R.string.dt), CommonUtils.formatCurrency("0.01")));
                binding.totalAmount.setText(CommonUtils.formatCurrency("0.01"));
            } else {
                binding.payAmountText.setText(String.format(getString(R.string.dt), CommonUtils.formatCurrency(summary.getActual_amount())));
                binding.totalAmount.setText(CommonUtils.formatCurrency(summary.getTotal_amount()));
                // orderTotal is updated from the total only when the subtotal is numeric, so the
                // wallet checks compare against the last usable total.
                if (CommonUtils.isDecimal(summary.getSubtotal())) {
                    orderTotal = Double.parseDouble(summary.getTotal_amount());
                }
            }
            new DecimalFormat("#.00");
            binding.couponDiscount.setText(String.format(getString(R.string.d2), CommonUtils.formatCurrency(summary.getCoupon_discount_amount())));
            binding.paymentDiscount.setText(String.format(getString(R.string.d2), CommonUtils.formatCurrency(summary.getPayment_discount())));
            binding.shippingCost.setText(CommonUtils.formatCurrency(summary.getShipping_cost()));
            binding.extraDiscount.setText(String.format(getString(R.string.d2), CommonUtils.formatCurrency(summary.getExtra_discount())));
            binding.subtotal.setText(CommonUtils.formatCurrency(summary.getSubtotal()));
        }
    }

    /**
     * Returns true, after a toast, when the wallet amount exceeds either the order total or the
     * balance: with a balance of 10 and a total of 30, typing 12 blocks payment. Empty or
     * non-numeric text passes.
     */
    private boolean checkWalletLimit(String amountStr) {
        if (amountStr != null && amountStr.length() > 0 && CommonUtils.isDecimal(amountStr)) {
            double amount = Double.parseDouble(amountStr);
            if (amount > orderTotal || amount > walletBalance) {
                ToastHelper.showToastText(getString(R.string.j2));
                return true;
            }
        }
        return false;
    }

    /**
     * Loads countries for the billing pickers and, when a shipping country name is known,
     * preselects it and its state.
     */
    private void loadCountries() {
        String saved = AppPrefs.getCountryZone(context);
        // The saved value has the form "country_state", for example "3_5", and sets the starting
        // wheel positions.
        if (saved != null && saved.contains("_")) {
            String[] parts = saved.split("_");
            countryPos = Integer.parseInt(parts[0]);
            statePos = Integer.parseInt(parts[1]);
        }
        ApiClient.getInstance().getCountryList(context, new ObjectCallback<CountryListResponse>() {
            @Override
            protected void onSuccess(CountryListResponse response) {
                if (response == null) {
                    return;
                }
                countries.clear();
                countries.addAll(response.getCountry_list());
                // The first country whose name equals the shipping country becomes the choice; its
                // states are fetched and the state with the matching stateCode is chosen, with
                // stateName replaced by the list's name.
                if (!TextUtils.isEmpty(countryName) && countries.size() > 0) {
                    for (int i = 0; i < countries.size(); i++) {
                        CountryListResponse.CountryListBean country = countries.get(i);
                        if (country.getName().equals(countryName)) {
                            countryIndex = i;
                            countryPos = countryIndex;
                            ApiClient.getInstance().getStateList(context, country.getId().toString(), new ObjectCallback<CountryListResponse>() {
                                @Override
                                public void onSuccess(CountryListResponse stateResponse) {
                                    states.clear();
                                    states.addAll(stateResponse.getCountry_list());
                                    if (states.size() > 0) {
                                        for (int j = 0; j < states.size(); j++) {
                                            CountryListResponse.CountryListBean state = states.get(j);
                                            if (state.getState_code().equals(stateCode)) {
                                                stateName = state.getName();
                                                stateIndex = j;
                                                statePos = stateIndex;
                                                return;
                                            }
                                        }
                                    }
                                }
                            });
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the state picker for the current country's states.
     */
    private void showStatePicker() {
        // When the country changed since the last state was picked, the wheel starts at the first
        // state.
        if (countryPos != countryIndex) {
            statePos = 0;
        }
        // A reused picker gets the current states list and stateIndex, so it matches the country
        // picked most recently.
        if (statePicker != null) {
            statePicker.setPicker(states);
            statePicker.setSelectOptions(stateIndex);
            statePicker.show();
            return;
        }
        statePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (states.size() == 0) {
                    return;
                }
                String pickerViewText = states.get(options1).getPickerViewText();
                stateIndex = options1;
                billingBinding.stateText.setText(pickerViewText);
                stateCode = states.get(options1).getState_code();
                countryPos = countryIndex;
                statePos = stateIndex;
                // Persists the pair as "country_state", for example "3_5", for loadCountries on
                // the next visit.
                AppPrefs.setCountryZone(context, countryPos + "_" + statePos);
            }
        }).setTitleText(getString(R.string.ay)).setTitleSize(16).setSubmitText(getString(R.string.as))
                .setCancelText(getString(R.string.c0)).setSubCalSize(14).setTitleColor(Color.BLACK).setSubmitColor(-13421773).setCancelColor(-13421773)
                .setTitleBgColor(context.getColor(R.color.lf)).setBgColor(context.getColor(R.color.lf)).setContentTextSize(16)
                .setCenterTypeface(Typeface.DEFAULT_BOLD).setOutTypeface(Typeface.DEFAULT).setTextColorCenter(Color.BLACK).setTextColorOut(-10066330).setLineSpacingMultiplier(2.0F)
                .setDividerColor(context.getColor(R.color.cw)).setDividerType(WheelView.DividerType.RECT).setCyclic(false, false, false).setSelectOptions(statePos).isDialog(true).build();
        statePicker.setPicker(states);
        statePicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                billingBinding.stateArrow.setImageResource(R.mipmap.ct);
                loadingView.setVisibility(View.GONE);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        statePicker.getDialogContainerLayout().setLayoutParams(params);
        Window window = statePicker.getDialog().getWindow();
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.o4);
        statePicker.show();
    }

    /**
     * Loads the user's coupons and picks the first one that applies to the goods being bought. It
     * counts down the load latch when it ends, whether or not the request succeeds.
     */
    private void loadCoupons() {
        // -1 marks coupons as not yet loaded; it stays -1 when no coupon applies.
        couponId = -1;
        binding.couponDiscount.setText("");
        ApiClient.getInstance().getUserCoupons(context, "0", false, false, new ObjectCallback<UserCouponResponse>() {
            @Override
            protected void onAfter() {
                loadLatch.countDown();
                LogUtils.i("Payment CountDownLatch: " + loadLatch.getCount());
                if (loadLatch.getCount() == 0L) {//所有接口跑完
                    LogUtils.i("优惠券接口最后结束，开始执行request");
                    refreshData();
                }
            }

            @Override
            public void onSuccess(UserCouponResponse response) {
                ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> allCoupons = (ArrayList<UserCouponResponse.DataBean.UserCouponsListBean>) response.getData().getData();
                ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> validCoupons = new ArrayList<>();
                ArrayList<UserCouponResponse.DataBean.UserCouponsListBean> expiredCoupons = new ArrayList<>();

                // A coupon applies when use_status is "1", it is not expired, and its canuse_ids
                // is empty (any product) or shares at least one id with the goods. For example
                // "4,9" with goods ["9"] applies.
                for (UserCouponResponse.DataBean.UserCouponsListBean coupon : allCoupons) {
                    if (coupon.getUse_status().equals("1")) {
                        if (coupon.getExpired().equals("1")) {
                            expiredCoupons.add(coupon);
                        } else {
                            boolean hasFlag = true;
                            if (!TextUtils.isEmpty(coupon.getCanuse_ids())) {
                                if (coupon.getCanuse_ids().contains(",")) {
                                    hasFlag = false;
                                    for (String id : coupon.getCanuse_ids().split(",")) {
                                        if (goodsIdList.contains(id)) {
                                            hasFlag = true;
                                            break;
                                        }
                                    }
                                } else {
                                    // A single id without commas must match a product id exactly.
                                    hasFlag = goodsIdList.contains(coupon.getCanuse_ids());
                                }
                            }
                            if (hasFlag) {
                                validCoupons.add(coupon);
                            }
                        }
                    } else {
                        expiredCoupons.add(coupon);
                    }
                }
                if (validCoupons.size() > 0) {
                    applyCoupon(validCoupons.get(0)); // 选中第一个优惠券
                    couponId = validCoupons.get(0).getCoupon_id();
                }
            }
        });
    }

    /**
     * Inflates the billing form and wires its radios, pickers, validators and submit button.
     * Called from initView, and again from showBillingDialog only if the form is missing.
     */
    private void bindBillingViews() {
        billingBinding = BillingBinding.inflate(getLayoutInflater());
        billingBinding.sameAddressRadio.setChecked(true);
        billingBinding.shippingAddressText.setVisibility(View.VISIBLE);
        // The two radios are toggled by hand: "other address" opens the separate form and "same
        // address" closes it, each only when the state actually changes.
        billingBinding.otherAddressRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!billingExpanded) {
                    billingBinding.sameAddressRadio.setChecked(false);
                    billingBinding.otherAddressRadio.setChecked(true);
                    billingBinding.billingAddressForm.setVisibility(View.VISIBLE);
                    billingBinding.billingAddressContainer.setBackgroundResource(R.drawable.gk);
                    billingExpanded = true;
                }
            }
        });
        billingBinding.sameAddressRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (billingExpanded) {
                    billingBinding.sameAddressRadio.setChecked(true);
                    billingBinding.otherAddressRadio.setChecked(false);
                    billingBinding.billingAddressForm.setVisibility(View.GONE);
                    billingBinding.billingAddressContainer.setBackground(null);
                    billingExpanded = false;
                }
            }
        });
        billingBinding.countryLayout.setOnClickListener(view -> onCountryClick(view));
        billingBinding.submitButton.setOnClickListener(view -> onSubmitClick(view));
        billingBinding.stateLayout.setOnClickListener(view -> onStatePickClick(view));
        billingBinding.cvvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly three characters count as a valid CVV; any other length shows the error
                // label.
                if (charSequence != null && charSequence.length() == 3) {
                    billingBinding.cvvError.setVisibility(View.INVISIBLE);
                    cvvValid = true;
                } else {
                    cvvValid = false;
                    billingBinding.cvvError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        billingBinding.cardNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Thirteen or more characters count as a valid card number; only the length is
                // checked.
                if (charSequence != null && charSequence.length() >= 13) {
                    cardValid = true;
                    billingBinding.cardError.setVisibility(View.INVISIBLE);
                } else {
                    billingBinding.cardError.setVisibility(View.VISIBLE);
                    cardValid = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        billingBinding.expiryInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
    }

    /**
     * Loads saved addresses and takes the default one as the shipping address. When several are
     * marked default, the last one in the list wins, because each match overwrites
     * selectedAddress.
     */
    private void loadDefaultAddress() {
        ApiClient.getInstance().getAddressListQuietly(context, new ListCallback<AddressListResponse>() {
            @Override
            public void onAfter() {
                loadLatch.countDown();
                LogUtils.i("DefaultAddress CountDownLatch: " + loadLatch.getCount());
                if (loadLatch.getCount() == 0L) {
                    LogUtils.i("默认地址接口最后结束，开始执行request");
                    refreshData();
                }
            }

            @Override
            public void onSuccess(AddressListResponse response) {
                if (response != null) {
                    for (AddressListResponse.AddresslistBean address : response.getAddresslist()) {
                        if ("1".equals(address.getIs_default())) {
                            selectedAddress = address;
                            fillAddress();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads delivery methods and selects the first one, so shippingId matches deliveryIndex 0 for
     * the first price request.
     */
    private void loadDeliveryMethods() {
        ApiClient.getInstance().getShippingMethods(context, new ObjectCallback<ShippingMethodResponse>() {
            @Override
            public void onAfter() {
                loadLatch.countDown();
                LogUtils.i("Delivery CountDownLatch: " + loadLatch.getCount());
                if (loadLatch.getCount() == 0L) {
                    LogUtils.i("配送方式接口最后结束，开始执行request");
                    refreshData();
                }
            }

            @Override
            public void onSuccess(ShippingMethodResponse response) {
                if (response != null && response.getData() != null) {
                    deliveryList.clear();
                    deliveryList.addAll(response.getData());
                    if (deliveryList.size() > 0) {
                        deliveryList.get(0).setSelected(true);
                        shippingId = deliveryList.get(0).getShipping_id();
                        deliveryAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Creates the pay dialog and its WebView and binds the dialog's views. It runs from initData,
     * and again from the pay button when the dialog is missing.
     */
    private void setupPayDialog() {
        webView = new WebView(context);
        payDialog = new Dialog(this, R.style.er);
        payDialog.setContentView(R.layout.bu);
        Window window = payDialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.o4);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        payDialog.setCancelable(true);
        // These views are looked up once here and reused by every method that switches the
        // dialog's contents.
        webContainer = payDialog.findViewById(R.id.m7);
        loadingView = payDialog.findViewById(R.id.a3a);
        progressBar = payDialog.findViewById(R.id.cb);
        dialogTitle = payDialog.findViewById(R.id.ww);
        confirmButton = payDialog.findViewById(R.id.a0m);
        dismissButton = payDialog.findViewById(R.id.ws);
        closeButton = payDialog.findViewById(R.id.jc);
        backButton = payDialog.findViewById(R.id.jd);
        webContainer.addView(webView);
        // Must run after the WebView is added to the LinearLayout container, because setupWebView
        // casts its layout params to that type.
        setupWebView();
        // Dismiss and cancel (back key or tapping outside) both call onPayDialogClosed, so either
        // can move to the order detail; the back button only dismisses.
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPayDialogClosed();
                payDialog.dismiss();
            }
        });
        backButton.setOnClickListener(view -> onDialogDismiss(view));
        payDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                onPayDialogClosed();
            }
        });
        confirmButton.setOnClickListener(view -> onPayButtonClick(view));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadPayPage();
            }
        });
    }

    /**
     * Copies the existing order's address, delivery, coupon and products into payRequest and then
     * requests the price. In order mode this starts the price request instead of the load latch.
     */
    private void fillOrderDetail(OrderDetail.DataBean orderDetail) {
        addressId = orderDetail.getOrder_address_id();
        shippingId = orderDetail.getDelivery_id();
        couponId = orderDetail.getCoupon_record_id();

        List<OrderRequest.ItemsBean> items = new ArrayList<>();
        for (OrderListPage.DataBean.OrderListBean.ProductBean p : orderDetail.getProducts()) {
            items.add(new OrderRequest.ItemsBean(p.getSku_id(), p.getNumber()));
        }

        payRequest.setItems(items);
        payRequest.setOrder_id(orderDetail.getId());

        // Billing fields are prefilled from the order only when no country code was copied, which
        // happens when the shipping address was not loaded.
        if (TextUtils.isEmpty(countryCode) && orderDetail.getBilling_address() != null) {
            OrderDetail.DataBean.BillingAddressBean b = orderDetail.getBilling_address();
            billingBinding.expiryInput.setText(b.getExp_date());
            billingBinding.cardNumberInput.setText(b.getCard_num());
            billingBinding.cvvInput.setText(b.getCvv());
            billingBinding.firstNameInput.setText(b.getFirst_name());
            billingBinding.lastNameInput.setText(b.getLast_name());
            billingBinding.postCodeInput.setText(b.getPost_code());
            billingBinding.addressInput.setText(b.getAddress());
            billingBinding.cityInput.setText(b.getCity());
            billingBinding.phoneInput.setText(b.getPhone());
            billingBinding.areaCodeText.setText(b.getArea_code());
            billingBinding.countryText.setText(b.getCountry());
            billingBinding.stateText.setText(b.getProvince());
        }

        requestPay(null, true);
    }

    /**
     * Inflates the result panel; tapping its countdown switches the panel to the failure layout.
     */
    private void setupDialogBinding() {
        dialogBinding = ScrollFormBinding.inflate(getLayoutInflater());
        dialogBinding.countdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayResult(false);
            }
        });
    }

    /**
     * Loads the checkout notices into the flipper and, outside order mode, the first shipping
     * notice.
     */
    private void loadNotices() {
        ApiClient.getInstance().getCheckoutNotice(context, new ObjectCallback<ApiResponse<NoticeResponse>>() {
            @Override
            public void onSuccess(ApiResponse<NoticeResponse> response) {
                if (response != null && response.getData() != null) {
                    if (response.getData().getData() != null && response.getData().getData().size() > 0) {
                        notices.clear();
                        notices.addAll(response.getData().getData());
                        binding.noticeFlipper.setVisibility(View.VISIBLE);
                        List<View> views = new ArrayList<>(notices.size());
                        for (NoticeResponse.NoticeListBean notice : notices) {
                            NoticeItemBinding noticeBinding = NoticeItemBinding.inflate(getLayoutInflater());
                            // In right-to-left layouts the title and content change places around
                            // the colon, and the marker moves to the end.
                            if (CommonUtils.isRtl()) {
                                noticeBinding.noticeText.setText(notice.getContent() + " :" + notice.getTitle() + " *");
                            } else {
                                noticeBinding.noticeText.setText("* " + notice.getTitle() + ": " + notice.getContent());
                            }
                            // Counted down once each by the payment-method, default-address,
                            // delivery and coupon requests, in their onAfter, so it fires on
                            // failure too. Whichever finishes last sees zero and calls
                            // refreshData. In order mode only the payment-method request runs, so
                            // the count stops at three and the price request is started from
                            // fillOrderDetail instead.
                            views.add(noticeBinding.getRoot());
                        }
                        binding.noticeFlipper.setViews(views);
                        // A single notice is shown without flipping; onPause and onResume use the
                        // same more-than-one rule.
                        if (notices.size() > 1) {
                            binding.noticeFlipper.startFlipping();
                        } else {
                            binding.noticeFlipper.stopFlipping();
                        }
                        return;
                    }
                    binding.noticeFlipper.setVisibility(View.GONE);
                }
            }
        });
        if (!fromType.equals("order")) {
            ApiClient.getInstance().getShippingNotice(context, new ObjectCallback<ApiResponse<NoticeResponse>>() {
                @Override
                public void onSuccess(ApiResponse<NoticeResponse> response) {
                    if (response == null) {
                        return;
                    }
                    if (response.getData() != null && response.getData().getData() != null && response.getData().getData().size() > 0) {
                        if (CommonUtils.isRtl()) {
                            binding.shippingNotice.setText(response.getData().getData().get(0).getContent() + " *");
                        } else {
                            binding.shippingNotice.setText("* " + response.getData().getData().get(0).getContent());
                        }
                        binding.shippingNotice.setVisibility(View.VISIBLE);
                    } else {
                        binding.shippingNotice.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Configures the payment WebView: JavaScript and DOM storage on, no cache, no zoom. Progress
     * drives the dialog's bar and when the page becomes visible.
     */
    private void setupWebView() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        webView.setLayoutParams(params);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setGeolocationEnabled(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar shows progress below 100 and is hidden at 100; the page is revealed from
                // 60 on.
                if (progress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                if (progress >= 60) {
                    webView.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, progress);
            }
        });
        webView.setWebViewClient(new PayWebViewClient(this));
    }

    /**
     * Identifications "7", "8" and "10" are the card methods, whose results are shown in the pay
     * dialog.
     */
    private boolean isCardPayment(String payIdentification) {
        return payIdentification.equals("7") || payIdentification.equals("8") || payIdentification.equals("10");
    }

    /**
     * On: shows the amount field and recomputes the payable amount. Off: hides the field and hint
     * and shows the full orderTotal.
     */
    private void onWalletToggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.walletAmountInput.setVisibility(View.VISIBLE);
            binding.walletAmountInput.requestFocus();
            updateAmountDisplay(binding.walletAmountInput.getText().toString());
        } else {
            binding.walletAmountInput.setVisibility(View.GONE);
            binding.walletHint.setVisibility(View.GONE);
            binding.payAmountText.setText(String.format(getString(R.string.dt), CommonUtils.formatCurrency(Double.valueOf(orderTotal))));
        }
    }

    /**
     * Opens the address list in "choice" mode; the choice comes back as an AddressListWrapper
     * event handled below.
     */
    private void openChoice(View view) {
        AddressListActivity.start(context, "choice");
    }

    /**
     * Shows every product in place of only the first one; nothing happens with a single product.
     */
    private void expandGoods(View view) {
        if (allGoods.size() > 1) {
            displayedGoods.clear();
            displayedGoods.addAll(allGoods);
            goodsAdapter.notifyDataSetChanged();
            binding.moreGoodsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the arrow and shows the loading view before opening the country picker, whose dismiss
     * listener undoes both.
     */
    private void onCountryClick(View view) {
        billingBinding.countryArrow.setImageResource(R.mipmap.cv);
        loadingView.setVisibility(View.VISIBLE);
        showCountryPicker();
    }

    /**
     * Validates the billing form, stores the billing address in payRequest, then pays the existing
     * order or submits a new one.
     */
    private void onSubmitClick(View view) {
        paymentList.get(selectedPayIndex).getPay_identification();
        // Bill methods need a valid CVV, a card number and an expiry date accepted by
        // CommonUtils.isValidCardExpiry; each failure shows a toast and stops.
        if (paymentList.get(selectedPayIndex).isBill()) {
            new Random().nextInt(10);
            if (!cvvValid) {
                ToastHelper.showLongToastResId(R.string.iy);
                return;
            }
            if (TextUtils.isEmpty(billingBinding.cardNumberInput.getText())) {
                ToastHelper.showLongToastResId(R.string.j2);
                return;
            }
            if (!CommonUtils.isValidCardExpiry(billingBinding.expiryInput.getText().toString())) {
                ToastHelper.showLongToastResId(R.string.j2);
                return;
            }
        }
        String expiry = billingBinding.expiryInput.getText().toString();
        // With "other address" every address field must be filled; with "same address" the
        // shipping fields are sent together with the card data.
        if (billingBinding.otherAddressRadio.isChecked()) {
            if (!validateBilling()) {
                return;
            }
            billingAddress = new OrderDetail.DataBean.BillingAddressBean(billingBinding.firstNameInput.getText().toString(),
                    billingBinding.lastNameInput.getText().toString(), billingBinding.addressInput.getText().toString(),
                    billingBinding.stateText.getText().toString(), billingBinding.countryText.getText().toString(),
                    billingBinding.cityInput.getText().toString(), billingBinding.phoneInput.getText().toString(),
                    billingBinding.postCodeInput.getText().toString(), billingBinding.areaCodeText.getText().toString(),
                    billingBinding.cardNumberInput.getText().toString(), billingBinding.cvvInput.getText().toString(), expiry);
            if (payRequest != null) {
                payRequest.setBilling_address(billingAddress);
            }
        } else {
            billingAddress = new OrderDetail.DataBean.BillingAddressBean(firstName, lastName, street, stateName, countryName, city, phone, postCode,
                    areaCode, billingBinding.cardNumberInput.getText().toString(), billingBinding.cvvInput.getText().toString(), expiry);
            if (payRequest != null) {
                payRequest.setBilling_address(billingAddress);
            }
        }
        // An existing order is paid again instead of creating a duplicate.
        if (CommonUtils.isNotEmpty(orderId)) {
            requestPayment(paymentList.get(selectedPayIndex).getDomain(), true, null);
        } else {
            submitOrder();
        }
    }

    /**
     * Needs a country first. With no states loaded it fetches them and opens the picker when they
     * arrive; otherwise it opens the picker at once.
     */
    private void onStatePickClick(View view) {
        if (countryIndex == -1) {
            ToastHelper.showLongToastResId(R.string.ah);
            return;
        }
        if (states.size() == 0) {
            ApiClient.getInstance().getStateList(context, "" + countries.get(countryIndex).getId(), new CountryListCallback());
        } else {
            billingBinding.stateArrow.setImageResource(R.mipmap.cv);
            loadingView.setVisibility(View.VISIBLE);
            showStatePicker();
        }
    }

    /**
     * Replaces the state list and opens the state picker once the states for the chosen country
     * arrive.
     */
    private class CountryListCallback extends ObjectCallback<CountryListResponse> {
        @Override
        public void onSuccess(CountryListResponse response) {
            if (response == null) {
                return;
            }
            states.clear();
            states.addAll(response.getCountry_list());
            billingBinding.stateArrow.setImageResource(R.mipmap.cv);
            loadingView.setVisibility(View.VISIBLE);
            showStatePicker();
        }
    }

    private void onDialogDismiss(View view) {
        payDialog.dismiss();
    }

    /**
     * The confirm button's action depends on payStep, which the last shown dialog content set.
     */
    private void onPayButtonClick(View view) {
        switch (payStep) {
            case 1:
                reloadPayPage();
                break;
            case 2:
                // Step 2 empties the billing form, moves focus off the fields and hides the
                // keyboard.
                clearBillingForm();
                billingBinding.billingAddressForm.requestFocus();
                CommonUtils.hideKeyboard(context, billingBinding.cityInput);
                break;
            case 3:
                // Step 3 closes checkout and the product page, tells other pages to close, opens
                // the order detail and shows a toast.
                ActivityStack.finishActivityByClass(CheckoutActivity.class);
                ActivityStack.finishActivityByClass(ProductDetailActivity.class);
                EventBus.getDefault().post(new FinishPagesEvent(true));
                EventBus.getDefault().post(new CloseEvent(true));
                OrderDetailActivity.startOrderDetail(context, orderId);
                ToastHelper.showToastText(getString(R.string.j8));
                break;
        }
    }

    /**
     * Runs only after the price request with the new coupon has succeeded.
     */
    private void onCouponPicked(UserCouponResponse.DataBean.UserCouponsListBean item) {
        applyCoupon(item);
    }

    /**
     * Runs only after the price request with the new address has succeeded.
     */
    private void onAddressPicked(AddressListWrapper event) {
        selectedAddress = event.getAddress();
        fillAddress();
    }

    /**
     * Retry from the failure panel: reopens the billing form on step 2 and, when an order already
     * exists, pays it in order mode; without an order it submits a new one.
     */
    private void onRetryPayClick(View view) {
        payStep = 2;
        showBillingDialog();
        if (CommonUtils.isNotEmpty(orderId)) {
            // The first retry switches to order mode and pays; later retries only reopen the form,
            // since fromType is already "order".
            if (!fromType.equals("order")) {
                remark = "";
                fromType = "order";
                payRequest.setOrder_id(orderId);
                payRequest.setUser_comments(binding.commentInput.getText().toString());
                requestPayment(paymentList.get(selectedPayIndex).getDomain(), true, () -> showOrderMode());
            }
        } else {
            submitOrder();
        }
    }

    /**
     * Closes the dialog, resets the cart badge count to 0 and returns to the main page.
     */
    private void onPayLaterClick(View view) {
        payDialog.dismiss();
        EventBus.getDefault().post(new CartCountEvent(true, 0));
        startPage(MainActivity.class);
    }

    /**
     * Runs when the success countdown ends; skipped once the context is gone.
     */
    private void onReturnToCart() {
        if (context == null) return;
        payDialog.dismiss();
        EventBus.getDefault().post(new CartCountEvent(true, 0));
        startPage(MainActivity.class);
    }

    /**
     * Opens the contact page, passing the current payment identification.
     */
    private void onContactClick(View view) {
        WebViewActivity.startWebViewWithType(context, ApiUrls.contactUsPath, getString(R.string.a3), paymentList.get(selectedPayIndex).getPay_identification());
    }

    /**
     * Same sequence as payStep 3, without the toast, guarded against a missing context.
     */
    private void onViewOrderClick(View view) {
        if (context == null) return;
        payDialog.dismiss();
        ActivityStack.finishActivityByClass(CheckoutActivity.class);
        ActivityStack.finishActivityByClass(ProductDetailActivity.class);
        EventBus.getDefault().post(new FinishPagesEvent(true));
        EventBus.getDefault().post(new CloseEvent(true));
        OrderDetailActivity.startOrderDetail(context, orderId);
    }

    private void onCheckOrderClick(View view) {
        payDialog.dismiss();
        ActivityStack.finishActivityByClass(CheckoutActivity.class);
        ActivityStack.finishActivityByClass(ProductDetailActivity.class);
        EventBus.getDefault().post(new FinishPagesEvent(true));
        EventBus.getDefault().post(new CloseEvent(true));
        OrderDetailActivity.startOrderDetail(context, orderId);
    }

    /**
     * Dismiss listener of the expiry picker.
     */
    private void hideLoading(Object o) {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Fills the billing form from the stored billing address and marks it filled.
     */
    private void fillBillingFromAddress() {
        billingBinding.areaCodeText.setText(billingAddress.getArea_code());
        billingBinding.countryText.setText(billingAddress.getCountry());
        billingBinding.stateText.setText(billingAddress.getProvince());
        billingBinding.addressInput.setText(billingAddress.getAddress());
        billingBinding.cityInput.setText(billingAddress.getCity());
        billingBinding.phoneInput.setText(billingAddress.getPhone());
        billingBinding.firstNameInput.setText(billingAddress.getFirst_name());
        billingBinding.postCodeInput.setText(billingAddress.getPost_code());
        billingBinding.lastNameInput.setText(billingAddress.getLast_name());
        addressFilled = true;
    }

    /**
     * Shows the success or failure panel in the pay dialog. The panel is inflated on first use,
     * and its buttons are wired again on each call.
     */
    private void showPayResult(boolean isSuccess) {
        if (dialogBinding == null) {
            setupDialogBinding();
        }
        dialogBinding.successLayout.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        dialogBinding.failLayout.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        if (isSuccess) {
            // Only success starts the countdown that returns to the main page when it ends.
            dialogBinding.countdownView.startCountdown(100.0F, () -> onReturnToCart());
        }
        dialogBinding.contactButton.setOnClickListener(view -> onContactClick(view));
        dialogBinding.viewOrderButton.setOnClickListener(view -> onViewOrderClick(view));
        dialogBinding.checkOrderButton.setOnClickListener(view -> onCheckOrderClick(view));
        dialogBinding.retryButton.setOnClickListener(view -> onRetryPayClick(view));
        dialogBinding.continueShoppingButton.setOnClickListener(view -> onPayLaterClick(view));
        // Result mode: only the back button remains, and the title depends on the result.
        if (payDialog != null) {
            closeButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            dismissButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            dialogTitle.setText(getString(isSuccess ? R.string.jo : R.string.js));
            webContainer.removeAllViews();
            webContainer.addView(dialogBinding.getRoot());
            if (!payDialog.isShowing()) {
                payDialog.show();
            }
        }
    }

    /**
     * Hides the sections that cannot change for an existing order and relabels the title and pay
     * button.
     */
    private void showOrderMode() {
        binding.addressContainer.setVisibility(View.GONE);
        binding.deliveryContainer.setVisibility(View.GONE);
        binding.couponContainer.setVisibility(View.GONE);
        binding.titleBar.getTvTitle().setText(getString(R.string.dm));
        binding.payButton.setText("  " + getString(R.string.ia) + "  ");
    }

    /**
     * Reloads the cached page of the current payment method: URLs load directly, anything else is
     * treated as HTML. Nothing happens without a cached value.
     */
    private void reloadPayPage() {
        String url = payUrlCache.get(currentPayId.toString());
        if (url != null && !url.equals("")) {
            if (url.startsWith("http")) {
                LogUtils.i(url);
                webView.loadUrl(url);
                String title = url.replace("https://", "").replace("http://", "");
                dialogTitle.setText(title);
            } else {
                webView.loadDataWithBaseURL(ApiUrls.fallbackUrl, HtmlUtils.wrapWithStyle(url), "text/html", "utf-8", null);
                dialogTitle.setText("");
            }
        }
    }

    /**
     * Fetches the order being paid. When bill methods exist it first loads the shipping address
     * and countries, then fills the request and requests the price.
     */
    private void loadOrderDetail() {
        ApiClient.getInstance().getOrderDetail(context, orderId, new ObjectCallback<OrderDetail>() {
            @Override
            protected void onSuccess(OrderDetail detail) {
                if (!CheckoutActivity.this.isFinishing() && detail != null) {
                    if (detail.getData() == null) {
                        return;
                    }
                    orderDetail = detail.getData();
                    if (hasBillPay) {
                        fillShippingAddress(orderDetail);
                        loadCountries();
                    }
                    fillOrderDetail(orderDetail);
                }
            }
        });
    }

    /**
     * Checks the billing fields in a fixed order and toasts the first empty one: country, state,
     * first name, phone, last name, address, post code, city.
     */
    private boolean validateBilling() {
        if (TextUtils.isEmpty(billingBinding.countryText.getText())) {
            ToastHelper.showLongToastResId(R.string.ah);
            return false;
        }
        if (TextUtils.isEmpty(billingBinding.stateText.getText())) {
            ToastHelper.showLongToastResId(R.string.aq);
            return false;
        }
        if (TextUtils.isEmpty(billingBinding.firstNameInput.getText())) {
            ToastHelper.showLongToastResId(R.string.al);
            return false;
        }
        if (TextUtils.isEmpty(billingBinding.phoneInput.getText())) {
            ToastHelper.showLongToastResId(R.string.ak);
            return false;
        }
        if (TextUtils.isEmpty(billingBinding.lastNameInput.getText())) {
            ToastHelper.showLongToastResId(R.string.aj);
            return false;
        }
        if (TextUtils.isEmpty(billingBinding.addressInput.getText())) {
            ToastHelper.showLongToastResId(R.string.an);
            return false;
        }
        if (TextUtils.isEmpty(billingBinding.postCodeInput.getText())) {
            ToastHelper.showLongToastResId(R.string.ap);
            return false;
        }
        if (TextUtils.isEmpty(billingBinding.cityInput.getText())) {
            ToastHelper.showLongToastResId(R.string.ag);
            return false;
        }
        return true;
    }

    /**
     * Loads payment methods and selects the first. In order mode it continues with the order
     * detail. It counts down the load latch when it ends, even on failure.
     */
    private void loadPaymentMethods() {
        ApiClient.getInstance().getOrderOptions(context, new ListCallback<PaymentListResponse>() {
            @Override
            public void onAfter() {
                loadLatch.countDown();
                LogUtils.i("Payment CountDownLatch: " + loadLatch.getCount());
                if (loadLatch.getCount() == 0L) { // 所有接口跑完
                    LogUtils.i("支付方式接口最后结束，开始执行request");
                    refreshData();
                }
            }

            @Override
            public void onSuccess(PaymentListResponse response) {
                if (response != null && response.getPaylist() != null) {
                    paymentList.clear();
                    paymentList.addAll(response.getPaylist());
                    // The URL cache is recreated empty, since its keys are method ids from this
                    // list.
                    payUrlCache = new HashMap<>(paymentList.size());
                    if (paymentList.size() > 0) {
                        selectedPayIndex = 0;
                        currentPayId = paymentList.get(0).getId();
                        selectedPayId = currentPayId;
                        // Each method with accounts gets its first account marked, and any bill
                        // method sets hasBillPay.
                        for (PaymentListResponse.PaylistBean bean : paymentList) {
                            if (bean.getAccounts() != null && bean.getAccounts().size() > 0) {
                                bean.getAccounts().get(0).setSelected(true);
                            }
                            if (bean.isBill()) {
                                hasBillPay = true;
                            }
                        }
                        // 设置交易ID
                        if (paymentList.get(0).getAccounts() != null && paymentList.get(0).getAccounts().size() > 0) {
                            // transferId starts as the first method's first account, matching the
                            // marks set above.
                            transferId = paymentList.get(0).getAccounts().get(0).getWid().toString();
                        }
                        paymentList.get(0).setSelected(true);
                        // With an order id the order detail is used: the intent's copy if present,
                        // otherwise fetched.
                        if (CommonUtils.isNotEmpty(orderId)) {
                            if (orderDetail != null) {
                                if (hasBillPay) {
                                    fillShippingAddress(orderDetail);
                                    loadCountries();
                                }
                                fillOrderDetail(orderDetail);
                            } else {
                                loadOrderDetail();
                            }
                        }
                    }
                    paymentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * When the dialog is closed after a payment page was shown for methods "1", "3", "6", "7" or
     * "9" outside order mode, closes checkout and the product page and opens that order's detail.
     */
    private void onPayDialogClosed() {
        String payIdentification = paymentList.get(selectedPayIndex).getPay_identification();
        if ((payIdentification.equals("1") || payIdentification.equals("3") || payIdentification.equals("6")
                || payIdentification.equals("7") || payIdentification.equals("9")) && CommonUtils.isNotEmpty(payOrderId) && !fromType.equals("order")) {
            ActivityStack.finishActivityByClass(CheckoutActivity.class);
            ActivityStack.finishActivityByClass(ProductDetailActivity.class);
            // The event sent depends on the launch mode kept in sourceType, not the current
            // fromType.
            if (sourceType.equals("cart")) {
                EventBus.getDefault().post(new FinishPagesEvent(true));
            }
            if (sourceType.equals("order")) {
                EventBus.getDefault().post(new CloseEvent(true));
            }
            OrderDetailActivity.startOrderDetail(context, payOrderId);
        }
    }

    /**
     * Shows what remains to pay after the wallet amount. Example: a total of 30 and a balance of
     * 50 with "12" typed shows 18; "40" shows the over-total hint and the full 30.
     */
    private void updateAmountDisplay(String amountStr) {
        if (amountStr != null && amountStr.length() > 0) {
            if (CommonUtils.isDecimal(amountStr)) {
                double amount = Double.parseDouble(amountStr);
                // Over the total, or over the balance, shows a hint and the full total, so an
                // invalid amount is never subtracted.
                if (amount > orderTotal) {
                    binding.walletHint.setText(getString(R.string.d7));
                    binding.walletHint.setVisibility(View.VISIBLE);
                    binding.payAmountText.setText(String.format(getString(R.string.dt), CommonUtils.formatCurrency(Double.valueOf(orderTotal))));
                } else if (amount > walletBalance) {
                    binding.walletHint.setText(getString(R.string.oi));
                    binding.walletHint.setVisibility(View.VISIBLE);
                    binding.payAmountText.setText(String.format(getString(R.string.dt), CommonUtils.formatCurrency(Double.valueOf(orderTotal))));
                } else {
                    binding.walletHint.setVisibility(View.GONE);
                    // A wallet amount equal to the total shows 0.00; otherwise the rounded
                    // difference is shown.
                    if (amount == orderTotal) {
                        binding.payAmountText.setText(String.format(getString(R.string.dt), CommonUtils.formatCurrency("0.00")));
                    } else {
                        binding.payAmountText.setText(String.format(getString(R.string.dt), CommonUtils.formatCurrency(CommonUtils.roundAmount(orderTotal - amount))));
                    }
                }
            }
        } else {
            binding.payAmountText.setText(String.format(getString(R.string.dt), CommonUtils.formatCurrency(Double.valueOf(orderTotal))));
        }
    }

    /**
     * Marks the payment method at position as selected and takes its selected child account as
     * transferId.
     */
    private void selectPaymentAt(int position) {
        if (selectedPayIndex != -1) {
            paymentList.get(selectedPayIndex).setSelected(false);
        }
        currentPayId = selectedPayId;
        paymentList.get(position).setSelected(true);
        selectedPayIndex = position;
        if (paymentList.get(position).getAccounts() != null && paymentList.get(position).getAccounts().size() > 0) {
            transferId = paymentList.get(position).getAccounts().get(paymentList.get(position).getSelected_child()).getWid().toString();
        } else {
            transferId = "";
        }
        // Turning the wallet off resets the wallet amount whenever the payment method changes.
        binding.walletSwitch.setChecked(false);
        paymentAdapter.notifyDataSetChanged();
    }

    /**
     * Selects the account at position within the method and takes its wid as transferId; positions
     * outside the list are ignored.
     */
    private void selectAccountAt(PaymentListResponse.PaylistBean item, int position) {
        if (item.getAccounts().size() > position) {
            item.getAccounts().get(position).setSelected(true);
            item.getAccounts().get(item.getSelected_child()).setSelected(false);
            item.setSelected_child(position);
            transferId = item.getAccounts().get(position).getWid().toString();
        }
    }

    /**
     * Copies selectedAddress into the shipping fields, the address row and addressId; nothing
     * happens once the page is finishing.
     */
    private void fillAddress() {
        if (context != null && !isFinishing()) {
            firstName = selectedAddress.getFirst_name();
            lastName = selectedAddress.getLast_name();
            street = selectedAddress.getStreet_address();
            city = selectedAddress.getCity();
            countryName = selectedAddress.getCountry();
            stateName = selectedAddress.getRegion_state();
            postCode = selectedAddress.getPost_code();
            phone = selectedAddress.getContact_number();
            areaCode = selectedAddress.getArea_code();
            countryCode = selectedAddress.getCountry_code();
            stateCode = selectedAddress.getState_code();
            if (!fromType.equals("order")) {
                countryCode = selectedAddress.getCountry_code();
                stateCode = selectedAddress.getState_code();
            }
            String fullAddress = street + ", " + city + " " + postCode + ", " + stateName + ", " + countryName;
            binding.addressHint.setVisibility(View.INVISIBLE);
            binding.contactText.setText(firstName + " " + lastName + " " + areaCode + phone);
            binding.addressDetail.setText(fullAddress);
            addressText = firstName + " " + lastName + "\n" + street + ", " + city + " " + postCode + ", " + stateName + ", " + countryName + ", " + phone;
            // addressId is sent as address_id by the price request that follows.
            addressId = selectedAddress.getId();
        }
    }

    /**
     * Inflates the view binding used as this page's layout.
     */
    @Override
    protected CheckoutBinding createBinding() {
        return CheckoutBinding.inflate(getLayoutInflater());
    }

    /**
     * Also tells pages listening for FinishPagesEvent to close when this page closes itself.
     */
    @Override
    public void finishSelf() {
        super.finishSelf();
        EventBus.getDefault().post(new FinishPagesEvent(true));
    }

    /**
     * Wires the address row, goods expansion, coupon row and pay button.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        binding.addressLayout.setOnClickListener(view -> openChoice(view));
        binding.moreGoodsButton.setOnClickListener(view -> expandGoods(view));
        binding.couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside order mode a coupon can only be picked once an address and a payment
                // method exist; the result comes back in onActivityResult.
                if (fromType != null && !fromType.equals("order")) {
                    if (selectedAddress == null) {
                        ToastHelper.showToastResId(R.string.dh);
                        return;
                    }
                    if (currentPayId == 0) {
                        ToastHelper.showToastText(getString(R.string.jl));
                        return;
                    }
                }
                Intent intent = new Intent(context, CouponSelectActivity.class);
                intent.putExtra("ids", goodsIds.toString());
                startActivityForResult(intent, CouponSelectActivity.REQUEST_CODE);
            }
        });
        // Checks that everything needed is present, then opens the billing form or submits or pays
        // the order.
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no goods shown yet the price has not loaded, so the press is ignored unless
                // the page was opened for an existing order.
                if (displayedGoods.isEmpty() && !sourceType.equals("order")) {
                    return;
                }
                // Nothing proceeds until a payment method is loaded and selected; otherwise a
                // toast is shown.
                if (currentPayId != 0 && selectedPayIndex != -1) {
                    if (fromType != null && fromType.equals("order")) {
                        if (TextUtils.isEmpty(orderId)) { // 如果是订单模式，orderId不能为空
                            ToastHelper.showToastResId(R.string.cs);
                            finish();
                            return;
                        }
                    } else {
                        if (selectedAddress == null) {
                            ToastHelper.showToastResId(R.string.dh);
                            return;
                        }
                        if (shippingId == -1) {
                            ToastHelper.showToastResId(R.string.di);
                            return;
                        }
                    }
                    // An invalid wallet amount stops payment after the toast from
                    // checkWalletLimit.
                    if (binding.walletSwitch.isChecked() && checkWalletLimit(binding.walletAmountInput.getText().toString())) {
                        return;
                    }
                    // Bill methods collect card and billing data first; onSubmitClick then sends
                    // the order.
                    if (payDialog != null && paymentList.get(selectedPayIndex).isBill()) {
                        payStep = 2;
                        showBillingDialog();
                        return;
                    }
                    if (payDialog == null) {
                        setupPayDialog();
                    }
                    // An existing order is paid, with the current comment; otherwise a new order
                    // is created.
                    if (CommonUtils.isNotEmpty(orderId)) {
                        payRequest.setOrder_id(orderId);
                        payRequest.setUser_comments(binding.commentInput.getText().toString());
                        requestPayment(paymentList.get(selectedPayIndex).getDomain(), true, null);
                    } else {
                        submitOrder();
                    }
                    return;
                }
                ToastHelper.showToastText(getString(R.string.jl));
            }
        });
    }

    /**
     * Starts the loading. In order mode only the payment methods load, and the price comes from
     * fillOrderDetail instead of the load latch.
     */
    @Override
    protected void initData() {
        parseExpiryDate();
        setupPayDialog();
        loadNotices();
        loadPaymentMethods();
        if (!fromType.equals("order")) {
            loadDefaultAddress();
            loadDeliveryMethods();
            loadCoupons();
        }
    }

    /**
     * Sets up the wallet row, pauses in-app messages, reads the launch mode and request from the
     * intent, then sets up the lists and billing form.
     */
    @Override
    protected void initView() {
        WithdrawalInfo userInfo = AppConstants.orderData;
        // walletBalance is assigned inside the condition, so it is set even when the wallet row
        // stays hidden; the row appears only with the cashback flag "1".
        if (userInfo != null && userInfo.getWallet() != null && CommonUtils.isDecimal(AppConstants.orderData.getWallet().getAmount())
                && (walletBalance = Double.parseDouble(AppConstants.orderData.getWallet().getAmount())) >= 0.0) {
            AppConfig.DataBean appConfig = AppConstants.homeData;
            if (appConfig != null && appConfig.getIs_cashback().equals("1")) {
                binding.walletLayout.setVisibility(View.VISIBLE);
                binding.walletBalanceText.setText(String.format(getString(R.string.dl), CommonUtils.formatCurrency(Double.valueOf(walletBalance))));
                initWalletInput();
            }
        }
        // In-app messages stay paused for the life of this page and are resumed in onDestroy.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.TRUE);
        registerEventBus();
        Intent intent = getIntent();
        if (intent.hasExtra("from_type")) {
            String type = intent.getStringExtra("from_type");
            fromType = type;
            sourceType = type;
            // A null from_type returns before the adapters and billing form are created.
            if (type == null) {
                return;
            }
            if (type.equals("cart")) {
                payRequest = (OrderRequest) intent.getSerializableExtra("bean");
                goodsIds.append(intent.getStringExtra("ids"));
                if (CommonUtils.isNotEmpty(goodsIds.toString())) {
                    if (goodsIds.toString().contains(",")) {
                        String[] ids = goodsIds.toString().split(",");
                        goodsIdList.addAll(Arrays.asList(ids));
                    } else {
                        goodsIdList.add(goodsIds.toString());
                    }
                }
            } else if (fromType.equals("goods")) {
                OrderRequest request = (OrderRequest) intent.getSerializableExtra("bean");
                payRequest = request;
                if (request != null) {
                    goodsIds.append(request.getProduct_id());
                    goodsIdList.add(payRequest.getProduct_id());
                }
            } else if (fromType.equals("order")) {
                payRequest = new OrderRequest();
                orderId = intent.getStringExtra("order_id");
                if (intent.hasExtra("order_bean")) {
                    orderDetail = (OrderDetail.DataBean) intent.getSerializableExtra("order_bean");
                }
                showOrderMode();
            }
        }
        // The adapters and billing form must exist before the loaders in initData answer.
        initAdapters();
        bindBillingViews();
    }

    /**
     * Recomputes the price with the current address, delivery, coupon and payment choice.
     */
    @Override
    protected void refreshData() {
        requestPay(null, true);
    }

    /**
     * Handles the coupon picker's result by pricing with the new coupon first and showing it only
     * after success; ignored in order mode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CouponSelectActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null && data.hasExtra("coupon")) {
            UserCouponResponse.DataBean.UserCouponsListBean selectedCoupon = data.getParcelableExtra("coupon");
            if (selectedCoupon == null) {
                return;
            }
            Integer selectedCouponId = selectedCoupon.getCoupon_id();
            if (!fromType.equals("order")) {
                payWithCoupon(() -> onCouponPicked(selectedCoupon), selectedCouponId);
            }
        }
    }

    /**
     * Detaches the WebView from the dialog, disables scripts and destroys it, dismisses the dialog
     * and resumes in-app messages.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            if (webContainer != null) {
                webContainer.removeView(webView);
            }
            webView.destroy();
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.FALSE);
    }

    /**
     * Address picked from the address list in choice mode: prices with its id first and shows it
     * only after success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressListWrapper event) {
        if (event.isFromChoice()) {
            payWithAddress(() -> onAddressPicked(event), event.getAddress().getId().toString());
        }
    }

    /**
     * Stops the notice flipper while the page is hidden; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (binding != null && notices.size() > 1) {
            binding.noticeFlipper.stopFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null && !binding.noticeFlipper.isFlipping() && notices.size() > 1) {
            binding.noticeFlipper.startFlipping();
        }
        // After a method "9" payment left the page, coming back opens the order detail and closes
        // checkout.
        if (paymentList != null && selectedPayIndex > 0) {
            if (paymentList.size() > selectedPayIndex && paymentList.get(selectedPayIndex).getPay_identification().equals("9") && resultPending) {
                OrderDetailActivity.startOrderDetail(context, orderId);
                finishSelf();
            }
        }
    }

    // Accessors for the pay helpers of this page (PayListAdapter, ChildAccountClickListener,
    // PayWebViewClient, OrderStatusCallback).
    static void selectPaymentAt(CheckoutActivity activity, int position) {
        // Lets a payment row selection reuse the instance method.
        activity.selectPaymentAt(position);
    }

    /**
     * Lets a child account click select that account.
     */
    static void selectAccountAt(CheckoutActivity activity, PaymentListResponse.PaylistBean item, int position) {
        activity.selectAccountAt(item, position);
    }

    /**
     * Read access to payEnabled, which only these accessors change.
     */
    static boolean isPayEnabled(CheckoutActivity activity) {
        return activity.payEnabled;
    }

    static void setPayEnabled(CheckoutActivity activity, boolean enabled) {
        activity.payEnabled = enabled;
    }

    static boolean isResultPending(CheckoutActivity activity) {
        return activity.resultPending;
    }

    /**
     * Lets helpers clear or set the flag that onResume checks.
     */
    static void setResultPending(CheckoutActivity activity, boolean pending) {
        activity.resultPending = pending;
    }

    static String getPendingPayUrl(CheckoutActivity activity) {
        return activity.pendingPayUrl;
    }

    /**
     * Lets helpers show the success or failure panel.
     */
    static void runShowPayResult(CheckoutActivity activity, boolean isSuccess) {
        activity.showPayResult(isSuccess);
    }

    static Dialog getPayDialog(CheckoutActivity activity) {
        return activity.payDialog;
    }

    static String getPayOrderId(CheckoutActivity activity) {
        return activity.payOrderId;
    }

    /**
     * Prices with the current choices, then runs done after success.
     */
    void payThen(PayCallback done) {
        requestPay(done, true);
    }

    /**
     * Uses the current field values; couponId is -1 while coupons are still loading.
     */
    void requestPay(PayCallback done, boolean isPost) {
        sendPayRequestDefaults(done, false, addressId.toString(), shippingId.toString(), couponId, selectedPayId.toString(), transferId, isPost);
    }

    /**
     * Writes the given values into payRequest and requests the price summary, then shows it and,
     * the first time, the goods. The fields stay written even if the request fails.
     */
    void sendPayRequest(PayCallback done, boolean showLoading, String addrId, String shipId, Integer couponRecordId, String selectedPayIdStr, String transferIdStr, String walletAmountStr, boolean isPost) {
        // A missing wallet amount is sent as "0".
        payRequest.setWallet_pay_amount(CommonUtils.isNullOrEmpty(walletAmountStr) ? "0" : walletAmountStr);
        // "-1" and null leave the previous address id in the request.
        if (addrId != null && !addrId.equals("-1")) {
            payRequest.setAddress_id(addrId);
        }
        // Only a numeric transfer id replaces the previous one; "" keeps the old value.
        if (CommonUtils.isDecimal(transferIdStr)) {
            payRequest.setTransfer_id(Integer.parseInt(transferIdStr));
        }
        if (selectedPayIdStr != null) {
            payRequest.setPay_id(selectedPayIdStr);
        }
        if (shipId != null) {
            payRequest.setDelivery_id(shipId);
        }
        if (couponRecordId != null) {
            payRequest.setCoupon_record_id(couponRecordId.toString());
        }
        ApiClient.getInstance().checkout(context, new Gson().toJson(payRequest), isPost, new ObjectCallback<ApiResponse<OrderSummary>>() {
            @Override
            public void onSuccess(ApiResponse<OrderSummary> response) {
                if (response == null) {
                    return;
                }
                if (response.getData() == null) {
                    return;
                }
                priceInfo = response.getData();
                totalAmountStr = priceInfo.getTotal_amount();
                bindPriceInfo(priceInfo);
                // Goods are filled only from the first summary; later prices leave the list alone.
                if (displayedGoods.size() == 0) {
                    allGoods = response.getData().getProducts();
                    // A summary without products closes the page, since there is nothing to buy.
                    if (allGoods.size() <= 0) {
                        CheckoutActivity.this.finishSelf();
                        return;
                    }
                    // One product is shown in full; with more, only the first is shown plus the
                    // "more" button.
                    if (allGoods.size() == 1) {
                        binding.moreGoodsButton.setVisibility(View.GONE);
                        displayedGoods.addAll(allGoods);
                    } else {
                        displayedGoods.addAll(allGoods.subList(0, 1));
                        binding.moreGoodsButton.setVisibility(View.VISIBLE);
                    }
                    goodsAdapter.notifyDataSetChanged();
                }
                // done runs only after a usable summary, so callers can apply a choice once it has
                // been priced.
                if (done != null) {
                    done.onDone();
                }
            }
        });
    }

    /**
     * Same as sendPayRequest without a wallet amount.
     */
    void sendPayRequestDefaults(PayCallback done, boolean showLoading, String addrId, String shipId, Integer couponRecordId, String selectedPayIdStr, String transferIdStr, boolean isPost) {
        sendPayRequest(done, showLoading, addrId, shipId, couponRecordId, selectedPayIdStr, transferIdStr, null, isPost);
    }

    /**
     * Prices with a new address id while keeping the other current choices.
     */
    void payWithAddress(PayCallback done, String addressIdStr) {
        sendPayRequestDefaults(done, false, addressIdStr, shippingId.toString(), couponId, selectedPayId.toString(), transferId, true);
    }

    /**
     * Prices with a new coupon id; couponId itself changes only in the callback.
     */
    void payWithCoupon(PayCallback done, Integer couponRecordId) {
        sendPayRequestDefaults(done, false, addressId.toString(), shippingId.toString(), couponRecordId, selectedPayId.toString(), transferId, true);
    }

    /**
     * Prices with a new transfer id while keeping the other choices.
     */
    void payWithTransferId(PayCallback done, String transferIdStr) {
        sendPayRequestDefaults(done, false, addressId.toString(), shippingId.toString(), couponId, selectedPayId.toString(), transferIdStr, true);
    }

    /**
     * Closes this page when another page posts a finishing OrderEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderEvent event) {
        if (event.isFinish()) {
            finishSelf();
        }
    }
}
