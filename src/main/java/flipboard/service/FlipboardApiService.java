/*
 * Declares the backend HTTP API as a Retrofit interface. Retrofit turns each method into one
 * request, and the annotations map its parameters to path segments, query strings, form fields,
 * headers or bodies. Most methods return an RxJava Observable; with the usual RxJava call adapter,
 * it sends nothing until subscribed and then emits one parsed response, or an error for a non-2xx
 * status. A few methods return Response wrappers or a plain Call so callers can read status codes
 * and headers. Many paths carry a {uid} segment that no parameter here binds, and several
 * endpoints are reached through more than one method with different parameter sets.
 */
package flipboard.service;

import flipboard.createMagazine.CreateMagazineResponse;
import flipboard.model.AdReportingBodyFlapWrapper;
import flipboard.model.BoardsResponse;
import flipboard.model.CommentaryResult;
import flipboard.model.CommunityListResult;
import flipboard.model.ConfigContentGuide;
import flipboard.model.FeedItem;
import flipboard.model.FeedItemStream;
import flipboard.model.FlapObjectResult;
import flipboard.model.LengthenURLResponse;
import flipboard.model.ListStoryboardsResponse;
import flipboard.model.MagazineListResult;
import flipboard.model.MentionLink;
import flipboard.model.MyListResult;
import flipboard.model.SearchResultStream;
import flipboard.model.UserCommsResponse;
import flipboard.model.UserInfo;
import flipboard.model.UserListResult;
import flipboard.model.UserState;
import flipboard.model.flapresponse.AdReportResponse;
import flipboard.model.flapresponse.AddFavoritesResponse;
import flipboard.model.flapresponse.BlockedUsersResponse;
import flipboard.model.flapresponse.CheckEmailResponse;
import flipboard.model.flapresponse.CheckUsernameResponse;
import flipboard.model.flapresponse.ContentGuideResponse;
import flipboard.model.flapresponse.ContributorsResponse;
import flipboard.model.flapresponse.CustomizeBoardResponse;
import flipboard.model.flapresponse.FavoritesResponse;
import flipboard.model.flapresponse.FlipboardBaseResponse;
import flipboard.model.flapresponse.NearbyLocationResponse;
import flipboard.model.flapresponse.RecommendedBoards;
import flipboard.model.flapresponse.ShortenSectionResponse;
import flipboard.model.flapresponse.ShortenURLResponse;
import flipboard.model.flapresponse.UnreadNotificationsResponse;

import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Retrofit service for the Flipboard API endpoints.
 */
public interface FlipboardApiService {

    /**
     * encoded = true keeps slashes in authEndpoint, so it can span several path segments. Each map
     * entry becomes a form field, and a null key or value in the map makes Retrofit throw. A
     * "password" key in the map would be sent alongside the separate password field.
     */
    @FormUrlEncoded
    @POST("{authEndpoint}/{uid}")
    Observable<UserInfo> postUserAuth(
            @Path(value = "authEndpoint", encoded = true) String authEndpoint,
            @FieldMap Map<String, String> fields,
            @Field("password") String password
    );

    /**
     * Each oid in the list becomes its own repeated oid query parameter, so an empty list adds
     * none.
     */
    @GET("v1/social/commentary/{uid}")
    Observable<CommentaryResult<FeedItem>> getCommentary(
            @Query("oid") List<String> oids,
            @Query("global") boolean global
    );

    /**
     * Each MentionLink becomes a repeated link form field, converted to a string by the configured
     * string converter (toString by default). force goes in the query string, not the form body,
     * and a null parent is left out.
     */
    @FormUrlEncoded
    @POST("v1/social/reply/{uid}")
    Observable<FlapObjectResult<Map<String, Object>>> postSocialReply(
            @Field("oid") String oid,
            @Field("text") String text,
            @Field("link") List<MentionLink> mentionLinks,
            @Field("parent") String parent,
            @Query("force") boolean force
    );

