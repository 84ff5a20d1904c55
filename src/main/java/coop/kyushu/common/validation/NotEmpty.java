/*
 * Field-level Bean Validation constraint for a required value, checked by NotEmptyValidator. It is
 * kept at runtime.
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
 * 必須チェック
 *
 */
@Documented
@Constraint(validatedBy = NotEmptyValidator.class)
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface NotEmpty {

    // Default message when the check fails; each use may override it.
    String message() default "値が入力されていません。";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
