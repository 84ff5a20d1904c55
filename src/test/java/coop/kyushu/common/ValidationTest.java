/*
 * Checks the custom constraint annotations through the default Bean Validation factory. Form holds
 * one field for each annotation, and errors reduces the violations to the set of failing field
 * names. good() builds a baseline that passes, and each test changes one field and expects only
 * that field's name.
 */
package coop.kyushu.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import coop.kyushu.common.validation.Date;
import coop.kyushu.common.validation.Decimal;
import coop.kyushu.common.validation.Digits;
import coop.kyushu.common.validation.NotEmpty;
import coop.kyushu.common.validation.Range;
import coop.kyushu.common.validation.ShiftJIS;
import coop.kyushu.common.validation.YearMonth;

import java.math.BigDecimal;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

/**
 * 入力チェックアノテーションのテスト
 */
class ValidationTest {

	/** 業務モジュールのフォームの例 */
	static class Form {
		@Date BigDecimal date;
		@Decimal String decimal;
		/**
		 * With integer 3 and fraction 2, -123.45 passes because the sign is not counted, 1234
		 * fails with four integer digits, and 1.234 fails with three fraction digits.
		 */
		@Digits(integer = 3, fraction = 2) BigDecimal digits;
		@NotEmpty String notEmpty;
		/**
		 * The bounds are inclusive, so TEN passes and 10.01 fails.
		 */
		@Range(min = "1", max = "10") BigDecimal range;
		@ShiftJIS String shiftJis;
		@YearMonth String yearMonth;
	}

	private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

	private Set<String> errors(Form form) {
		Set<ConstraintViolation<Form>> violations = validator.validate(form);
		// The property path of a top-level field is just its name, so several violations on one
		// field collapse into one entry in the set.
		return violations.stream().map(v -> v.getPropertyPath().toString()).collect(Collectors.toSet());
	}

	private Form good() {
		Form form = new Form();
		// 2024-02-29 is a leap day and passes, while 20230229 in badValuesFail is not a real date.
		form.date = new BigDecimal("20240229");
		form.decimal = "-12.5";
		form.digits = new BigDecimal("-123.45");
		form.notEmpty = "a";
		form.range = BigDecimal.TEN;
		// Half-width katakana, kana, kanji and ASCII symbols all pass, while the emoji used in
		// badValuesFail has no Shift_JIS encoding.
		form.shiftJis = "ｱいう漢字ABC?<>";
		form.yearMonth = "202412";
		return form;
	}

	@Test
	void goodValuesPass() {
		assertEquals(Set.of(), errors(good()));
	}

	@Test
	void badValuesFail() {
		Form form = new Form();
		form.date = new BigDecimal("20230229");
		form.decimal = "1a";
		form.digits = new BigDecimal("1234");
		form.notEmpty = "";
		form.range = new BigDecimal("10.01");
		form.shiftJis = "🍣";
		form.yearMonth = "202413";
		assertEquals(Set.of("date", "decimal", "digits", "notEmpty", "range", "shiftJis", "yearMonth"), errors(form));
	}

	@Test
	void digitsCountsFractionAndPlainDigits() {
		Form form = good();
		form.digits = new BigDecimal("1.234");
		assertEquals(Set.of("digits"), errors(form));
		form.digits = new BigDecimal("-1234");
		assertEquals(Set.of("digits"), errors(form));
		// 指数表記の値も通常の表記の桁で数える（1E+2は100で3桁）
		form.digits = new BigDecimal("1E+2");
		assertEquals(Set.of(), errors(form));
	}

	@Test
	void yearMonthNeedsSixDigits() {
		Form form = good();
		form.yearMonth = "20231";
		assertEquals(Set.of("yearMonth"), errors(form));
		form.yearMonth = "2023010";
		assertEquals(Set.of("yearMonth"), errors(form));
	}

	@Test
	void notEmptyRejectsNullButOthersAcceptIt() {
		// Every field is null here, yet only notEmpty is reported, so the other constraints accept
		// null.
		assertEquals(Set.of("notEmpty"), errors(new Form()));
	}
}