    /**
     * A null service or username is dropped from the query. unfollowUser sends the same parameters
     * to the unfollow endpoint.
     */
    @GET("v1/social/follow/{uid}")
    Observable<FlapObjectResult> followUser(
            @Query("serviceUserid") List<String> serviceUserIds,
            @Query("service") String service,
            @Query("username") String username
    );

    /**
     * The leading slash makes this path resolve from the host root, so any path part of the base
     * URL is ignored. getEduUsersById uses the same path with ids added.
     */
    @GET("/v1/users/edu")
    Observable<UserCommsResponse> getEduUserComms();

    @GET("v1/flipboard/customizeBoard/{uid}")
    Observable<CustomizeBoardResponse> getCustomizeBoard(
            @Query("topicId") String topicId
    );

    @GET("v1/curator/contributorMagazines/{uid}")
    Observable<MagazineListResult> getContributorMagazines(
            @Query("contributorid") String contributorId
    );

    /**
     * Shares its endpoint with updateAccountProfile but sends only the privateProfile field.
     */
    @FormUrlEncoded
    @POST("v1/flipboard/updateAccountProfile/{uid}")
    Observable<UserInfo> updateAccountProfileVisibility(
            @Field("privateProfile") boolean privateProfile
    );

    @GET("v1/community/unjoin/{uid}")
    Observable<CommunityListResult> leaveCommunity(
            @Query("target") String target
    );

    @FormUrlEncoded
    @POST("v1/social/shortenURL/{uid}")
    Observable<ShortenURLResponse> shortenUrl(
            @Field("url") String url,
            @Field("oid") String oid
    );

    @FormUrlEncoded
    @POST("v1/flipboard/loginWithToken/{uid}")
    Observable<UserInfo> loginWithToken(
            @Field("service") String service,
            @Field("access_token") String accessToken,
            @Field("tokenType") String tokenType
    );

    /**
     * version goes in the query while each section becomes a repeated form field.
     * addCarouselSection posts to the same endpoint with one section's id, title and image
     * instead.
     */
    @FormUrlEncoded
    @POST("v1/userstate/addCarouselFavorites/{uid}")
    Observable<AddFavoritesResponse> addCarouselFavorites(
            @Query("version") int version,
            @Field("sections") List<String> sections
    );

    @GET("v1/community/member/{uid}")
    Observable<CommunityListResult> getCommunityMembers(
            @Query("ownerid") String ownerId
    );

    @FormUrlEncoded
    @POST("v1/userstate/removeCarouselFavorites/{uid}")
    Observable<FlapObjectResult> removeCarouselFavorites(
            @Query("version") int version,
            @Field("sections") List<String> sections
    );

    /**
     * A null revision is omitted, leaving only the fixed type=user parameter.
     */
    @GET("v1/social/getState/{uid}?type=user")
    Observable<UserState> getUserState(
            @Query("revision") Integer revision
    );

    /**
     * This POST has no body parameter, so Retrofit sends an empty body and the email travels in
     * the query string.
     */
    @POST("v1/flipboard/requestMagicLink")
    Observable<FlapObjectResult> requestMagicLink(
            @Query("email") String email
    );

    /**
     * Null fields are omitted. The targets and mention links each expand to repeated target and
     * link fields.
     */
    @FormUrlEncoded
    @POST("v1/social/compose/{uid}")
    Observable<FlapObjectResult<String>> composePost(
            @Field("message") String message,
            @Field("service") String service,
            @Field("url") String url,
            @Field("sectionid") String sectionId,
            @Field("target") List<String> targets,
            @Field("link") List<MentionLink> mentionLinks
    );

    @FormUrlEncoded
    @POST("v1/curator/createMagazine/{uid}")
    Observable<CreateMagazineResponse> createMagazine(
            @Field("title") String title,
            @Field("description") String description,
            @Field("magazineVisibility") String magazineVisibility
    );

    @PUT
    @Multipart
    Observable<Response<ResponseBody>> uploadAdReportPackage(
            @Url String url,
            @Header("Cookie") Set<String> cookies,
            @Part("screenshot.jpg") RequestBody screenshot,
            @Part("ad.json") RequestBody ad,
            @Part("metadata.json") RequestBody metadata
    );

