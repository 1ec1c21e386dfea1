package com.cybevex.biology.api;

import c.c.b.x;

import com.cybevex.biology.features.categories.model.Category;
import com.cybevex.biology.features.model.Country;
import com.cybevex.biology.features.model.School;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.model.SubscriptionStatus;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.notification.model.NotificationItem;
import com.cybevex.biology.subscription.model.SubscriptionPlan;
import com.cybevex.biology.playlist.model.Playlist;

import i.b.c_2;
import i.b.d_2;
import i.b.e_2;
import i.b.l;
import i.b.p;
import i.b.q;
import i.b.u;

import java.util.List;
import java.util.Map;

/**
 * Paths are relative, and only "token" lacks the "api/" prefix.
 */
public interface ApiService {

    /**
     * The id goes under the key "videoId" here, while the playlist removals below send theirs
     * under "id".
     */
    @i.b.a_2("api/Video/DeleteVideoFromWatchLater")
    i.b_2<Void> removeVideoFromWatchLater(@q(encoded = true, value = "videoId") String videoId);

    /**
     * grant_type comes from the caller and is not fixed here.
     */
    @l("token")
    @d_2
    i.b_2<UserSession> requestToken(
            @i.b.b_2(value = "username", encoded = true) String username,
            @i.b.b_2(value = "password", encoded = true) String password,
            @i.b.b_2(value = "grant_type", encoded = true) String grantType
    );

    /**
     * Ten named values per purchase; purchaseTime, hashCode and isAutoRenewing are the only values
     * that are not Strings.
     */
    @l("api/user/UpdateUserSubscription")
    @d_2
    i.b_2<Void> updateUserSubscription(@i.b.b_2("subscriptionId") String subscriptionId,
                                       @i.b.b_2("orderId") String orderId,
                                       @i.b.b_2("packageName") String packageName,
                                       @i.b.b_2("originalJson") String originalJson,
                                       @i.b.b_2("purchaseTime") long purchaseTime,
                                       @i.b.b_2("purchaseToken") String purchaseToken,
                                       @i.b.b_2("signature") String signature,
                                       @i.b.b_2("sku") String sku,
                                       @i.b.b_2("hashCode") int hashCode,
                                       @i.b.b_2("isAutoRenewing") boolean is_auto_renewing
    );

    /**
     * The language code is a path segment here, as in most list calls; playlists, notifications
     * and subscriptions take none.
     */
    @e_2("api/user/GetUserWatchHistory/{languageCode}")
    i.b_2<List<Video>> getWatchHistory(@p(value = "languageCode", encoded = true) String languageCode);

    @e_2("api/video/getplaylist")
    i.b_2<List<Playlist>> getPlayLists();

    @l("api/video/createplayList")
    @d_2
    i.b_2<Playlist> createPlayList(@i.b.b_2(value = "name", encoded = true) String name);

    @l("api/video/AddVideoToPlayList")
    @d_2
    i.b_2<Object> addVideoToPlayList(@i.b.b_2(value = "playListId", encoded = true) String playListId,
                                     @i.b.b_2(value = "videoId", encoded = true) String videoId);

    @e_2("api/user/getUserNotificationsAndroid")
    i.b_2<List<NotificationItem>> getUserNotifications();

    @i.b.a_2("api/Video/DeleteVideoFromPlayList")
    i.b_2<Void> removeVideoFromPlayList(@q(encoded = true, value = "id") String id);

    @l("api/user/AddLearningPoint")
    @d_2
    i.b_2<Object> addLearningPoint(@i.b.b_2(value = "videoId", encoded = true) String videoId);

    @e_2("api/category/{languageCode}")
    i.b_2<List<Category>> getCategories(@p(encoded = true, value = "languageCode") String languageCode);

    /**
     * The id goes only into the path and no named values are sent, unlike addVideoToPlayList.
     */
    @l("api/video/addtowatchlater/{videoId}")
    i.b_2<Void> addVideoToWatchLater(@p(encoded = true, value = "videoId") String videoId);

    /**
     * This shares the "api/video/{type}/" prefix with the three- and four-segment forms below, so
     * the segment count alone tells them apart.
     */
    @e_2("api/video/{type}/{languageCode}")
    i.b_2<List<Video>> getVideosByTypeAndLanguage(@p(encoded = true, value = "type") String type,
                                                  @p(encoded = true, value = "languageCode") String languageCode);

    /**
     * total is a String, so callers turn the count into text first.
     */
    @e_2("api/video/{type}/{total}/{languageCode}")
    i.b_2<List<Video>> getVideosByTypeAndTotal(@p(encoded = true, value = "type") String type,
                                               @p(encoded = true, value = "total") String total,
                                               @p(encoded = true, value = "languageCode") String languageCode);

