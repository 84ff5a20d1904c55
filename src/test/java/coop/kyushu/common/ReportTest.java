/*
 * Tests RemoteReportService, CsvUtil and file download. A local HTTP server, started before the
 * Spring context, answers every report call. It records the last request path and body in static
 * fields and replies with the bytes REPORT and a file name header chosen by the test. field pulls
 * single form values out of the recorded multipart body, so each call is checked for the endpoint
 * it hit and the items it sent.
 */
package coop.kyushu.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;

import com.sun.net.httpserver.HttpServer;

import coop.kyushu.common.service.RemoteReportService;
import coop.kyushu.common.util.CsvUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * 帳票・CSV・ダウンロードのテスト
 */
class ReportTest extends WebTestBase {

	/** テスト用レポートサーバ（受け取った要求を記録し、決めたファイル名と内容を返す） */
	private static HttpServer server;
	/**
	 * Static because the server's handler thread writes them and the tests read them. Each request
	 * overwrites them, so a check must directly follow the call it belongs to.
	 */
	private static String lastPath;
	private static String lastBody;
	/**
	 * Set by the test before a call and sent back in the X-ReportTestService-FileName header.
	 */
	private static String answerName;

	/**
	 * Runs before the application context is built. The server is therefore created and started
	 * here, so its port is known when REPORT_TEST_SERVICE_URI is registered.
	 */
	@DynamicPropertySource
	static void reportServer(DynamicPropertyRegistry registry) throws IOException {
		// Port 0 lets the system choose a free port; getAddress().getPort() reads it back below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/report", exchange -> {
			lastPath = exchange.getRequestURI().getPath();
			lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("X-ReportTestService-FileName", answerName);
			byte[] body = "REPORT".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		registry.add("REPORT_TEST_SERVICE_URI", () -> "http://localhost:" + server.getAddress().getPort() + "/report");
	}

	@AfterAll
	static void stopServer() {
		// stop(0) shuts the server down at once without waiting for open exchanges.
		server.stop(0);
	}

	@Autowired
	private RemoteReportService reportService;

	@TempDir
	Path dir;

	/** 最後の要求のフォーム項目の値（無い場合はnull） */
	private static String field(String name) {
		// Finds a part header name="x", an optional filename, further header lines, a blank line,
		// then the value up to the next CR. For a file part the filename in group 2 is returned,
		// so csvFile yields data.csv; otherwise the text in group 3.
		Matcher m = Pattern.compile("name=\"" + name + "\"(; filename=\"([^\"]*)\")?\\r\\n(?:[^\\r]+\\r\\n)*\\r\\n([^\\r]*)").matcher(lastBody);
		return m.find() ? (m.group(2) != null ? m.group(2) : m.group(3)) : null;
	}

