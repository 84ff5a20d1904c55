/*
 * Rejects null and the empty string; every other value passes, including a string of spaces and
 * any non-null object of another type, whatever its contents.
 */
package coop.kyushu.common.validation;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 値には何らか定義はある場合
 *
 */
public class NotEmptyValidator implements ConstraintValidator<NotEmpty, Object> {
    public boolean isValid(Object field, ConstraintValidatorContext cxt) {

        if (field == null) {
            return false;
        } else if (field instanceof String && ((String) field).isEmpty()) {
            return false;
        }

        return true;
    }

}
