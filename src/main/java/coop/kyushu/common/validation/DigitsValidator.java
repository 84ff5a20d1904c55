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

        // Splitting the plain string gives integer and fraction parts, e.g. 123.45 gives "123" and
        // "45" for integer 3 and fraction 2.
        String[] digits = field.toString().split("\\.");

        if (digits.length == 2) {
            if (digits[1].length() > fraction) {
                return false;
            }
        }

        // A leading minus sign counts toward the integer length here.
        if (digits.length >= 1) {
            if (digits[0].length() > integer) {
                return false;
            }
        }

        return true;

    }

}
