/*
 * Accepts a six-digit year-and-month string by appending day "01" and parsing the result as a full
 * date, non-leniently; null and empty pass.
 */
package coop.kyushu.common.validation;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 年月（YYYYMM)のBeanValidator
 *
 */
public class YearMonthValidator implements ConstraintValidator<YearMonth, String> {
    @Override
    public boolean isValid(String dateField, ConstraintValidatorContext cxt) {

        if (dateField != null && !dateField.isEmpty()) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                sdf.setLenient(false);
                // Day 01 exists in every month, so only the year and month decide: "202413"
                // becomes "20241301" and fails on month 13.
                String yyyyMMdd = dateField + "01";
                sdf.parse(yyyyMMdd);
                // 解析は余った数字を日に含めるため、桁数もYYYYMMの6桁であること
                return dateField.length() == 6;
            } catch (ParseException e) {
                return false;
            }
        }

        return true;
    }

}
