/*
 * Serves the password-change screen. The initial screen data carries the logged-in user's id.
 * isSamePassword hashes a plain password with EncryptUtil's one-argument hashedPassword and
 * compares the result with a stored hash.
 */
package coop.kyushu.common.service;

import coop.kyushu.common.entity.ChangePasswordEntity;
import coop.kyushu.common.entity.ChangePasswordInfo;
import coop.kyushu.common.entity.MsktantmEntity;
import coop.kyushu.common.entity.ServerErrorEntity;
import coop.kyushu.common.exception.ValidationException;
import coop.kyushu.common.form.ChangePasswordForm;
import coop.kyushu.common.mapper.MskpasrmMapper;
import coop.kyushu.common.mapper.MsktantmMapper;
import coop.kyushu.common.util.EncryptUtil;
import coop.kyushu.common.util.TantoshaInfoUtil;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * パスワード変更サービスクラス
 */
@Service
public class ChangePasswordService {

	@Autowired
	private TantoshaInfoUtil tantoshaInfoUtil;

	@Autowired
	private MsktantmMapper msktantmMapper;

	@Autowired
	private MskpasrmMapper mskpasrmMapper;

	/**
	 * 初期表示データ取得<br>
	 */
	public ChangePasswordEntity getInitialData() {
		// A new instance is made on every call, so no state is shared between requests.
		ChangePasswordEntity ent = new ChangePasswordEntity();
		ent.setUserId(tantoshaInfoUtil.getTansCd());
		return ent;
	}

	/**
	 * 危険パスワードエラーチェック
	 * @param form ChangePasswordForm
	 * @return パスワード履歴
	 * @throws NoSuchAlgorithmException
	 */
	public List<ChangePasswordInfo> checkPassword(ChangePasswordForm form) throws NoSuchAlgorithmException {
		String userId = tantoshaInfoUtil.getTansCd();
		MsktantmEntity user = msktantmMapper.getLoginInfo(userId);
		// 現パスワードはログイン時と同じくユーザーIDと合わせてハッシュ化して比較する
		if (!user.getPass().equals(EncryptUtil.hashedPassword(form.getCurrentPassWord(), userId))) {
			throw new ValidationException(
					new ServerErrorEntity("CMS0046E", Arrays.asList("現在のパスワード"), "currentPassWord"));
		}

		// 新パスワードは現パスワード及び過去に使用したパスワードと異なること
		boolean used = user.getPass().equals(EncryptUtil.hashedPassword(form.getNewPassWord(), userId));
		List<ChangePasswordInfo> history = mskpasrmMapper.getPasswordHistory(userId);
		for (ChangePasswordInfo info : history) {
			used = used || isSamePassword(form.getNewPassWord(), info.getPassWord());
		}
		if (used) {
			throw new ValidationException(new ServerErrorEntity("CMS0047E", null, "newPassWord"));
		}
		return history;
	}

	/**
	 * 変更処理
	 * @param form ChangePasswordForm
	 * @throws NoSuchAlgorithmException
	 */
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void changePassword(ChangePasswordForm form) throws NoSuchAlgorithmException {
		checkPassword(form);
		String userId = tantoshaInfoUtil.getTansCd();

		Map<String, String> map = new HashMap<>();
		map.put("userId", userId);
		map.put("password", EncryptUtil.hashedPassword(form.getNewPassWord(), userId));
		msktantmMapper.updatePassword(map);

		// 履歴は最新フラグを付け替えて追加する
		mskpasrmMapper.resetSaishinFlg(userId);
		mskpasrmMapper.insertPasswordHistory(userId, EncryptUtil.hashedPassword(form.getNewPassWord()));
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
