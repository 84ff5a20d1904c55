package coop.kyushu.common.mapper;

import coop.kyushu.common.entity.MsktantmEntity;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 担当者マスタMapperクラス
 */
@Mapper
public interface MsktantmMapper {

	/**
	 * ログイン情報を取得する
	 * @param userId ユーザーID
	 * @return 担当者マスタEntity
	 */
	MsktantmEntity getLoginInfo(String userId);

	/**
	 * 担当者情報を取得する
	 * @param params ユーザーID、パスワード
	 * @return 担当者マスタEntity(担当者情報)
	 */
	MsktantmEntity getTantoshaInfo(Map<String, String> params);

	/**
	 * ログインエラー回数を初期化する
	 * @param params ユーザーID、パスワード
	 */
	void initLoginErrorCount(Map<String, String> params);

	/**
	 * ログインエラー回数をインクリメントする
	 * @param userId ユーザーID
	 */
	void incrementLoginErrorCount(String userId);

	/**
	 * パスワードを変更し、パスワード変更日を当日にする
	 * @param params ユーザーID、ハッシュ化したパスワード
	 */
	void updatePassword(Map<String, String> params);



}