    /**
     * The body is returned unparsed, so decoding is left to the caller.
     */
    @GET("v1/users/updateFeed/{uid}")
    Observable<ResponseBody> getUpdatedFeed(
            @Query("sections") String sections
    );

    /**
     * timestamp and undo are primitives, so both always appear in the query, while the String
     * parameters are dropped when null.
     */
    @GET("v1/flipboard/negativePreferences/{uid}")
    Observable<FlapObjectResult> sendNegativePreference(
            @Query("type") String type,
            @Query("entity") String entity,
            @Query("context") String context,
            @Query("ts") long timestamp,
            @Query("undo") boolean undo
    );

    @GET("v1/flipboard/sectionContentGuide/{uid}")
    Observable<ContentGuideResponse> getSectionContentGuide(
            @Query("section") String section
    );

    @GET("v1/social/activity/{uid}")
    Observable<CommentaryResult<FeedItem>> getActivity(
            @Query("oid") List<String> oids
    );

    /**
     * This is one of several methods on the updateBoard endpoint. Each sends a different subset of
     * section, exclusion and metadata parameters, and version is always included.
     */
    @GET("v1/flipboard/updateBoard/{uid}")
    Observable<BoardsResponse> updateBoardExclusions(
            @Query("boardId") String boardId,
            @Query("addExclusion") List<String> addExclusions,
            @Query("removeExclusion") List<String> removeExclusions,
            @Query("ranking") String ranking,
            @Query("version") int version
    );

    /**
     * Pairs with removeBookmark, which sends the same oid and userid as query parameters on a
     * DELETE to the same path.
     */
    @FormUrlEncoded
    @POST("v1/social/bookmark/{uid}")
    Observable<FlapObjectResult<Object>> addBookmark(
            @Field("oid") String oid,
            @Field("userid") String userId
    );

    @FormUrlEncoded
    @POST("v1/flipboard/changePassword/{uid}")
    Observable<FlipboardBaseResponse> changePassword(
            @Field("password") String password,
            @Field("newPassword") String newPassword
    );

    /**
     * Uses the same endpoint as optInCarouselSections; only the field name differs, removeSections
     * versus addSections. Each element of the iterable becomes a repeated form field.
     */
    @FormUrlEncoded
    @POST("v1/userstate/optoutCarouselFavorite/{uid}")
    Observable<FavoritesResponse> optOutOfCarouselSections(
            @Field("removeSections") Iterable<String> removeSections
    );

    /**
     * The varargs array expands to one edu_id query parameter per id, so a call with no ids sends
     * the bare path.
     */
    @GET("/v1/users/edu")
    Observable<UserCommsResponse> getEduUsersById(
            @Query("edu_id") String... ids
    );

    @FormUrlEncoded
    @POST("v1/curator/moveMagazineAfterMagazine/{uid}")
    Observable<FlapObjectResult> moveMagazineAfter(
            @Field("moveId") String moveId,
            @Field("anchorId") String anchorId
    );

    @FormUrlEncoded
    @POST("v1/flipboard/createBoard/{uid}")
    Observable<BoardsResponse> createBoard(
            @Field("title") String title,
            @Field("description") String description,
            @Field("addSection") List<String> sections
    );

    /**
     * Shares the flagItem endpoint with reportUser, flagItemType and flagSection, which send fixed
     * or smaller subsets of these parameters. Any null value here is simply not sent.
     */
    @GET("v1/social/flagItem/{uid}")
    Observable<FlipboardBaseResponse> flagItemReport(
            @Query("oid") String oid,
            @Query("section") String section,
            @Query("url") String url,
            @Query("type") String type,
            @Query("commentid") String commentId,
            @Query("fuid") String fuid
    );

    /**
     * The indices travel as form fields and version goes in the query string.
     */
    @FormUrlEncoded
    @POST("v1/userstate/moveCarouselFavorite/{uid}")
    Observable<FlapObjectResult> moveCarouselFavorite(
            @Query("version") int version,
            @Field("fromIndex") int fromIndex,
            @Field("toIndex") int toIndex
    );

