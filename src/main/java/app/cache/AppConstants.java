/*
 * Holds app-wide mutable state and shared key names as public static fields that any class can
 * read and overwrite. These cover the auth token, cached config and profile objects, locale and
 * currency choices, FCM payload keys, timing flags and request parameter names. Nothing here
 * synchronizes access. The object fields start as null until something assigns them.
 */
package app.cache;

import java.util.List;
import java.util.Map;

import app.model.AppConfig;
import app.model.LocaleSettings;
import app.model.ProductDetailResponse;
import app.model.ProfileResponse;
import app.model.WithdrawalInfo;

import androidx.collection.ArrayMap;

/**
 * 应用常量类
 *
 */
public final class AppConstants {

    // ==================== 全局状态变量 ====================
    public static String authToken = "";
    public static String userEmail="";
    public static AppConfig.DataBean homeData;
    public static WithdrawalInfo orderData;
    public static LocaleSettings userProfile;
    public static ProfileResponse.DataBean cartData;
    /**
     * The map reference is final but its contents can change. Entries are keyed by Integer and
     * hold lists of parameter beans.
     */
    public static final Map<Integer, List<ProductDetailResponse.DataBean.ParameterBean>> filterParams = new ArrayMap<>();

    // ==================== 语言和货币相关 ====================
    public static String languageCode = "en";
    public static String currencyCode = "USD";
    public static String currencySymbol = "";
    public static String countryCode = "";
    public static String stateCode = "";
    public static String defaultChannel = "default";
    public static String language = "";

    // ==================== Firebase/FCM 相关 ====================
    public static String firebaseDataKey = "firebase_data";
    public static String actionKey = "action";
    public static String messageKey = "message";
    public static String dynamicKey = "dynamic";

    // ==================== 其他常量 ====================
    public static long lastUpdateTime = 0;
    public static boolean isLoading = false;
    public static long lastSyncTime = 0;
    public static String searchKeyword = "";
    public static String channelsCacheKey = "pt_channels";
    public static String sortOrder = "";
    public static String userCacheKey = "pt_user";
    public static String token = "";

    // ==================== 请求参数键名（批量处理常用） ====================
    public static String categoryIdsKey = "category_ids";
    public static String starRatingKey = "star_rating";
    public static String brandIdsKey = "brand_ids";
    public static String colorIdsKey = "color_ids";
    public static String genderIdsKey = "gender_ids";
    /**
     * Holds the same value as brandIdsKey, so both name the same request parameter.
     */
    public static String brandFilterKey = "brand_ids";
    public static String privateAttrIdsKey = "private_attr_ids";
    /**
     * Unlike the other parameter keys, this one already carries the "[]" array suffix.
     */
    public static String marksKey = "marks[]";

    // ==================== 调试开关 ====================
    public static boolean isDebugMode = false;

}
