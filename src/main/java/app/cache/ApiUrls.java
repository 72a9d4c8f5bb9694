/*
 * Holds every server endpoint as a static string built by appending a path to a host string. Most
 * endpoints are built on baseUrl directly, two go through the api.php entry point in apiUrl, and
 * payment pieces are kept as a separate host and path. All values are computed once, in
 * declaration order, when the class is initialized. The host fields must therefore stay declared
 * above the fields that use them.
 */
package app.cache;

public  final  class ApiUrls {

    //---------basehost----------
    public static String baseUrl="https://shop.example";
    /**
     * Empty by default, and no URL in this class is built from it.
     */
    public static String fallbackUrl="";
    /**
     * baseUrl is not final, so these concatenations run at class initialization, not at compile
     * time. Assigning baseUrl later does not change apiUrl, uploadUrl or any final URL below; each
     * keeps the host it was built with.
     */
    public static String apiUrl = baseUrl + "/api.php";
    /**
     * The trailing slash means appending a file name gives a full path. For example, uploadUrl +
     * "a.jpg" yields baseUrl + "/upload/a.jpg".
     */
    public static String uploadUrl = baseUrl + "/upload/";

    public static final String registerUrl =  baseUrl + "/api/auth/register";
    public static final String loginUrl =  baseUrl + "/api/auth/login";
    public static final String brandListUrl =  baseUrl + "/api/brand/list";
    public static final String recommendProductUrl =  baseUrl + "/api/product/recommend/list";
    public static final String adListUrl =  baseUrl + "/api/ad/list";
    public static final String forgetPasswordUrl =  baseUrl + "/api/forget_password";
    public static final String changePasswordUrl =  baseUrl + "/api/auth/change_password";
    public static final String logoutUrl =  baseUrl + "/api/auth/logout";
    public static final String productDetailUrl =  baseUrl + "/api/product/detail";
    public static final String cartListUrl =  baseUrl + "/api/cart/list";
    public static final String cartAddUrl =  baseUrl + "/api/cart/add";
    public static final String cartRemoveUrl =  baseUrl + "/api/cart/remove";
    public static final String cartUpdateUrl =  baseUrl + "/api/cart/update";
    public static final String cartUpdateChoiceUrl =  baseUrl + "/api/cart/update_choice";
    public static final String uploadImageUrl =  baseUrl + "/api/file/upload_image";
    public static final String categoryTreeUrl =  baseUrl + "/api/product_category/tree";
    public static final String wishListUrl =  baseUrl + "/api/product/wish/list";
    public static final String siteInfoUrl =  baseUrl + "/api/site/info";
    public static final String wishAddUrl =  baseUrl + "/api/product/wish/add";
    public static final String wishCancelUrl =  baseUrl + "/api/product/wish/cancel";
    public static final String searchFilterUrl =  baseUrl + "/api/search/filter";
    public static final String searchComprehensiveUrl =  baseUrl + "/api/search/comprehensive";
    public static final String productListUrl =  baseUrl + "/api/product/list";
    public static final String countryListUrl =  baseUrl + "/api/site/country";
    public static final String stateListUrl =  baseUrl + "/api/site/state";
    public static final String addressAddUrl =  baseUrl + "/api/address/add";
    public static final String addressDeleteUrl =  baseUrl + "/api/address/delete";
    public static final String orderListUrl =  baseUrl + "/api/order/list";
    public static final String confirmGoodsUrl =  baseUrl + "/api/user/confirm_order_goods";
    public static final String orderCancelUrl =  baseUrl + "/api/order/cancel";
    public static final String orderDeleteUrl =  baseUrl + "/api/order/delete";
    /**
     * Built from apiUrl, so it resolves to baseUrl + "/api.php/user/v1.order/returned". This
     * routes through api.php instead of the /api/ path style used by most endpoints.
     */
    public static final String returnedOrderUrl =  apiUrl + "/user/v1.order/returned";
    public static final String orderDetailUrl =  baseUrl + "/api/order/detail";
    public static final String checkoutUrl =  baseUrl + "/api/order/checkout";
    public static final String addressListUrl =  baseUrl + "/api/address/list";
    public static final String orderOptionUrl =  baseUrl + "/api/order/option";

