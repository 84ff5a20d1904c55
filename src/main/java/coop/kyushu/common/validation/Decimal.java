/*
 * Field-level Bean Validation constraint for a numeric value, checked by DecimalValidator. It is
 * kept at runtime for reflection.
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
 * 数値チェック
 *
 */
@Documented
@Constraint(validatedBy = DecimalValidator.class)
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Decimal {

    String message() default "数値が正しくありません。";

    Class<?>[] groups() default {};

    // groups and payload are members every Bean Validation constraint must declare.
    Class<? extends Payload>[] payload() default {};
}
