/*
 * Tests the date helpers, the masking of password values when a request is turned into log text,
 * and how the logged-in staff record is read from the HTTP session. The class extends WebTestBase
 * so that the application context starts and TantoshaInfoUtil can be injected. The session test
 * binds a mock request to the current thread, and resetRequest clears that binding after each
 * test.
 */
package coop.kyushu.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import coop.kyushu.common.entity.TantoshaEntity;
import coop.kyushu.common.exception.SessionTimeoutException;
import coop.kyushu.common.util.DateUtil;
import coop.kyushu.common.util.TantoshaInfoUtil;
import coop.kyushu.common.util.WebUtil;

import java.math.BigDecimal;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * ユーティリティのテスト
 */
class UtilTest extends WebTestBase {

	@Autowired
	private TantoshaInfoUtil tantoshaInfoUtil;

	@AfterEach
	void resetRequest() {
		// Clears the request bound to this thread, so the request from tantoshaInfoFromSession
		// does not leak into later tests that run on the same thread.
		RequestContextHolder.resetRequestAttributes();
	}

	@Test
	void nendoAndCompareDate() {
		// The fiscal year starts in April, so 202403 (March 2024) belongs to 2023 and 202404
		// belongs to 2024.
		assertEquals(new BigDecimal("2023"), DateUtil.getNendo(new BigDecimal("202403")));
		assertEquals(new BigDecimal("2024"), DateUtil.getNendo(new BigDecimal("202404")));
		// The result is 1 when the first date is earlier and -1 when it is later, which is the
		// reverse of the Comparable convention.
		assertEquals(1, DateUtil.compareDate(new BigDecimal("20240101"), new BigDecimal("20240102")));
		assertEquals(-1, DateUtil.compareDate(new BigDecimal("20240102"), new BigDecimal("20240101")));
		assertEquals(0, DateUtil.compareDate(new BigDecimal("20240101"), new BigDecimal("20240101")));
	}

	@Test
	void requestToStringHidesPasswords() {
		MockHttpServletRequest form = new MockHttpServletRequest();
		form.addParameter("userId", "u1");
		form.addParameter("password", "secret");
		// For form parameters the password key is kept and its value is blanked.
		assertEquals("Request : [userId=u1,password=]", WebUtil.requestToString(form));

		MockHttpServletRequest json = new MockHttpServletRequest();
		json.setContentType("application/json");
		json.setContent("{\"userId\":\"u1\",\"currentPassWord\":\"old\",\"newPassWord\":\"new\"}".getBytes());
		// For a JSON body only the currentPassWord and newPassWord values become empty strings,
		// and the other fields stay as they are.
		assertEquals("Request : [{\"userId\":\"u1\",\"currentPassWord\":\"\",\"newPassWord\":\"\"}]",
				WebUtil.requestToString(json));
	}

	@Test
	void tantoshaInfoFromSession() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		// No session exists yet, so reading the staff code throws SessionTimeoutException.
		assertThrows(SessionTimeoutException.class, () -> tantoshaInfoUtil.getTansCd());

		TantoshaEntity user = new TantoshaEntity();
		user.setTansCd(USER);
		user.setTansNm("テスト担当");
		// The util finds the entity under the fully qualified class name used as the session key.
		request.getSession(true).setAttribute(TantoshaEntity.class.getName(), user);
		assertEquals(USER, tantoshaInfoUtil.getTansCd());
		assertEquals("テスト担当", tantoshaInfoUtil.getTansNm());
		// The instance stored in the session is returned itself, not a copy.
		assertSame(user, tantoshaInfoUtil.getTantoshaInfo());
	}
}
