/*
 * Hashes a string, with an optional salt added to its end, using SHA-256 and returns lowercase
 * hex. The one-argument overload behaves the same as passing a null salt.
 */
package coop.kyushu.common.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {

    /**
     * 文字列をSHA-256でハッシュ化して返す
     *
     * @param password ハッシュ化する文字列
     * @return ハッシュ値
     * @throws NoSuchAlgorithmException 要求されたアルゴリズムを使用可能なプロバイダが現在の環境には存在しない場合
     */
    public static String hashedPassword(String password) throws NoSuchAlgorithmException {
        return hashedPassword(password, null);
    }

    /**
     * 文字列＋ソルトをSHA-256でハッシュ化して返す
     *
     * @param password ハッシュ化する文字列
     * @param salt ソルト
     * @return ハッシュ値
     * @throws NoSuchAlgorithmException 要求されたアルゴリズムを使用可能なプロバイダが現在の環境には存在しない場合
     */
    public static String hashedPassword(String password, String salt) throws NoSuchAlgorithmException {
        String hashedPassword = null;
        StringBuilder originalPassword = new StringBuilder();
        if (password != null)
            originalPassword.append(password);
        // A null part is skipped, so password "abc" with salt "x" hashes "abcx", the same as
        // password "abcx" with no salt.
        if (salt != null)
            originalPassword.append(salt);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // getBytes with no charset argument encodes with the platform default charset.
        byte[] result = digest.digest(originalPassword.toString().getBytes());
        // Signum 1 reads the digest as a positive number, and %064x pads with leading zeros, so
        // the result is always 64 hex characters.
        hashedPassword = String.format("%064x", new BigInteger(1, result));
        return hashedPassword;
    }
}