    /**
     * Conditional request: a null validator header is not sent. A 304 Not Modified answer carries
     * no body. Returns a plain Call rather than Observable.
     */
    @GET("v1/static/{fileName}")
    Call<ResponseBody> fetchStaticFile(
            @Path("fileName") String fileName,
            @Header("If-None-Match") String ifNoneMatch,
            @Header("If-Modified-Since") String ifModifiedSince,
            @Query("lang") String lang,
            @Query("locale") String locale
    );

    /**
     * injectLocal=true is fixed in the path template and is sent on every call.
     */
    @GET("v1/flipboard/recommendBoards/{uid}?injectLocal=true")
    Observable<RecommendedBoards> getRecommendedBoards();

    /**
     * nostream=true is fixed here, so the answer is parsed into a SearchResultStream.
     * searchSectionsMedium and searchSections omit it and return the raw body.
     */
    @GET("v1/social/sectionSearch/{uid}?categories=medium2&nostream=true")
    Observable<SearchResultStream> searchSectionsStream(
            @Query("q") String query,
            @Query("see_more") String seeMore
    );

    @GET("v1/flipboard/updateBoard/{uid}")
    Observable<BoardsResponse> updateBoardSections(
            @Query("boardId") String boardId,
            @Query("addSection") List<String> addSections,
            @Query("removeSection") List<String> removeSections,
            @Query("version") int version
    );

    @GET("v1/social/getMyThanksLists/{uid}")
    Observable<MyListResult> getThanksLists(
            @Query("pageKey") String pageKey
    );

    /**
     * Follows the same field-map rules as postUserAuth: a null key or value in the map makes
     * Retrofit throw.
     */
    @FormUrlEncoded
    @POST("v1/users/xauthLogin/{uid}")
    Observable<UserInfo> loginWithXAuth(
            @FieldMap Map<String, String> fields,
            @Field("password") String password,
            @Field("loginService") String loginService
    );

    /**
     * The body is serialized by the configured converter, while the other values go in the query
     * string.
     */
    @POST("v1/social/flagAd/{uid}")
    Observable<AdReportResponse> flagAd(
            @Query("queryId") String queryId,
            @Query("section") String section,
            @Query("type") String type,
            @Query("needsSignedUrl") boolean needsSignedUrl,
            @Body AdReportingBodyFlapWrapper body
    );

    @GET("v1/social/followers/{uid}?service=flipboard")
    Observable<UserListResult> getFollowers(
            @Query("serviceUserid") String serviceUserId,
            @Query("pageKey") String pageKey
    );

    @Streaming
    @POST("v1/users/updateFeed/{uid}")
    Observable<ResponseBody> updateFeedSettings(
            @Query("sections") String sections,
            @Query("wasAutoRefresh") boolean wasAutoRefresh,
            @Query("limit") int limit,
            @Query("coverSections") String coverSections,
            @Query("ngl") boolean ngl,
            @QueryMap Map<String, Object> queryParams,
            @Body RequestBody body
    );

    @FormUrlEncoded
    @POST("v1/flipboard/updateAccount/{uid}")
    Observable<UserInfo> updateAccountCredentials(
            @Field("email") String email,
            @Field("password") String password
    );

    @GET("v1/social/unblock/{uid}")
    Observable<FlapObjectResult> unblockUsers(
            @Query("serviceUserid") List<String> serviceUserIds,
            @Query("service") String service
    );

    /**
     * The four keys are fixed in the path, and the four value parameters are appended after them
     * in declaration order, so the nth value follows the nth key. Retrofit drops a null value, so
     * this pairing holds only when magazineVisibility, title and description are all non-null. The
     * boolean is always sent.
     */
    @GET("v1/curator/editMagazine/{uid}?key=magazineVisibility&key=title&key=description&key=magazineContributorsCanInviteOthers")
    Observable<FlipboardBaseResponse> editMagazineSettings(
            @Query("target") String target,
            @Query("value") String magazineVisibility,
            @Query("value") String title,
            @Query("value") String description,
            @Query("value") boolean contributorsCanInviteOthers
    );

