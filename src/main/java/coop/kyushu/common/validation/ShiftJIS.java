/*
 * Field-level Bean Validation constraint on allowed characters, checked by ShiftJISValidator. It
 * is kept at runtime for reflection.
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
 * ShiftJIS文字チェック
 *
 */
@Documented
@Constraint(validatedBy = ShiftJISValidator.class)
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface ShiftJIS {

    String message() default "使用できない文字が含まれています。";

    Class<?>[] groups() default {};

    // groups and payload are required members of any Bean Validation constraint.
    Class<? extends Payload>[] payload() default {};
}
