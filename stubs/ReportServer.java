/*
 * レポートサーバの代替（スタブ）。本物の帳票レンダラーはここでは用意できないため、
 * RemoteReportServiceが送るマルチパートを受け取り、アップロードされたcsvFileの内容を
 * そのまま帳票ファイルとして返す。ファイル名はcsvFileの名前の拡張子を.xlsx又は.pdfに変えたもので、
 * X-ReportTestService-FileNameヘッダに FileDownloadUtil.decodeFileName が読む形式（UTF-8''＋パーセントエンコード）で返す。
 *
 * 起動: java stubs/ReportServer.java [PORT]   （既定 8090、JDKのクラスのみ使用）
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReportServer {

	/** ベースパス */
	static final String BASE = "/gyomukanriReport/RemoteReportService";

	/** エンドポイントと返すファイルの拡張子 */
	static final Map<String, String> ENDPOINTS = Map.of(
			"/createExcel1", ".xlsx", "/createExcel2", ".xlsx",
			"/createPdf1", ".pdf", "/createPdf2", ".pdf", "/createPdf3", ".pdf");

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(BASE, ReportServer::handle);
		server.start();
		System.out.println("ReportServer listening on http://localhost:" + port + BASE);
	}

	static void handle(HttpExchange ex) throws IOException {
		try (ex) {
			String extension = ENDPOINTS.get(ex.getRequestURI().getPath().substring(BASE.length()));
			String contentType = ex.getRequestHeaders().getFirst("Content-Type");
			Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
			if (extension == null || !"POST".equals(ex.getRequestMethod()) || !boundary.find()) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			// バイト列を崩さずに扱うためISO-8859-1の文字列として部分を探す
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
			for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
				int headerEnd = part.indexOf("\r\n\r\n");
				if (headerEnd < 0) {
					continue;
				}
				String headers = part.substring(0, headerEnd);
				Matcher file = Pattern.compile("name=\"csvFile\"; filename=\"([^\"]*)\"").matcher(headers);
				if (!file.find()) {
					continue;
				}
				String csvName = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
				String reportName = csvName.replaceFirst("\\.[^.]*$", "") + extension;
				byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
				ex.getResponseHeaders().add("X-ReportTestService-FileName",
						"UTF-8''" + URLEncoder.encode(reportName, StandardCharsets.UTF_8).replace("+", "%20"));
				ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
				ex.sendResponseHeaders(200, content.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(content);
				}
				return;
			}
			ex.sendResponseHeaders(400, -1);
		}
	}
}
