/*
 * Declares the Retrofit HTTP endpoints the app calls, each as a method returning a Call that does
 * nothing until the caller runs execute or enqueue. Relative paths such as "login" are resolved
 * against the base URL of whichever Retrofit instance builds this interface. Bodies marked @Body
 * are serialized by that instance's converter, form methods send url-encoded fields, and the food
 * upload sends a multipart body. Several endpoints take a lang query or field so the server can
 * localize its reply.
 */
package com.valravel.common.webServices;

import com.valravel.models.AddedProductResponse;
import com.valravel.models.ChangePasswordRequest;
import com.valravel.models.ChangePasswordResponse;
import com.valravel.models.DailyEarningsResponse;
import com.valravel.models.DiscountUpdate;
import com.valravel.models.FoodListResponse;
import com.valravel.models.GetDataResponse;
import com.valravel.models.LoginRequest;
import com.valravel.models.LoginResponse;
import com.valravel.models.OrderListResponse;
import com.valravel.models.PayoutRequest;
import com.valravel.models.PayoutResponse;
import com.valravel.models.PayoutSummaryResponse;
import com.valravel.models.ProductsDetailResponse;
import com.valravel.models.ReportResponse;
import com.valravel.models.SuccessResponse;
import com.valravel.models.TransactionResponse;
import com.valravel.models.UpdateResponse;
import com.valravel.models.WeeklyEarningsResponse;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The whole LoginRequest object becomes the request body, so its serialized field names are
     * what the server receives.
     */
    @POST("login")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);

    /**
     * Each map entry is sent as its own form field next to lang, e.g. {"page":"1"} with lang "en"
     * posts page=1&lang=en.
     */
    @POST("order_list")
    @FormUrlEncoded
    Call<OrderListResponse> getOrderList(@FieldMap HashMap<String, String> params, @Field("lang") String lang);

    @GET("get_food_list")
    Call<FoodListResponse> getFoodList();

    @GET("get_dashboard_details")
    Call<ReportResponse> getDashboardData();

    /**
     * With encoded=true the id goes into the path as given, without percent-encoding, so foodId
     * "12" requests get_food_details/12 and a "/" inside it would add a path segment.
     */
    @GET("get_food_details/{id}")
    Call<AddedProductResponse> getAddedProducts(@Path(encoded = true, value = "id") String foodId);

    @GET("get_discount")
    Call<GetDataResponse> getDiscount();

    @GET("get_product_needs")
    Call<ProductsDetailResponse> getProductData();

    /**
     * Both ints become path segments and lang a query, e.g. requestId 7, status 2, lang "en" gives
     * status_update/7/2?lang=en.
     */
    @GET("status_update/{requestId}/{status}")
    Call<UpdateResponse> setStatus(@Path(encoded = true, value = "requestId") int requestId, @Path(encoded = true, value = "status") int status, @Query("lang") String lang);

    @GET("available_status_update/{type}")
    Call<UpdateResponse> statusUpdate(@Path(encoded = true, value = "type") String type, @Query("lang") String lang);

    @GET("food_available_status_update/{id}/{status}")
    Call<UpdateResponse> updateFoodStatus(@Path(encoded = true, value = "id") int id, @Path(encoded = true, value = "status") int status, @Query("lang") String lang);

    @GET("get_restaurant_status")
    Call<UpdateResponse> getRestaurantStatus();

    @GET("delete_foodproduct/{id}")
    Call<UpdateResponse> deleteFoodItem(@Path(encoded = true, value = "id") int id);

    @POST("update_discount")
    Call<UpdateResponse> updateDiscount(@Body DiscountUpdate discountUpdate);

    @GET("logout")
    Call<UpdateResponse> logout();

    @GET("transaction_history")
    Call<TransactionResponse> getTransactionInfo(@Query("lang") String language);

    @POST("get_payout_details")
    Call<PayoutResponse> getPayoutInfo(@Body PayoutRequest payout);

    @POST("get_payout_summary")
    Call<PayoutSummaryResponse> getSummaryDetails(@Body PayoutRequest payoutRequest);

    @POST("change_password")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest, @Query("lang") String language);

    @FormUrlEncoded
    @POST("today_earnings")
    Call<DailyEarningsResponse> getEarning(@Field("filter_date") String filterDate);

    @FormUrlEncoded
    @POST("weekly_earnings")
    Call<WeeklyEarningsResponse> getWeeklyEarning(@Field("filter_date") String filterDate);

    /**
     * The monthly reply is parsed into WeeklyEarningsResponse, so both endpoints must share that
     * response shape.
     */
    @FormUrlEncoded
    @POST("monthly_earnings")
    Call<WeeklyEarningsResponse> getMonthlyEarning(@Field("filter_date") String filterDate);

    /**
     * PartMap entries and the file become parts of the body, while each list is repeated in the
     * query string, e.g. add_ons ["a","b"] gives add_ons[]=a&add_ons[]=b.
     */
    @Multipart
    @POST("add_foodproduct")
    Call<SuccessResponse> updateFoodData(@PartMap HashMap<String, RequestBody> paramMap, @Part MultipartBody.Part file, @Query("add_ons[]") ArrayList<String> addOns, @Query("food_quantity[]") ArrayList<String> foodQuantity, @Query("food_quantity_price[]") ArrayList<String> foodQuantityPrice);


}
