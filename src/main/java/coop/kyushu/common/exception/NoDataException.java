package coop.kyushu.common.exception;

/**
 * データなし例外
 * 
 */
public class NoDataException extends RuntimeException {

}
