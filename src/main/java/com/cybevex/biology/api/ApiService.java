/*
 * Declares the server's HTTP endpoints as a Retrofit interface, which Retrofit turns into a
 * working object through RetrofitClient.createService. Each method returns a Call that the caller
 * must execute or enqueue. The relative paths resolve against the base URL set in RetrofitClient,
 * whose interceptor adds the bearer token to each request. GET and DELETE methods put their values
 * in the path or query string, while @FormUrlEncoded POST methods send them as form fields.
 */
package com.cybevex.biology.api;

import com.google.gson.JsonObject;

import com.cybevex.biology.categories.model.Category;
import com.cybevex.biology.model.Subject;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.model.SubscriptionStatus;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.notification.model.NotificationItem;
import com.cybevex.biology.subscription.model.SubscriptionPlan;
import com.cybevex.biology.playlist.model.Playlist;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

public interface ApiService {

    /**
     * A call with videoId "42" requests api/Video/DeleteVideoFromWatchLater?videoId=42; a null
     * videoId leaves the query parameter out, and encoded = true inserts the value unchanged.
     */
    @DELETE("api/Video/DeleteVideoFromWatchLater")
    Call<Void> removeVideoFromWatchLater(@Query(encoded = true, value = "videoId") String videoId);

    /**
     * With encoded = true, Retrofit writes these fields into the form body as given, so the caller
     * must form-encode them first. A raw '&' or '=' in a password would otherwise end the field
     * early.
     */
    @POST("token")
    @FormUrlEncoded
    Call<UserSession> requestToken(
            @Field(value = "username", encoded = true) String username,
            @Field(value = "password", encoded = true) String password,
            @Field(value = "grant_type", encoded = true) String grantType
    );

    /**
     * These fields are not marked encoded, so Retrofit form-encodes them, which covers characters
     * in originalJson. Primitive values are sent in their string form, so purchaseTime 1500
     * becomes "1500" and isAutoRenewing becomes "true" or "false".
     */
    @POST("api/user/UpdateUserSubscription")
    @FormUrlEncoded
    Call<Void> updateUserSubscription(@Field("subscriptionId") String subscriptionId,
                                       @Field("orderId") String orderId,
                                       @Field("packageName") String packageName,
                                       @Field("originalJson") String originalJson,
                                       @Field("purchaseTime") long purchaseTime,
                                       @Field("purchaseToken") String purchaseToken,
                                       @Field("signature") String signature,
                                       @Field("sku") String sku,
                                       @Field("hashCode") int hashCode,
                                       @Field("isAutoRenewing") boolean is_auto_renewing
    );

    /**
     * A null path value makes Retrofit throw IllegalArgumentException when the request is built.
     */
    @GET("api/user/GetUserWatchHistory/{languageCode}")
    Call<List<Video>> getWatchHistory(@Path(value = "languageCode", encoded = true) String languageCode);

    @GET("api/video/getplaylist")
    Call<List<Playlist>> getPlayLists();

    @POST("api/video/createplayList")
    @FormUrlEncoded
    Call<Playlist> createPlayList(@Field(value = "name", encoded = true) String name);

    /**
     * Call<Object> makes Gson parse the body into generic maps, lists and doubles rather than into
     * a model class.
     */
    @POST("api/video/AddVideoToPlayList")
    @FormUrlEncoded
    Call<Object> addVideoToPlayList(@Field(value = "playListId", encoded = true) String playListId,
                                     @Field(value = "videoId", encoded = true) String videoId);

    @GET("api/user/getUserNotificationsAndroid")
    Call<List<NotificationItem>> getUserNotifications();

    /**
     * Sends "id" as a query parameter, the same request shape as deletePlayList but to a different
     * endpoint.
     */
    @DELETE("api/Video/DeleteVideoFromPlayList")
    Call<Void> removeVideoFromPlayList(@Query(encoded = true, value = "id") String id);

    @POST("api/user/AddLearningPoint")
    @FormUrlEncoded
    Call<Object> addLearningPoint(@Field(value = "videoId", encoded = true) String videoId);

    @GET("api/category/{languageCode}")
    Call<List<Category>> getCategories(@Path(encoded = true, value = "languageCode") String languageCode);

    /**
     * This POST has no form body; the video id travels in the path, while
     * removeVideoFromWatchLater sends it as a query parameter.
     */
    @POST("api/video/addtowatchlater/{videoId}")
    Call<Void> addVideoToWatchLater(@Path(encoded = true, value = "videoId") String videoId);

    /**
     * This method, getVideosByTypeAndTotal and getVideosByTypeAndFree share the api/video/{type}
     * prefix and differ only in segment count. For example, getVideosByTypeAndTotal("x", "10",
     * "en") requests api/video/x/10/en.
     */
    @GET("api/video/{type}/{languageCode}")
    Call<List<Video>> getVideosByTypeAndLanguage(@Path(encoded = true, value = "type") String type,
                                                  @Path(encoded = true, value = "languageCode") String languageCode);

    @GET("api/video/{type}/{total}/{languageCode}")
    Call<List<Video>> getVideosByTypeAndTotal(@Path(encoded = true, value = "type") String type,
                                               @Path(encoded = true, value = "total") String total,
                                               @Path(encoded = true, value = "languageCode") String languageCode);

