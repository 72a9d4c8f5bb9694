/*
 * Wraps each backend endpoint of the shop app in one method that starts a request on an ApiUrls
 * address, chains its key/value parameters, and finishes with a StringCallback typed to the
 * expected model, usually wrapping the caller's ObjectCallback or ListCallback. Callers reach it
 * through getInstance, which lazily creates one shared object that holds no other state. Most
 * calls start from getGetRequest; checkout, submitOrder and payOrder start from getPostRequest
 * with a JSON string, and uploadImage attaches a file. Optional values are handled by choosing an
 * empty key when isEmpty finds the value empty, so a null in such an argument throws before any
 * request is built. Many public methods are thin overloads that fix page sizes, marks or flags and
 * delegate to a fuller method.
 */
package app.api;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;

import java.io.File;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;

import app.http.HttpClient;
import app.request.GetRequest;
import app.request.PostRequest;

import app.model.PageResponse;
import app.model.CountryListResponse;
import app.model.PayResponse;
import app.model.AddressListResponse;
import app.model.BaseResponse;
import app.model.SeriesResponse;
import app.model.CategoryResponse;
import app.model.CategoryListResponse;
import app.model.OrderSummary;
import app.model.CategoryResponse2;
import app.model.CaptchaResponse;
import app.model.CommentListResponse;
import app.model.UserCouponResponse;
import app.model.AvailableCouponResponse;
import app.model.ApiResponse;
import app.model.ShippingMethodResponse;
import app.model.HelpCenterResponse;
import app.model.FaqArticle;
import app.model.CartResponse;
import app.model.ProductDetailResponse;
import app.model.AdResponse;
import app.model.BrandResponse;
import app.model.GoodsListResponse;
import app.model.LocaleSettings;
import app.model.LoginResponse;
import app.model.TrackingResponse;
import app.model.ArticlePage;
import app.model.CategoryResponse3;
import app.model.NoticeResponse;
import app.model.OrderListPage;
import app.model.OrderDetail;
import app.model.PaymentListResponse;
import app.model.PagedResponse;
import app.model.FaqResponse;
import app.model.FilterResponse;
import app.model.ProductListResponse2;
import app.model.SearchResponse;
import app.model.UserData;
import app.model.ProfileResponse;
import app.model.WithdrawalListResponse;
import app.model.AppConfig;
import app.model.WishlistResponse;
import app.model.WithdrawResult;
import app.model.TransactionListResponse;
import app.model.WithdrawalInfo;
import app.model.WithdrawalRecord;
import app.model.WithdrawOptionResponse;
import app.model.WithdrawOptionListResponse;
import app.model.VerifyCodeResponse;

import okhttp3.MediaType;

import app.cache.ApiUrls;
import app.cache.AppConstants;
import app.cache.JsonUtils;

public class ApiClient {
    /**
     * Assigned only by getInstance on its first call; volatile, so a thread reading it sees the
     * latest reference written by another thread.
     */
    public static volatile ApiClient instance;

    /**
     * Private, so outside code can only obtain the object through getInstance.
     */
    private ApiClient() {}

    /**
     * Every parameter-building call except the POST ones starts here; uploadImage repeats the same
     * HttpClient.f().b(url) start inline instead of calling this helper.
     */
    private GetRequest getGetRequest(String url) {
        return HttpClient.f().b(url);
    }

    /**
     * Starts from HttpClient.g() instead of f() and hands the okhttp MediaType for
     * application/json with UTF-8 charset to the builder, which is what checkout, submitOrder and
     * payOrder then pass their JSON string through.
     */
    private PostRequest getPostRequest(String url) {
        return HttpClient.g().b(url).e(MediaType.get("application/json; charset=utf-8"));
    }

    // Throws on null input; only an empty string counts as empty
    private boolean isEmpty(String str) {
        // The NullPointerException carries the message "this not null"; every method that tests an
        // optional argument here therefore fails on null rather than treating it like an absent
        // value.
        Objects.requireNonNull(str, "this not null");
        return str.equals("");
    }

    /**
     * First call creates the object and stores it in instance; every later call returns that same
     * object.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Shared by loadCategoryPage and getInfoList, which differ only in page, page size and
     * category. The category key is chosen from the value: categoryId "3" gives page_size, page
     * and category_id=3, while "" pairs the empty value with an empty key. categoryId must be
     * non-null because isEmpty throws on null.
     */
    private void loadPageByCategory(Context context, String page, String pageSize, String categoryId, boolean showLoadingDialog, ListCallback<ArticlePage> callback) {
        getGetRequest(ApiUrls.infoListUrl)
                .d("page_size", pageSize)
                .d("page", page)
                .d(this.isEmpty(categoryId) ? "" : "category_id", categoryId)
                .e()
                .b(new StringCallback<ArticlePage>(context, callback, showLoadingDialog) {
                });
    }

    /**
     * Fixes the page size at "8" and leaves the page, category and loading-dialog choice to the
     * caller.
     */
    public void loadCategoryPage(Context context, String page, String categoryId, boolean showLoadingDialog, ListCallback<ArticlePage> callback) {
        loadPageByCategory(context, page, "8", categoryId, showLoadingDialog, callback);
    }

    /**
     * Page size is fixed at "6" and StringCallback gets a single false flag. productId and rating
     * each fall back to an empty key when blank, so an empty rating is not paired with the rating
     * name; both must be non-null or isEmpty throws.
     */
    public void getProductReviews(Context context, String productId, String page, String rating, ListCallback<PagedResponse> callback) {
        getGetRequest(ApiUrls.productCommentListUrl)
                .d("page_size", "6")
                .d("page", page)
                .d(isEmpty(productId) ? "" : "product_id", productId)
                .d(!isEmpty(rating) ? "rating" : "", rating)
                .e()
                .b(new StringCallback<PagedResponse>(context, callback, false) {
                });
    }

