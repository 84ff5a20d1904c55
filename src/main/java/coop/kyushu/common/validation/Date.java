/*
 * Field-level Bean Validation constraint for an eight-digit date, checked by DateValidator. It is
 * retained at runtime so the validator can read it.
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
 * 日付(YYYYMMDD)チェック
 *
 */
@Documented
@Constraint(validatedBy = DateValidator.class)
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Date {

    String message() default "日付が正しくありません。";

    // Empty groups means the check runs in the default validation group.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
