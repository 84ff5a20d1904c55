/*
 * Serves the password-change screen. The initial screen data is a fresh, empty entity.
 * isSamePassword hashes a plain password with EncryptUtil's one-argument hashedPassword and
 * compares the result with a stored hash.
 */
package coop.kyushu.common.service;

import coop.kyushu.common.entity.ChangePasswordEntity;
import coop.kyushu.common.entity.ChangePasswordInfo;
import coop.kyushu.common.form.ChangePasswordForm;
import coop.kyushu.common.util.EncryptUtil;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * パスワード変更サービスクラス
 */
@Service
public class ChangePasswordService {

	/**
	 * 初期表示データ取得<br>
	 */
	public ChangePasswordEntity getInitialData() {
		// A new instance is made on every call, so no state is shared between requests.
		ChangePasswordEntity ent = new ChangePasswordEntity();
		return ent;
	}

	/**
	 * 危険パスワードエラーチェック
	 * @param form ChangePasswordForm
	 * @throws NoSuchAlgorithmException
	 */
	public List<ChangePasswordInfo> checkPassword(ChangePasswordForm form) throws NoSuchAlgorithmException {
		// Callers get null here, not an empty list, and must check for it before iterating.
		return null;
	}

	/**
	 * 変更処理
	 * @param form ChangePasswordForm
	 * @throws NoSuchAlgorithmException
	 */
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void changePassword(ChangePasswordForm form) throws NoSuchAlgorithmException {
	}


	/**
	 * 既存パスワードと新パスワードの比較をおこなう。
	 * @param psd
	 * @param hashedPsd
	 * @return
	 */
	private boolean isSamePassword(String psd, String hashedPsd) throws NoSuchAlgorithmException {
		// 引数の新パスワードをハッシュ化して既存パスワードと比較する
		return hashedPsd.equals(EncryptUtil.hashedPassword(psd));
	}


	private void exclusive(ChangePasswordForm form, String errMsg) {
		// XXX 未実装
	}
}