    /**
     * All values, including both password fields, go through the same GET builder chain as every
     * other call; StringCallback uses its two-argument form, the same default the other account
     * calls use.
     */
    public void changePassword(Context context, String oldPassword, String newPassword, String confirmPassword, String captcha, String key, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.changePasswordUrl)
                .d("current_password", oldPassword)
                .d("password", newPassword)
                .d("password_confirmation", confirmPassword)
                .d("captcha", captcha)
                .d("key", key)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * Only product_id is passed, and the reply is parsed as PagedResponse, the same model
     * getProductReviews uses.
     */
    public void getProductMisc(Context context, String productId, ListCallback<PagedResponse> callback) {
        getGetRequest(ApiUrls.productMiscUrl)
                .d("product_id", productId)
                .e()
                .b(new StringCallback<PagedResponse>(context, callback, false) {
                });
    }

    /**
     * data is the complete JSON string built by the caller and is passed as-is. StringCallback
     * receives true, the caller's showLoadingDialog and false, so the fourth argument is the only
     * flag the caller controls here; the reply is parsed as ApiResponse wrapping OrderSummary.
     */
    public void checkout(Context context, String data, boolean showLoadingDialog, ObjectCallback<ApiResponse<OrderSummary>> callback) {
        getPostRequest(ApiUrls.checkoutUrl)
                .d(data)
                .c()
                .b(new StringCallback<ApiResponse<OrderSummary>>(context, callback, true, showLoadingDialog, false) {
                });
    }

    /**
     * Without a category the category_id value is paired with an empty key; searchQaList hits the
     * same URL with a keyword instead. categoryId must be non-null.
     */
    public void getQaList(Context context, String categoryId, ListCallback<FaqResponse> callback) {
        getGetRequest(ApiUrls.qaListUrl)
                .d(isEmpty(categoryId) ? "" : "category_id", categoryId)
                .e()
                .b(new StringCallback<FaqResponse>(context, callback) {
                });
    }

    /**
     * Asks for page 1 with 20 entries. A genderId of 0 pairs its text "0" with an empty key, while
     * 2 becomes gender_ids[]=2. The mark test checks the literal "shoe_heel_type", which is never
     * empty, so mark=shoe_heel_type is always included; a blank brandId falls back to an empty
     * key.
     */
    public void getBrandCategoryTree(Context context, int genderId, String brandId, ObjectCallback<CategoryResponse2> callback) {
        getGetRequest(ApiUrls.categoryTreeUrl)
                .d("page", "1")
                .d("page_size", "20")
                .d(isEmpty(brandId) ? "" : "brands_id", brandId)
                .d(genderId == 0 ? "" : "gender_ids[]", "" + genderId)
                .d(!isEmpty("shoe_heel_type") ? "mark" : "", "shoe_heel_type")
                .e()
                .b(new StringCallback<CategoryResponse2>(context, callback, false, false) {
                });
    }

    /**
     * Same URL as getQaList but keyed by keyword, with no emptiness check, so an empty keyword
     * keeps its real key.
     */
    public void searchQaList(Context context, String keyword, ListCallback<FaqResponse> callback) {
        getGetRequest(ApiUrls.qaListUrl)
                .d("keyword", keyword)
                .e()
                .b(new StringCallback<FaqResponse>(context, callback) {
                });
    }

    /**
     * No parameters; the three flags false, false, true differ from getCountryListQuietly only in
     * the last one.
     */
    public void getCaptcha(Context context, ObjectCallback<CaptchaResponse> callback) {
        getGetRequest(ApiUrls.captchaUrl)
                .e()
                .b(new StringCallback<CaptchaResponse>(context, callback, false, false, true) {
                });
    }

    /**
     * Always asks for page "1" with six items, using the key spelled "page size" with a space.
     * Empty type or sort moves the value under an empty key: getGoodsGroups passes sort "", which
     * drops the sort name, and getSortedProductsByType passes "0", which keeps sort=0.
     */
    public void getProductsByType(Context context, String type, String sort, boolean showLoadingDialog, ObjectCallback<ApiResponse<GoodsListResponse>> callback) {
        getGetRequest(ApiUrls.recommendProductUrl)
                .d("page", "1")
                .d("page size", "6")
                .d(isEmpty(type) ? "" : "type", type)
                .d(!isEmpty(sort) ? "sort" : "", sort)
                .e()
                .b(new StringCallback<ApiResponse<GoodsListResponse>>(context, callback, showLoadingDialog) {
                });
    }

    /**
     * Sends only product_id with default flags; removeFromWishlist is the matching call on
     * wishCancelUrl.
     */
    public void addToWishlist(Context context, String productId, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.wishAddUrl)
                .d("product_id", productId)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * Identifies the order by order_number, whereas deleteOrder and cancelOrder use order_id.
     */
    public void confirmReceipt(Context context, String orderNumber, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.confirmGoodsUrl)
                .d("order_number", orderNumber)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * One of three fixed marks routed through getNoticeByMark, alongside getShippingNotice and
     * getAnnouncements.
     */
    public void getCheckoutNotice(Context context, ObjectCallback<ApiResponse<NoticeResponse>> callback) {
        getNoticeByMark(context, "checkout-notice", callback);
    }

    /**
     * page and status are paired with their own keys even when empty, unlike the optional values
     * handled through isEmpty; the loading flag is the caller's.
     */
    public void getReferralRewards(Context context, String page, String status, boolean showLoadingDialog, ListCallback<TransactionListResponse> callback) {
        getGetRequest(ApiUrls.walletReferralRewardsDetailUrl)
                .d("page", page)
                .d("status", status)
                .e()
                .b(new StringCallback<TransactionListResponse>(context, callback, showLoadingDialog) {
                });
    }

    /**
     * Default StringCallback flags; getCountryListQuietly calls the same URL but passes three
     * explicit false flags.
     */
    public void getCountryList(Context context, ObjectCallback<CountryListResponse> callback) {
        getGetRequest(ApiUrls.countryListUrl)
                .e()
                .b(new StringCallback<CountryListResponse>(context, callback) {
                });
    }