    /**
     * type=reportUser is fixed here, so the caller supplies only the reported user id and the
     * section.
     */
    @GET("v1/social/flagItem/{uid}?type=reportUser")
    Observable<FlipboardBaseResponse> reportUser(
            @Query("fuid") String fuid,
            @Query("section") String section
    );

    @GET("v1/social/unfollow/{uid}")
    Observable<FlapObjectResult> unfollowUser(
            @Query("serviceUserid") List<String> serviceUserIds,
            @Query("service") String service,
            @Query("username") String username
    );

    /**
     * This DELETE has no body, so oid and userid go in the query string.
     */
    @DELETE("v1/social/bookmark/{uid}")
    Observable<FlapObjectResult<Object>> removeBookmark(
            @Query("oid") String oid,
            @Query("userid") String userId
    );

    @FormUrlEncoded
    @POST("v1/userstate/addCarouselFavorites/{uid}")
    Observable<AddFavoritesResponse> addCarouselSection(
            @Query("version") int version,
            @Field("sectionId") String sectionId,
            @Field("title") String title,
            @Field("imageURL") String imageURL
    );

    /**
     * encoded = true sends pageKey exactly as given, so it must already be URL-encoded. Unlike
     * updateFeedSettings, this passes no body, so the POST goes out empty.
     */
    @Streaming
    @POST("v1/users/updateFeed/{uid}")
    Observable<ResponseBody> updateFeedPage(
            @Query("sections") String sections,
            @Query("limit") int limit,
            @Query(value = "pageKey", encoded = true) String pageKey,
            @Query("ngl") boolean ngl
    );

    /**
     * Posts to the same optoutCarouselFavorite endpoint as optOutOfCarouselSections, sending
     * addSections fields in place of removeSections.
     */
    @FormUrlEncoded
    @POST("v1/userstate/optoutCarouselFavorite/{uid}")
    Observable<FavoritesResponse> optInCarouselSections(
            @Field("addSections") Iterable<String> addSections
    );

    @GET("v1/curator/magazineContributors/{uid}")
    Observable<ContributorsResponse> getMagazineContributors(
            @Query("sectionid") String sectionid
    );

    @FormUrlEncoded
    @POST("v1/social/replyRemove/{uid}")
    Observable<FlapObjectResult<Map<String, Object>>> removeReply(
            @Field("oid") String oid,
            @Field("target") String target
    );

    /**
     * The response is parsed into a generic Object, so no specific model is expected.
     */
    @POST("v1/flipboard/logout/{uid}")
    Observable<Object> logout();

    /**
     * A null aggregateResultCount is omitted, leaving a plain query.
     */
    @GET("v1/social/sectionSearch/{uid}?categories=medium2&nostream=true")
    Observable<SearchResultStream> searchSectionsAggregate(
            @Query("q") String query,
            @Query("aggregate_result_count") Integer aggregateResultCount
    );

    @GET("v1/community/join/{uid}")
    Observable<CommunityListResult> joinCommunity(
            @Query("target") String target
    );

    /**
     * localTime is a primitive long, so it is always sent along with version.
     */
    @GET("v1/userstate/getCarouselFavorites/{uid}")
    Observable<FavoritesResponse> getCarouselFavorites(
            @Query("version") int version,
            @Query("localTime") long localTime
    );

    @GET("v1/social/registerNotification/{uid}")
    Observable<FlapObjectResult> registerNotification(
            @Query("registrationId") String registrationId
    );

    /**
     * Single-section form of the updateBoard call: it sends one addSection value instead of a
     * list.
     */
    @GET("v1/flipboard/updateBoard/{uid}")
    Observable<BoardsResponse> addSectionToBoard(
            @Query("boardId") String boardId,
            @Query("addSection") String sectionId,
            @Query("version") int version
    );

