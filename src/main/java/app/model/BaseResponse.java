package app.model;

/**
 * Common head of the responses: the result code (10200 = success) and its message.
 */
public class BaseResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