    /**
     * Only the referral is optional: an empty referral is paired with an empty key instead of
     * referrer. systeminfo carries AppConstants.currencySymbol through d here, whereas
     * loginWithEmail passes the same value through a.
     */
    public void registerAccount(Context context, String firstName, String lastName, String email, String password, String passwordConfirm, String captcha, String key, String referral, ObjectCallback<LoginResponse> callback) {
        getGetRequest(ApiUrls.registerUrl)
                .d("first_name", firstName)
                .d("last_name", lastName)
                .d("email", email)
                .d("password", password)
                .d("password_confirm", passwordConfirm)
                .d("captcha", captcha)
                .d("key", key)
                .d("systeminfo", AppConstants.currencySymbol)
                .d(isEmpty(referral) ? "" : "referrer", referral)
                .e()
                .b(new StringCallback<LoginResponse>(context, callback) {
                });
    }

    /**
     * Same request as getCountryList; only the three false flags given to StringCallback differ.
     */
    public void getCountryListQuietly(Context context, ObjectCallback<CountryListResponse> callback) {
        getGetRequest(ApiUrls.countryListUrl)
                .e()
                .b(new StringCallback<CountryListResponse>(context, callback, false, false, false) {
                });
    }

    /**
     * The email verification code is paired with the captcha key, next to key; currentEmail and
     * newEmail are passed without checks.
     */
    public void changeEmail(Context context, String currentEmail, String newEmail, String emailCode, String key, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.changeEmailUrl)
                .d("current_email", currentEmail)
                .d("email", newEmail)
                .d("captcha", emailCode)
                .d("key", key)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * Sends coupon_id to couponReceiveUrl with default flags.
     */
    public void addCoupon(Context context, String couponId, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.couponReceiveUrl)
                .d("coupon_id", couponId)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * Every field is passed as given, with gender under sex; updateProfileFromBean reaches the
     * same URL but substitutes defaults for blank phone and sex.
     */
    public void updateProfile(Context context, String firstName, String lastName, String phone, String gender, String profileId, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.editProfileUrl)
                .d("first_name", firstName)
                .d("last_name", lastName)
                .d("phone", phone)
                .d("sex", gender)
                .d("profile_id", profileId)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * Passes true for both the loading and error flags to the fuller getUserCoupons.
     */
    public void getUserCouponsWithLoading(Context context, String couponType, ObjectCallback<UserCouponResponse> callback) {
        getUserCoupons(context, couponType, true, true, callback);
    }

    /**
     * Reads names straight from the bean but substitutes "12345678" for an empty phone and "1" for
     * an empty sex, so those two are never passed empty. getPhone and getSex must return non-null
     * because equals is called on their result.
     */
    public void updateProfileFromBean(Context context, ProfileResponse.DataBean data, String profileId, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.editProfileUrl)
                .d("first_name", data.getFirst_name())
                .d("last_name", data.getLast_name())
                .d("phone", data.getPhone().equals("") ? "12345678" : data.getPhone())
                .d("sex", data.getSex().equals("") ? "1" : data.getSex())
                .d("profile_id", profileId)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * Adds no parameters at all; callers only vary the two flags forwarded to StringCallback.
     */
    public void getUserCoupons(Context context, String couponType, boolean showLoadingDialog, boolean showErrorToast, ObjectCallback<UserCouponResponse> callback) {
        getGetRequest(ApiUrls.userCouponUrl)
                .e()
                .b(new StringCallback<UserCouponResponse>(context, callback, showLoadingDialog, showErrorToast) {
                });
    }

    /**
     * The caller's map is logged with LogUtils and then handed to f whole; params must be non-null
     * because toString is called on it first.
     */
    public void queryWithParams(Context context, Map<String, String> params, ListCallback<ProductListResponse2> callback) {
        LogUtils.i("OOOOOOOOOOO", params.toString());
        getGetRequest(ApiUrls.productListUrl)
                .f(params)
                .e()
                .b(new StringCallback<ProductListResponse2>(context, callback, false) {
                });
    }

    /**
     * Posts to baseUrl plus "/api/order/create" rather than an ApiUrls constant, so the caller
     * picks the host. The override below replaces StringCallback's own onResponse without calling
     * super, parsing the raw text into PayResponse itself.
     */
    public void submitOrder(Context context, String baseUrl, String data, ObjectCallback<PayResponse> callback) {
        getPostRequest(baseUrl + "/api/order/create")
                .d(data)
                .c()
                .b(new StringCallback<PayResponse>(context, callback, false, true, false) {
                    @Override
                    public void onResponse(String str, int i) {
                        // The outer callback captured from submitOrder's parameter receives the
                        // parsed object directly.
                        callback.onSuccess(JsonUtils.fromJson(str, PayResponse.class));
                    }
                });
    }

    /**
     * Passes true for both flags to getSearchFilters.
     */
    public void getCategoryFilters(Context context, String categoryId, ObjectCallback<FilterResponse> callback) {
        getSearchFilters(context, categoryId, true, true, callback);
    }

