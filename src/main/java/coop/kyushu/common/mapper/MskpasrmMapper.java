package coop.kyushu.common.mapper;

import coop.kyushu.common.entity.ChangePasswordInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * パスワード履歴Mapperクラス
 */
public interface MskpasrmMapper {

	/**
	 * パスワード履歴を取得する
	 * @param userId ユーザーID
	 * @return パスワード履歴リスト
	 */
	List<ChangePasswordInfo> getPasswordHistory(String userId);

	/**
	 * パスワード履歴の最新フラグを落とす
	 * @param userId ユーザーID
	 */
	void resetSaishinFlg(String userId);

	/**
	 * 最新のパスワード履歴を登録する
	 * @param userId ユーザーID
	 * @param passWord ハッシュ化したパスワード
	 */
	void insertPasswordHistory(@Param("userId") String userId, @Param("passWord") String passWord);
}
