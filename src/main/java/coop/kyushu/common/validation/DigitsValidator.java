/*
 * Limits the digits before and after the decimal point to the counts read from the annotation in
 * initialize; null passes.
 */
package coop.kyushu.common.validation;

import java.math.BigDecimal;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 桁数のBeanValidator
 *
 */
public class DigitsValidator implements ConstraintValidator<Digits, BigDecimal> {

    private int integer;

    private int fraction;

    @Override
    public void initialize(Digits digits) {
        this.integer = digits.integer();
        this.fraction = digits.fraction();
    }

    @Override
    public boolean isValid(BigDecimal field, ConstraintValidatorContext cxt) {

        if (field == null) {
            return true;
        }

        // abs drops the sign and toPlainString avoids exponent form, so 1.50 splits into "1" and
        // "50", and its trailing zero counts as a fraction digit.
        String[] digits = field.abs().toPlainString().split("\\.");

        if (digits.length == 2) {
            if (digits[1].length() > fraction) {
                return false;
            }
        }

        if (digits.length >= 1) {
            // A value below one keeps the integer part "0", which counts as one digit.
            if (digits[0].length() > integer) {
                return false;
            }
        }

        return true;

    }

}