    @GET("api/video/getvideosincategory/{categoryId}/{languageCode}")
    Call<List<Video>> getVideosInCategory(@Path(encoded = true, value = "categoryId") String categoryId,
                                           @Path(encoded = true, value = "languageCode") String languageCode);

    @GET("api/video/getrelatedvideos/{videoId}/{languageCode}")
    Call<List<Video>> getRelatedVideos(@Path(encoded = true, value = "videoId") String videoId,
                                        @Path(encoded = true, value = "languageCode") String languageCode);

    @GET("api/Video/GetPlayListVideos/{playListId}/{languageCode}")
    Call<List<Video>> getPlayListVideos(@Path(encoded = true, value = "playListId") String playListId,
                                         @Path(encoded = true, value = "languageCode") String languageCode);

    /**
     * This is the only call whose annotation gives no path, so the whole target comes from url.
     */
    @GET
    Call<JsonObject> fetchUrl(@Url String url);

    /**
     * The search text is inserted unencoded, so the caller must percent-encode it; a '/' in it
     * would add a path segment.
     */
    @GET("api/Video/SearchVideo/{searchString}/{languageCode}")
    Call<List<Video>> searchVideos(@Path(encoded = true, value = "searchString") String searchString,
                                    @Path(encoded = true, value = "languageCode") String languageCode);

    @GET("api/user/getUserSubscriptionDetail")
    Call<SubscriptionStatus> getUserSubscriptionDetail();

    @GET("api/subscription/GetAllSubscriptions")
    Call<List<SubscriptionPlan>> getAllSubscriptions();

    /**
     * GsonConverterFactory parses the response body as JSON into a String.
     */
    @POST("api/user/UserContactUsRequest")
    @FormUrlEncoded
    Call<String> sendContactUsMessage(@Field("message") String message);

    @POST("api/user/LogAndroidSubscription")
    @FormUrlEncoded
    Call<Void> logAndroidSubscription(@Field("logData") String logData);

    /**
     * Paging values are passed as strings and placed straight into the path.
     */
    @GET("api/user/GetTopRankedUsers/{pageNo}/{pageSize}")
    Call<List<UserSession>> getTopRankedUsers(@Path(encoded = true, value = "pageNo") String pageNo,
                                               @Path(encoded = true, value = "pageSize") String pageSize);

    /**
     * The boolean is written into the path as "true" or "false".
     */
    @GET("api/video/{type}/{total}/{languageCode}/{isFreeVideos}")
    Call<List<Video>> getVideosByTypeAndFree(@Path(encoded = true, value = "type") String type,
                                              @Path(encoded = true, value = "total") String total,
                                              @Path(encoded = true, value = "languageCode") String languageCode,
                                              @Path(encoded = true, value = "isFreeVideos") boolean isFreeVideos);

    @DELETE("api/Video/DeletePlayList")
    Call<Void> deletePlayList(@Query(encoded = true, value = "id") String id);

    /**
     * Map entries are sent as given, without encoding; a null key or value makes Retrofit throw
     * IllegalArgumentException.
     */
    @POST("api/account/register")
    @FormUrlEncoded
    Call<Void> register(@FieldMap(encoded = true) Map<String, String> param);

    @POST("api/VideoComment/addvideocomment")
    @FormUrlEncoded
    Call<Object> addVideoComment(@Field(value = "videoId", encoded = true) String videoId,
                                  @Field(value = "description", encoded = true) String description);

    @GET("api/country")
    Call<List<Subject>> getCountries();

    /**
     * Returns model.Category, which is a different class from the categories.model.Category
     * returned by getCategories. AppPreferences.saveSchoolList stores this type.
     */
    @GET("api/country/getscholls/{countryId}")
    Call<List<com.cybevex.biology.model.Category>> getSchools(@Path(value = "countryId", encoded = true) String countryId);

    /**
     * This is the only FieldMap here without encoded = true, so Retrofit form-encodes its keys and
     * values.
     */
    @POST("api/user/UpdateUserProfile")
    @FormUrlEncoded
    Call<JsonObject> updateUserProfile(@FieldMap Map<String, String> param);

    @POST("api/account/ForgotUsernamePassword")
    @FormUrlEncoded
    Call<Void> forgotUsernamePassword(@FieldMap(encoded = true) Map<String, String> param);

    @POST("api/account/ChangePassword")
    @FormUrlEncoded
    Call<Void> changePassword(@FieldMap(encoded = true) Map<String, String> param);

    /**
     * Both this call and registerExternalToken parse their response into a UserSession.
     */
    @POST("api/account/ExternalSignIn")
    @FormUrlEncoded
    Call<UserSession> externalSignIn(@FieldMap(encoded = true) Map<String, String> param);

    @POST("api/account/registerExternalToken")
    @FormUrlEncoded
    Call<UserSession> registerExternalToken(@FieldMap(encoded = true) Map<String, String> param);

    /**
     * A reply carries parentCommentId alongside the same videoId and description fields that
     * addVideoComment sends.
     */
    @POST("api/VideoComment/AddVideoCommentReply")
    @FormUrlEncoded
    Call<Object> addVideoCommentReply(@Field(value = "parentCommentId", encoded = true) String parentCommentId,
                                       @Field(value = "videoId", encoded = true) String videoId,
                                       @Field(value = "description", encoded = true) String description);

}
