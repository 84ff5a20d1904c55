/*
 * Accepts a string the BigDecimal constructor can parse, such as "-0.5" or "1E5", and rejects text
 * like "1,000"; null and empty strings pass.
 */
package coop.kyushu.common.validation;

import java.math.BigDecimal;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 数値のBeanValidator
 *
 */
public class DecimalValidator implements ConstraintValidator<Decimal, String> {
    @Override
    public boolean isValid(String decimalField, ConstraintValidatorContext cxt) {

        if (decimalField != null && !decimalField.isEmpty()) {
            try {
                // Only whether the constructor throws matters; the parsed value is discarded.
                new BigDecimal(decimalField);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        return true;
    }

}
