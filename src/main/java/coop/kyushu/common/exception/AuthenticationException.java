/*
 * Unchecked exception for authentication failures that carries only a message.
 */
package coop.kyushu.common.exception;

/**
 * 認証例外
 * 
 */
public class AuthenticationException extends RuntimeException {

    public AuthenticationException(String message) {
        super(message);
    }

}
