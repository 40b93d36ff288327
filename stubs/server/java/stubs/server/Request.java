/*
 * Wraps one call's JSON body and store: fields that are empty or null read as null, and the
 * caller's account comes from the body's or the header's token, looked up through store.tokens and
 * then store.accounts.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Stand-in hospital server: one call, its JSON body (a *Req bean of the app, the operation in
 * `service`) and the store it works on.
 */
public class Request {
    public final Store store;
    public final JsonNode body;
    /** The file of a multipart call (an upload), else null. */
    public byte[] file;
    /** The token header, used when the body carries none. */
    private final String headerToken;

    public Request(Store store, JsonNode body, String headerToken) {
        this.store = store;
        this.body = body;
        this.headerToken = headerToken;
    }

    /** A text field of the body; null when it is missing, null or empty. */
    public String text(String field) {
        JsonNode node = body.get(field);
        if (node == null || node.isNull() || node.asText().isEmpty()) {
            return null;
        }
        return node.asText();
    }

    /** A field the call cannot do without. */
    public String required(String field, String msg) {
        String value = text(field);
        if (value == null) {
            throw new Failure(msg);
        }
        return value;
    }

    /** The first of two number fields that is set (MBasePageReq sends both names), else dflt. */
    public int number(String field, String other, int dflt) {
        String value = text(field) != null ? text(field) : text(other);
        return value == null ? dflt : Integer.parseInt(value);
    }

    /** The token of the body (MBaseReq's token field), else the token header. */
    public String token() {
        return text("token") != null ? text("token") : headerToken;
    }

    /** The logged-in account, or null when the call carries no valid token. */
    public Store.Account userOrNull() {
        String token = token();
        return token == null ? null : store.accounts.get(store.tokens.get(token));
    }

    /** The logged-in account; without one the call answers the token-expiry code. */
    public Store.Account user() {
        Store.Account account = userOrNull();
        if (account == null) {
            throw new Failure(Failure.TOKEN_EXPIRED, "登录已失效，请重新登录");
        }
        return account;
    }
}
