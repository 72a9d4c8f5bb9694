package app.model;

/**
 * A response whose payload is the "data" member, of type T.
 */
public class ApiResponse<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }
}