    /**
     * The address id comes from the bean and is turned into text by concatenation, so a numeric id
     * 42 is passed as "42"; data must be non-null.
     */
    public void deleteAddress(Context context, AddressListResponse.AddresslistBean data, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.addressDeleteUrl)
                .d("id", "" + data.getId())
                .e()
                .b(new StringCallback<BaseResponse>(context, callback, false) {
                });
    }

    /**
     * categoryId is paired with category_ids[] as one value without an emptiness check; the last
     * StringCallback flag is fixed at true while the other two come from the caller.
     */
    public void getSearchFilters(Context context, String categoryId, boolean showLoadingDialog, boolean showErrorToast, ObjectCallback<FilterResponse> callback) {
        getGetRequest(ApiUrls.searchFilterUrl)
                .d("category_ids[]", categoryId)
                .e()
                .b(new StringCallback<FilterResponse>(context, callback, showLoadingDialog, showErrorToast, true) {
                });
    }

    /**
     * Passes the item under id with default flags.
     */
    public void removeFromCart(Context context, String itemId, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.cartRemoveUrl)
                .d("id", itemId)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * The first key tests the literal "shoe_heel_type", which is not empty, so attrId always goes
     * under attr_id and the product_type_id branch is never chosen; mark=shoe_heel_type is
     * likewise always added. Blank brandId or seriesId falls back to an empty key, and page size
     * is fixed at "8" under "page size".
     */
    public void getShoeFilteredList(Context context, String attrId, String brandId, String page, String seriesId, ListCallback<ProductListResponse2> callback) {
        getGetRequest(ApiUrls.productListUrl)
                .d(isEmpty("shoe_heel_type") ? "product_type_id" : "attr_id", attrId)
                .d(isEmpty(brandId) ? "" : "brand_id", brandId)
                .d(isEmpty(seriesId) ? "" : "series_id", seriesId)
                .d("page", page)
                .d("page size", "8")
                .d(!isEmpty("shoe_heel_type") ? "mark" : "", "shoe_heel_type")
                .e()
                .b(new StringCallback<ProductListResponse2>(context, callback, false, false, false) {
                });
    }

    /**
     * Uses order_id with default flags, like cancelOrder.
     */
    public void deleteOrder(Context context, String orderId, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.orderDeleteUrl)
                .d("order_id", orderId)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * Asks for ten results with all three StringCallback flags false.
     */
    public void searchProducts(Context context, String keyword, ListCallback<SearchResponse> callback) {
        getGetRequest(ApiUrls.searchComprehensiveUrl)
                .d("keyword", keyword)
                .d("page_size", "10")
                .e()
                .b(new StringCallback<SearchResponse>(context, callback, false, false, false) {
                });
    }

    /**
     * Passes only the method id with default flags.
     */
    public void deleteWithdrawalMethod(Context context, String id, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.deleteWithdrawalMethodUrl)
                .d("id", id)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * source_domain is always paired with an empty string; every other value comes straight from
     * the arguments without checks.
     */
    public void addFeedback(Context context, String name, String title, String email, String phone, String content, String appName, String countryId, String system, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.feedbackAddUrl)
                .d("name", name)
                .d("title", title)
                .d("email", email)
                .d("phone", phone)
                .d("content", content)
                .d("app", appName)
                .d("country_id", countryId)
                .d("system", system)
                .d("source_domain", "")
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * No parameters; a single false flag.
     */
    public void getShippingMethods(Context context, ObjectCallback<ShippingMethodResponse> callback) {
        getGetRequest(ApiUrls.deliveryListUrl)
                .e()
                .b(new StringCallback<ShippingMethodResponse>(context, callback, false) {
                });
    }

    /**
     * Sends no parameters and passes a single false flag.
     */
    public void disableAccount(Context context, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.authDisabledUrl)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback, false) {
                });
    }

    /**
     * Uses the "shipping-notice" mark through getNoticeByMark.
     */
    public void getShippingNotice(Context context, ObjectCallback<ApiResponse<NoticeResponse>> callback) {
        getNoticeByMark(context, "shipping-notice", callback);
    }

    /**
     * Parses into ProfileResponse, whose DataBean is the type updateProfileFromBean accepts.
     */
    public void getUserProfile(Context context, ObjectCallback<ProfileResponse> callback) {
        getGetRequest(ApiUrls.userProfileUrl)
                .e()
                .b(new StringCallback<ProfileResponse>(context, callback, false) {
                });
    }

    /**
     * Builds every value from the device and package: the app_name string resource, the package
     * name, the SDK version name prefixed with "android ", and a fixed version literal; all three
     * flags are false.
     */
    public void recordAppDownload(Context context, String str, String merchantId, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.appDownloadRecordUrl)
                .d("app_name", context.getString(R.string.app_name))
                .d("app_package_name", context.getPackageName())
                .d("system", "android " + DeviceUtils.getSDKVersionName())
                .d("version", "1.0.11")
                .e()
                .b(new StringCallback<BaseResponse>(context, callback, false, false, false) {
                });
    }

    /**
     * Passes only the email, with default flags, and parses the reply as VerifyCodeResponse.
     */
    public void sendEmailCode(Context context, String type, String email, ObjectCallback<VerifyCodeResponse> callback) {
        getGetRequest(ApiUrls.sendVerifyEmailCodeUrl)
                .d("email", email)
                .e()
                .b(new StringCallback<VerifyCodeResponse>(context, callback) {
                });
    }

    /**
     * Uses addressAddUrl with the same ten keys and the same single false flag as addAddress, so
     * the two methods build identical requests for identical arguments.
     */
    public void updateAddress(Context context, String id, String firstName, String lastName, String countryId, String stateId, String city, String address, String postCode, String phone, String isDefault, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.addressAddUrl)
                .d("id", id)
                .d("first_name", firstName)
                .d("last_name", lastName)
                .d("country_id", countryId)
                .d("state_id", stateId)
                .d("city", city)
                .d("address", address)
                .d("post_code", postCode)
                .d("phone", phone)
                .d("is_default", isDefault)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback, false) {
                });
    }

    /**
     * Parses the product-view list into ApiResponse wrapping WithdrawalListResponse; flags are the
     * caller's showLoadingDialog, then true and false.
     */
    public void getViewedProducts(Context context, String page, boolean showLoadingDialog, ObjectCallback<ApiResponse<WithdrawalListResponse>> callback) {
        getGetRequest(ApiUrls.productViewUrl)
                .d("page", page)
                .e()
                .b(new StringCallback<ApiResponse<WithdrawalListResponse>>(context, callback, showLoadingDialog, true, false) {
                });
    }

    /**
     * Same fields as addWithdrawalMethod plus id, passed to updateWithdrawalMethodUrl; the email
     * code goes under email_code.
     */
    public void updateWithdrawalMethod(Context context, String id, String optionId, String account, String recipientName, String address, String otherInfo, String isDefault, String emailCode, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.updateWithdrawalMethodUrl)
                .d("id", id)
                .d("withdrawal_option_id", optionId)
                .d("account", account)
                .d("recipient_name", recipientName)
                .d("address", address)
                .d("other_info", otherInfo)
                .d("is_default", isDefault)
                .d("email_code", emailCode)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * No parameters; the reply is parsed as WithdrawalInfo for a ListCallback.
     */
    public void getWalletInfo(Context context, ListCallback<WithdrawalInfo> callback) {
        getGetRequest(ApiUrls.walletInfoUrl)
                .e()
                .b(new StringCallback<WithdrawalInfo>(context, callback, false) {
                });
    }

    /**
     * Takes no email argument, unlike sendEmailCode; both parse into VerifyCodeResponse.
     */
    public void sendEmailCodeToSelf(Context context, ObjectCallback<VerifyCodeResponse> callback) {
        getGetRequest(ApiUrls.sendVerifyEmailToSelfUrl)
                .e()
                .b(new StringCallback<VerifyCodeResponse>(context, callback) {
                });
    }

    /**
     * showDialog is forwarded as the single StringCallback flag.
     */
    public void getWalletDetail(Context context, String page, boolean showDialog, ListCallback<TransactionListResponse> callback) {
        getGetRequest(ApiUrls.userWalletDetailUrl)
                .d("page", page)
                .e()
                .b(new StringCallback<TransactionListResponse>(context, callback, showDialog) {
                });
    }

    /**
     * No parameters; default flags.
     */
    public void getQaCategoryList(Context context, ListCallback<HelpCenterResponse> callback) {
        getGetRequest(ApiUrls.qaCategoryListUrl)
                .e()
                .b(new StringCallback<HelpCenterResponse>(context, callback) {
                });
    }

    /**
     * Calls getSiteInfo with both flags false.
     */
    public void getSiteInfoQuietly(Context context, ObjectCallback<AppConfig> callback) {
        getSiteInfo(context, false, false, callback);
    }

    /**
     * The int id is converted with String.valueOf, so 17 becomes "17".
     */
    public void getQaDetail(Context context, int id, ListCallback<FaqArticle> callback) {
        getGetRequest(ApiUrls.qaDetailUrl)
                .d("id", String.valueOf(id))
                .e()
                .b(new StringCallback<FaqArticle>(context, callback) {
                });
    }

    /**
     * Both flags come from the caller; getSiteInfoQuietly is the call that passes false twice.
     */
    public void getSiteInfo(Context context, boolean showLoadingDialog, boolean showErrorDialog, ObjectCallback<AppConfig> callback) {
        getGetRequest(ApiUrls.siteInfoUrl)
                .e()
                .b(new StringCallback<AppConfig>(context, callback, showLoadingDialog, showErrorDialog) {
                });
    }

    /**
     * Same URL as getBrandCategoryTree, but adds AppConstants.currencyCode through a under
     * "currency-symbol" and passes no brand. A genderIds of 0 is paired with an empty key; the
     * mark pair always uses the literal "shoe_heel_type".
     */
    public void getCategoryTree(Context context, int genderIds, String shoeHeelType, ObjectCallback<CategoryListResponse> callback) {
        getGetRequest(ApiUrls.categoryTreeUrl)
                .a("currency-symbol", AppConstants.currencyCode)
                .d("page", "1")
                .d("page_size", "20")
                .d(genderIds == 0 ? "" : "gender_ids[]", "" + genderIds)
                .d(!isEmpty("shoe_heel_type") ? "mark" : "", "shoe_heel_type")
                .e()
                .b(new StringCallback<CategoryListResponse>(context, callback, false, false) {
                });
    }

    /**
     * Flags are false, true, false; the reply is ApiResponse wrapping WishlistResponse.
     */
    public void getWishlistProducts(Context context, String page, ObjectCallback<ApiResponse<WishlistResponse>> callback) {
        getGetRequest(ApiUrls.wishListUrl)
                .d("page", page)
                .e()
                .b(new StringCallback<ApiResponse<WishlistResponse>>(context, callback, false, true, false) {
                });
    }

    /**
     * Passes only id with default flags.
     */
    public void getProductDetail(Context context, String id, ObjectCallback<ProductDetailResponse> callback) {
        getGetRequest(ApiUrls.productDetailUrl)
                .d("id", id)
                .e()
                .b(new StringCallback<ProductDetailResponse>(context, callback) {
                });
    }

    /**
     * Passes only id; reply parsed as ApiResponse wrapping WithdrawalRecord.
     */
    public void getWithdrawalDetail(Context context, String id, ObjectCallback<ApiResponse<WithdrawalRecord>> callback) {
        getGetRequest(ApiUrls.withdrawalDetailUrl)
                .d("id", id)
                .e()
                .b(new StringCallback<ApiResponse<WithdrawalRecord>>(context, callback) {
                });
    }

    /**
     * The caller's map supplies every parameter; nothing is added here.
     */
    public void addProductComment(Context context, Map<String, String> params, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.productCommentUrl)
                .f(params)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback, false) {
                });
    }

    /**
     * No parameters; the loading flag is the caller's.
     */
    public void getWithdrawalMethods(Context context, boolean showLoadingDialog, ListCallback<WithdrawOptionResponse> callback) {
        getGetRequest(ApiUrls.withdrawalMethodUrl)
                .e()
                .b(new StringCallback<WithdrawOptionResponse>(context, callback, showLoadingDialog) {
                });
    }

    /**
     * ids is paired with ids[] as one string, so the caller decides how several ids are joined.
     */
    public void getCouponList(Context context, String ids, boolean showLoadingDialog, boolean showErrorDialog, ObjectCallback<AvailableCouponResponse> callback) {
        getGetRequest(ApiUrls.couponListUrl)
                .d("ids[]", ids)
                .e()
                .b(new StringCallback<AvailableCouponResponse>(context, callback, showLoadingDialog, showErrorDialog) {
                });
    }

    /**
     * An empty genderId is paired with an empty key and a non-empty type keeps type; pageSize uses
     * the key "page size". getRecommendedProducts calls this with "", "0" and "10", so type=0 is
     * kept and the gender key is empty.
     */
    public void getSimilarProducts(Context context, String genderId, String type, String pageSize, ObjectCallback<ApiResponse<GoodsListResponse>> callback) {
        getGetRequest(ApiUrls.recommendProductUrl)
                .d("page", "1")
                .d("page size", pageSize)
                .d(isEmpty(genderId) ? "" : "gender_ids[]", genderId)
                .d(!isEmpty(type) ? "type" : "", type)
                .e()
                .b(new StringCallback<ApiResponse<GoodsListResponse>>(context, callback, false) {
                });
    }

    /**
     * No parameters; default flags.
     */
    public void getWithdrawalOptions(Context context, ObjectCallback<WithdrawOptionListResponse> callback) {
        getGetRequest(ApiUrls.withdrawalOptionUrl)
                .e()
                .b(new StringCallback<WithdrawOptionListResponse>(context, callback) {
                });
    }

    /**
     * Counterpart of addToWishlist on wishCancelUrl.
     */
    public void removeFromWishlist(Context context, String productId, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.wishCancelUrl)
                .d("product_id", productId)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * Fixes genderId "", type "0" and page size "10".
     */
    public void getRecommendedProducts(Context context, ObjectCallback<ApiResponse<GoodsListResponse>> callback) {
        getSimilarProducts(context, "", "0", "10", callback);
    }

    /**
     * Passes page only; the loading flag is the caller's.
     */
    public void getWithdrawalList(Context context, String page, boolean showLoadingDialog, ListCallback<TransactionListResponse> callback) {
        getGetRequest(ApiUrls.withdrawalsListUrl)
                .d("page", page)
                .e()
                .b(new StringCallback<TransactionListResponse>(context, callback, showLoadingDialog) {
                });
    }

    /**
     * Forwards the caller's map and all three flags; getSinglePageListByMark reaches the same URL
     * with one mark value instead.
     */
    public void getSinglePageList(Context context, Map<String, String> params, boolean showLoadingDialog, boolean showErrorDialog, boolean showSuccessDialog, ListCallback<PageResponse> callback) {
        getGetRequest(ApiUrls.singlePageListUrl)
                .f(params)
                .e()
                .b(new StringCallback<PageResponse>(context, callback, showLoadingDialog, showErrorDialog, showSuccessDialog) {
                });
    }

    /**
     * sort "" makes getProductsByType pair the sort value with an empty key; the loading flag is
     * false.
     */
    public void getGoodsGroups(Context context, String type, ObjectCallback<ApiResponse<GoodsListResponse>> callback) {
        getProductsByType(context, type, "", false, callback);
    }

    /**
     * Parses states into CountryListResponse, the same model used for countries.
     */
    public void getStateList(Context context, String countryId, ObjectCallback<CountryListResponse> callback) {
        getGetRequest(ApiUrls.stateListUrl)
                .d("country_id", countryId)
                .e()
                .b(new StringCallback<CountryListResponse>(context, callback, false) {
                });
    }

    /**
     * The key comes from AppConstants.marksKey rather than a literal.
     */
    public void getSinglePageListByMark(Context context, String mark, boolean showLoadingDialog, boolean showErrorDialog, boolean showSuccessDialog, ListCallback<PageResponse> callback) {
        getGetRequest(ApiUrls.singlePageListUrl)
                .d(AppConstants.marksKey, mark)
                .e()
                .b(new StringCallback<PageResponse>(context, callback, showLoadingDialog, showErrorDialog, showSuccessDialog) {
                });
    }

    /**
     * Same request as getAdProducts; only the number of false flags given to StringCallback
     * differs.
     */
    public void getAdList(Context context, String adPosition, ObjectCallback<AdResponse> callback) {
        getGetRequest(ApiUrls.adListUrl)
                .d("ad_position", adPosition)
                .d("page", "1")
                .e()
                .b(new StringCallback<AdResponse>(context, callback, false) {
                });
    }

    /**
     * The only call passing four flags to StringCallback, all false.
     */
    public void getActiveUser(Context context, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.activeUserUrl)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback, false, false, false, false) {
                });
    }

    /**
     * Same request as getAdList but passes two false flags instead of one.
     */
    public void getAdProducts(Context context, String adPosition, ObjectCallback<AdResponse> callback) {
        getGetRequest(ApiUrls.adListUrl)
                .d("ad_position", adPosition)
                .d("page", "1")
                .e()
                .b(new StringCallback<AdResponse>(context, callback, false, false) {
                });
    }

    /**
     * Starts from HttpClient.f() directly, as getGetRequest does, then calls c with the field
     * "file", the fixed file name "images_01.jpg" and the File, whatever the file's own name is.
     */
    public void uploadImage(Context context, File file, String fileFolder, ObjectCallback<ApiResponse<UserData>> callback) {
        HttpClient.f().b(ApiUrls.uploadImageUrl)
                .c("file", "images_01.jpg", file)
                .d("fileFolder", fileFolder)
                .e()
                .b(new StringCallback<ApiResponse<UserData>>(context, callback) {
                });
    }

    /**
     * Same URL, keys and flag as updateAddress.
     */
    public void addAddress(Context context, String id, String firstName, String lastName, String countryId, String stateId, String city, String address, String postCode, String phone, String isDefault, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.addressAddUrl)
                .d("id", id)
                .d("first_name", firstName)
                .d("last_name", lastName)
                .d("country_id", countryId)
                .d("state_id", stateId)
                .d("city", city)
                .d("address", address)
                .d("post_code", postCode)
                .d("phone", phone)
                .d("is_default", isDefault)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback, false) {
                });
    }

    /**
     * First page of eight site comments with sort "1"; no arguments besides the callback.
     */
    public void getCommentList(Context context, ListCallback<CommentListResponse> callback) {
        getGetRequest(ApiUrls.siteCommentListUrl)
                .d("page_size", "8")
                .d("page", "1")
                .d("sort", "1")
                .e()
                .b(new StringCallback<CommentListResponse>(context, callback, false) {
                });
    }

    /**
     * sku_id and quantity are passed as strings with default flags.
     */
    public void addToCart(Context context, String skuId, String quantity, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.cartAddUrl)
                .d("sku_id", skuId)
                .d("quantity", quantity)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * Passes sort "0", so unlike getGoodsGroups the sort key is kept.
     */
    public void getSortedProductsByType(Context context, String type, ObjectCallback<ApiResponse<GoodsListResponse>> callback) {
        getProductsByType(context, type, "0", false, callback);
    }

    /**
     * Same fields as updateWithdrawalMethod minus id.
     */
    public void addWithdrawalMethod(Context context, String optionId, String account, String recipientName, String address, String otherInfo, String isDefault, String emailCode, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.addWithdrawalMethodUrl)
                .d("withdrawal_option_id", optionId)
                .d("account", account)
                .d("recipient_name", recipientName)
                .d("address", address)
                .d("other_info", otherInfo)
                .d("is_default", isDefault)
                .d("email_code", emailCode)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * First page, size 8, no category: categoryId "" makes loadPageByCategory pair it with an
     * empty key.
     */
    public void getInfoList(Context context, ListCallback<ArticlePage> callback) {
        loadPageByCategory(context, "1", "8", "", false, callback);
    }

    /**
     * Same request as getAddressList but passes a single false flag.
     */
    public void getAddressListQuietly(Context context, ListCallback<AddressListResponse> callback) {
        getGetRequest(ApiUrls.addressListUrl)
                .e()
                .b(new StringCallback<AddressListResponse>(context, callback, false) {
                });
    }

    /**
     * id is concatenated into text, and the single flag is true, unlike the list calls that pass
     * false.
     */
    public void getInfoDetail(Context context, int id, ListCallback<ArticlePage.DataBean> callback) {
        getGetRequest(ApiUrls.infoDetailUrl)
                .d("id", "" + id)
                .e()
                .b(new StringCallback<ArticlePage.DataBean>(context, callback, true) {
                });
    }

    /**
     * Default flags; getAddressListQuietly is the variant with false.
     */
    public void getAddressList(Context context, ListCallback<AddressListResponse> callback) {
        getGetRequest(ApiUrls.addressListUrl)
                .e()
                .b(new StringCallback<AddressListResponse>(context, callback) {
                });
    }

    /**
     * Uses the "public-notice" mark.
     */
    public void getAnnouncements(Context context, ObjectCallback<ApiResponse<NoticeResponse>> callback) {
        getNoticeByMark(context, "public-notice", callback);
    }

    /**
     * amount is passed as the caller's string untouched, beside withdrawal_method_id.
     */
    public void withdrawAmount(Context context, String amount, String withdrawalMethodId, ObjectCallback<ApiResponse<WithdrawResult>> callback) {
        getGetRequest(ApiUrls.applyWithdrawUrl)
                .d("amount", amount)
                .d("withdrawal_method_id", withdrawalMethodId)
                .e()
                .b(new StringCallback<ApiResponse<WithdrawResult>>(context, callback) {
                });
    }

    /**
     * Two false flags; reply parsed as SeriesResponse.
     */
    public void getBrandDetail(Context context, String id, ListCallback<SeriesResponse> callback) {
        getGetRequest(ApiUrls.brandDetailUrl)
                .d("id", id)
                .e()
                .b(new StringCallback<SeriesResponse>(context, callback, false, false) {
                });
    }

    /**
     * No parameters; the loading flag is the caller's.
     */
    public void getSettingsList(Context context, boolean showLoadingDialog, ListCallback<LocaleSettings> callback) {
        getGetRequest(ApiUrls.siteGlobalUrl)
                .e()
                .b(new StringCallback<LocaleSettings>(context, callback, showLoadingDialog) {
                });
    }

    /**
     * Either id may be blank, in which case its value is paired with an empty key; both must be
     * non-null because isEmpty throws on null.
     */
    public void getSeries(Context context, String brandId, String productTypeId, ObjectCallback<CategoryResponse> callback) {
        getGetRequest(ApiUrls.seriesUrl)
                .d(isEmpty(brandId) ? "" : "brands_id", brandId)
                .d(!isEmpty(productTypeId) ? "product_type_id" : "", productTypeId)
                .e()
                .b(new StringCallback<CategoryResponse>(context, callback, false, false, false) {
                });
    }

    /**
     * systeminfo carrying currencySymbol goes through a rather than d, unlike registerAccount.
     */
    public void loginWithEmail(Context context, String email, String password, String captcha, String key, ObjectCallback<LoginResponse> callback) {
        getGetRequest(ApiUrls.loginUrl)
                .a("systeminfo", AppConstants.currencySymbol)
                .d("email", email)
                .d("password", password)
                .d("captcha", captcha)
                .d("key", key)
                .e()
                .b(new StringCallback<LoginResponse>(context, callback) {
                });
    }

    /**
     * Empty genderId or type moves the value under an empty key; page is fixed at 1 and klang=en
     * is added through a. getBrandListByGender passes type "", getAllBrands also passes genderId
     * "", and getBrandsByType fixes page size "8".
     */
    public void getBrandList(Context context, String genderId, String pageSize, String type, boolean showLoadingDialog, boolean showErrorDialog, ObjectCallback<BrandResponse> callback) {
        getGetRequest(ApiUrls.brandListUrl)
                .d(isEmpty(genderId) ? "" : "gender_ids[]", genderId)
                .d("page_size", pageSize)
                .d("page", "1")
                .d(!isEmpty(type) ? "type" : "", type)
                .a("klang", "en")
                .e()
                .b(new StringCallback<BrandResponse>(context, callback, showLoadingDialog, showErrorDialog) {
                });
    }

    /**
     * StringCallback gets only context and three flags, not the outer callback; the override then
     * calls callback.onSuccess itself.
     */
    public void trackShipment(Context context, String trackingNumber, ObjectCallback<TrackingResponse> callback) {
        getGetRequest(ApiUrls.logisticsInquiryUrl)
                .d("tracking_number", trackingNumber)
                .e()
                .b(new StringCallback<TrackingResponse>(context, true, false, false) {
                    @Override
                    public void onResponse(String str, int i) {
                        // A null body ends the call without notifying the outer callback.
                        if (str == null) {
                            return;
                        }
                        callback.onSuccess(JsonUtils.fromJson(str, TrackingResponse.class));
                    }
                });
    }

    /**
     * Fixes type "" for getBrandList.
     */
    public void getBrandListByGender(Context context, String genderId, String pageSize, boolean showLoadingDialog, boolean showErrorDialog, ObjectCallback<BrandResponse> callback) {
        getBrandList(context, genderId, pageSize, "", showLoadingDialog, showErrorDialog, callback);
    }

    /**
     * No parameters; default flags.
     */
    public void logout(Context context, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.logoutUrl)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * Passes genderId "" and both flags false.
     */
    public void getAllBrands(Context context, String pageSize, ObjectCallback<BrandResponse> callback) {
        getBrandListByGender(context, "", pageSize, false, false, callback);
    }

    /**
     * No parameters; a single false flag.
     */
    public void getInfoCategoryList(Context context, ListCallback<CategoryResponse3> callback) {
        getGetRequest(ApiUrls.infoCategoryListUrl)
                .e()
                .b(new StringCallback<CategoryResponse3>(context, callback, false) {
                });
    }

    /**
     * Fixes genderId "", page size "8" and both flags false.
     */
    public void getBrandsByType(Context context, String type, ObjectCallback<BrandResponse> callback) {
        getBrandList(context, "", "8", type, false, false, callback);
    }

    /**
     * Uses order_id with default flags, like deleteOrder.
     */
    public void cancelOrder(Context context, String orderId, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.orderCancelUrl)
                .d("order_id", orderId)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * All notice calls land here with three false flags; mark chooses the notice, e.g.
     * getShippingNotice passes "shipping-notice".
     */
    public void getNoticeByMark(Context context, String mark, ObjectCallback<ApiResponse<NoticeResponse>> callback) {
        getGetRequest(ApiUrls.noticeListUrl)
                .d("mark", mark)
                .e()
                .b(new StringCallback<ApiResponse<NoticeResponse>>(context, callback, false, false, false) {
                });
    }

    /**
     * No parameters; a single false flag.
     */
    public void getCartList(Context context, ObjectCallback<CartResponse> callback) {
        getGetRequest(ApiUrls.cartListUrl)
                .e()
                .b(new StringCallback<CartResponse>(context, callback, false) {
                });
    }

    /**
     * Passes the order under id with default flags.
     */
    public void getOrderDetail(Context context, String orderId, ObjectCallback<OrderDetail> callback) {
        getGetRequest(ApiUrls.orderDetailUrl)
                .d("id", orderId)
                .e()
                .b(new StringCallback<OrderDetail>(context, callback) {
                });
    }

    /**
     * IdentityHashMap compares keys by reference, so the caller can hold several entries whose
     * keys have equal text, such as two separately built "ids[]" strings.
     */
    public void updateCartChoice(Context context, IdentityHashMap<String, String> data, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.cartUpdateChoiceUrl)
                .f(data)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback, false) {
                });
    }

    /**
     * Same request as getOrderDetail but passes three false flags.
     */
    public void getOrderDetailQuietly(Context context, String orderId, ObjectCallback<OrderDetail> callback) {
        getGetRequest(ApiUrls.orderDetailUrl)
                .d("id", orderId)
                .e()
                .b(new StringCallback<OrderDetail>(context, callback, false, false, false) {
                });
    }

    /**
     * selected becomes "1" or "0" under is_select, so true gives is_select=1; itemId goes under
     * cart_id.
     */
    public void updateCartItem(Context context, String itemId, String quantity, boolean selected, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.cartUpdateUrl)
                .d("cart_id", itemId)
                .d("quantity", quantity)
                .d("is_select", selected ? "1" : "0")
                .e()
                .b(new StringCallback<BaseResponse>(context, callback, false) {
                });
    }

    /**
     * Flags are the caller's loading choice, then true and false.
     */
    public void getOrderList(Context context, String tabStatus, String page, boolean showLoadingDialog, ObjectCallback<OrderListPage> callback) {
        getGetRequest(ApiUrls.orderListUrl)
                .d("page", page)
                .d("tab_status", tabStatus)
                .e()
                .b(new StringCallback<OrderListPage>(context, callback, showLoadingDialog, true, false) {
                });
    }

    /**
     * page and status keep their keys even when empty.
     */
    public void getCashbackFlow(Context context, String page, String status, boolean showLoadingDialog, ListCallback<TransactionListResponse> callback) {
        getGetRequest(ApiUrls.cashbackFlowListUrl)
                .d("page", page)
                .d("status", status)
                .e()
                .b(new StringCallback<TransactionListResponse>(context, callback, showLoadingDialog) {
                });
    }

    /**
     * Passes new_password only, with no confirmation field unlike changePassword.
     */
    public void resetPassword(Context context, String email, String newPassword, String captcha, String key, ObjectCallback<BaseResponse> callback) {
        getGetRequest(ApiUrls.forgetPasswordUrl)
                .d("email", email)
                .d("new_password", newPassword)
                .d("captcha", captcha)
                .d("key", key)
                .e()
                .b(new StringCallback<BaseResponse>(context, callback) {
                });
    }

    /**
     * Fixed page_size "6"; the loading flag is the caller's.
     */
    public void getPendingOrders(Context context, String page, boolean showLoadingDialog, ListCallback<TransactionListResponse> callback) {
        getGetRequest(ApiUrls.pendingOrderUrl)
                .d("page", page)
                .d("page_size", "6")
                .e()
                .b(new StringCallback<TransactionListResponse>(context, callback, showLoadingDialog) {
                });
    }

    /**
     * Like submitOrder but the path comes from ApiUrls.orderPayPath and the loading flag is the
     * caller's; the override parses PayResponse itself without calling super.
     */
    public void payOrder(Context context, String baseUrl, String data, boolean showLoadingDialog, ObjectCallback<PayResponse> callback) {
        getPostRequest(baseUrl + ApiUrls.orderPayPath)
                .d(data)
                .c()
                .b(new StringCallback<PayResponse>(context, callback, showLoadingDialog, true, false) {
                    @Override
                    public void onResponse(String str, int i) {
                        callback.onSuccess(JsonUtils.fromJson(str, PayResponse.class));
                    }
                });
    }

    /**
     * Same shape as getCashbackFlow on cashbackListUrl.
     */
    public void getCashbackList(Context context, String page, String status, boolean showLoadingDialog, ListCallback<TransactionListResponse> callback) {
        getGetRequest(ApiUrls.cashbackListUrl)
                .d("page", page)
                .d("status", status)
                .e()
                .b(new StringCallback<TransactionListResponse>(context, callback, showLoadingDialog) {
                });
    }

    /**
     * No parameters; a single false flag.
     */
    public void getOrderOptions(Context context, ListCallback<PaymentListResponse> callback) {
        getGetRequest(ApiUrls.orderOptionUrl)
                .e()
                .b(new StringCallback<PaymentListResponse>(context, callback, false) {
                });
    }
}
