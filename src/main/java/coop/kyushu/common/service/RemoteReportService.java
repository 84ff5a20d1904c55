/*
 * Produces Excel and PDF reports on a remote report server. Each public overload packs its
 * arguments and the CSV data file into a multipart form and names one endpoint.
 * executeReportService posts the form, checks the file name the server returns in a response
 * header, writes the returned bytes into the caller's folder and returns that path. Failures in
 * the HTTP call or the file write reach the caller as unchecked exceptions.
 */
package coop.kyushu.common.service;

import coop.kyushu.common.util.FileDownloadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.FileCopyUtils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * {@link #REPORT_TEST_SERVICE_URI}が指すサーバのレポートサービスを呼び出して
 * レポート(Excel等)を取得するクラス<br>
 * レポートをダウンロードして保存する処理は共通化する
 *
 */
@Service
public class RemoteReportService {

	/**
	 * Base address; executeReportService appends the endpoint path, such as /createPdf1, to it.
	 */
	@Value("${REPORT_TEST_SERVICE_URI}")
	private String REPORT_TEST_SERVICE_URI;

	public String createExcel(String folderPath, String chohyoTeigiPath, String csvFilePath, BigDecimal nendo, String chohyoName)
			throws RuntimeException {

		MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
		body.add("folderPath", folderPath);
		// Example: a path ending in def.xlsx sends just def.xlsx.
		body.add("chohyoTeigiPath", new File(chohyoTeigiPath).getName());
		// FileSystemResource makes RestTemplate send the CSV as a file part with its file name;
		// the file is read when the request is written.
		body.add("csvFile", new FileSystemResource(csvFilePath));
		// BigDecimal.toString gives the year as text; a null year throws NullPointerException
		// before any request is made.
		body.add("nendo", nendo.toString());
		body.add("chohyoName", chohyoName);

		// 帳票定義ファイルはファイルパスではなくファイル名のみ送信する
		String excelFilePath = executeReportService("/createExcel1", body, folderPath);
		return excelFilePath;
	}

	public String createExcel(String folderPath, String chohyoTeigiPath, String csvFilePath, String tantoshaId,
			String chohyoId) throws RuntimeException {

		MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
		body.add("folderPath", folderPath);
		// Unlike the nendo overload, this one sends the full definition path.
		body.add("chohyoTeigiPath", chohyoTeigiPath);
		body.add("csvFile", new FileSystemResource(csvFilePath));
		// The staff ID is sent under the form key riyoshaId.
		body.add("riyoshaId", tantoshaId);
		body.add("chohyoId", chohyoId);

		String excelFilePath = executeReportService("/createExcel2", body, folderPath);
		return excelFilePath;
	}


	public String createPdf(String folderPath, String chohyoTeigiPath, String csvFilePath, String id, String chohyoId)
			throws RuntimeException {

		MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
		body.add("folderPath", folderPath);
		body.add("chohyoTeigiPath", chohyoTeigiPath);
		body.add("csvFile", new FileSystemResource(csvFilePath));
		body.add("id", id);
		body.add("chohyoId", chohyoId);

		String pdfFilePath = executeReportService("/createPdf1", body, folderPath);
		return pdfFilePath;
	}


	public String createPdf(String folderPath, String chohyoTeigiPath, String csvFilePath, String id, String chohyoId, String pdfPassword)
			throws RuntimeException {

		MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
		body.add("folderPath", folderPath);
		body.add("chohyoTeigiPath", chohyoTeigiPath);
		body.add("csvFile", new FileSystemResource(csvFilePath));
		body.add("id", id);
		body.add("chohyoId", chohyoId);
		// This extra field is the only difference from the createPdf1 request.
		body.add("pdfPassword", pdfPassword);

		String pdfFilePath = executeReportService("/createPdf2", body, folderPath);
		return pdfFilePath;
	}


	public String createPdf(String folderPath, String chohyoTeigiPath, String csvFilePath, BigDecimal nengetsu,
			String shibuCd, String shibuName, String chohyoKbn, String dataKbn) throws RuntimeException {

		MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
		body.add("folderPath", folderPath);
		body.add("chohyoTeigiPath", chohyoTeigiPath);
		body.add("csvFile", new FileSystemResource(csvFilePath));
		body.add("nengetsu", nengetsu.toString());
		body.add("shibuCd", shibuCd);
		body.add("shibuName", shibuName);
		body.add("chohyoKbn", chohyoKbn);
		body.add("dataKbn", dataKbn);


		String pdfFilePath = executeReportService("/createPdf3", body, folderPath);
		return pdfFilePath;
	}

	/**
	 * REST APIを実行して帳票ファイルを取得する。
	 * 帳票ファイルの保存に失敗した場合RuntimeExceptionがスローされる。
	 * @param method 対象APIサーバのREST APIメソッド名
	 * @param body API実行時に付加する可変引数のリスト
	 * @param downloadFolderPath ダウンロード先のパス
	 * @return ダウンロード後のファイルパス
	 */
	private String executeReportService(String method, MultiValueMap<String, Object> body, String downloadFolderPath)  {
		HttpHeaders headers = new HttpHeaders();
		// The multipart content type makes RestTemplate's form converter write each map entry as a
		// separate part.
		headers.setContentType(MediaType.MULTIPART_FORM_DATA);

		HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String,Object>>(body, headers);

		// client側
		String serverUrl = REPORT_TEST_SERVICE_URI + method;
		RestTemplate restTemplate = new RestTemplate();
		// A 4xx or 5xx response makes RestTemplate throw before anything is written.
		ResponseEntity<byte[]> responseEntity = restTemplate.postForEntity(serverUrl, requestEntity, byte[].class);

		// Server側からヘッダーで返されたエンコード済みファイル名を抜き出してデコードする
		String downloadFileName =
				FileDownloadUtil.decodeFileName(responseEntity.getHeaders().getFirst("X-ReportTestService-FileName"));

		// Rejects names with directory parts, such as ../x.pdf or a/x.pdf, so the write stays
		// inside the download folder.
		if (downloadFileName != null && !isPlainFileName(downloadFileName)) {
			throw new RuntimeException("Invalid report file name: " + downloadFileName);
		}

		// This is plain concatenation, so the folder must end with a separator: reports/ plus
		// a.pdf gives reports/a.pdf, but reports plus a.pdf gives reportsa.pdf.
		String downloadFilePath = downloadFolderPath +downloadFileName;
		try {
			// FileCopyUtils.copy closes the output stream when done; an existing file with the
			// same name is overwritten.
			FileCopyUtils.copy(responseEntity.getBody(), new FileOutputStream(new File(downloadFilePath)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		// ダウンロード先ファイルパスを呼び出し元に返す
		return downloadFilePath;

	}

	/**
	 * ファイル名がディレクトリ要素を含まない単一のファイル名であるかを判定する。
	 * @param fileName ファイル名
	 * @return 単一のファイル名の場合true
	 */
	private static boolean isPlainFileName(String fileName) {
		// Example: a/b.pdf has the name b.pdf, which differs, so it fails. The names . and ..
		// equal their own names and are excluded separately.
		return new File(fileName).getName().equals(fileName)
				&& !".".equals(fileName) && !"..".equals(fileName);
	}
}