	@Test
	void reportsPostToTheirEndpoints() throws Exception {
		String folder = dir + "/";
		String csv = Files.writeString(dir.resolve("data.csv"), "a,b").toString();
		// The header value uses the same UTF-8'' percent-encoded form that
		// FileDownloadUtil.encodeFileName produces.
		answerName = "UTF-8''%E5%B8%B3%E7%A5%A8.pdf";

		// The name from the header is decoded, the returned bytes are saved under folder by that
		// name, and that path is returned.
		assertEquals(folder + "帳票.pdf", reportService.createExcel(folder, "/def/teigi.xlsx", csv, new BigDecimal("2024"), "名前"));
		assertEquals("/report/createExcel1", lastPath);
		// This overload sends only the definition file's name, while the riyoshaId overload below
		// sends the full path.
		assertEquals("teigi.xlsx", field("chohyoTeigiPath"));
		assertEquals("2024", field("nendo"));
		assertEquals("data.csv", field("csvFile"));
		assertArrayEquals("REPORT".getBytes(), Files.readAllBytes(dir.resolve("帳票.pdf")));

		// Each overload posts to its own numbered endpoint under /report.
		reportService.createExcel(folder, "/def/teigi.xlsx", csv, "T001", "C01");
		assertEquals("/report/createExcel2", lastPath);
		assertEquals("/def/teigi.xlsx", field("chohyoTeigiPath"));
		assertEquals("T001", field("riyoshaId"));

		reportService.createPdf(folder, "/def/p.xml", csv, "ID1", "C02");
		assertEquals("/report/createPdf1", lastPath);
		assertEquals("ID1", field("id"));
		// The five-argument createPdf sends no pdfPassword part at all, so field returns null.
		assertEquals(null, field("pdfPassword"));

		reportService.createPdf(folder, "/def/p.xml", csv, "ID1", "C02", "pw");
		assertEquals("/report/createPdf2", lastPath);
		assertEquals("pw", field("pdfPassword"));

		reportService.createPdf(folder, "/def/p.xml", csv, new BigDecimal("202404"), "S1", "支部", "K", "D");
		assertEquals("/report/createPdf3", lastPath);
		assertEquals("202404", field("nengetsu"));
		assertEquals("支部", field("shibuName"));

		// A returned name holding an encoded parent-directory step must make the call throw and
		// write nothing outside folder.
		answerName = "UTF-8''..%2Fx.pdf";
		assertThrows(RuntimeException.class, () -> reportService.createPdf(folder, "/def/p.xml", csv, "ID1", "C02"));
		assertFalse(Files.exists(dir.getParent().resolve("x.pdf")));
	}

	@Test
	void csvQuotesAndEncodes() throws Exception {
		// One value holds a quote, one is null, and the rows differ in length.
		List<List<String>> data = Arrays.asList(Arrays.asList("a\"b", null), Arrays.asList("漢字"));
		Path plain = Path.of(CsvUtil.createCsv(dir + "/", "u1", "R01", data));
		// The four-argument form builds the file name from the two given parts around a 17-digit
		// number.
		assertTrue(plain.getFileName().toString().matches("u1_\\d{17}_R01\\.csv"));
		// Every value is quoted and an inner quote doubled. A null becomes an empty quoted value,
		// and each row ends in CRLF. Files.readString reads it back as UTF-8.
		assertEquals("\"a\"\"b\",\"\"\r\n\"漢字\"\r\n", Files.readString(plain));

		byte[] bom = Files.readAllBytes(Path.of(CsvUtil.createCsv(dir + "/", "bom.csv", data, true)));
		// true puts the three UTF-8 BOM bytes before the first quote.
		assertArrayEquals(new byte[] {(byte) 0xef, (byte) 0xbb, (byte) 0xbf, '"'}, Arrays.copyOf(bom, 4));

		// A charset argument writes the same text in MS932.
		Path sjis = Path.of(CsvUtil.createCsv(dir + "/", "sjis.csv", data, false, "MS932"));
		assertEquals("\"a\"\"b\",\"\"\r\n\"漢字\"\r\n", Files.readString(sjis, Charset.forName("MS932")));
	}

	@Test
	void downloadSendsFile() throws Exception {
		Path file = Files.writeString(dir.resolve("out.csv"), "x,y");
		// The expected header percent-encodes the name in UTF-8 with the UTF-8'' prefix, and the
		// space becomes %20 rather than +.
		String disposition = "attachment; filename*=\"UTF-8''%E4%B8%80%E8%A6%A7%20A.csv\"";
		mvc.perform(get("/test/download").param("path", file.toString()).param("name", "一覧 A.csv").param("delete", "false"))
				.andExpect(header().string("Content-Disposition", disposition)).andExpect(content().string("x,y"));
		// download leaves the server file in place; the delete variant below removes it after
		// sending.
		assertTrue(Files.exists(file));
		mvc.perform(get("/test/download").param("path", file.toString()).param("name", "一覧 A.csv").param("delete", "true"))
				.andExpect(header().string("Content-Disposition", disposition)).andExpect(content().string("x,y"));
		assertFalse(Files.exists(file));
	}
}
