// Stands in for the app's backend: one route; returns the envelope's data (null = none) or throws ApiError.
package stubserver;

public interface Handler {
    Object handle(Req r) throws Exception;
}