    /**
     * nostream=1 and flushCache=1 are fixed in the path, and the answer is parsed into a
     * FeedItemStream rather than handed back as raw bytes.
     */
    @POST("v1/users/updateFeed/{uid}?nostream=1&flushCache=1")
    Observable<FeedItemStream> refreshFeed(
            @Query("sections") String sections
    );

    @GET("v1/social/vote/{uid}")
    Observable<FlapObjectResult> voteItem(
            @Query("oid") String oid,
            @Query("vote") String vote
    );

    @GET("v1/packages/listPackages/{uid}")
    Observable<ListStoryboardsResponse> listStoryboards();

    @GET("v1/social/sectionSearch/{uid}?categories=medium2")
    Observable<ResponseBody> searchSectionsMedium(
            @Query("q") String q,
            @Query("see_more") String seeMore
    );

    @FormUrlEncoded
    @POST("v1/social/unreadCount/{uid}")
    Observable<UnreadNotificationsResponse> getUnreadCount(
            @Field("service") String service
    );

    /**
     * Uses GET with query parameters on the createBoard path, whereas createBoard posts form
     * fields to the same path.
     */
    @GET("v1/flipboard/createBoard/{uid}")
    Observable<BoardsResponse> createBoardWithTopic(
            @Query("title") String title,
            @Query("rootTopic") String rootTopic,
            @Query("addSection") List<String> addSection
    );

    @GET("v1/social/reserveURL/{uid}")
    Observable<FlapObjectResult<String>> reserveUrl();

    @GET("v1/flipboard/updateBoard/{uid}")
    Observable<BoardsResponse> addBoardExclusion(
            @Query("boardId") String boardId,
            @Query("addExclusion") String addExclusion,
            @Query("version") int version
    );

    @POST("v1/social/unlike/{uid}")
    Observable<FlapObjectResult> unlikeItem(
            @Query("oid") String oid
    );

    @GET("v1/flipboard/boards/{uid}")
    Observable<BoardsResponse> getBoardsByIds(
            @Query("boardIds") String boardIds
    );

    /**
     * type=Avatar is fixed, and the media type of the upload comes from the RequestBody the caller
     * builds.
     */
    @POST("v1/flipboard/uploadImage/{uid}?type=Avatar")
    Observable<FlapObjectResult<String>> uploadAvatar(@Body RequestBody body);

    @GET("v1/social/block/{uid}")
    Observable<FlapObjectResult> blockUsers(
            @Query("serviceUserid") List<String> serviceUserIds,
            @Query("service") String service
    );

    /**
     * A bare search with no fixed categories; the body is returned unparsed.
     */
    @GET("v1/social/sectionSearch/{uid}")
    Observable<ResponseBody> searchSections(@Query("q") String q);

    @GET("v1/flipboard/checkUsername/{uid}")
    Observable<CheckUsernameResponse> checkUsername(
            @Query("username") String username
    );

    @GET("v1/flipboard/updateBoard/{uid}")
    Observable<BoardsResponse> updateBoardRemovals(
            @Query("boardId") String boardId,
            @Query("removeSection") List<String> removeSections,
            @Query("addExclusion") List<String> addExclusions,
            @Query("version") int version
    );

    @GET("v1/social/unregisterNotification/{uid}")
    Observable<FlapObjectResult> unregisterNotification(
            @Query("userid") String userId,
            @Query("registrationId") String registrationId
    );

    @GET("v1/flipboard/updateBoard/{uid}")
    Observable<BoardsResponse> removeBoardSection(
            @Query("boardId") String boardId,
            @Query("removeSection") String removeSection,
            @Query("version") int version
    );

    @POST("v1/social/like/{uid}")
    Observable<FlapObjectResult> likeItem(@Query("oid") String oid);

    /**
     * Sends the same fields as loginWithSso but to the connect endpoint, and null fields are
     * omitted.
     */
    @FormUrlEncoded
    @POST("v1/flipboard/connectWithSSOWithToken/{uid}")
    Observable<UserInfo> connectWithSso(
            @Field("service") String service,
            @Field("access_token") String accessToken,
            @Field("tokenType") String tokenType,
            @Field("api_server_url") String apiServerUrl
    );

