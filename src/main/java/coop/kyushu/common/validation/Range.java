/*
 * Field-level Bean Validation constraint for a value range, checked by RangeValidator. It is kept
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
 * 範囲チェック
 *
 */
@Documented
@Constraint(validatedBy = RangeValidator.class)
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Range {

    String message() default "範囲が正しくありません。";

    Class<?>[] groups() default {};

    // min and max below are Strings with no defaults, so every use must supply both bounds.
    Class<? extends Payload>[] payload() default {};

    /** 最小値 */
    String min();

    /** 最大値 */
    String max();
}
