/*
 * Field-level Bean Validation constraint on digit counts, checked by DigitsValidator. It is kept
 * at runtime for reflection.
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
 * 桁数チェック
 *
 */
@Documented
@Constraint(validatedBy = DigitsValidator.class)
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Digits {

    String message() default "桁数が正しくありません。";

    Class<?>[] groups() default {};

    // integer and fraction below have no defaults, so every use of the annotation must give both.
    Class<? extends Payload>[] payload() default {};

    /** 整数部の桁数 */
    int integer();

    /** 小数部の桁数 */
    int fraction();
}
