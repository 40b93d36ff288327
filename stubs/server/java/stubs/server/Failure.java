package stubs.server;

/**
 * Stand-in hospital server: a refused call. The dispatcher answers it as {code, succ: false, msg}.
 */
public class Failure extends RuntimeException {
    /** The code the app's callbacks read when the token is missing, wrong or logged out. */
    public static final String TOKEN_EXPIRED = "00000010";
    /** The phone number has no account (the login and captcha callbacks look for it). */
    public static final String NOT_REGISTERED = "12020117";
    /** Every other refusal; the app shows its msg. */
    public static final String FAILED = "00000001";

    public final String code;

    public Failure(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public Failure(String msg) {
        this(FAILED, msg);
    }
}
