// Stands in for the app's backend: a failure answered as {"code": code, "msg": msg}.
package stubserver;

public class ApiError extends RuntimeException {
    public final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }

    /** Code FAIL; the app toasts msg. */
    public static ApiError fail(String msg) {
        return new ApiError("FAIL", msg);
    }
}
