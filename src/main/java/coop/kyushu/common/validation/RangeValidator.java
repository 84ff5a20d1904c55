/*
 * Checks that a BigDecimal lies between bounds parsed from the annotation's min and max strings,
 * with both ends inclusive; null passes.
 */
package coop.kyushu.common.validation;

import java.math.BigDecimal;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 範囲指定のBeanValidator
 *
 */
public class RangeValidator implements ConstraintValidator<Range, BigDecimal> {
    private BigDecimal min;

    private BigDecimal max;

    @Override
    public void initialize(Range range) {
        // Bound text that is not a number makes this constructor throw NumberFormatException.
        this.min = new BigDecimal(range.min());
        this.max = new BigDecimal(range.max());
    }

    @Override
    public boolean isValid(BigDecimal field, ConstraintValidatorContext cxt) {
        if (field == null) {
            return true;
        }

        // compareTo ignores scale, so with max "10" the value 10.00 compares equal and passes.
        if (field.compareTo(min) == -1) {
            // 最小値未満の場合
            return false;
        }

        if (field.compareTo(max) == 1) {
            // 最大値を超える場合
            return false;
        }
        return true;
    }
}
