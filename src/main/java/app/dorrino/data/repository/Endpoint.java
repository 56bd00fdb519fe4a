/*
 * Declares the REST API as a Retrofit interface in which each method names an HTTP verb and a path
 * relative to the client's base URL. Its parameters become headers, query strings, form fields,
 * path segments or multipart parts. The repository classes in this package each get an
 * implementation from RetrofitClient and call one method to build a Call for their response type.
 * Every method takes an Accept header, all but the two device calls also take Accept-Language, and
 * some take an Authorization header.
 */
package app.dorrino.data.repository;

import app.dorrino.data.model.AuthToken;
import app.dorrino.data.model.KeyValue;
import app.dorrino.data.model.Message;
import app.dorrino.data.model.AppStrings;
import app.dorrino.data.model.PlacesByDate;
import app.dorrino.data.model.Place;
import app.dorrino.data.model.PrizeList;
import app.dorrino.data.model.User;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Endpoint {

    @POST("auth/register")
    @FormUrlEncoded
    Call<AuthToken> signup(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang,
            @Field("email") String email,
            @Field("password") String password,
            @Field("name") String name
    );

    @POST("auth/login")
    @FormUrlEncoded
    Call<AuthToken> login(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang,
            @Field("email") String email,
            @Field("password") String password
    );

    @POST("auth/loginWithFacebook")
    @FormUrlEncoded
    Call<AuthToken> logInFacebook(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang,
            @Field("access_token") String token
    );

    /**
     * No body is posted, and the current token travels only in the Authorization header.
     */
    @POST("auth/logout")
    Call<AuthToken> logout(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang,
            @Header("Authorization") String token
    );

    /**
     * Like logout, this sends the token only in the Authorization header and parses the reply as
     * an AuthToken.
     */
    @POST("auth/refresh")
    Call<AuthToken> refresh(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang,
            @Header("Authorization") String token
    );

    @GET("auth/user")
    Call<User> user(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang,
            @Header("Authorization") String token
    );

    @GET("texts")
    Call<AppStrings> text(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang
    );

    @GET("texts/tags")
    Call<List<KeyValue>> tagList(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang
    );

    @GET("tourObjects")
    Call<List<Place>> placeList(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang,
            @Query("lat") Double latitude,
            @Query("long") Double longitude,
            @Query("search") String search,
            @Query("type") String type,
            @Query("rating") Integer rating,
            @Query("distance") Integer distance
    );

    /**
     * This call needs authorization, and lat and long are dropped from the URL when null, as in
     * placeList.
     */
    @GET("tourObjects/visited")
    Call<List<PlacesByDate>> visitedList(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang,
            @Header("Authorization") String token,
            @Query("lat") Double latitude,
            @Query("long") Double longitude
    );

    /**
     * The path sits under tourObjects, but the body is parsed as a list of User.
     */
    @GET("tourObjects/top")
    Call<List<User>> topPlayerList(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang
    );

    /**
     * The int id replaces {id} in the path, so id 42 requests tourObjects/42, and the coordinates
     * are optional query values.
     */
    @GET("tourObjects/{id}")
    Call<Place> placeDetail(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang,
            @Path("id") int id,
            @Query("lat") Double latitude,
            @Query("long") Double longitude
    );

    /**
     * score is a primitive int, so it is always sent as a form field and can never be left out.
     */
    @POST("tourObjects/{id}/rate")
    @FormUrlEncoded
    Call<Message> rate(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang,
            @Header("Authorization") String token,
            @Path("id") int id,
            @Field("score") int score
    );

    @Multipart
    @POST("tourObjects/{id}/visit")
    Call<Place> photoUpload(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang,
            @Header("Authorization") String token,
            @Path("id") int placeId,
            @Part MultipartBody.Part photo
    );

    @GET("prizes")
    Call<PrizeList> prizeList(
            @Header("Accept") String accept,
            @Header("Accept-Language") String lang,
            @Header("Authorization") String token
    );

    /**
     * Device registration sends no Accept-Language, and type and token are posted as form fields.
     */
    @POST("devices")
    @FormUrlEncoded
    Call<Message> deviceTokenAdd(
            @Header("Accept") String accept,
            @Field("type") String type,
            @Field("token") String deviceToken
    );

    /**
     * This is a PUT to the same path as deviceTokenAdd, with new_token carrying the replacement
     * and token the old value.
     */
    @PUT("devices")
    @FormUrlEncoded
    Call<Message> deviceTokenUpdate(
            @Header("Accept") String accept,
            @Field("new_token") String deviceToken,
            @Field("token") String oldToken
    );

}