    /**
     * filter=experts is fixed here; getCommunityMemberPage uses the same path without it. A null
     * pageKey is left out of the query.
     */
    @GET("v1/community/members/{uid}?filter=experts")
    Observable<ContributorsResponse> getExpertMembers(
            @Query("target") String target,
            @Query("limit") int limit,
            @Query("pageKey") String pageKey
    );

    @FormUrlEncoded
    @POST("v1/flipboard/loginWithSSOWithToken/{uid}")
    Observable<UserInfo> loginWithSso(
            @Field("service") String service,
            @Field("access_token") String accessToken,
            @Field("tokenType") String tokenType,
            @Field("api_server_url") String apiServerUrl
    );

    /**
     * width and height are primitive ints, so both are always sent, and the image body goes
     * through exactly as the caller built it.
     */
    @POST("v1/social/imageURL/{uid}")
    Observable<FlapObjectResult<String>> uploadImageUrl(
            @Query("width") int width,
            @Query("height") int height,
            @Query("reserved") String reserved,
            @Body RequestBody image
    );

    @GET("v1/flipboard/boards/{uid}")
    Observable<BoardsResponse> getBoards();

    @FormUrlEncoded
    @POST("v1/flipboard/updateEmail/{uid}")
    Observable<FlapObjectResult<String>> updateEmail(@Field("email") String email);

    @GET("v1/flipboard/userInfo/{uid}?states=user&refreshFlipboard=true")
    Observable<UserInfo> getUserInfo(@Query("revisions") int revisions);

    /**
     * slToken becomes an SL-Token request header, which Retrofit leaves out when null. The other
     * values are sent as form fields.
     */
    @FormUrlEncoded
    @POST("v1/flipboard/connect/{uid}")
    Observable<UserInfo> connectAccount(
            @Field("email") String email,
            @Field("realName") String realName,
            @Field("password") String password,
            @Field("image") String image,
            @Field("from") String from,
            @Header("SL-Token") String slToken
    );

    @GET("v1/flipboard/updateBoard/{uid}")
    Observable<BoardsResponse> updateBoardDetails(
            @Query("boardId") String id,
            @Query("title") String title,
            @Query("description") String description,
            @Query("version") int version
    );

    @GET("v1/flipboard/checkEmail/{uid}")
    Observable<CheckEmailResponse> checkEmail(@Query("email") String email);

    @GET("v1/social/comments/{uid}")
    Observable<CommentaryResult<FeedItem>> getComments(@Query("oid") String oid);

    @GET("v1/social/blocks/{uid}")
    Observable<BlockedUsersResponse> getBlockedUsers(
            @Query("service") String service
    );

    /**
     * The static headers declare a deflate-encoded form body, so the RequestBody must already hold
     * deflate-compressed bytes, because Retrofit does not compress it. userid is a primitive long
     * and always sent, while a null revision is dropped.
     */
    @Headers({
            "Content-Encoding: deflate",
            "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"
    })
    @POST("v1/social/putState/{uid}?type=user")
    Observable<UserState> putUserState(
            @Query("userid") long userId,
            @Query("revision") Integer revision,
            @Body RequestBody body
    );

    /**
     * The path ends in a literal 0 rather than the {uid} segment the other endpoints use.
     */
    @POST("v1/flipboard/loginWithMagicLink/0")
    Observable<UserInfo> loginWithMagicLink(
            @Query("email") String email,
            @Query("token") String token
    );

    @GET("v1/social/share/{uid}")
    Observable<FlapObjectResult<Object>> getShareInfo(@Query("oid") String oid);

    /**
     * The coordinates are primitive doubles, so both are always sent next to the fixed
     * pageKey=local.
     */
    @GET("v1/social/getMyFlipboardLists/{uid}?pageKey=local")
    Observable<NearbyLocationResponse> getNearbyLists(
            @Query("lat") double latitude,
            @Query("lon") double longitude
    );

