package app.dorrino.data.repository.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import app.dorrino.data.model.Message;

import java.io.IOException;

import retrofit2.Response;

public class ErrorResponseParser {
  private Response<?> response;

  public ErrorResponseParser(Response<?> response) {
    this.response = response;
  }

  public Message parse() {
    // A 401 yields null, as does a response without an error body.
    if (isNotUnauthorized(response)) {
      if (response != null && response.errorBody() != null) {
        try {
          return parseErrorBody(response.errorBody().string());
        } catch (IOException | JsonSyntaxException io) {
          Message message = new Message();
          message.message = "";
          return message;
        }
      }
    }
    return null;
  }

  public boolean isNotUnauthorized(Response response) {
    return response.code() != 401;
  }

  /**
   * Gson maps the JSON onto Message; fields absent from the body keep their defaults. A body that
   * is not a JSON object, such as a gateway's error page, throws JsonSyntaxException.
   */
  private static Message parseErrorBody(String errorBody) {
    Gson gson = new GsonBuilder().create();
    return gson.fromJson(errorBody, Message.class);
  }
}