    //-----payment host----
    public static String paymentBaseUrl="https://pay.example";
    public static String orderPayPath="/api/order/pay";
    /**
     * Sits in the payment block but is built on baseUrl, not paymentBaseUrl, and it is not final.
     */
    public static String repaymentUrl = baseUrl + "/api/pay/Repayment";
    public static final String userProfileUrl =  baseUrl + "/api/auth/me";
    public static final String editProfileUrl =  baseUrl + "/api/auth/edit";
    public static final String changeEmailUrl =  baseUrl + "/api/auth/change_email";
    public static final String sendVerifyEmailCodeUrl =  baseUrl + "/api/send_verify_email_code";
    public static final String captchaUrl =  baseUrl + "/api/auth/captcha";
    public static final String productViewUrl =  baseUrl + "/api/product/view";
    public static final String userCouponUrl =  baseUrl + "/api/coupon/user";
    /**
     * Uses the "/api.v2.web/" prefix instead of "/api/". The request goes to exactly the path
     * written here.
     */
    public static final String positionAdUrl =  baseUrl + "/api.v2.web/postion_ad";
    public static final String singlePageListUrl =  baseUrl + "/api/single_page/list";
    public static final String singlePageDetailUrl =  baseUrl + "/api/single_page/detail";
    public static final String productCommentUrl =  baseUrl + "/api/product/comment";
    /**
     * Also routed through api.php, like returnedOrderUrl, so it does not follow the /api/ layout.
     */
    public static final String evaluateOrderUrl =  apiUrl + "/user/v1.order/evaluate";
    public static final String qaListUrl =  baseUrl + "/api/qa/list";
    public static final String qaCategoryListUrl =  baseUrl + "/api/qa/category_list";
    public static final String qaDetailUrl =  baseUrl + "/api/qa/detail";
    public static final String couponListUrl=baseUrl + "/api/coupon/list";
    public static final String couponReceiveUrl=baseUrl + "/api/coupon/receive";

    public static final String feedbackAddUrl = baseUrl + "/api/feedback/add";
    /**
     * Holds only a path with no host, and it is not final. It becomes a full URL only after a host
     * is prepended.
     */
    public static  String contactUsPath = "/mobile/contactUs";
    public static final String deliveryListUrl = baseUrl + "/api/delivery/list";
    public static final String logisticsInquiryUrl = baseUrl + "/api/logistics/inquiry";
    public static final String noticeListUrl = baseUrl + "/api/notice/list";
    public static final String appDownloadRecordUrl = baseUrl + "/api/app/download_record";
    public static final String brandDetailUrl = baseUrl + "/api/brand/detail";
    public static final String seriesDetailUrl = baseUrl + "/api/home/seriesDetail";
    public static final String seriesUrl = baseUrl + "/api/home/series";
    public static final String seriesTreeUrl = baseUrl + "/api/home/seriesTree";
    public static final String infoCategoryListUrl = baseUrl + "/api/info/category_list";
    public static final String infoListUrl = baseUrl + "/api/info/list";
    public static final String randInfoListUrl = baseUrl + "/api/info/rand_list";
    public static final String infoDetailUrl = baseUrl + "/api/info/detail";
    public static final String siteCommentListUrl = baseUrl + "/api/site/comment_list";
    public static final String productCommentListUrl = baseUrl + "/api/product/comment_list";
    public static final String productMiscUrl = baseUrl + "/api/product/misc";
    public static final String authDisabledUrl = baseUrl + "/api/auth/disabled";
    public static final String siteGlobalUrl = baseUrl + "/api/site/global";
    public static final String walletInfoUrl = baseUrl + "/api/wallet/info";
    public static final String withdrawalsListUrl = baseUrl + "/api/user/withdrawals_list";
    public static final String userWalletDetailUrl = baseUrl + "/api/user/wallet_detail";
    public static final String cashbackListUrl =baseUrl + "/api/wallet/cashback/list";
    public static final String cashbackFlowListUrl =baseUrl + "/api/wallet/cashback/flow_list";
    public static final String applyWithdrawUrl = baseUrl + "/api/user/apply_withdraw";
    public static final String withdrawalOptionUrl = baseUrl + "/api/wallet/withdrawal/option";
    public static final String addWithdrawalMethodUrl = baseUrl + "/api/wallet/withdrawal/add_method";
    public static final String updateWithdrawalMethodUrl = baseUrl + "/api/wallet/withdrawal/update_method";
    public static final String deleteWithdrawalMethodUrl = baseUrl + "/api/wallet/withdrawal/delete_method";
    public static final String withdrawalMethodUrl = baseUrl + "/api/user/withdrawal_method";
    public static final String sendVerifyEmailToSelfUrl = baseUrl + "/api/auth/send_verify_email_code_to_self";
    public static final String pendingOrderUrl = baseUrl + "/api/user/pending_order";
    public static final String activeUserUrl = baseUrl + "/api/user/active";
    public static final  String withdrawalDetailUrl = baseUrl + "/api/wallet/withdrawal/detail";
    public static final String walletReferralRewardsDetailUrl = baseUrl + "/api/user/wallet_referral_rewards_detail";
 }