    /**
     * The dotted name event_data.rootTopic is sent literally as the form field key.
     */
    @FormUrlEncoded
    @POST("v1/social/shortenSection/{uid}")
    Observable<ShortenSectionResponse> shortenSection(
            @Field("sectionid") String sectionid,
            @Field("title") String title,
            @Field("imageURL") String imageURL,
            @Field("createAction") String createAction,
            @Field("event_data.rootTopic") String rootTopic
    );

    @GET("v1/flipboard/updateBoard/{uid}")
    Observable<BoardsResponse> addBoardMagazines(
            @Query("boardId") String boardId,
            @Query("addMagazines") List<String> magazines,
            @Query("version") int version
    );

    /**
     * Shares its endpoint with updateAccountProfileVisibility. Null string fields are omitted,
     * while generateUsername is always sent.
     */
    @FormUrlEncoded
    @POST("v1/flipboard/updateAccountProfile/{uid}")
    Observable<UserInfo> updateAccountProfile(
            @Field("realName") String realName,
            @Field("image") String image,
            @Field("description") String description,
            @Field("username") String username,
            @Field("generateUsername") boolean generateUsername
    );

    @GET("v1/social/flagItem/{uid}")
    Observable<FlipboardBaseResponse> flagItemType(
            @Query("oid") String oid,
            @Query("section") String section,
            @Query("url") String url,
            @Query("type") String type
    );

    /**
     * Sends the same request as fetchStaticFile but returns an Observable of Response, so a 304
     * arrives as a value with its status and headers instead of as an error. The extra query map
     * is appended after lang and locale, and Retrofit throws on a null map, key or value.
     */
    @GET("v1/static/{fileName}")
    Observable<Response<ResponseBody>> fetchStaticFileWithHeaders(
            @Path("fileName") String fileName,
            @Header("If-None-Match") String ifNoneMatch,
            @Header("If-Modified-Since") String ifModifiedSince,
            @Query("lang") String lang,
            @Query("locale") String locale,
            @QueryMap Map<String, Object> queryMap
    );

    @GET("v1/social/flagItem/{uid}")
    Observable<FlipboardBaseResponse> flagSection(
            @Query("section") String section,
            @Query("type") String type
    );

    /**
     * The file name and the premium=1 flag are fixed, and the JSON is parsed into
     * ConfigContentGuide.
     */
    @GET("v1/static/contentGuide.json?premium=1")
    Observable<ConfigContentGuide> getContentGuide();

    @GET("v1/curator/magazines/{uid}")
    Observable<MagazineListResult> getMagazines(@Query("ownerid") String ownerId);

    /**
     * key=magazinePinnedItem is fixed, so valuePath is the single value for that key.
     */
    @GET("v1/curator/editMagazine/{uid}?key=magazinePinnedItem")
    Observable<FlipboardBaseResponse> setPinnedItem(
            @Query("target") String target,
            @Query("value") String valuePath
    );

    /**
     * Each board id becomes a repeated boardId query parameter.
     */
    @GET("v1/flipboard/deleteBoards/{uid}")
    Observable<FlipboardBaseResponse> deleteBoards(@Query("boardId") List<String> boardIds);

    @FormUrlEncoded
    @POST("v1/social/lengthenURL/{uid}")
    Observable<LengthenURLResponse> lengthenUrl(@Field("url") String url);

    /**
     * forgetCurrentAccount is a boxed Boolean, so passing null leaves the field out.
     */
    @FormUrlEncoded
    @POST("v1/flipboard/login/{uid}")
    Observable<UserInfo> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("forgetCurrentAccount") Boolean forgetCurrentAccount
    );

    /**
     * Unfiltered counterpart of getExpertMembers on the same members path.
     */
    @GET("v1/community/members/{uid}")
    Observable<ContributorsResponse> getCommunityMemberPage(
            @Query("target") String target,
            @Query("limit") int limit,
            @Query("pageKey") String pageKey
    );
}
