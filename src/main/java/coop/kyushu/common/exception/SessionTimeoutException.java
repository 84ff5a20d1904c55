/*
 * Unchecked exception for an expired session, with or without a message.
 */
package coop.kyushu.common.exception;

/**
 * セッションタイムアウト例外
 * 
 */
public class SessionTimeoutException extends RuntimeException {

    public SessionTimeoutException() {
        super();
    }

    public SessionTimeoutException(String message) {
        super(message);
    }

}
