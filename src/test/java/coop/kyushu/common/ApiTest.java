/*
 * Integration tests that post JSON to the /common and /components endpoints as a logged-in user.
 * They also call the test-only throwing endpoint to see how each exception becomes an HTTP status
 * and error body. Rows are inserted with jdbc before login. Standard output is captured so the
 * client error log lines can be checked.
 */
package coop.kyushu.common;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

/**
 * /common、/componentsのAPIと例外ハンドラのテスト
 */
@ExtendWith(OutputCaptureExtension.class)
class ApiTest extends WebTestBase {

	/**
	 * Posts JSON with the login session and a valid CSRF token, then requires 200, so any other
	 * status fails the test here. Endpoints that take no input get an empty string as body.
	 */
	private ResultActions call(MockHttpSession session, String url, String json) throws Exception {
		return mvc.perform(post(url).session(session).with(csrf()).contentType(MediaType.APPLICATION_JSON).content(json))
				.andExpect(status().isOk());
	}

	@Test
	void commonApis(CapturedOutput output) throws Exception {
		insertUser("pass1234", "CURRENT_DATE");
		// Page 10 is inserted before page 9. The menu check below therefore proves the result is
		// sorted by numeric page value, since as text "10" would come before "9".
		jdbc.update("INSERT INTO MSKMEMPTM (MENU_PTN_CD, PAGE, PAGE_NAME, FUNC_ID) VALUES ('ZZ', 10, 'B', 'F10'), ('ZZ', 9, 'A', 'F09')");
		MockHttpSession session = login("pass1234");

		call(session, "/common/tantoshaInfo", "").andExpect(jsonPath("$.tansCd").value(USER))
				.andExpect(jsonPath("$.menuPtnCd").value("ZZ"));
		call(session, "/common/menuPatternInfo", "").andExpect(jsonPath("$[*].page").value(contains("9", "10")));
		// The message map is keyed by message id; CMS0039E is the session timeout text that
		// StartTest also expects on refused calls.
		call(session, "/common/messages", "").andExpect(jsonPath("$.CMS0039E").value("セッションがタイムアウトしました。再度ログインしてください。"));
		call(session, "/common/errorLogs", "{\"errorMessage\":\"TypeError\"}");
		// This second call omits errorMessage, so the logged text ends in null, as the last
		// assertion expects.
		call(session, "/common/errorLogs", "{}");
		// The log line carries the client address and the session user's code.
		assertTrue(output.getOut().contains("ERROR [127.0.0.1] [" + USER + "]"));
		assertTrue(output.getOut().contains("クライアント側で予期しないエラーが発生しました。TypeError"));
		assertTrue(output.getOut().contains("クライアント側で予期しないエラーが発生しました。null"));
	}

	@Test
	void componentApis() throws Exception {
		insertUser("pass1234", "CURRENT_DATE");
		// Code 03 is marked DELFLG '1' and the rows start with 02. The loop below thus shows the
		// list endpoints drop deleted rows and sort by code.
		jdbc.update("INSERT INTO MSTMEISM (RECKB, CODE, NAME, DELFLG) VALUES ('ZZ', '02', '二', '0'), ('ZZ', '01', '一', '0'),"
				+ " ('ZZ', '03', '三', '1'), ('ZZ', '04', '四', '0')");
		jdbc.update("INSERT INTO MSTDAIBS (RECKB, CODE, DAIBS_CD, MEI) VALUES ('ZZ', '01', 'A', '甲'), ('ZZ', '02', 'A', '甲'),"
				+ " ('ZZ', '03', 'B', '乙'), ('ZZ', '04', 'C', '丙')");
		MockHttpSession session = login("pass1234");

		for (String url : new String[] {"/components/checkBoxItems", "/components/listItems", "/components/radioItems"}) {
			call(session, url, "{\"cdSbt\":\"ZZ\"}").andExpect(jsonPath("$[*].code").value(contains("01", "02", "04")))
					.andExpect(jsonPath("$[0].name").value("一"));
		}
		// Range from 02 to 03 returns both ends, and the deleted code 03 is still included, unlike
		// the list endpoints above.
		String range = "{\"cdSbt\":\"ZZ\",\"from\":\"02\",\"to\":\"03\"}";
		call(session, "/components/mstmeismInput", range).andExpect(jsonPath("$", hasSize(2)))
				.andExpect(jsonPath("$[1].code").value("03")).andExpect(jsonPath("$[1].name").value("三"));
		// Codes 01 and 02 share DAIBS_CD A, so the range 01 to 03 yields only the distinct group
		// codes A and B, each named by MEI.
		call(session, "/components/daiMstmeismInput", "{\"cdSbt\":\"ZZ\",\"from\":\"01\",\"to\":\"03\"}")
				.andExpect(jsonPath("$[*].code").value(contains("A", "B")))
				.andExpect(jsonPath("$[0].name").value("甲"));
	}

	@Test
	void exceptionHandlerAnswers() throws Exception {
		// These GET calls need no session or token. Each kind thrown by BusinessTestController
		// maps to a status: validation 400, exclusive and lock 409, no data 204, anything else 500
		// with CMS0042E.
		mvc.perform(get("/test/throw/validation")).andExpect(status().isBadRequest())
				.andExpect(jsonPath("$[0].msgId").value("CMS0046E")).andExpect(jsonPath("$[0].errorItems[0]").value("item1"));
		mvc.perform(get("/test/throw/exclusive")).andExpect(status().isConflict())
				.andExpect(jsonPath("$[0].errorItems[0]").value("item2"));
		mvc.perform(get("/test/throw/lock")).andExpect(status().isConflict()).andExpect(jsonPath("$[0].msgId").value("CMS0041E"));
		mvc.perform(get("/test/throw/nodata")).andExpect(status().isNoContent());
		mvc.perform(get("/test/throw/other")).andExpect(status().isInternalServerError())
				.andExpect(jsonPath("$[0].msgId").value("CMS0042E"));
	}
}
