/*
 * Handles the login screen. getInitialData reads a notice file for display, login checks the user
 * ID and password against the staff master and returns data for the session, and getForwardToUrl
 * picks the next screen from the password-change date. A failed attempt raises the stored error
 * count and throws AuthenticationException; because the transaction does not roll back for that
 * exception, the increment is committed. A successful login resets the count before the staff
 * details are read.
 */
package coop.kyushu.common.service;

import coop.kyushu.common.entity.LoginEntity;
import coop.kyushu.common.entity.MsktantmEntity;
import coop.kyushu.common.entity.TantoshaEntity;
import coop.kyushu.common.exception.AuthenticationException;
import coop.kyushu.common.form.LoginForm;
import coop.kyushu.common.mapper.MsktantmMapper;
import coop.kyushu.common.util.EncryptUtil;
import coop.kyushu.common.util.MessageUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * ログインサービスクラス
 */
@Service
public class LoginService {

	@Autowired
	private MessageUtil messageUtil;

	@Autowired
	private MsktantmMapper msktantmMapper;

	@Value("${LOGIN_OSHIRASE_FILEPATH}")
	private String oshiraseFilepath;

	/**
	 * 初期表示データ取得<br>
	 */
	public LoginEntity getInitialData() throws IOException {
		String oshirase = getFile(oshiraseFilepath);
		// 取得結果をwrap
		LoginEntity entity = new LoginEntity();
		entity.setOshiraseHtml(oshirase);
		return entity;
	}

	/**
	 * ログイン認証処理
	 * @param form
	 * @return
	 * @throws NoSuchAlgorithmException 暗号化失敗
	 */
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class,
			noRollbackFor = {AuthenticationException.class})
	public TantoshaEntity login(LoginForm form) throws NoSuchAlgorithmException {

		// ログイン認証処理
		MsktantmEntity loginInfo = msktantmMapper.getLoginInfo(form.getUserId());
		// ユーザIDに該当するレコードなし
		if (loginInfo ==  null) {
			// The count is raised even for an unknown ID; the noRollbackFor setting keeps this
			// update when the exception below is thrown.
			msktantmMapper.incrementLoginErrorCount(form.getUserId());
			// Same message as the wrong-password case below, so both failures look alike to the
			// user.
			throw new AuthenticationException(messageUtil.getMessage("CMS0046E", "ユーザID、又はパスワード"));
		}

		String password = loginInfo.getPass();
		// The entered password is hashed together with the user ID and compared with the stored
		// hash. This uses the two-argument hashedPassword, unlike ChangePasswordService's
		// one-argument call.
		if (!(password.equals(EncryptUtil.hashedPassword(form.getPassword(), form.getUserId())))) {
			msktantmMapper.incrementLoginErrorCount(form.getUserId());
			throw new AuthenticationException(messageUtil.getMessage("CMS0046E", "ユーザID、又はパスワード"));
		}

		// 対象の担当者のエラー回数をリセットする
		Map<String,String> map = new HashMap<>();
		// Both keys come from the stored record, so the reset and the lookup use the stored hash
		// rather than the typed password.
		map.put("userId", loginInfo.getTansCd());
		map.put("password", loginInfo.getPass());
		// Runs before getTantoshaInfo, so the error count copied below is read after the reset.
		msktantmMapper.initLoginErrorCount(map);

		// 担当者情報の取得
		MsktantmEntity tantoshaInfo = msktantmMapper.getTantoshaInfo(map);
		TantoshaEntity tantosyaEntity = new TantoshaEntity();
		tantosyaEntity.setTansCd(tantoshaInfo.getTansCd());
		tantosyaEntity.setTansNm(tantoshaInfo.getTansNm());
		tantosyaEntity.setPassChngDay(tantoshaInfo.getPassChngDay());
		tantosyaEntity.setLoginErrCount(tantoshaInfo.getLoginErrCount());
		tantosyaEntity.setCtrlKbn(tantoshaInfo.getCtrlKbn());
		tantosyaEntity.setSeikyCd(tantoshaInfo.getSeikyCd());
		tantosyaEntity.setTempoCd(tantoshaInfo.getTempoCd());
		tantosyaEntity.setToriCd(tantoshaInfo.getToriCd());
		tantosyaEntity.setMenuPtnCd(tantoshaInfo.getMenuPtnCd());

		return tantosyaEntity;
	}

	/**
	 * ログイン後の遷移先決定処理
	 * @param user 初期化済の認証済ユーザ情報
	 * @return 遷移先URL
	 */
	public String getForwardToUrl(TantoshaEntity user) {
		// デフォルトは通常ログイン後遷移先
		String url = "PSYS020";

		// パスワード変更日が登録されていない場合は、新規パスワード
		if (user.getPassChngDay() == null) {
			url = "PSYS030";
		} else {
			// パスワード変更経過日数取得
			Calendar now = Calendar.getInstance();
			now.setTime(new Date());
			Calendar passYmd = Calendar.getInstance();
			passYmd.setTime(user.getPassChngDay());
			// 経過日数が 90日以上の場合は、パスワード変更画面へ
			if (getDiffDays(removeHourMinSec(now), removeHourMinSec(passYmd)) >= 90) {
				// Example: a password changed 90 days before today gives a difference of 90 and
				// goes to the change screen, while 89 days keeps PSYS020. A change date in the
				// future gives a negative difference and also keeps PSYS020.
				url = "PSYS030";
			}
		}
		return url;
	}

	/**
	 * 時分秒を除去
	 * @param cal
	 * @return 時分秒を0で初期化した{@link Calendar}
	 */
	private Calendar removeHourMinSec(Calendar cal) {
		// Mutates and returns the given Calendar, so both values become midnight. A change at
		// 23:59 therefore counts as one full day by 00:01 the next morning.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal;
	}


	/**
	 * toから from日を引いた結果を返す
	 * @param toCalendar
	 * @param fromCalendar
	 * @return
	 */
	private long getDiffDays(Calendar toCalendar, Calendar fromCalendar) {

		long diffTime = toCalendar.getTimeInMillis() - fromCalendar.getTimeInMillis();
		// Integer division truncates any remaining part of a day.
		long diffDays = diffTime / (24 * 60 * 60 * 1000);

		return diffDays;
	}

	/**
	 * 特定のパスのテキストファイル内容を取得
	 * @param fileName ファイル名・パス
	 * @return ファイルの内容(改行コードはLFに変換されている)
	 */
	private String getFile(String fileName) throws IOException {
		File oshiraseFile = new File(fileName);
		// Without the file, the notice is the empty string and no exception is thrown.
		if (oshiraseFile.exists()) {
			Path oshirasePath = oshiraseFile.toPath();
			return readLineByLine(oshirasePath);
		}
		return "";
	}

	private static String readLineByLine(Path file) throws IOException {
		StringBuilder contentBuilder = new StringBuilder();

		// Files.lines decodes as UTF-8, and the try block closes the file. Each line gets a
		// trailing LF, so a CRLF file comes back with LF only.
		try (Stream<String> stream = Files.lines(file)) {
			stream.forEach(s -> contentBuilder.append(s).append("\n"));
		}

		return contentBuilder.toString();
	}



}
