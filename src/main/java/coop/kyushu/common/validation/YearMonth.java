/*
 * Field-level Bean Validation constraint for a six-digit year and month, checked by
 * YearMonthValidator. It is kept at runtime.
 */
package coop.kyushu.common.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 年月(YYYYMM)チェック
 *
 */
@Documented
@Constraint(validatedBy = YearMonthValidator.class)
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface YearMonth {

    String message() default "年月が正しくありません。";

    Class<?>[] groups() default {};

    // groups and payload are required members of any Bean Validation constraint.
    Class<? extends Payload>[] payload() default {};
}