    @e_2("api/video/getvideosincategory/{categoryId}/{languageCode}")
    i.b_2<List<Video>> getVideosInCategory(@p(encoded = true, value = "categoryId") String categoryId,
                                           @p(encoded = true, value = "languageCode") String languageCode);

    @e_2("api/video/getrelatedvideos/{videoId}/{languageCode}")
    i.b_2<List<Video>> getRelatedVideos(@p(encoded = true, value = "videoId") String videoId,
                                        @p(encoded = true, value = "languageCode") String languageCode);

    @e_2("api/Video/GetPlayListVideos/{playListId}/{languageCode}")
    i.b_2<List<Video>> getPlayListVideos(@p(encoded = true, value = "playListId") String playListId,
                                         @p(encoded = true, value = "languageCode") String languageCode);

    /**
     * This is the only call whose annotation gives no path, so the whole target comes from apkUrl.
     */
    @e_2
    i.b_2<x> fetchUrl(@u String apkUrl);

    @e_2("api/Video/SearchVideo/{searchString}/{languageCode}")
    i.b_2<List<Video>> searchVideos(@p(encoded = true, value = "searchString") String searchString,
                                    @p(encoded = true, value = "languageCode") String languageCode);

    @e_2("api/user/getUserSubscriptionDetail")
    i.b_2<SubscriptionStatus> getUserSubscriptionDetail();

    @e_2("api/subscription/GetAllSubscriptions")
    i.b_2<List<SubscriptionPlan>> getAllSubscriptions();

    @l("api/user/UserContactUsRequest")
    @d_2
    i.b_2<String> sendContactUsMessage(@i.b.b_2("message") String message);

    @l("api/user/LogAndroidSubscription")
    @d_2
    i.b_2<Void> logAndroidSubscription(@i.b.b_2("logData") String logData);

    /**
     * pageNo and pageSize are Strings, so callers format the numbers.
     */
    @e_2("api/user/GetTopRankedUsers/{pageNo}/{pageSize}")
    i.b_2<List<UserSession>> getTopRankedUsers(@p(encoded = true, value = "pageNo") String pageNo,
                                               @p(encoded = true, value = "pageSize") String pageSize);

    /**
     * isFreeVideos is the only boolean placed in a path, as the fourth segment after languageCode.
     */
    @e_2("api/video/{type}/{total}/{languageCode}/{isFreeVideos}")
    i.b_2<List<Video>> getVideosByTypeAndFree(@p(encoded = true, value = "type") String type,
                                              @p(encoded = true, value = "total") String total,
                                              @p(encoded = true, value = "languageCode") String languageCode,
                                              @p(encoded = true, value = "isFreeVideos") boolean isFreeVideos);

    @i.b.a_2("api/Video/DeletePlayList")
    i.b_2<Void> deletePlayList(@q(encoded = true, value = "id") String id);

    /**
     * The map-based calls take every key from the caller's map, and this interface fixes none of
     * them.
     */
    @l("api/account/register")
    @d_2
    i.b_2<Void> register(@c_2(encoded = true) Map<String, String> param);

    @l("api/VideoComment/addvideocomment")
    @d_2
    i.b_2<Object> addVideoComment(@i.b.b_2(value = "videoId", encoded = true) String videoId,
                                  @i.b.b_2(value = "description", encoded = true) String description);

    @e_2("api/country")
    i.b_2<List<Country>> getCountries();

    @e_2("api/country/getscholls/{countryId}")
    i.b_2<List<School>> getScholls(@p(value = "countryId", encoded = true) String countryId);

    /**
     * Unlike the other map-based calls, this one does not set encoded = true.
     */
    @l("api/user/UpdateUserProfile")
    @d_2
    i.b_2<x> updateUserProfile(@c_2 Map<String, String> param);

    @l("api/account/ForgotUsernamePassword")
    @d_2
    i.b_2<Void> forgotUsernamePassword(@c_2(encoded = true) Map<String, String> param);

    @l("api/account/ChangePassword")
    @d_2
    i.b_2<Void> changePassword(@c_2(encoded = true) Map<String, String> param);

    @l("api/account/ExternalSignIn")
    @d_2
    i.b_2<UserSession> externalSignIn(@c_2(encoded = true) Map<String, String> param);

    @l("api/account/registerExternalToken")
    @d_2
    i.b_2<UserSession> registerExternalToken(@c_2(encoded = true) Map<String, String> param);

    /**
     * This uses the same videoId and description keys as addVideoComment, plus parentCommentId.
     */
    @l("api/VideoComment/AddVideoCommentReply")
    @d_2
    i.b_2<Object> addVideoCommentReply(@i.b.b_2(value = "parentCommentId", encoded = true) String parentCommentId,
                                       @i.b.b_2(value = "videoId", encoded = true) String videoId,
                                       @i.b.b_2(value = "description", encoded = true) String description);

}
