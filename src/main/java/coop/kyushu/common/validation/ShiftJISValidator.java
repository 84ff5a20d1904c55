/*
 * Accepts a string only when each character, encoded in MS932, falls in one of the listed code
 * ranges; null and empty pass, and the first character outside all ranges returns false.
 */
package coop.kyushu.common.validation;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * ShiftJIS文字列のBeanValidator
 *
 */
public class ShiftJISValidator implements ConstraintValidator<ShiftJIS, String> {
  @Override
  public boolean isValid(String field, ConstraintValidatorContext cxt) {
    if (field == null || field.isEmpty()) {
      return true;
    }

    // 半角英数字、記号、半角ｶﾅ、全角文字の範囲をチェックする
    for (char c : field.toCharArray()) {
      int targetChar = toSJISByte(c);
      if ((0x0020 <= targetChar && targetChar <= 0x003e)
          || (0x0040 <= targetChar && targetChar <= 0x007e)
          // '?'の場合（変換不可の文字も'?'になるため元の文字を確認）
          || (targetChar == 0x003f && "?".equals(String.valueOf(c)))
          || (0x00a1 <= targetChar && targetChar <= 0x00df)
          || (0x8140 <= targetChar && targetChar <= 0x84be)
          || (0x8740 <= targetChar && targetChar <= 0x879c)
          || (0x889f <= targetChar && targetChar <= 0x9872)
          || (0x989f <= targetChar && targetChar <= 0x9ffc)
          || (0xe040 <= targetChar && targetChar <= 0xeaa4)) {
        continue;
      }
      return false;
    }

    return true;
  }

  /**
   * マルチバイトをintに変換
   * @param c 文字
   * @return intに変換されたもの
   */
  private int toSJISByte(final char c) {
    // Stays 0 if encoding throws, and 0 lies outside every accepted range, so that character is
    // rejected.
    int targetChar = 0;
    try {
      byte[] byteArray = String.valueOf(c).getBytes("MS932");
      // シフトJISの1byte文字は1byteのため
      if (byteArray.length <= 1) {
        // Masking with 0xff turns a signed byte such as (byte)0xB1 into 0xB1 rather than a
        // negative int.
        targetChar = byteArray[0] & 0xff;
      } else {
        // The first byte becomes the high part: bytes 0x82 and 0xA0 give 0x82A0, which falls in
        // the 0x8140-0x84be range.
        targetChar = (byteArray[0] & 0xff) * 256 + (byteArray[1] & 0xff);
      }
    } catch (Exception e) {
    }

    return targetChar;
  }

}
