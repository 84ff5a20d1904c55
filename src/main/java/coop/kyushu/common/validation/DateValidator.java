/*
 * Accepts a BigDecimal only when its text is an eight-digit calendar date in year-month-day order;
 * null passes, so any required check stays separate.
 */
package coop.kyushu.common.validation;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 日付(YYYYMMDD)のBeanValidator
 *
 */
public class DateValidator implements ConstraintValidator<Date, BigDecimal> {
    @Override
    public boolean isValid(BigDecimal field, ConstraintValidatorContext cxt) {
        if (field == null) {
            return true;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // Non-lenient parsing rejects impossible dates such as 20240230 instead of rolling
            // them over into March.
            sdf.setLenient(false);
            sdf.parse(field.toString());
            // 解析は小数点や余った数字でも止まるだけのため、YYYYMMDDの8桁であること
            return field.toString().length() == 8;
        } catch (ParseException e) {
            return false;
        }
    }
}
